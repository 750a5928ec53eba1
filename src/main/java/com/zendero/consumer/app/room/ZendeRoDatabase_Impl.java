/*
 * Room database implementation holding three tables, authentication, searchLocation and
 * temporaryOrder, at schema version 5. createOpenHelper wires a RoomOpenHelper delegate that
 * creates, drops and validates the tables. The platform helper factory from the configuration then
 * opens the file through that delegate. onOpen records the open database and starts the
 * invalidation tracker, which watches the same three table names that clearAllTables empties. Each
 * DAO getter builds its implementation on first call and returns that one instance afterwards,
 * using double-checked locking over volatile fields.
 */
package com.zendero.consumer.app.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.zendero.consumer.app.data.dao.AuthenticationDao;
import com.zendero.consumer.app.data.dao.AuthenticationDao_Impl;
import com.zendero.consumer.app.data.dao.SearchLocationDao;
import com.zendero.consumer.app.data.dao.SearchLocationDao_Impl;
import com.zendero.consumer.app.data.dao.TemporaryOrderDao;
import com.zendero.consumer.app.data.dao.TemporaryOrderDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ZendeRoDatabase_Impl extends ZendeRoDatabase {
  // Null until getAuthenticationDao first runs; volatile so a thread reading it outside the lock
  // sees a fully constructed DAO, and the same holds for the two fields below.
  private volatile AuthenticationDao _authenticationDao;

  private volatile SearchLocationDao _searchLocationDao;

  private volatile TemporaryOrderDao _temporaryOrderDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper compares version 5 with the file's stored version to choose between creating,
    // migrating or just validating. The identity hash passed after the delegate must equal the one
    // createAllTables writes into room_master_table, or opening the file fails.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // Column types and NOT NULL flags here must stay in step with the TableInfo built in
        // onValidateSchema; at_type, at_token and at_expired are nullable in both places, and a
        // change on one side only makes validation fail.
        db.execSQL("CREATE TABLE IF NOT EXISTS `authentication` (`id` INTEGER NOT NULL, `user_id` TEXT NOT NULL, `token` TEXT NOT NULL, `expired` INTEGER NOT NULL, `at_type` INTEGER, `at_token` TEXT, `at_expired` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `searchLocation` (`id` TEXT NOT NULL, `full` TEXT NOT NULL, `primary` TEXT NOT NULL, `secondary` TEXT NOT NULL, `type` TEXT NOT NULL, `place` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `temporaryOrder` (`id` INTEGER NOT NULL, `restaurantId` TEXT NOT NULL, `selectedIngredients` TEXT NOT NULL, `selectedMenuItems` TEXT NOT NULL, `menus` TEXT NOT NULL, `askedToKeepOrder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table holds one row whose identity hash Room reads back on later opens;
        // INSERT OR REPLACE on a fixed id keeps it a single row even if this runs again.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '50882d46b7b8ccf95d67326cb9ffcf6c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Drops the tables first and only then tells each registered callback about the
        // destructive migration, so callbacks see the database after the drop.
        db.execSQL("DROP TABLE IF EXISTS `authentication`");
        db.execSQL("DROP TABLE IF EXISTS `searchLocation`");
        db.execSQL("DROP TABLE IF EXISTS `temporaryOrder`");
        // mCallbacks is null when no callbacks were added, so every notification loop here checks
        // it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, so both
        // work against the database just opened.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Runs before migration steps are applied; onPostMigrate has no matching work.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file, in the order authentication, searchLocation, temporaryOrder. The first
        // mismatch returns a failed result showing both shapes, and later tables are not checked.
        // Each Column gives name, SQLite type, not-null flag and primary-key position, so id is
        // position 1 and every other column 0.
        final HashMap<String, TableInfo.Column> _columnsAuthentication = new HashMap<String, TableInfo.Column>(7);
        _columnsAuthentication.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAuthentication.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 0, null, 1));
        _columnsAuthentication.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, 1));
        _columnsAuthentication.put("expired", new TableInfo.Column("expired", "INTEGER", true, 0, null, 1));
        _columnsAuthentication.put("at_type", new TableInfo.Column("at_type", "INTEGER", false, 0, null, 1));
        _columnsAuthentication.put("at_token", new TableInfo.Column("at_token", "TEXT", false, 0, null, 1));
        _columnsAuthentication.put("at_expired", new TableInfo.Column("at_expired", "INTEGER", false, 0, null, 1));
        // Empty sets mean the table must have no foreign keys and no indices; adding an index in
        // SQL alone would fail this comparison.
        final HashSet _foreignKeysAuthentication = new HashSet(0);
        final HashSet _indicesAuthentication = new HashSet(0);
        final TableInfo _infoAuthentication = new TableInfo("authentication", _columnsAuthentication, _foreignKeysAuthentication, _indicesAuthentication);
        final TableInfo _existingAuthentication = TableInfo.read(db, "authentication");
        if (! _infoAuthentication.equals(_existingAuthentication)) {
          return new RoomOpenHelper.ValidationResult(false, "authentication(com.zendero.consumer.app.data.model.Authentication).\n"
                  + " Expected:\n" + _infoAuthentication + "\n"
                  + " Found:\n" + _existingAuthentication);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchLocation = new HashMap<String, TableInfo.Column>(6);
        _columnsSearchLocation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsSearchLocation.put("full", new TableInfo.Column("full", "TEXT", true, 0, null, 1));
        _columnsSearchLocation.put("primary", new TableInfo.Column("primary", "TEXT", true, 0, null, 1));
        _columnsSearchLocation.put("secondary", new TableInfo.Column("secondary", "TEXT", true, 0, null, 1));
        _columnsSearchLocation.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsSearchLocation.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysSearchLocation = new HashSet(0);
        final HashSet _indicesSearchLocation = new HashSet(0);
        final TableInfo _infoSearchLocation = new TableInfo("searchLocation", _columnsSearchLocation, _foreignKeysSearchLocation, _indicesSearchLocation);
        final TableInfo _existingSearchLocation = TableInfo.read(db, "searchLocation");
        if (! _infoSearchLocation.equals(_existingSearchLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "searchLocation(com.zendero.consumer.app.data.model.SearchLocation).\n"
                  + " Expected:\n" + _infoSearchLocation + "\n"
                  + " Found:\n" + _existingSearchLocation);
        }
        final HashMap<String, TableInfo.Column> _columnsTemporaryOrder = new HashMap<String, TableInfo.Column>(6);
        _columnsTemporaryOrder.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTemporaryOrder.put("restaurantId", new TableInfo.Column("restaurantId", "TEXT", true, 0, null, 1));
        _columnsTemporaryOrder.put("selectedIngredients", new TableInfo.Column("selectedIngredients", "TEXT", true, 0, null, 1));
        _columnsTemporaryOrder.put("selectedMenuItems", new TableInfo.Column("selectedMenuItems", "TEXT", true, 0, null, 1));
        _columnsTemporaryOrder.put("menus", new TableInfo.Column("menus", "TEXT", true, 0, null, 1));
        _columnsTemporaryOrder.put("askedToKeepOrder", new TableInfo.Column("askedToKeepOrder", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTemporaryOrder = new HashSet(0);
        final HashSet _indicesTemporaryOrder = new HashSet(0);
        final TableInfo _infoTemporaryOrder = new TableInfo("temporaryOrder", _columnsTemporaryOrder, _foreignKeysTemporaryOrder, _indicesTemporaryOrder);
        final TableInfo _existingTemporaryOrder = TableInfo.read(db, "temporaryOrder");
        if (! _infoTemporaryOrder.equals(_existingTemporaryOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "temporaryOrder(com.zendero.consumer.app.data.model.TemporaryOrder).\n"
                  + " Expected:\n" + _infoTemporaryOrder + "\n"
                  + " Found:\n" + _existingTemporaryOrder);
        }
        // Reached only when all three tables match; a null message goes with success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "50882d46b7b8ccf95d67326cb9ffcf6c", "b4a35dc9241d69b8847aa86ca7083dae");
    // The helper is created from the configuration's factory with its file name and the
    // RoomOpenHelper as callback, so every open of the file goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Deletes every row from the three tables while keeping their schema; false tells performClear
    // there are no foreign keys to account for.
    performClear(false, "authentication", "searchLocation", "temporaryOrder");
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views exist, so the tracker observes
    // only the three listed tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "authentication","searchLocation","temporaryOrder");
  }

  @Override
  public List<Migration> getAutoMigrations(final Map autoMigrationSpecs) {
    // No automatic migrations are declared, so upgrades get no auto-migration steps from here.
    return Arrays.asList();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    // Empty because no auto migrations need spec classes.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports needing.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AuthenticationDao.class, AuthenticationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchLocationDao.class, SearchLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemporaryOrderDao.class, TemporaryOrderDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public AuthenticationDao getAuthenticationDao() {
    // Fast path: once built, the DAO is returned without taking the lock.
    if (_authenticationDao != null) {
      return _authenticationDao;
    } else {
      // Locks on the database object; the second null check stops two threads that both missed the
      // fast path from building two DAOs.
      synchronized(this) {
        if(_authenticationDao == null) {
          _authenticationDao = new AuthenticationDao_Impl(this);
        }
        return _authenticationDao;
      }
    }
  }

  @Override
  public SearchLocationDao getSearchLocationDao() {
    // Same double-checked pattern as getAuthenticationDao, sharing the same lock.
    if (_searchLocationDao != null) {
      return _searchLocationDao;
    } else {
      synchronized(this) {
        if(_searchLocationDao == null) {
          _searchLocationDao = new SearchLocationDao_Impl(this);
        }
        return _searchLocationDao;
      }
    }
  }

  @Override
  public TemporaryOrderDao getTemporaryOrderDao() {
    // Same pattern again; all three getters lock on this, so building one DAO briefly blocks
    // building the others.
    if (_temporaryOrderDao != null) {
      return _temporaryOrderDao;
    } else {
      synchronized(this) {
        if(_temporaryOrderDao == null) {
          _temporaryOrderDao = new TemporaryOrderDao_Impl(this);
        }
        return _temporaryOrderDao;
      }
    }
  }
}
