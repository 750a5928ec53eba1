/*
 * Persists and streams a single in-progress TemporaryOrder in the temporaryOrder table through
 * Room and wraps each operation in RxJava. The constructor builds an insert-or-replace adapter and
 * a shared statement that deletes every row. updateOrder and clear return deferred Completables
 * that run inside a transaction. getOrder returns an Observable that emits at most one stored
 * order and re-runs whenever the table changes.
 */
package com.zendero.consumer.app.data.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.zendero.consumer.app.data.model.TemporaryOrder;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings("unchecked")
public final class TemporaryOrderDao_Impl implements TemporaryOrderDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE turns updateOrder into an upsert: an order that conflicts with a stored row
   * overwrites it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfTemporaryOrder;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TemporaryOrderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemporaryOrder = new EntityInsertionAdapter<TemporaryOrder>(__db) {
      @Override
      public String createQuery() {
        // Bind positions 1 to 6 follow the column order listed in this SQL; both must change
        // together.
        return "INSERT OR REPLACE INTO `temporaryOrder` (`id`,`restaurantId`,`selectedIngredients`,`selectedMenuItems`,`menus`,`askedToKeepOrder`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TemporaryOrder value) {
        // The id is bound as a long here and read back with getInt in getOrder.
        stmt.bindLong(1, value.getId());
        if (value.getRestaurantId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRestaurantId());
        }
        // Selected ingredients, selected menu items and menus are kept as nullable strings with no
        // converter; whatever encoding the caller uses is stored as given.
        if (value.getSelectedIngredients() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSelectedIngredients());
        }
        if (value.getSelectedMenuItems() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSelectedMenuItems());
        }
        if (value.getMenus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMenus());
        }
        // askedToKeepOrder is a plain int and is never NULL.
        stmt.bindLong(6, value.getAskedToKeepOrder());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM temporaryOrder";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable updateOrder(final TemporaryOrder order) {
    // Deferred: the insert runs only on subscription, and again on each new subscription.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTemporaryOrder.insert(order);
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
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the pool even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // Deletes all rows, after which getOrder subscribers receive an empty list.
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
  public Observable<List<TemporaryOrder>> getOrder() {
    // LIMIT 1 without ORDER BY: if several rows exist, which one is returned is not defined by the
    // SQL.
    final String _sql = "SELECT * FROM temporaryOrder LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits on subscription and after each invalidation of temporaryOrder, so every updateOrder or
    // clear pushes the current state to subscribers.
    return RxRoom.createObservable(__db, false, new String[]{"temporaryOrder"},  new Callable<List<TemporaryOrder>>() {
      @Override
      public List<TemporaryOrder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
          final int _cursorIndexOfSelectedIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedIngredients");
          final int _cursorIndexOfSelectedMenuItems = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedMenuItems");
          final int _cursorIndexOfMenus = CursorUtil.getColumnIndexOrThrow(_cursor, "menus");
          final int _cursorIndexOfAskedToKeepOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "askedToKeepOrder");
          // The list holds zero or one element, and is empty when no order is stored.
          final List<TemporaryOrder> _result = new ArrayList<>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TemporaryOrder _item;
            final int _tmpId;
            // The id is read as an int, which matches the int parameter of the TemporaryOrder
            // constructor.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpRestaurantId;
            if (_cursor.isNull(_cursorIndexOfRestaurantId)) {
              _tmpRestaurantId = null;
            } else {
              _tmpRestaurantId = _cursor.getString(_cursorIndexOfRestaurantId);
            }
            final String _tmpSelectedIngredients;
            if (_cursor.isNull(_cursorIndexOfSelectedIngredients)) {
              _tmpSelectedIngredients = null;
            } else {
              _tmpSelectedIngredients = _cursor.getString(_cursorIndexOfSelectedIngredients);
            }
            final String _tmpSelectedMenuItems;
            if (_cursor.isNull(_cursorIndexOfSelectedMenuItems)) {
              _tmpSelectedMenuItems = null;
            } else {
              _tmpSelectedMenuItems = _cursor.getString(_cursorIndexOfSelectedMenuItems);
            }
            final String _tmpMenus;
            if (_cursor.isNull(_cursorIndexOfMenus)) {
              _tmpMenus = null;
            } else {
              _tmpMenus = _cursor.getString(_cursorIndexOfMenus);
            }
            final int _tmpAskedToKeepOrder;
            _tmpAskedToKeepOrder = _cursor.getInt(_cursorIndexOfAskedToKeepOrder);
            _item = new TemporaryOrder(_tmpId,_tmpRestaurantId,_tmpSelectedIngredients,_tmpSelectedMenuItems,_tmpMenus,_tmpAskedToKeepOrder);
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
