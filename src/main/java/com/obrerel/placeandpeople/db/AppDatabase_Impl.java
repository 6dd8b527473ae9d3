/*
 * Opens the app's SQLite database through Room at schema version 1, with one table, UserDbo, keyed
 * by uid, and hands out a UserDao_Impl over it. createOpenHelper wraps a delegate that creates or
 * drops the table and, on each open, keeps the database and starts the invalidation tracker, which
 * watches UserDbo so queries can be re-run after writes. userDao builds its DAO on the first call,
 * and later calls return the same one. clearAllTables empties the table.
 */
package com.obrerel.placeandpeople.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obrerel.placeandpeople.searchprofile.data.db.UserDao;
import com.obrerel.placeandpeople.searchprofile.data.db.UserDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, found by Room.databaseBuilder beside it: version 1 with
 * the one UserDbo table whose columns UserDao_Impl writes and reads.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile, so a DAO built under the lock in userDao is seen by threads that read it without
   * taking the lock.
   */
  private volatile UserDao _userDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version. The strings after the delegate are the identity hashes Room
    // compares with the one stored in room_master_table when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Column names and nullability must match what UserDao_Impl binds and reads. Booleans are
        // stored as INTEGER, and uid is the primary key, so each uid has at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserDbo` (`uid` TEXT NOT NULL, `bio` TEXT NOT NULL, `birth_date` INTEGER, `full_name` TEXT NOT NULL, `gender` TEXT, `height` INTEGER, `occupation` TEXT, `is_star_sign_hidden` INTEGER NOT NULL, `is_birth_date_hidden` INTEGER NOT NULL, `is_occupation_hidden` INTEGER NOT NULL, `is_height_hidden` INTEGER NOT NULL, `is_anon` INTEGER NOT NULL, `phone` TEXT, `photos` TEXT NOT NULL, `profile_image_url` TEXT, `terms_of_use_read` INTEGER NOT NULL, `show_age_from` INTEGER NOT NULL, `show_age_to` INTEGER NOT NULL, `show_me` TEXT NOT NULL, `visibility` TEXT NOT NULL, `preferences_codes` TEXT NOT NULL, `star_sign` TEXT, `show_in_search` INTEGER NOT NULL, `show_favorite_place` INTEGER NOT NULL, `location` TEXT, `active_checkin_uid` TEXT, `active_checkin_place_name` TEXT, `active_checkin_place_uid` TEXT, `active_checkin_distance_meters` REAL, `favorite_checkin_uid` TEXT, `favorite_checkin_place_name` TEXT, `favorite_checkin_place_uid` TEXT, `favorite_checkin_distance_meters` REAL, `show_distance_to_me` INTEGER NOT NULL, `distance_meters` REAL, `distance` INTEGER NOT NULL, `alert_time` INTEGER, `message_time` INTEGER NOT NULL, `boost_date` INTEGER, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in the single row that Room reads back on later opens to detect
        // a schema change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3b1f0c7d2e94b6f8c5d1e2f3a4b5c6d')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Room calls this when it rebuilds the schema, for example on a destructive migration, and
        // then createAllTables makes the table again.
        db.execSQL("DROP TABLE IF EXISTS `UserDbo`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised, because the tracker installs
        // its triggers on this database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a3b1f0c7d2e94b6f8c5d1e2f3a4b5c6d", "5d4c3b2a1f0e9d8c7b6a5f4e3d2c1b0a");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only UserDbo is observed; there are no shadow tables and no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserDbo");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete runs inside one transaction, so a failure leaves the rows as they were.
      _db.execSQL("DELETE FROM `UserDbo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint moves the write-ahead log into the main file. VACUUM runs only outside a
      // transaction, since SQLite refuses it inside one, so it is skipped while a caller's
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks, when the database is built, that every converter UserDao_Impl lists was
    // supplied.
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so moving to another schema version needs explicit
    // migrations or a destructive fallback.
    return new ArrayList<Migration>();
  }

  @Override
  public UserDao userDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check stops two threads from each building one.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
