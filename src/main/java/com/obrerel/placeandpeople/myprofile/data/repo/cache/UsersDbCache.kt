/*
 * Wraps the user DAO in Rx streams that read, replace, append or clear the stored user list,
 * converting between User and UserDbo. Each returned stream subscribes on the io scheduler, so
 * callers can subscribe from any thread.
 */
package com.obrerel.placeandpeople.myprofile.data.repo.cache

import com.obrerel.placeandpeople.db.AppDatabase
import com.obrerel.placeandpeople.myprofile.data.User
import com.obrerel.placeandpeople.searchprofile.data.db.UserDbo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

class UsersDbCache(private val db: AppDatabase) {

    fun hasCache(): Single<Boolean> =
        db.userDao().hasUsers()
            .doOnSuccess { Timber.d("db cache: has users == $it") }
            .subscribeOn(Schedulers.io())

    fun getCachedUsers(): Single<List<User>> {
        Timber.d("db cache: get")
        return db.userDao().getAll()
            .map { users ->
                Timber.d("db cache: got ${users.size} users")
                // Converts each stored row to User; an empty table yields an empty list.
                users.map { it.toUi() }
            }
            .subscribeOn(Schedulers.io())
    }

    @Synchronized
    fun putCachedUsers(users: List<User>, append: Boolean): Completable {
        Timber.d("db cache: put ${users.size} users, append == $append")
        val insertCompletable = db.userDao().insertAll(users.map { UserDbo.fromUi(it) })
        // Without append, andThen starts the insert only after the delete completes, so the table
        // ends up holding exactly the given users; with append they join the existing rows.
        val stageCompletable = if (!append) {
            db.userDao().deleteUsers().andThen(insertCompletable)
        } else insertCompletable
        return stageCompletable.subscribeOn(Schedulers.io())
    }

    @Synchronized
    fun clearCache(): Completable {
        Timber.d("db cache: clear")
        return db.userDao().deleteUsers().subscribeOn(Schedulers.io())
    }
}
