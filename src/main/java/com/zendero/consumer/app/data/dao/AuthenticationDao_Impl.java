/*
 * Reads and writes the authentication table for the Authentication model through Room and wraps
 * each operation in RxJava. The constructor builds three statement helpers against the shared
 * database: an insert-or-replace adapter, a delete-by-id adapter and a delete-everything
 * statement. The write methods return deferred Completables that run their statement inside a
 * transaction. getAuthenticationInfo returns an Observable that re-runs its query whenever Room
 * reports the authentication table changed, and rebuilds the nested AuxiliaryToken from its
 * flattened at_* columns.
 */
package com.zendero.consumer.app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.zendero.consumer.app.data.model.Authentication;
import com.zendero.consumer.app.data.model.AuxiliaryToken;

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

import org.threeten.bp.LocalDateTime;

@SuppressWarnings("unchecked")
public final class AuthenticationDao_Impl implements AuthenticationDao {
  /**
   * Database that owns every statement, transaction and invalidation signal used below.
   */
  private final RoomDatabase __db;

  /**
   * Because the SQL is INSERT OR REPLACE, a row that conflicts with an existing one overwrites it,
   * so updateAuthentication works as an upsert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAuthentication;

  /**
   * Converts expiry times and the auxiliary token type to and from the long values stored in their
   * columns.
   */
  private final SearchConverters __converters = new SearchConverters();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfAuthentication;

  private final SharedSQLiteStatement __preparedStmtOfSignOut;

  public AuthenticationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthentication = new EntityInsertionAdapter<Authentication>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `authentication` (`id`,`user_id`,`token`,`expired`,`at_type`,`at_token`,`at_expired`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Authentication value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getApiToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApiToken());
        }
        stmt.bindLong(4, __converters.fromZonedDateTime(value.getExpired()));
        final AuxiliaryToken _tmpAuxiliaryToken = value.getAuxiliaryToken();
        // The auxiliary token is stored flattened into at_type, at_token and at_expired; a null
        // token writes NULL into all three, which the read path turns back into a null token.
        if (_tmpAuxiliaryToken != null) {
          stmt.bindLong(5, __converters.fromAuxiliaryTokenType(_tmpAuxiliaryToken.getType()));
          if (_tmpAuxiliaryToken.getToken() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpAuxiliaryToken.getToken());
          }
          stmt.bindLong(7, __converters.fromZonedDateTime(_tmpAuxiliaryToken.getExpired()));
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
        }
      }
    };
    // Matches rows by id only, so the other fields of the passed Authentication do not affect
    // which row is deleted.
    this.__deletionAdapterOfAuthentication = new EntityDeletionOrUpdateAdapter<Authentication>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `authentication` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Authentication value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Compiled once and reused; every acquire must be paired with a release so the statement can
    // be handed out again.
    this.__preparedStmtOfSignOut = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM authentication";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable signOut(final Authentication auth) {
    // fromCallable defers the work, so nothing is deleted until the Completable is subscribed, and
    // every new subscription runs the delete again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfAuthentication.handle(auth);
          // If handle throws, this line is skipped and endTransaction rolls the transaction back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Observable<List<Authentication>> getAuthenticationInfo(long id) {
    final String _sql = "SELECT * FROM authentication WHERE id = ? LIMIT 1";
    // The second argument reserves one bind slot for the single ? in the SQL; the id goes into
    // slot 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Emits the query result on subscription and again after each invalidation of the
    // authentication table; the query runs on whichever thread the caller subscribes on.
    return RxRoom.createObservable(__db, false, new String[]{"authentication"},  new Callable<List<Authentication>>() {
      @Override
      public List<Authentication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run, and an exception is thrown if a column is
          // missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "at_type");
          final int _cursorIndexOfToken_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "at_token");
          final int _cursorIndexOfExpired_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "at_expired");
          // Because of LIMIT 1 the list holds zero or one element; an unknown id yields an empty
          // list, not an error.
          final List<Authentication> _result = new ArrayList<>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Authentication _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final LocalDateTime _tmpExpired;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfExpired);
            _tmpExpired = __converters.toZonedDateTime(_tmp);
            final AuxiliaryToken _tmpAuxiliaryToken;
            // The token counts as absent only when all three at_* columns are NULL; if any one
            // holds a value, the token is rebuilt from all three columns.
            if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfToken_1) && _cursor.isNull(_cursorIndexOfExpired_1)) {
              _tmpAuxiliaryToken = null;
            } else {
              final AuxiliaryToken.Type _tmpType;
              final long _tmp_1;
              _tmp_1 = _cursor.getLong(_cursorIndexOfType);
              _tmpType = __converters.toAuxiliaryTokenType(_tmp_1);
              final String _tmpToken_1;
              if (_cursor.isNull(_cursorIndexOfToken_1)) {
                _tmpToken_1 = null;
              } else {
                _tmpToken_1 = _cursor.getString(_cursorIndexOfToken_1);
              }
              final LocalDateTime _tmpExpired_1;
              final long _tmp_2;
              _tmp_2 = _cursor.getLong(_cursorIndexOfExpired_1);
              _tmpExpired_1 = __converters.toZonedDateTime(_tmp_2);
              _tmpAuxiliaryToken = new AuxiliaryToken(_tmpType,_tmpToken_1,_tmpExpired_1);
            }
            _item = new Authentication(_tmpId,_tmpUserId,_tmpToken,_tmpExpired,_tmpAuxiliaryToken);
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

  @Override
  public Completable updateAuthentication(final Authentication auth) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthentication.insert(auth);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable signOut() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired before the transaction starts and released in finally after it
        // ends, so it goes back to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSignOut.acquire();
        __db.beginTransaction();
        try {
          // Removes every authentication row, unlike signOut(auth), which removes only the row
          // with the given id.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfSignOut.release(_stmt);
        }
      }
    });
  }
}
