/*
 * Room database base class that hands out the single user DAO.
 */
package com.obrerel.placeandpeople.db

import androidx.room.RoomDatabase
import com.obrerel.placeandpeople.searchprofile.data.db.UserDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun userDao(): UserDao
}
