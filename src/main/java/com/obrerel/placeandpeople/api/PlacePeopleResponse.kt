package com.obrerel.placeandpeople.api

import com.obrerel.placeandpeople.common.toThrowable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The REST envelope, read by Gson: status is "success" on success, else error_code and message
 * tell why.
 */
open class PlacePeopleResponse(
    val status: String? = null,
    val message: String? = null,
    val error_code: String? = null
)

class PPResponseWithPayload<T>(val payload: T) : PlacePeopleResponse()

class PPResponseWithNullablePayload<T>(val payload: T?) : PlacePeopleResponse()

fun PlacePeopleResponse.isSuccess() = status == "success"

/**
 * A response without success becomes an error, see toThrowable.
 */
fun <T : Any> Single<PPResponseWithPayload<T>>.toPayload(): Single<T> = flatMap {
    if (it.isSuccess()) Single.just(it.payload) else Single.error(it.toThrowable())
}

fun Single<out PlacePeopleResponse>.toCompletable(): Completable = flatMapCompletable {
    if (it.isSuccess()) Completable.complete() else Completable.error(it.toThrowable())
}
