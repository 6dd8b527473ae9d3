/*
 * Room data access for the UserDbo table, returning RxJava types whose work runs only when
 * subscribed. insertAll pushes a list through an insertion adapter that binds each entity's 39
 * fields to INSERT OR REPLACE parameters, and getAll reverses that mapping column by column from a
 * cursor; both convert dates through DateConverter and store booleans as 1 or 0. deleteUsers
 * empties the table with a reusable statement, getLastUserCount counts rows with a uid, and
 * hasUsers defers to the interface's default logic. All calls share one RoomDatabase, which
 * supplies transactions, queries and statement reuse.
 */
package com.obrerel.placeandpeople.searchprofile.data.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obrerel.placeandpeople.db.DateConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class UserDao_Impl implements UserDao {
  /**
   * Single database handle behind every method: writes open and close transactions on it, and
   * reads run their queries against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll call; it owns the INSERT text and
   * the binding of one UserDbo to its parameters.
   */
  private final EntityInsertionAdapter<UserDbo> __insertionAdapterOfUserDbo;

  /**
   * Holds the DELETE statement so repeated deleteUsers calls can borrow it with acquire; each
   * borrower must hand it back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUsers;

  /**
   * Prepares the insertion adapter and the delete statement once per DAO; each one supplies its
   * SQL through createQuery.
   */
  public UserDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserDbo = new EntityInsertionAdapter<UserDbo>(__db) {
      @Override
      public String createQuery() {
        // The column list and its 39 placeholders line up one to one with the indexes in bind, so
        // adding or moving a column means changing both this list and every later index. OR
        // REPLACE makes a row that clashes on a unique or primary key overwrite the stored one
        // instead of failing.
        return "INSERT OR REPLACE INTO `UserDbo` (`uid`,`bio`,`birth_date`,`full_name`,`gender`,`height`,`occupation`,`is_star_sign_hidden`,`is_birth_date_hidden`,`is_occupation_hidden`,`is_height_hidden`,`is_anon`,`phone`,`photos`,`profile_image_url`,`terms_of_use_read`,`show_age_from`,`show_age_to`,`show_me`,`visibility`,`preferences_codes`,`star_sign`,`show_in_search`,`show_favorite_place`,`location`,`active_checkin_uid`,`active_checkin_place_name`,`active_checkin_place_uid`,`active_checkin_distance_meters`,`favorite_checkin_uid`,`favorite_checkin_place_name`,`favorite_checkin_place_uid`,`favorite_checkin_distance_meters`,`show_distance_to_me`,`distance_meters`,`distance`,`alert_time`,`message_time`,`boost_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final UserDbo entity) {
        // Nullable text fields follow one pattern: a null getter result binds SQL NULL, and
        // anything else binds the string at the same index as its column in the list above.
        if (entity.getUid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, entity.getUid());
        }
        if (entity.getBio() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getBio());
        }
        // The birth date goes through DateConverter to a Long. When that Long is null the column
        // is stored as NULL, otherwise as an integer.
        final Long _tmp = DateConverter.INSTANCE.fromDate(entity.getBirthDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        if (entity.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, entity.getFullName());
        }
        if (entity.getGender() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getGender());
        }
        // Height is a boxed number, so it gets the same null check as the strings before being
        // bound as a long.
        if (entity.getHeight() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, entity.getHeight());
        }
        if (entity.getOccupation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, entity.getOccupation());
        }
        // Boolean flags have no null case and are stored as integers, true as 1 and false as 0.
        // getAll turns any nonzero value back into true.
        final int _tmp_1 = entity.isStarSignHidden() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        final int _tmp_2 = entity.isBirthDateHidden() ? 1 : 0;
        stmt.bindLong(9, _tmp_2);
        final int _tmp_3 = entity.isOccupationHidden() ? 1 : 0;
        stmt.bindLong(10, _tmp_3);
        final int _tmp_4 = entity.isHeightHidden() ? 1 : 0;
        stmt.bindLong(11, _tmp_4);
        final int _tmp_5 = entity.isAnon() ? 1 : 0;
        stmt.bindLong(12, _tmp_5);
        if (entity.getPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getPhone());
        }
        if (entity.getPhotos() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getPhotos());
        }
        if (entity.getProfileImageUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, entity.getProfileImageUrl());
        }
        final int _tmp_6 = entity.getTermsOfUseRead() ? 1 : 0;
        stmt.bindLong(16, _tmp_6);
        // The age bounds are bound straight as integers, with no null branch.
        stmt.bindLong(17, entity.getShowAgeFrom());
        stmt.bindLong(18, entity.getShowAgeTo());
        if (entity.getShowMe() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, entity.getShowMe());
        }
        if (entity.getVisibility() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, entity.getVisibility());
        }
        if (entity.getPreferencesCodes() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, entity.getPreferencesCodes());
        }
        if (entity.getStarSign() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, entity.getStarSign());
        }
        final int _tmp_7 = entity.getShowInSearch() ? 1 : 0;
        stmt.bindLong(23, _tmp_7);
        final int _tmp_8 = entity.getShowFavoritePlace() ? 1 : 0;
        stmt.bindLong(24, _tmp_8);
        if (entity.getLocation() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, entity.getLocation());
        }
        if (entity.getActiveCheckinUid() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, entity.getActiveCheckinUid());
        }
        if (entity.getActiveCheckinPlaceName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, entity.getActiveCheckinPlaceName());
        }
        if (entity.getActiveCheckinPlaceUid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, entity.getActiveCheckinPlaceUid());
        }
        // Distances are bound with bindDouble when present and as NULL otherwise.
        if (entity.getActiveCheckinDistanceMeters() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindDouble(29, entity.getActiveCheckinDistanceMeters());
        }
        if (entity.getFavoriteCheckinUid() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, entity.getFavoriteCheckinUid());
        }
        if (entity.getFavoriteCheckinPlaceName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, entity.getFavoriteCheckinPlaceName());
        }
        if (entity.getFavoriteCheckinPlaceUid() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, entity.getFavoriteCheckinPlaceUid());
        }
        if (entity.getFavoriteCheckinDistanceMeters() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindDouble(33, entity.getFavoriteCheckinDistanceMeters());
        }
        final int _tmp_9 = entity.getShowDistanceToMe() ? 1 : 0;
        stmt.bindLong(34, _tmp_9);
        if (entity.getDistanceMeters() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindDouble(35, entity.getDistanceMeters());
        }
        // distance and messageTime, unlike alertTime between them, have no null branch and are
        // always written as integers.
        stmt.bindLong(36, entity.getDistance());
        if (entity.getAlertTime() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, entity.getAlertTime());
        }
        stmt.bindLong(38, entity.getMessageTime());
        // The boost date is converted exactly like the birth date and, as the last column, fills
        // placeholder 39.
        final Long _tmp_10 = DateConverter.INSTANCE.fromDate(entity.getBoostDate());
        if (_tmp_10 == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, _tmp_10);
        }
      }
    };
    // The statement text is fixed and takes no arguments; executing it removes every row of the
    // table.
    this.__preparedStmtOfDeleteUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from userdbo";
        return _query;
      }
    };
  }

  @Override
  public Completable insertAll(final List<UserDbo> users) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserDbo.insert(users);
          // Marking success must come after the inserts and before endTransaction, which commits
          // only when this flag has been set.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteUsers() {
    // Like insertAll, this runs only on subscription and inside its own transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Borrowed before the transaction starts and returned in the finally block after it ends,
        // so the shared statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUsers.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUsers.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<UserDbo>> getAll() {
    final String _sql = "SELECT * FROM userdbo";
    // The query object is taken from Room's pool when getAll is called, not when the Single is
    // subscribed, and it is released only from finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription runs call again, so a Single that is kept and re-subscribed reads the
    // table afresh every time.
    return RxRoom.createSingle(new Callable<List<UserDbo>>() {
      @Override
      public List<UserDbo> call() throws Exception {
        // Runs the SELECT without copying the cursor and with no cancellation signal. The finally
        // block closes the cursor whatever happens during mapping.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by column name once, before the loop, and the lookup throws if a
          // column is absent, so a table missing any of these 39 columns fails the whole read.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
          final int _cursorIndexOfIsStarSignHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_star_sign_hidden");
          final int _cursorIndexOfIsBirthDateHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_birth_date_hidden");
          final int _cursorIndexOfIsOccupationHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_occupation_hidden");
          final int _cursorIndexOfIsHeightHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "is_height_hidden");
          final int _cursorIndexOfIsAnon = CursorUtil.getColumnIndexOrThrow(_cursor, "is_anon");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfProfileImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profile_image_url");
          final int _cursorIndexOfTermsOfUseRead = CursorUtil.getColumnIndexOrThrow(_cursor, "terms_of_use_read");
          final int _cursorIndexOfShowAgeFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "show_age_from");
          final int _cursorIndexOfShowAgeTo = CursorUtil.getColumnIndexOrThrow(_cursor, "show_age_to");
          final int _cursorIndexOfShowMe = CursorUtil.getColumnIndexOrThrow(_cursor, "show_me");
          final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
          final int _cursorIndexOfPreferencesCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "preferences_codes");
          final int _cursorIndexOfStarSign = CursorUtil.getColumnIndexOrThrow(_cursor, "star_sign");
          final int _cursorIndexOfShowInSearch = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_search");
          final int _cursorIndexOfShowFavoritePlace = CursorUtil.getColumnIndexOrThrow(_cursor, "show_favorite_place");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfActiveCheckinUid = CursorUtil.getColumnIndexOrThrow(_cursor, "active_checkin_uid");
          final int _cursorIndexOfActiveCheckinPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "active_checkin_place_name");
          final int _cursorIndexOfActiveCheckinPlaceUid = CursorUtil.getColumnIndexOrThrow(_cursor, "active_checkin_place_uid");
          final int _cursorIndexOfActiveCheckinDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "active_checkin_distance_meters");
          final int _cursorIndexOfFavoriteCheckinUid = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_checkin_uid");
          final int _cursorIndexOfFavoriteCheckinPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_checkin_place_name");
          final int _cursorIndexOfFavoriteCheckinPlaceUid = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_checkin_place_uid");
          final int _cursorIndexOfFavoriteCheckinDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_checkin_distance_meters");
          final int _cursorIndexOfShowDistanceToMe = CursorUtil.getColumnIndexOrThrow(_cursor, "show_distance_to_me");
          final int _cursorIndexOfDistanceMeters = CursorUtil.getColumnIndexOrThrow(_cursor, "distance_meters");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfAlertTime = CursorUtil.getColumnIndexOrThrow(_cursor, "alert_time");
          final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_time");
          final int _cursorIndexOfBoostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "boost_date");
          // Sized to the row count up front; an empty table yields an empty list rather than an
          // error.
          final List<UserDbo> _result = new ArrayList<UserDbo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserDbo _item;
            final String _tmpUid;
            // Each nullable column is checked with isNull first, so that NULL reaches UserDbo as
            // null rather than as whatever the typed getter returns.
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpBio;
            if (_cursor.isNull(_cursorIndexOfBio)) {
              _tmpBio = null;
            } else {
              _tmpBio = _cursor.getString(_cursorIndexOfBio);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfBirthDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfBirthDate);
            }
            // The raw Long, possibly null, is handed to DateConverter to rebuild the Date,
            // mirroring what bind stored.
            final Date _tmpBirthDate = DateConverter.INSTANCE.toDate(_tmp);
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final Integer _tmpHeight;
            if (_cursor.isNull(_cursorIndexOfHeight)) {
              _tmpHeight = null;
            } else {
              _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            }
            final String _tmpOccupation;
            if (_cursor.isNull(_cursorIndexOfOccupation)) {
              _tmpOccupation = null;
            } else {
              _tmpOccupation = _cursor.getString(_cursorIndexOfOccupation);
            }
            final boolean _tmpIsStarSignHidden;
            final int _tmp_1;
            // Flags come back as integers with no null check, and any value other than 0 becomes
            // true: 1 gives true and 0 gives false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsStarSignHidden);
            _tmpIsStarSignHidden = _tmp_1 != 0;
            final boolean _tmpIsBirthDateHidden;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBirthDateHidden);
            _tmpIsBirthDateHidden = _tmp_2 != 0;
            final boolean _tmpIsOccupationHidden;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOccupationHidden);
            _tmpIsOccupationHidden = _tmp_3 != 0;
            final boolean _tmpIsHeightHidden;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsHeightHidden);
            _tmpIsHeightHidden = _tmp_4 != 0;
            final boolean _tmpIsAnon;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsAnon);
            _tmpIsAnon = _tmp_5 != 0;
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpPhotos;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmpPhotos = null;
            } else {
              _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
            }
            final String _tmpProfileImageUrl;
            if (_cursor.isNull(_cursorIndexOfProfileImageUrl)) {
              _tmpProfileImageUrl = null;
            } else {
              _tmpProfileImageUrl = _cursor.getString(_cursorIndexOfProfileImageUrl);
            }
            final boolean _tmpTermsOfUseRead;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfTermsOfUseRead);
            _tmpTermsOfUseRead = _tmp_6 != 0;
            final int _tmpShowAgeFrom;
            // The age bounds are read as plain ints with no null check, matching bind, which never
            // writes NULL into them.
            _tmpShowAgeFrom = _cursor.getInt(_cursorIndexOfShowAgeFrom);
            final int _tmpShowAgeTo;
            _tmpShowAgeTo = _cursor.getInt(_cursorIndexOfShowAgeTo);
            final String _tmpShowMe;
            if (_cursor.isNull(_cursorIndexOfShowMe)) {
              _tmpShowMe = null;
            } else {
              _tmpShowMe = _cursor.getString(_cursorIndexOfShowMe);
            }
            final String _tmpVisibility;
            if (_cursor.isNull(_cursorIndexOfVisibility)) {
              _tmpVisibility = null;
            } else {
              _tmpVisibility = _cursor.getString(_cursorIndexOfVisibility);
            }
            final String _tmpPreferencesCodes;
            if (_cursor.isNull(_cursorIndexOfPreferencesCodes)) {
              _tmpPreferencesCodes = null;
            } else {
              _tmpPreferencesCodes = _cursor.getString(_cursorIndexOfPreferencesCodes);
            }
            final String _tmpStarSign;
            if (_cursor.isNull(_cursorIndexOfStarSign)) {
              _tmpStarSign = null;
            } else {
              _tmpStarSign = _cursor.getString(_cursorIndexOfStarSign);
            }
            final boolean _tmpShowInSearch;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfShowInSearch);
            _tmpShowInSearch = _tmp_7 != 0;
            final boolean _tmpShowFavoritePlace;
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfShowFavoritePlace);
            _tmpShowFavoritePlace = _tmp_8 != 0;
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpActiveCheckinUid;
            if (_cursor.isNull(_cursorIndexOfActiveCheckinUid)) {
              _tmpActiveCheckinUid = null;
            } else {
              _tmpActiveCheckinUid = _cursor.getString(_cursorIndexOfActiveCheckinUid);
            }
            final String _tmpActiveCheckinPlaceName;
            if (_cursor.isNull(_cursorIndexOfActiveCheckinPlaceName)) {
              _tmpActiveCheckinPlaceName = null;
            } else {
              _tmpActiveCheckinPlaceName = _cursor.getString(_cursorIndexOfActiveCheckinPlaceName);
            }
            final String _tmpActiveCheckinPlaceUid;
            if (_cursor.isNull(_cursorIndexOfActiveCheckinPlaceUid)) {
              _tmpActiveCheckinPlaceUid = null;
            } else {
              _tmpActiveCheckinPlaceUid = _cursor.getString(_cursorIndexOfActiveCheckinPlaceUid);
            }
            // Nullable distance columns are rebuilt as Float values, or as null when the column is
            // NULL.
            final Float _tmpActiveCheckinDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfActiveCheckinDistanceMeters)) {
              _tmpActiveCheckinDistanceMeters = null;
            } else {
              _tmpActiveCheckinDistanceMeters = _cursor.getFloat(_cursorIndexOfActiveCheckinDistanceMeters);
            }
            final String _tmpFavoriteCheckinUid;
            if (_cursor.isNull(_cursorIndexOfFavoriteCheckinUid)) {
              _tmpFavoriteCheckinUid = null;
            } else {
              _tmpFavoriteCheckinUid = _cursor.getString(_cursorIndexOfFavoriteCheckinUid);
            }
            final String _tmpFavoriteCheckinPlaceName;
            if (_cursor.isNull(_cursorIndexOfFavoriteCheckinPlaceName)) {
              _tmpFavoriteCheckinPlaceName = null;
            } else {
              _tmpFavoriteCheckinPlaceName = _cursor.getString(_cursorIndexOfFavoriteCheckinPlaceName);
            }
            final String _tmpFavoriteCheckinPlaceUid;
            if (_cursor.isNull(_cursorIndexOfFavoriteCheckinPlaceUid)) {
              _tmpFavoriteCheckinPlaceUid = null;
            } else {
              _tmpFavoriteCheckinPlaceUid = _cursor.getString(_cursorIndexOfFavoriteCheckinPlaceUid);
            }
            final Float _tmpFavoriteCheckinDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfFavoriteCheckinDistanceMeters)) {
              _tmpFavoriteCheckinDistanceMeters = null;
            } else {
              _tmpFavoriteCheckinDistanceMeters = _cursor.getFloat(_cursorIndexOfFavoriteCheckinDistanceMeters);
            }
            final boolean _tmpShowDistanceToMe;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfShowDistanceToMe);
            _tmpShowDistanceToMe = _tmp_9 != 0;
            final Float _tmpDistanceMeters;
            if (_cursor.isNull(_cursorIndexOfDistanceMeters)) {
              _tmpDistanceMeters = null;
            } else {
              _tmpDistanceMeters = _cursor.getFloat(_cursorIndexOfDistanceMeters);
            }
            final int _tmpDistance;
            // distance and messageTime are read without a null check, the same way bind writes
            // them.
            _tmpDistance = _cursor.getInt(_cursorIndexOfDistance);
            final Long _tmpAlertTime;
            if (_cursor.isNull(_cursorIndexOfAlertTime)) {
              _tmpAlertTime = null;
            } else {
              _tmpAlertTime = _cursor.getLong(_cursorIndexOfAlertTime);
            }
            final long _tmpMessageTime;
            _tmpMessageTime = _cursor.getLong(_cursorIndexOfMessageTime);
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfBoostDate)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfBoostDate);
            }
            // The boost date is rebuilt through DateConverter just like the birth date.
            final Date _tmpBoostDate = DateConverter.INSTANCE.toDate(_tmp_10);
            // Arguments are passed by position, so their order must match the UserDbo constructor
            // exactly. Two neighbouring values of the same type placed in the wrong order would
            // still compile and would silently swap fields.
            _item = new UserDbo(_tmpUid,_tmpBio,_tmpBirthDate,_tmpFullName,_tmpGender,_tmpHeight,_tmpOccupation,_tmpIsStarSignHidden,_tmpIsBirthDateHidden,_tmpIsOccupationHidden,_tmpIsHeightHidden,_tmpIsAnon,_tmpPhone,_tmpPhotos,_tmpProfileImageUrl,_tmpTermsOfUseRead,_tmpShowAgeFrom,_tmpShowAgeTo,_tmpShowMe,_tmpVisibility,_tmpPreferencesCodes,_tmpStarSign,_tmpShowInSearch,_tmpShowFavoritePlace,_tmpLocation,_tmpActiveCheckinUid,_tmpActiveCheckinPlaceName,_tmpActiveCheckinPlaceUid,_tmpActiveCheckinDistanceMeters,_tmpFavoriteCheckinUid,_tmpFavoriteCheckinPlaceName,_tmpFavoriteCheckinPlaceUid,_tmpFavoriteCheckinDistanceMeters,_tmpShowDistanceToMe,_tmpDistanceMeters,_tmpDistance,_tmpAlertTime,_tmpMessageTime,_tmpBoostDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor both on the normal return and on any exception thrown
          // while mapping a row.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when this callable is garbage-collected, not
        // when the Single completes.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getLastUserCount() {
    // count(uid) counts rows whose uid is not NULL and always yields exactly one row, so limit 1
    // does not change the result. For example, three rows with one NULL uid give 2, and an empty
    // table gives 0.
    final String _sql = "SELECT count(uid) from userdbo limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate returns a row even for an empty table, so moveToFirst normally succeeds
          // and yields a number. Only a missing row or a NULL value leaves _result null.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          if (_result == null) {
            // A null result fails the Single with EmptyResultSetException naming the SQL, since a
            // Single cannot emit null.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query to Room when this callable is garbage-collected, as in getAll.
        _statement.release();
      }
    });
  }

  @Override
  public Single<Boolean> hasUsers() {
    // Delegates to the default body declared on UserDao, reached through its DefaultImpls class
    // and given this DAO as the instance to act on.
    return UserDao.DefaultImpls.hasUsers(this);
  }

  /**
   * Empty because DateConverter, the only converter used here, is reached through its INSTANCE
   * field rather than passed into this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
