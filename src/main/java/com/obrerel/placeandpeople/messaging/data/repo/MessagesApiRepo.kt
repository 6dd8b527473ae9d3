package com.obrerel.placeandpeople.messaging.data.repo

import com.obrerel.placeandpeople.api.PPResponseWithPayload
import com.obrerel.placeandpeople.api.PlacePeopleResponse
import com.obrerel.placeandpeople.messaging.data.dto.DeleteChatRequest
import com.obrerel.placeandpeople.messaging.data.dto.DeleteSupportChatRequest
import com.obrerel.placeandpeople.messaging.data.dto.DoLikeRequest
import com.obrerel.placeandpeople.messaging.data.dto.MessageDTO
import com.obrerel.placeandpeople.messaging.data.dto.SendMessageRequest

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST

interface MessagesApiRepo {
    /**
     * An absolute URL here makes Retrofit ignore the base URL, so these chat calls always reach
     * this host.
     */
    @POST("$URL_PREFIX/chat/v1/message")
    fun sendMessage(@Body request: SendMessageRequest): Observable<PPResponseWithPayload<MessageDTO>>

    @POST("$URL_PREFIX/chat/v1/greet")
    fun doLike(@Body request: DoLikeRequest): Single<PlacePeopleResponse>


    @POST("$URL_PREFIX/chat/v1/delete_chat")
    fun deleteChat(@Body request: DeleteChatRequest): Observable<PlacePeopleResponse>

    /**
     * A leading "/" resolves against the base URL's host root, dropping any path the base URL has.
     */
    @POST("/api/v1/users/supportChatRmTime")
    fun deleteSupportChat(@Body request: DeleteSupportChatRequest): Observable<PlacePeopleResponse>

    companion object {
        fun provideMessagesApiRepo(retrofit: Retrofit): MessagesApiRepo =
            retrofit.create(MessagesApiRepo::class.java)

        // Must stay a compile-time constant, since annotation arguments require one.
        private const val URL_PREFIX: String = "https://chat.prod.messenger.example"
    }
}
