/*
 * Fetches nearby, in-place and map-area users through ViewProfileApi and a local users cache
 * behind one interface, with Impl as its implementation. Nearby search is paged by offset and page
 * size. It skips ahead one page when every returned user has already been viewed. On the first
 * page it prefers cached users while some remain unviewed. Network results are mapped with toUi
 * and wrapped in CacheableUsers, whose flag marks whether they came from the cache.
 */
package com.obrerel.placeandpeople.searchprofile.data

import com.obrerel.placeandpeople.api.toCompletable
import com.obrerel.placeandpeople.api.toPayload
import com.obrerel.placeandpeople.map.dto.ByCoordinatesRequest
import com.obrerel.placeandpeople.map.dto.ClusterResultDTO
import com.obrerel.placeandpeople.map.dto.ClustersRequest
import com.obrerel.placeandpeople.map.dto.CornersDTO
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.repo.cache.UsersDbCache
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import com.obrerel.placeandpeople.searchprofile.data.dto.PaginationDto
import com.obrerel.placeandpeople.searchprofile.data.dto.SearchInAreaRequest
import com.obrerel.placeandpeople.searchprofile.data.dto.SearchInPlaceRequest
import com.obrerel.placeandpeople.searchprofile.data.dto.SetPositionRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

interface ViewProfileRepository {

    /**
     * Returns one page of nearby users. Distance is in kilometres, and viewedProfileUids decides
     * when a page counts as already seen. canUseCache allows reading the cache for offset 0 and
     * writing fetched pages back.
     */
    fun getUsers(
        currentUserUid: String,
        location: CoordinatesDTO,
        offset: Int,
        pageSize: Int,
        distance: Int,
        canUseCache: Boolean,
        viewedProfileUids: Set<String>,
        noFilter: Boolean = false
    ): Single<CacheableUsers>

    fun getUsersInPlace(
        currentUserUid: String,
        placeUid: String,
    ): Single<CacheableUsers>

    fun hasCachedUsers(): Single<Boolean>

    fun clearCache(): Completable

    fun setPosition(
        currentUserUid: String,
        location: CoordinatesDTO,
    ): Completable

    fun getClusters(rectangle: CornersDTO): Single<ClusterResultDTO>

    fun getUsersByCoordinates(
        userLocation: CoordinatesDTO,
        includeRectangle: CornersDTO,
        excludeRectangle: CornersDTO?,
    ): Single<List<User>>

    class Impl(
        private val viewProfileApi: ViewProfileApi,
        private val dbCache: UsersDbCache,
    ) : ViewProfileRepository {

        override fun getUsers(
            currentUserUid: String,
            location: CoordinatesDTO,
            offset: Int,
            pageSize: Int,
            distance: Int,
            canUseCache: Boolean,
            viewedProfileUids: Set<String>,
            noFilter: Boolean
        ): Single<CacheableUsers> {
            // The radius is sent in metres, so a distance of 5 becomes radiusInMeters 5000.
            val request = SearchInAreaRequest(
                coordinates = location,
                radiusInMeters = distance * 1000,
                userUid = currentUserUid,
                pagination = PaginationDto(limit = pageSize, offset = offset),
                noFilter = noFilter
            )
            // The flatMap skips at most one page. If no user in the response is unviewed, which
            // includes an empty response, it requests offset + pageSize and returns that page
            // whatever it holds. For example, offset 0 with pageSize 20 asks for offset 20.
            val usersResponse: Single<CacheableUsers> = viewProfileApi.searchInArea(request)
                .toPayload()
                .flatMap { response ->
                    if (response.any { it.user.uid !in viewedProfileUids }) {
                        Single.just(response)
                    } else {
                        Timber.i("all users viewed, requesting next page")
                        val nextPageRequest =
                            request.copy(pagination = PaginationDto(pageSize, offset + pageSize))
                        viewProfileApi.searchInArea(nextPageRequest).toPayload()
                    }
                }
                .map { response -> response.map { it.toUi() } }
                .doOnSuccess { users ->
                    if (canUseCache) {
                        dbCache.putCachedUsers(users, offset > 0)
                    }
                }
                .flatMap { users ->
                    val cacheable = CacheableUsers(users, false)
                    // Chaining with andThen makes the result emit only after the cache write
                    // completes. The second argument is true for any page after the first and
                    // false for offset 0.
                    if (canUseCache) dbCache.putCachedUsers(users, offset > 0)
                        .andThen(Single.just(cacheable))
                    else
                        Single.just(cacheable)
                }

            // On the first page, cached users are served while some of them are still unviewed
            return if (canUseCache and (offset == 0))
                // usersResponse is subscribed only when the cache holds no unviewed user, so an
                // empty or fully viewed cache falls through to the network request.
                dbCache.getCachedUsers().flatMap { users ->
                    if (users.any { it.uid !in viewedProfileUids })
                        // true tells callers these users were served from the cache.
                        Single.just(CacheableUsers(users, true))
                    else usersResponse
                }
           else usersResponse
        }

        override fun getUsersInPlace(
            currentUserUid: String,
            placeUid: String,
        ): Single<CacheableUsers> {
            val request = SearchInPlaceRequest(
                placeUid = placeUid,
                userUid = currentUserUid
            )
            // Place search has no paging, viewed filtering or caching, and its results are always
            // marked as not cached.
            return viewProfileApi.searchInPlace(request)
                .toPayload()
                .map { response -> CacheableUsers(response.map { it.toUi() }, false) }
        }

        override fun hasCachedUsers(): Single<Boolean> = dbCache.hasCache()

        override fun clearCache(): Completable = dbCache.clearCache()

        override fun setPosition(currentUserUid: String, location: CoordinatesDTO): Completable {
            val request = SetPositionRequest(
                coordinates = location,
                userUid = currentUserUid
            )
            // Returns a Completable, so callers see only completion or an error.
            return viewProfileApi.setPosition(request).toCompletable()
        }

        override fun getClusters(rectangle: CornersDTO): Single<ClusterResultDTO> {
            val request = ClustersRequest(rectangle)
            return viewProfileApi.getClusters(request).toPayload()
        }

        override fun getUsersByCoordinates(
            userLocation: CoordinatesDTO,
            includeRectangle: CornersDTO,
            excludeRectangle: CornersDTO?,
        ): Single<List<User>> {
            // excludeRectangle may be null and is passed through unchanged. The request takes it
            // before the include rectangle and the user location.
            val request = ByCoordinatesRequest(excludeRectangle, includeRectangle, userLocation)
            return viewProfileApi.getUsersByCoordinates(request)
                .toPayload()
                .map { results -> results.map { it.toUi() } }
        }
    }
}
