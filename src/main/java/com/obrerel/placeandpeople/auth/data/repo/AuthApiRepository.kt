/*
 * Declares the backend user endpoints as a Retrofit interface; each method POSTs its request
 * object as the body and returns a Single that emits the decoded response once. provideAuthRepo
 * turns the interface into a client from an already configured Retrofit instance, so the base URL
 * and converters come from there. Login and setDevice yield a response with a payload, and the
 * other calls yield a plain response.
 */
package com.obrerel.placeandpeople.auth.data.repo

import com.obrerel.placeandpeople.api.PPResponseWithPayload
import com.obrerel.placeandpeople.api.PlacePeopleResponse
import com.obrerel.placeandpeople.auth.data.dto.DeleteDeviceRequest
import com.obrerel.placeandpeople.auth.data.dto.DeleteUserReasonRequest
import com.obrerel.placeandpeople.auth.data.dto.DeleteUserRequest
import com.obrerel.placeandpeople.auth.data.dto.LoadCounterRequest
import com.obrerel.placeandpeople.auth.data.dto.PromoCounterRequest
import com.obrerel.placeandpeople.auth.data.dto.SetDeviceRequest
import com.obrerel.placeandpeople.auth.data.dto.UserLoginRequest
import com.obrerel.placeandpeople.myprofile.data.User
import io.reactivex.rxjava3.core.Single
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApiRepository {

    /**
     * Paths start with a slash, so Retrofit resolves them against the host root of the base URL
     * and drops any path segment the base URL has.
     */
    @POST("/api/v1/users/login")
    fun postUserLogin(@Body user: UserLoginRequest): Single<PPResponseWithPayload<User>>

    @POST("/api/v1/users/loadCounter")
    fun loadCounter(@Body loadCounterRequest: LoadCounterRequest): Single<PlacePeopleResponse>

    @POST("/api/v1/users/promoCounter")
    fun promoCounter(@Body promoCounterRequest: PromoCounterRequest): Single<PlacePeopleResponse>

    @POST("/api/v1/users/delete")
    fun deleteUser(@Body deleteUserRequest: DeleteUserRequest): Single<PlacePeopleResponse>

    @POST("/api/v1/users/setDevice")
    fun setDevice(@Body request: SetDeviceRequest): Single<PPResponseWithPayload<Any?>>

    @POST("/api/v1/users/deleteDevice")
    fun deviceDelete(@Body deleteDeviceRequest: DeleteDeviceRequest): Single<PlacePeopleResponse>

    @POST("/api/v1/users/deleteReason")
    fun deleteUserReason(@Body deleteUserReasonRequest: DeleteUserReasonRequest): Single<PlacePeopleResponse>

    companion object {
        // retrofit.create builds a proxy that implements each annotated method of this interface.
        fun provideAuthRepo(retrofit: Retrofit): AuthApiRepository {
            return retrofit.create(AuthApiRepository::class.java)
        }
    }

}
