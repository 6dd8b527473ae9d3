/*
 * Declares the Retrofit endpoints for places, categories, check-in counts and new-place
 * suggestions, each wrapped in the app's response types. providePlaceRepo has Retrofit generate
 * the implementation, so the base URL, converters and RxJava call adapter all come from the
 * Retrofit instance passed in. With the RxJava adapter, no request is sent until the returned
 * stream is subscribed, and each new subscription sends it again.
 */
package com.obrerel.placeandpeople.searchplace.data.repo

import com.obrerel.placeandpeople.api.PPResponseWithNullablePayload
import com.obrerel.placeandpeople.api.PPResponseWithPayload
import com.obrerel.placeandpeople.api.PlacePeopleResponse
import com.obrerel.placeandpeople.map.dto.ByCoordinatesRequest
import com.obrerel.placeandpeople.map.dto.MapPlaceDTO
import com.obrerel.placeandpeople.place.data.GetCountCheckinsRequest
import com.obrerel.placeandpeople.place.data.GetPlaceRequest
import com.obrerel.placeandpeople.place.data.SuggestNewPlaceRequest
import com.obrerel.placeandpeople.searchplace.data.dto.GetPlacesRequest
import com.obrerel.placeandpeople.searchplace.data.dto.Place
import com.obrerel.placeandpeople.searchplace.data.dto.PlaceCategoryDTO
import com.obrerel.placeandpeople.searchplace.data.dto.SearchPlacesRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface PlaceApiRepository {

    @POST("/api/v1/places/byCoordinates")
    fun getPlacesByCoordinates(@Body body: ByCoordinatesRequest): Single<PPResponseWithPayload<List<MapPlaceDTO>>>

    /**
     * The search and getByDistance calls use the nullable-payload wrapper, so callers must handle
     * a response with no list.
     */
    @POST("/api/v1/places/search")
    fun searchPlace(@Body body: SearchPlacesRequest): Single<PPResponseWithNullablePayload<List<Place>>>

    @POST("/api/v1/place/getByUid")
    fun getPlace(@Body body: GetPlaceRequest): Single<PPResponseWithPayload<Place>>

    @POST("/api/v1/places/getByDistance")
    fun getPlaces(@Body body: GetPlacesRequest): Single<PPResponseWithNullablePayload<List<Place>>>

    /**
     * Unlike the other calls this returns an Observable, though a plain Retrofit call still yields
     * one response per subscription.
     */
    @POST("/api/v1/users/countInPlace")
    fun getCountCheckins(@Body body: GetCountCheckinsRequest): Observable<PPResponseWithPayload<CountCheckinsPayload>>

    /**
     * The only GET here, so it takes no body.
     */
    @GET("/api/v1/places/categories")
    fun getPlaceCategory(): Single<PPResponseWithPayload<List<PlaceCategoryDTO>>>

    @POST("/api/v1/places/suggestNewPlace")
    fun suggestNewPlace(@Body body: SuggestNewPlaceRequest): Single<PlacePeopleResponse>

    companion object {
        // Each call to Retrofit.create builds a fresh proxy for this interface.
        fun providePlaceRepo(retrofit: Retrofit): PlaceApiRepository =
            retrofit.create(PlaceApiRepository::class.java)
    }
}
