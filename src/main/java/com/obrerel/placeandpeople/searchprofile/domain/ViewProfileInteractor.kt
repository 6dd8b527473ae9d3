/*
 * Runs profile browsing for the signed-in user. It pages nearby users, map users and users at a
 * place through ViewProfileRepository, and records likes and dislikes in a viewed-uid set plus a
 * last-viewed uid. It also exposes the new-chat count, support alerts, the super boost calls and
 * an animation counter. Most methods resolve the current uid through getCurrentUserUid, which
 * throws when nobody is logged in, while getUsersInPlace returns a failed Single instead. The
 * paged queries pass the viewed-uid set read when they are called, so likes and dislikes recorded
 * earlier shape the pages requested afterwards.
 */
package com.obrerel.placeandpeople.searchprofile.domain

import android.location.Location

import com.obrerel.placeandpeople.api.isSuccess
import com.obrerel.placeandpeople.api.toCompletable
import com.obrerel.placeandpeople.common.PrefManager
import com.obrerel.placeandpeople.common.toThrowable
import com.obrerel.placeandpeople.messaging.data.dto.DoLikeRequest
import com.obrerel.placeandpeople.messaging.data.repo.MessagesApiRepo
import com.obrerel.placeandpeople.messaging.data.entity.SupportMessage
import com.obrerel.placeandpeople.messaging.data.entity.toUI
import com.obrerel.placeandpeople.messaging.data.repo.MessagesFirestoreRepo
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.myprofile.data.dto.ReadCommonSupportAlertTimeRequest
import com.obrerel.placeandpeople.myprofile.data.dto.ReadSupportAlertTimeRequest
import com.obrerel.placeandpeople.myprofile.data.dto.UserGetRequest
import com.obrerel.placeandpeople.myprofile.data.repo.ProfileApiRepository
import com.obrerel.placeandpeople.myprofile.data.repo.UserRepository
import com.obrerel.placeandpeople.searchplace.data.dto.CoordinatesDTO
import com.obrerel.placeandpeople.searchprofile.data.LastViewedUidRepository
import com.obrerel.placeandpeople.searchprofile.data.ViewProfileRepository
import com.obrerel.placeandpeople.searchprofile.data.ViewedProfileUidsRepository

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import java.time.Instant
import java.util.UUID

import timber.log.Timber

