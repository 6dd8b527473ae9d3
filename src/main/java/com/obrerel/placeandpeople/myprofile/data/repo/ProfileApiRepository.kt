/*
 * Declares the backend's user endpoints for Retrofit. Each call is a POST of a request body to a
 * path under /api/v1/users and returns a Single that emits one response. provideProfileApiRepo
 * asks the given Retrofit instance to build the implementation.
 */
package com.obrerel.placeandpeople.myprofile.data.repo

import com.obrerel.placeandpeople.api.PPResponseWithPayload
import com.obrerel.placeandpeople.api.PlacePeopleResponse
import com.obrerel.placeandpeople.myprofile.data.dto.ReadCommonSupportAlertTimeRequest
import com.obrerel.placeandpeople.myprofile.data.dto.ReadCommonSupportMessageTimeRequest
import com.obrerel.placeandpeople.myprofile.data.dto.ReadSupportAlertTimeRequest
import com.obrerel.placeandpeople.myprofile.data.dto.ReadSupportMessageTimeRequest
import com.obrerel.placeandpeople.myprofile.data.dto.UserGetRequest
import com.obrerel.placeandpeople.searchprofile.data.dto.CountSuperBoostDTO
import com.obrerel.placeandpeople.searchprofile.data.dto.UserDto
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

interface ProfileApiRepository {

    /**
     * The payload carries the count that the backend returns for the user in the request.
     */
    @POST("/api/v1/users/countSuperBoost")
    fun getCountSuperBoost(@Body request: UserGetRequest): Single<PPResponseWithPayload<CountSuperBoostDTO>>

    /**
     * A refused boost comes back as a response with its error_code, not as an error.
     */
    @POST("/api/v1/users/superBoost")
    fun superBoost(@Body request: UserGetRequest): Single<PlacePeopleResponse>

    @POST("/api/v1/users/get")
    fun getUser(@Body request: UserGetRequest): Single<PPResponseWithPayload<UserDto>>

    /**
     * The four read calls report only the base response, so callers learn only whether the backend
     * accepted the mark.
     */
    @POST("/api/v1/users/readCommonSupportMessage")
    fun readCommonSupportMessage(@Body request: ReadCommonSupportMessageTimeRequest): Single<PlacePeopleResponse>

    @POST("/api/v1/users/readSupportMessage")
    fun readSupportMessage(@Body request: ReadSupportMessageTimeRequest): Single<PlacePeopleResponse>

    @POST("/api/v1/users/readCommonSupportAlert")
    fun readCommonSupportAlert(@Body request: ReadCommonSupportAlertTimeRequest): Single<PlacePeopleResponse>

    @POST("/api/v1/users/readSupportAlert")
    fun readSupportAlert(@Body request: ReadSupportAlertTimeRequest): Single<PlacePeopleResponse>

    companion object {
        // Each call creates a new proxy. The leading slash in the paths makes them resolve from
        // the host root of Retrofit's base URL, so any path in the base URL is dropped.
        fun provideProfileApiRepo(retrofit: Retrofit): ProfileApiRepository =
            retrofit.create(ProfileApiRepository::class.java)
    }
}
