/*
 * Builds and opens the Room-backed SQLite database that holds one table, popularMovie, keyed by
 * id. createOpenHelper wraps a RoomOpenHelper delegate in the SupportSQLiteOpenHelper made by the
 * configured factory. The delegate creates the table on a fresh file, validates the columns on
 * disk against the expected schema, and records the opened handle before change tracking starts.
 * createInvalidationTracker lets observers hear about writes to popularMovie, and clearAllTables
 * empties that table off the main thread. The other overrides report that no type converters,
 * auto-migration specs or auto-migrations are needed.
 */
package com.cyneria.ligtv.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Generated database for the single table popularMovie. The CREATE statement in createAllTables,
 * the column list in onValidateSchema and the table name in createInvalidationTracker must be
 * changed together.
 */
public final class MoviesDatabase_Impl extends MoviesDatabase {

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version. The first hash string passed after
        // the delegate is the same string that createAllTables stores in room_master_table, and
        // RoomOpenHelper compares the stored value with it when an existing file is opened.
        RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `popularMovie` (`adult` INTEGER, `backdrop_path` TEXT, `id` INTEGER, `original_language` TEXT, `original_title` TEXT, `overview` TEXT, `popularity` REAL, `poster_path` TEXT, `release_date` TEXT, `title` TEXT, `video` INTEGER, `vote_average` REAL, `vote_count` INTEGER, `isLiked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps one row for the fixed id, so running creation again
                // overwrites the stored hash instead of adding a second row.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da4005fbb0b9ab1a00799163c744ccb6')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only popularMovie is dropped here, and room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `popularMovie`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the tracker is initialised and before the registered
                // callbacks run, so both of them see the opened handle.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                // Room removes any FTS sync triggers after a migration. With no FTS tables in this
                // schema, none should exist.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each entry below gives the column name, SQL type, not-null flag, primary-key
                // position, default value (null, meaning none) and a source marker of 1. Their
                // names and types must match the CREATE statement text.
                final HashMap<String, TableInfo.Column> _columnsPopularMovie = new HashMap<String, TableInfo.Column>(14);
                _columnsPopularMovie.put("adult", new TableInfo.Column("adult", "INTEGER", false, 0, null, 1));
                _columnsPopularMovie.put("backdrop_path", new TableInfo.Column("backdrop_path", "TEXT", false, 0, null, 1));
                // Only id has 1 in the fourth argument, matching its PRIMARY KEY in createAllTables.
                _columnsPopularMovie.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
                _columnsPopularMovie.put("original_language", new TableInfo.Column("original_language", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("original_title", new TableInfo.Column("original_title", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("overview", new TableInfo.Column("overview", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("popularity", new TableInfo.Column("popularity", "REAL", false, 0, null, 1));
                _columnsPopularMovie.put("poster_path", new TableInfo.Column("poster_path", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("release_date", new TableInfo.Column("release_date", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("video", new TableInfo.Column("video", "INTEGER", false, 0, null, 1));
                _columnsPopularMovie.put("vote_average", new TableInfo.Column("vote_average", "REAL", false, 0, null, 1));
                _columnsPopularMovie.put("vote_count", new TableInfo.Column("vote_count", "INTEGER", false, 0, null, 1));
                // Only isLiked passes true here, matching its NOT NULL in createAllTables.
                _columnsPopularMovie.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPopularMovie = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPopularMovie = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPopularMovie = new TableInfo("popularMovie", _columnsPopularMovie, _foreignKeysPopularMovie, _indicesPopularMovie);
                // TableInfo.read loads the table's actual columns, foreign keys and indices from
                // the open database. A column that was added, removed, retyped or had its
                // nullability changed makes the comparison below fail.
                final TableInfo _existingPopularMovie = TableInfo.read(_db, "popularMovie");
                if (!_infoPopularMovie.equals(_existingPopularMovie)) {
                    // The message names the table and its entity class and prints both schemas so
                    // a mismatch can be diagnosed. RoomOpenHelper treats a false result as a
                    // failed open.
                    return new RoomOpenHelper.ValidationResult(false, "popularMovie(com.cyneria.ligtv.entity.networkEntity.TmdbMovie).\n"
                            + " Expected:\n" + _infoPopularMovie + "\n"
                            + " Found:\n" + _existingPopularMovie);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "da4005fbb0b9ab1a00799163c744ccb6", "9e13c423a2a30eba24ce104752be4bd8");
        final Context _context = configuration.context;
        final String _name = configuration.name;
        // Only the context is required here, and the name may be null, which SQLite open helpers
        // treat as an in-memory database.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The two false flags keep the file out of the no-backup directory and do not allow data
        // loss when the helper recovers from errors.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The empty maps mean there are no FTS shadow tables and no views to translate, so the
        // tracker watches only the listed table.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "popularMovie");
    }

    @Override
    public void clearAllTables() {
        // This throws if called on the main thread, unless the builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside Room's transaction, so observers are notified once it
            // commits. If execSQL throws, setTransactionSuccessful is skipped and endTransaction
            // rolls the delete back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `popularMovie`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint after the transaction ends writes the deletions back into the
            // main database file, so the VACUUM that follows can shrink it. The cursor is closed
            // at once because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped while a transaction is open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // An empty map declares that this database requires no type converters.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are required, so the builder has none to check.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // The list is always empty at schema version 1, whatever specs are passed in.
        return Arrays.asList();
    }
}