class ViewProfileInteractor(
    private val viewProfileRepository: ViewProfileRepository,
    private val userRepository: UserRepository,
    private val messagesApiRepo: MessagesApiRepo,
    private val messagesFirestoreRepo: MessagesFirestoreRepo,
    private val prefManager: PrefManager,
    private val profileApiRepository: ProfileApiRepository,
    private val lastViewedUidRepository: LastViewedUidRepository,
    private val viewedProfileUidsRepository: ViewedProfileUidsRepository
) {

    /**
     * checkNotNull throws IllegalStateException, and callers evaluate this while building their
     * stream, so a logged-out caller such as getUsers fails synchronously instead of through an
     * error signal.
     */
    private fun getCurrentUserUid() = checkNotNull(userRepository.getCurrentUserUid()) {
        "user not logged in"
    }

    fun likeUserUid(userUid: String, saveViewedUid: Boolean): Completable {
        // A fresh random id is generated for each call, so two likes of the same uid send
        // different request ids.
        val requestId = UUID.randomUUID().toString()
        return messagesApiRepo.doLike(DoLikeRequest(userUid, requestId))
            .flatMapCompletable {
                if (it.isSuccess()) {
                    Timber.d("likeUserUid user uid = $userUid")
                    Completable.complete()
                } else {
                    Completable.error(RuntimeException(it.error_code))
                }
            }
            .doOnComplete {
                // Because this runs only on completion, a failed like leaves the uid out of the
                // viewed set, so the profile can be shown again.
                viewedProfileUidsRepository.addToViewedUsersSet(userUid)
                if (saveViewedUid) {
                    lastViewedUidRepository.saveLastViewedUid(userUid)
                }
            }
    }

    /**
     * A dislike is recorded locally only, with no server call, and takes effect immediately rather
     * than on subscription.
     */
    fun dislikeUserUid(userUid: String, saveViewedUid: Boolean) {
        viewedProfileUidsRepository.addToViewedUsersSet(userUid)
        if (saveViewedUid) {
            lastViewedUidRepository.saveLastViewedUid(userUid)
        }
    }

    fun getLastViewedUserUid(): String? = lastViewedUidRepository.getLastViewedUid()

    fun removeFromViewedUsersSet(userUid: String) =
        viewedProfileUidsRepository.removeFromViewedUsersSet(userUid)

    fun hasCachedUsers(): Single<Boolean> = viewProfileRepository.hasCachedUsers()

    fun clearUserCache(): Completable = viewProfileRepository.clearCache()
        .doOnComplete { lastViewedUidRepository.clearLastViewedUid() }

    fun getUsers(
        offset: Int, pageSize: Int, canUseCache: Boolean = true, location: CoordinatesDTO, distance:  Int
    ): Single<UsersData> {
        Timber.d("offset: $offset, pageSize: $pageSize, canUseCache: $canUseCache")
        // This call runs now rather than on subscription, so the uid check and the viewed-uid set
        // are taken at call time. canUseCache applies only to this request.
        val getUsersResponse = viewProfileRepository.getUsers(getCurrentUserUid(), location, offset, pageSize, distance, canUseCache, viewedProfileUids = viewedProfileUidsRepository.getViewedProfileUids())
        // Example for the first page: 20 users give lastPaginationOffset 20. An empty page served
        // from cache still allows loading more, so the caller can fetch fresh data.
        return if (offset == 0) {
            getUsersResponse
                .map { cacheableResponse ->
                    UsersData(
                        cacheableResponse.users,
                        // Allow loading more when the page has users or came from cache
                        canLoadMore = cacheableResponse.users.isNotEmpty() || cacheableResponse.isFromCache,
                        lastPaginationOffset = offset + cacheableResponse.users.size,
                        // If it's from cache then we always have to start a new request
                        isFromCache = cacheableResponse.isFromCache
                    )
                }
        } else {
            // Prepend the first page to the current one
            Single.zip(
                viewProfileRepository.getUsers(getCurrentUserUid(), location, 0, pageSize, distance, false, viewedProfileUids = viewedProfileUidsRepository.getViewedProfileUids()),
                getUsersResponse
            ) { first, current ->
                val result = mutableListOf<User>()
                Timber.d("first page: ${first.users.size} users, current page: ${current.users.size} users")
                // For later pages, page 0 is fetched again without cache and placed first, but the
                // offset counts only the current page. For example, offset 20 with a 20-user first
                // page and a 15-user current page returns 35 users with lastPaginationOffset 35
                // and isFromCache false.
                result.addAll(first.users)
                result.addAll(current.users)
                UsersData(result, current.users.isNotEmpty(), offset + current.users.size, false)
            }
        }
    }

    fun getUsersForMap(mapUser: User, offset: Int, pageSize: Int) = with(viewProfileRepository) {
        // The query is centred on the map user's location with distance 1, noFilter and no cache.
        // requireNotNull throws IllegalArgumentException when that location is null.
        getUsers(getCurrentUserUid(), requireNotNull(mapUser.location), offset, pageSize, 1, false, viewedProfileUids = viewedProfileUidsRepository.getViewedProfileUids(), noFilter = true)
            .map { it.users }
            .let {
                if (offset == 0) {
                    // On the first page the map user, loaded from the API, leads the list and is
                    // removed from the query results. lastPaginationOffset then drops that one
                    // entry, so the map user plus 9 others gives 9.
                    Single.zip(userRepository.getUserFromApi(mapUser.uid), it, { mapUserInfo, usersByRequest ->
                        mutableListOf<User>().apply {
                            add(mapUserInfo)
                            addAll(
                                usersByRequest.filter { u -> u.uid != mapUser.uid }
                            )
                        }.toList()
                    })
                } else {
                    it
                }
            }
            .map { list ->
                UsersData(
                    users = list,
                    canLoadMore = list.isNotEmpty(),
                    lastPaginationOffset = if (offset == 0) list.size - 1 else list.size,
                    isFromCache = false
                )
            }
    }

    /**
     * The uid check here happens without throwing; a missing user yields an error Single.
     */
    fun getUsersInPlace(placeUid: String) = userRepository.getCurrentUserUid()
        ?.let { userUid ->
            viewProfileRepository.getUsersInPlace(userUid, placeUid)
                .map {
                    // Place results never allow loading more. isFromCache follows whether the
                    // data came from cache.
                    UsersData(it.users, false, it.users.size, it.isFromCache)
                }
        }
        ?: Single.error(IllegalStateException("user not logged in"))

    fun getViewedProfileUids(): Single<Set<String>> = Single.create {
        // The set is read at subscription time, unlike getUsers, which reads it when called.
        it.onSuccess(viewedProfileUidsRepository.getViewedProfileUids())
    }

    data class UserReply(val users: List<User>, val canLoadMore: Boolean, val location: Location)

    /**
     * The `!!` throws NullPointerException at call time when no user is logged in.
     */
    fun observeNumberOfNewChats(): Observable<Int> = messagesFirestoreRepo.observeNumberOfNewChats(userRepository.getCurrentUserUid()!!)
        .map {
            /**
             * All support chats together count as at most one. For example, 3 user chats with 2
             * personal and 1 common support message give 4.
             */
            val userToSupportChatsNumber = if (it.supportPersonalMessages + it.supportCommonMessages > 0) 1 else 0
            it.chatUserToUser + userToSupportChatsNumber
        }

    /**
     * The unread support alerts, live, oldest first: the user's own, and the common ones after the
     * user's alert_time.
     */
    fun observeSupportAlerts(): Observable<List<SupportMessage>> {
        val userUid = getCurrentUserUid()
        // The user's alertTime is read once, so the common-alert threshold stays fixed for this
        // stream even after readSupportAlert moves it. Personal alerts start from 0, and each
        // emission merges both lists and sorts them by ts.
        return userRepository.getUserFromFirestore(userUid).flatMapObservable { user ->
            Observable.combineLatest(
                messagesFirestoreRepo.observeSupportAlert(userUid, 0L),
                messagesFirestoreRepo.observeSupportCommonAlert(user.alertTime ?: 0L)
            ) { personal, common -> (personal + common).map { it.toUI() }.sortedBy { it.ts } }
        }
    }

    /** Marks an alert read: the user's own by its uid, a common one by its time as the user's new alert_time. */
    fun readSupportAlert(alert: SupportMessage): Completable {
        val userUid = getCurrentUserUid()
        return if (alert.typeSupportMessage == SupportMessage.TypeSupportMessage.COMMON_SUPPORT_ALERT) {
            // A common alert needs a non-null ts, or `!!` throws. The millis are sent as an
            // ISO-8601 instant, so ts 0 becomes "1970-01-01T00:00:00Z".
            profileApiRepository.readCommonSupportAlert(
                ReadCommonSupportAlertTimeRequest(userUid, Instant.ofEpochMilli(alert.ts!!).toString())
            ).toCompletable()
        } else {
            // Personal alerts are identified by their chatId.
            profileApiRepository.readSupportAlert(ReadSupportAlertTimeRequest(userUid, alert.chatId)).toCompletable()
        }
    }

    /**
     * The count is stored in preferences and defaults to 0 when nothing has been saved.
     */
    fun getMainScreenAnimationPlayedTimes(): Long = prefManager.getLong("main_screen_anim_times", 0)

    fun increaseMainScreenAnimationPlayTimes() =
        prefManager.saveLong("main_screen_anim_times", getMainScreenAnimationPlayedTimes() + 1)

    /**
     * This uses the given uid rather than the current user's, and a failed response becomes an
     * error built from the response.
     */
    fun getCountSuperBoost(userUid: String) = profileApiRepository.getCountSuperBoost(UserGetRequest(user_uid = userUid))
        .flatMap {
            if (it.isSuccess()) {
                Single.just(it.payload.toUi())
            } else {
                Single.error(it.toThrowable())
            }
        }

    fun superBoost() = profileApiRepository.superBoost(UserGetRequest(user_uid = getCurrentUserUid()))
        .flatMap {
            // The result has three outcomes: true on success, false when the server reports
            // ABILITY_NOT_AVAILABLE, and an error carrying error_code for any other failure.
            if (it.isSuccess()) {
                Single.just(true)
            } else if (it.error_code.equals(ERROR_BOOST_ABILITY_NOT_AVAILABLE)) {
                Single.just(false)
            } else {
                Single.error(RuntimeException(it.error_code))
            }
        }

    /**
     * The current uid is resolved when this is called, so a logged-out call throws before any
     * request is made.
     */
    fun setPosition(location: CoordinatesDTO) = viewProfileRepository.setPosition(getCurrentUserUid(), location)

    companion object {
        private const val ERROR_BOOST_ABILITY_NOT_AVAILABLE = "ABILITY_NOT_AVAILABLE"
    }
}
