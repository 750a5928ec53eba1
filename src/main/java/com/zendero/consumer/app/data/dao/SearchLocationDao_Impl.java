/*
 * Stores and streams SearchLocation records in the searchLocation table through Room and wraps
 * each operation in RxJava. The constructor builds an insert-or-replace adapter that writes a
 * whole list of records, and a shared statement that empties the table. Writes are deferred
 * Completables that run inside a transaction. getAll returns an Observable of every row that
 * re-runs whenever the table changes. The shared converters map the type and place fields to and
 * from text in both directions.
 */
package com.zendero.consumer.app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.zendero.consumer.app.data.model.SearchLocation;
import com.zendero.consumer.app.data.model.SearchLocationType;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.storage.SearchConverters;

@SuppressWarnings("unchecked")
public final class SearchLocationDao_Impl implements SearchLocationDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE makes a conflicting row get overwritten instead of failing the batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfSearchLocation;

  /**
   * Converts SearchLocationType and SearchLocation.RecordPlace to and from the strings kept in the
   * type and place columns.
   */
  private final SearchConverters __converters = new SearchConverters();

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SearchLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchLocation = new EntityInsertionAdapter<SearchLocation>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `searchLocation` (`id`,`full`,`primary`,`secondary`,`type`,`place`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchLocation value) {
        // Every column here is text and may be NULL; each null getter result becomes SQL NULL
        // instead of going to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFull() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFull());
        }
        if (value.getPrimary() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPrimary());
        }
        if (value.getSecondary() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecondary());
        }
        // The converter may return null, so its result is checked before binding, in the same way
        // as the plain string fields.
        final String _tmp = __converters.fromSearchLocationType(value.getType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __converters.fromRecordPlace(value.getPlace());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
      }
    };
    // Compiled once and reused by clear(); each acquire is paired with a release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM searchLocation";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable updateAuthentication(final List<SearchLocation> locations) {
    // Nothing runs until subscription, and each subscription inserts the list again; replaced rows
    // keep this idempotent for identical input.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // All elements are written inside one transaction, so an exception on any element rolls
          // back the whole list; an empty list commits without changing anything.
          __insertionAdapterOfSearchLocation.insert(locations);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clear() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, so it returns to the pool on success and on failure.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    });
  }

  @Override
  public Observable<List<SearchLocation>> getAll() {
    final String _sql = "SELECT * FROM searchLocation";
    // Zero bind slots, because the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits all rows on subscription and again after every invalidation of searchLocation, so a
    // clear() or an insert makes active subscribers receive the new contents.
    return RxRoom.createObservable(__db, false, new String[]{"searchLocation"},  new Callable<List<SearchLocation>>() {
      @Override
      public List<SearchLocation> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfFull = CursorUtil.getColumnIndexOrThrow(_cursor, "full");
          final int _cursorIndexOfPrimary = CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
          final int _cursorIndexOfSecondary = CursorUtil.getColumnIndexOrThrow(_cursor, "secondary");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
          // The SQL has no ORDER BY, so the row order is whatever SQLite returns; an empty table
          // gives an empty list.
          final List<SearchLocation> _result = new ArrayList<>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SearchLocation _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpFull;
            if (_cursor.isNull(_cursorIndexOfFull)) {
              _tmpFull = null;
            } else {
              _tmpFull = _cursor.getString(_cursorIndexOfFull);
            }
            final String _tmpPrimary;
            if (_cursor.isNull(_cursorIndexOfPrimary)) {
              _tmpPrimary = null;
            } else {
              _tmpPrimary = _cursor.getString(_cursorIndexOfPrimary);
            }
            final String _tmpSecondary;
            if (_cursor.isNull(_cursorIndexOfSecondary)) {
              _tmpSecondary = null;
            } else {
              _tmpSecondary = _cursor.getString(_cursorIndexOfSecondary);
            }
            final SearchLocationType _tmpType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // A NULL column is passed to the converter as null, and the converter alone decides
            // the resulting type.
            _tmpType = __converters.toSearchLocationType(_tmp);
            final SearchLocation.RecordPlace _tmpPlace;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlace)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPlace);
            }
            _tmpPlace = __converters.toRecordPlace(_tmp_1);
            _item = new SearchLocation(_tmpId,_tmpFull,_tmpPrimary,_tmpSecondary,_tmpType,_tmpPlace);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
