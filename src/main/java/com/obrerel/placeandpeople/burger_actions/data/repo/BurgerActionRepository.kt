/*
 * Retrofit builds the implementation from these annotations in provideBurgerActionRepo: each call
 * sends its request object as the JSON body and returns the parsed PlacePeopleResponse as an
 * Observable.
 */
package com.obrerel.placeandpeople.burger_actions.data.repo

import com.obrerel.placeandpeople.api.PlacePeopleResponse
import com.obrerel.placeandpeople.burger_actions.data.dto.BlockUserRequest
import com.obrerel.placeandpeople.messaging.data.dto.ReportUserRequest
import io.reactivex.rxjava3.core.Observable
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Observable, not Single, because ChatInteractor zips these calls with the chat deletions.
 */
interface BurgerActionRepository {

    /**
     * The leading slash makes the path absolute, so any path in the Retrofit base URL is dropped.
     */
    @POST("/api/v1/users/block")
    fun blockUser(@Body request: BlockUserRequest): Observable<PlacePeopleResponse>

    @POST("/api/v1/users/report")
    fun reportUser(@Body request: ReportUserRequest): Observable<PlacePeopleResponse>

    companion object {
        fun provideBurgerActionRepo(retrofit: Retrofit): BurgerActionRepository =
            retrofit.create(BurgerActionRepository::class.java)
    }
}
