/*
 * Describes RxJava-based storage calls to insert, read, count and delete cached user records.
 */
package com.obrerel.placeandpeople.searchprofile.data.db

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface UserDao {
    fun insertAll(users: List<UserDbo>): Completable

    fun getAll(): Single<List<UserDbo>>

    fun getLastUserCount(): Single<Int>

    fun deleteUsers(): Completable

    /**
     * A count of zero or below yields false; errors from getLastUserCount pass through unchanged.
     */
    fun hasUsers(): Single<Boolean> = getLastUserCount().map { count ->
        count > 0
    }
}
