/*
 * Declares Retrofit endpoints that fetch map clusters, list users by coordinates, by area or by
 * place, and send a position. Each one is a POST that carries a request body and returns an RxJava
 * Single, which emits one response.
 */
package com.obrerel.placeandpeople.searchprofile.data

import com.obrerel.placeandpeople.api.PPResponseWithPayload
import com.obrerel.placeandpeople.api.PlacePeopleResponse
import com.obrerel.placeandpeople.map.dto.ByCoordinatesRequest
import com.obrerel.placeandpeople.map.dto.ClusterResultDTO
import com.obrerel.placeandpeople.map.dto.ClustersRequest
import com.obrerel.placeandpeople.searchprofile.data.dto.SearchInAreaRequest
import com.obrerel.placeandpeople.searchprofile.data.dto.SearchInPlaceRequest
import com.obrerel.placeandpeople.searchprofile.data.dto.SearchResultDto
import com.obrerel.placeandpeople.searchprofile.data.dto.SetPositionRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

interface ViewProfileApi {

    @POST("api/v1/users/getClusters")
    fun getClusters(@Body getClustersRequest: ClustersRequest)
            : Single<PPResponseWithPayload<ClusterResultDTO>>

    @POST("api/v1/users/byCoordinates")
    fun getUsersByCoordinates(@Body byCoordinatesRequest: ByCoordinatesRequest)
            : Single<PPResponseWithPayload<List<SearchResultDto>>>

    /**
     * A leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the two endpoints above.
     */
    @POST("/api/v1/users/searchInArea")
    fun searchInArea(@Body payload: SearchInAreaRequest)
            : Single<PPResponseWithPayload<List<SearchResultDto>>>

    @POST("/api/v1/users/searchInPlace")
    fun searchInPlace(@Body payload: SearchInPlaceRequest)
            : Single<PPResponseWithPayload<List<SearchResultDto>>>

    /**
     * Returns only the plain response, without a payload.
     */
    @POST("/api/v1/users/setPosition")
    fun setPosition(@Body payload: SetPositionRequest)
            : Single<PlacePeopleResponse>

    companion object {
        // Builds the implementation from the given Retrofit instance, using its base URL and
        // converters.
        fun provideRepo(retrofit: Retrofit): ViewProfileApi {
            return retrofit.create(ViewProfileApi::class.java)
        }
    }
}
