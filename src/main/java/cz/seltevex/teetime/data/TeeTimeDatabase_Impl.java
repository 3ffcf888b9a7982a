/*
 * Implements the app's Room database on top of the SQLite open-helper layer. It creates, drops,
 * validates and clears six tables (countries, regions, courses, profiles, golfers and favorite
 * courses). It also builds the invalidation tracker that watches them and lazily hands out one DAO
 * instance of each kind. createOpenHelper wires a RoomOpenHelper delegate to the configured SQLite
 * factory, and Room calls back into that delegate on create, open and migration. All DAOs receive
 * this object, so they share the one underlying connection, transaction state and invalidation
 * tracker.
 */
package cz.seltevex.teetime.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cz.seltevex.teetime.data.dao.CountryDao;
import cz.seltevex.teetime.data.dao.CountryDao_Impl;
import cz.seltevex.teetime.data.dao.CourseDao;
import cz.seltevex.teetime.data.dao.CourseDao_Impl;
import cz.seltevex.teetime.data.dao.FavoriteCourseDao;
import cz.seltevex.teetime.data.dao.FavoriteCourseDao_Impl;
import cz.seltevex.teetime.data.dao.FriendDao;
import cz.seltevex.teetime.data.dao.FriendDao_Impl;
import cz.seltevex.teetime.data.dao.UserDao;
import cz.seltevex.teetime.data.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class TeeTimeDatabase_Impl extends TeeTimeDatabase {
  /**
   * Each DAO field starts null and is filled at most once by its getter; volatile lets a thread
   * that skips the lock still see a fully constructed instance written by another thread.
   */
  private volatile CountryDao _countryDao;

  private volatile CourseDao _courseDao;

  private volatile FavoriteCourseDao _favoriteCourseDao;

  private volatile UserDao _userDao;

  private volatile FriendDao _friendDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate receives the schema version; RoomOpenHelper compares it with the file's stored
    // version to decide whether migrations run. It also checks the first hash string against the
    // row kept in room_master_table, and the second string is an alternative hash that the helper
    // may also accept.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(20210729) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every statement uses IF NOT EXISTS, so re-running creation on a file that already holds
        // some tables does not fail; columns marked NOT NULL here must match the notNull flags
        // checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `region_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `country_id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `course_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `idCountry` INTEGER NOT NULL, `idRegion` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `note` TEXT, PRIMARY KEY(`id`))");
        // Non-unique composite index on country then region; queries filtering by country alone,
        // or by both, can use it. The favorite courses table gets the same index below.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_course_table_idCountry_idRegion` ON `course_table` (`idCountry`, `idRegion`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_table` (`id` INTEGER NOT NULL, `firstName` TEXT NOT NULL, `name` TEXT NOT NULL, `memberNumber` TEXT, `idFederation` INTEGER, `clubName` TEXT, `hcp` TEXT, `_favoriteStatus` TEXT, `_sex` TEXT, `email` TEXT NOT NULL, `phone` TEXT, `idUser` INTEGER NOT NULL, `teeCoinBalance` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, `isCgkMember` INTEGER NOT NULL, `isCsobMember` INTEGER NOT NULL, `idHomeCountry` INTEGER NOT NULL, `hcpRank` TEXT, `hasBenefits` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `golfers_table` (`lastname` TEXT NOT NULL, `id` INTEGER NOT NULL, `firstname` TEXT NOT NULL, `membernumber` TEXT, `club` TEXT, `hcp` TEXT, `favoriteStatus` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_courses_table` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `idCountry` INTEGER NOT NULL, `idRegion` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `note` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_favorite_courses_table_idCountry_idRegion` ON `favorite_courses_table` (`idCountry`, `idRegion`)");
        // room_master_table is kept outside the entity list, so dropAllTables and clearAllTables
        // leave it alone. INSERT OR REPLACE on its fixed id means repeated creation overwrites the
        // single identity row instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '047d30bc6e2de2e8cbefd5fc1485ff42')");
      }

      // Run by Room for a destructive migration: it removes every entity table, after which the
      // helper recreates them through createAllTables, losing all stored rows.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `country_table`");
        _db.execSQL("DROP TABLE IF EXISTS `region_table`");
        _db.execSQL("DROP TABLE IF EXISTS `course_table`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_table`");
        _db.execSQL("DROP TABLE IF EXISTS `golfers_table`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite_courses_table`");
        // mCallbacks is null when no callbacks were registered on the builder, so the loop is
        // guarded; otherwise each callback is told in registration order that the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called only when the database file is first created, after createAllTables has built the
      // tables, so callbacks can seed initial rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored before the tracker is initialised and callbacks run, because
        // both may issue queries through this instance and would otherwise see no database.
        mDatabase = _db;
        // Prepares the tracker's own bookkeeping on this connection so that later writes to the
        // six tables can notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text sync triggers before migrations alter tables, so a migration does
        // not trip over stale triggers; Room recreates them when the tracker is initialised on
        // open.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected shape of each table and compares it with what SQLite reports for the
      // file, table by table in a fixed order. The first mismatch stops the check and returns
      // false with an expected-versus-found message, and RoomOpenHelper then throws instead of
      // opening a database whose tables differ from the entities.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCountryTable = new HashMap<String, TableInfo.Column>(2);
        // Column arguments are name, declared type, not-null flag, position within the primary key
        // (1 means first key column, 0 means not part of it), default value (none here) and where
        // the definition came from.
        _columnsCountryTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCountryTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountryTable = new TableInfo("country_table", _columnsCountryTable, _foreignKeysCountryTable, _indicesCountryTable);
        // TableInfo.read asks SQLite for the table's columns, foreign keys and indices as they
        // really are in the file; a missing table reads back with no columns and therefore fails
        // the comparison.
        final TableInfo _existingCountryTable = TableInfo.read(_db, "country_table");
        if (! _infoCountryTable.equals(_existingCountryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "country_table(cz.seltevex.teetime.model.Country).\n"
                  + " Expected:\n" + _infoCountryTable + "\n"
                  + " Found:\n" + _existingCountryTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRegionTable = new HashMap<String, TableInfo.Column>(3);
        _columnsRegionTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsRegionTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsRegionTable.put("country_id", new TableInfo.Column("country_id", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegionTable = new TableInfo("region_table", _columnsRegionTable, _foreignKeysRegionTable, _indicesRegionTable);
        final TableInfo _existingRegionTable = TableInfo.read(_db, "region_table");
        if (! _infoRegionTable.equals(_existingRegionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "region_table(cz.seltevex.teetime.model.Region).\n"
                  + " Expected:\n" + _infoRegionTable + "\n"
                  + " Found:\n" + _existingRegionTable);
        }
        final HashMap<String, TableInfo.Column> _columnsCourseTable = new HashMap<String, TableInfo.Column>(6);
        _columnsCourseTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsCourseTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsCourseTable.put("idCountry", new TableInfo.Column("idCountry", "INTEGER", true, 0, null, 1));
        _columnsCourseTable.put("idRegion", new TableInfo.Column("idRegion", "INTEGER", true, 0, null, 1));
        _columnsCourseTable.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, 1));
        // note is the only nullable course column, matching the table created without NOT NULL, so
        // a course may have no note.
        _columnsCourseTable.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCourseTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCourseTable = new HashSet<TableInfo.Index>(1);
        // The index must match in name, uniqueness flag, column order and sort order; creating it
        // with columns swapped or as UNIQUE would fail validation.
        _indicesCourseTable.add(new TableInfo.Index("index_course_table_idCountry_idRegion", false, Arrays.asList("idCountry", "idRegion"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCourseTable = new TableInfo("course_table", _columnsCourseTable, _foreignKeysCourseTable, _indicesCourseTable);
        final TableInfo _existingCourseTable = TableInfo.read(_db, "course_table");
        if (! _infoCourseTable.equals(_existingCourseTable)) {
          return new RoomOpenHelper.ValidationResult(false, "course_table(cz.seltevex.teetime.model.Course).\n"
                  + " Expected:\n" + _infoCourseTable + "\n"
                  + " Found:\n" + _existingCourseTable);
        }
        // The profile table has 19 columns, the widest shape here, so any added or renamed profile
        // field must change both this map and the CREATE statement, or validation fails on the
        // next open.
        final HashMap<String, TableInfo.Column> _columnsProfileTable = new HashMap<String, TableInfo.Column>(19);
        _columnsProfileTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfileTable.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, 1));
        _columnsProfileTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsProfileTable.put("memberNumber", new TableInfo.Column("memberNumber", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("idFederation", new TableInfo.Column("idFederation", "INTEGER", false, 0, null, 1));
        _columnsProfileTable.put("clubName", new TableInfo.Column("clubName", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("hcp", new TableInfo.Column("hcp", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("_favoriteStatus", new TableInfo.Column("_favoriteStatus", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("_sex", new TableInfo.Column("_sex", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, 1));
        _columnsProfileTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("idUser", new TableInfo.Column("idUser", "INTEGER", true, 0, null, 1));
        _columnsProfileTable.put("teeCoinBalance", new TableInfo.Column("teeCoinBalance", "INTEGER", true, 0, null, 1));
        _columnsProfileTable.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, 1));
        _columnsProfileTable.put("isCgkMember", new TableInfo.Column("isCgkMember", "INTEGER", true, 0, null, 1));
        _columnsProfileTable.put("isCsobMember", new TableInfo.Column("isCsobMember", "INTEGER", true, 0, null, 1));
        _columnsProfileTable.put("idHomeCountry", new TableInfo.Column("idHomeCountry", "INTEGER", true, 0, null, 1));
        _columnsProfileTable.put("hcpRank", new TableInfo.Column("hcpRank", "TEXT", false, 0, null, 1));
        _columnsProfileTable.put("hasBenefits", new TableInfo.Column("hasBenefits", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileTable = new TableInfo("profile_table", _columnsProfileTable, _foreignKeysProfileTable, _indicesProfileTable);
        final TableInfo _existingProfileTable = TableInfo.read(_db, "profile_table");
        if (! _infoProfileTable.equals(_existingProfileTable)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_table(cz.seltevex.teetime.model.Profile).\n"
                  + " Expected:\n" + _infoProfileTable + "\n"
                  + " Found:\n" + _existingProfileTable);
        }
        // The golfers table declares lastname before id, and TableInfo equality is by column name
        // and attributes rather than position, so the order of puts does not matter.
        final HashMap<String, TableInfo.Column> _columnsGolfersTable = new HashMap<String, TableInfo.Column>(7);
        _columnsGolfersTable.put("lastname", new TableInfo.Column("lastname", "TEXT", true, 0, null, 1));
        _columnsGolfersTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsGolfersTable.put("firstname", new TableInfo.Column("firstname", "TEXT", true, 0, null, 1));
        _columnsGolfersTable.put("membernumber", new TableInfo.Column("membernumber", "TEXT", false, 0, null, 1));
        _columnsGolfersTable.put("club", new TableInfo.Column("club", "TEXT", false, 0, null, 1));
        _columnsGolfersTable.put("hcp", new TableInfo.Column("hcp", "TEXT", false, 0, null, 1));
        _columnsGolfersTable.put("favoriteStatus", new TableInfo.Column("favoriteStatus", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGolfersTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGolfersTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGolfersTable = new TableInfo("golfers_table", _columnsGolfersTable, _foreignKeysGolfersTable, _indicesGolfersTable);
        final TableInfo _existingGolfersTable = TableInfo.read(_db, "golfers_table");
        if (! _infoGolfersTable.equals(_existingGolfersTable)) {
          return new RoomOpenHelper.ValidationResult(false, "golfers_table(cz.seltevex.teetime.model.Golfer).\n"
                  + " Expected:\n" + _infoGolfersTable + "\n"
                  + " Found:\n" + _existingGolfersTable);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteCoursesTable = new HashMap<String, TableInfo.Column>(6);
        _columnsFavoriteCoursesTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFavoriteCoursesTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsFavoriteCoursesTable.put("idCountry", new TableInfo.Column("idCountry", "INTEGER", true, 0, null, 1));
        _columnsFavoriteCoursesTable.put("idRegion", new TableInfo.Column("idRegion", "INTEGER", true, 0, null, 1));
        _columnsFavoriteCoursesTable.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, null, 1));
        _columnsFavoriteCoursesTable.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteCoursesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteCoursesTable = new HashSet<TableInfo.Index>(1);
        _indicesFavoriteCoursesTable.add(new TableInfo.Index("index_favorite_courses_table_idCountry_idRegion", false, Arrays.asList("idCountry", "idRegion"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoFavoriteCoursesTable = new TableInfo("favorite_courses_table", _columnsFavoriteCoursesTable, _foreignKeysFavoriteCoursesTable, _indicesFavoriteCoursesTable);
        final TableInfo _existingFavoriteCoursesTable = TableInfo.read(_db, "favorite_courses_table");
        if (! _infoFavoriteCoursesTable.equals(_existingFavoriteCoursesTable)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_courses_table(cz.seltevex.teetime.model.FavoriteCourse).\n"
                  + " Expected:\n" + _infoFavoriteCoursesTable + "\n"
                  + " Found:\n" + _existingFavoriteCoursesTable);
        }
        // Reached only when all six tables matched; a null message is fine because it is read only
        // on failure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing is needed after migrations here; the tracker setup and callbacks happen in onOpen,
      // which runs after migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "047d30bc6e2de2e8cbefd5fc1485ff42", "9e440e72c60cc9eb460a963eac3d033b");
    // The helper uses the configured name as the database file name and routes all lifecycle
    // events through the Room callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the Room builder, so the concrete SQLite implementation is chosen
    // outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no full-text tables or views exist; the tracker watches only the
    // six plain tables listed.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to any listed table notifies observers registered for that table name; DAO queries
    // that observe data depend on these names matching the created tables exactly.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "country_table","region_table","course_table","profile_table","golfers_table","favorite_courses_table");
  }

  /**
   * Empties all six tables in one transaction, then shrinks the file. Because callers must be off
   * the main thread, it is meant for background work such as a sign-out or reset.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries, because
    // deleting and vacuuming can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The deletes share one transaction, so either every table is emptied or, if a statement
      // throws, none are and the transaction rolls back in finally.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `country_table`");
      _db.execSQL("DELETE FROM `region_table`");
      _db.execSQL("DELETE FROM `course_table`");
      _db.execSQL("DELETE FROM `profile_table`");
      _db.execSQL("DELETE FROM `golfers_table`");
      _db.execSQL("DELETE FROM `favorite_courses_table`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded; without
      // setTransactionSuccessful having run, this rolls the deletes back.
      super.endTransaction();
      // Forces the write-ahead log into the main file so the later VACUUM can reclaim space held
      // by the deleted rows; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller had an outer transaction open, the
      // nested end above leaves it open and this step is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs; Room uses this to
   * check that converter instances supplied on the builder cover every DAO.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CountryDao.class, CountryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CourseDao.class, CourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteCourseDao.class, FavoriteCourseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendDao.class, FriendDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * No auto-migration specs are declared, so the set is empty and Room has no spec instances to
   * create.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // An empty list means schema upgrades rely only on migrations added on the builder, or on
    // destructive migration if that is allowed.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked locking: the unlocked read returns the cached DAO cheaply, and the locked
   * re-check stops two threads that both saw null from creating two instances. The other DAO
   * getters below follow the same pattern.
   */
  @Override
  public CountryDao getCountryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          // The DAO holds this database, so its queries and transactions go through the same open
          // helper and invalidation tracker.
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }

  /**
   * Returns the single course DAO for this database, creating it on first call under the same lock
   * as the other getters.
   */
  @Override
  public CourseDao getCourseDao() {
    if (_courseDao != null) {
      return _courseDao;
    } else {
      synchronized(this) {
        if(_courseDao == null) {
          _courseDao = new CourseDao_Impl(this);
        }
        return _courseDao;
      }
    }
  }

  /**
   * Returns the single favorite-course DAO, built against the favorite courses table that shares
   * the course table's column layout.
   */
  @Override
  public FavoriteCourseDao getFavoriteCourseDao() {
    if (_favoriteCourseDao != null) {
      return _favoriteCourseDao;
    } else {
      synchronized(this) {
        if(_favoriteCourseDao == null) {
          _favoriteCourseDao = new FavoriteCourseDao_Impl(this);
        }
        return _favoriteCourseDao;
      }
    }
  }

  /**
   * Returns the single user DAO, created lazily under the database lock like the other DAOs.
   */
  @Override
  public UserDao getUserDao() {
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

  /**
   * Returns the single friend DAO; repeated calls on any thread get the same instance once it
   * exists.
   */
  @Override
  public FriendDao getFriendDao() {
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDao_Impl(this);
        }
        return _friendDao;
      }
    }
  }
}
