package com.cyneria.ligtv.db;

import android.content.Context;

import androidx.room.h_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Generated database for the single table popularMovie. The CREATE statement in a, the column list
 * in g and the table name in createInvalidationTracker must be changed together.
 */
public final class MoviesDatabase_Impl extends MoviesDatabase {

    @Override
    public q1.c_2 createOpenHelper(androidx.room.a_2 configuration) {
        androidx.room.h_2 openCallback = new androidx.room.h_2(configuration, new androidx.room.h_2.a_2(1) {
            @Override
            public void a(q1.a_2 _db) {
                // isLiked is the only NOT NULL column. id is the primary key but is declared as a
                // nullable INTEGER.
                _db.I("CREATE TABLE IF NOT EXISTS `popularMovie` (`adult` INTEGER, `backdrop_path` TEXT, `id` INTEGER, `original_language` TEXT, `original_title` TEXT, `overview` TEXT, `popularity` REAL, `poster_path` TEXT, `release_date` TEXT, `title` TEXT, `video` INTEGER, `vote_average` REAL, `vote_count` INTEGER, `isLiked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.I("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.I("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'da4005fbb0b9ab1a00799163c744ccb6')");
            }

            @Override
            public void b(q1.a_2 _db) {
                // Only popularMovie is dropped. room_master_table is left in place.
                _db.I("DROP TABLE IF EXISTS `popularMovie`");
                if (mCallbacks != null) {
                    // These loops only null-check each callback and invoke nothing on it.
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void c(q1.a_2 _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void d(q1.a_2 _db) {
                // The database is stored before tracker setup and callbacks, so both can rely on
                // it being set.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void e(q1.a_2 _db) {
            }

            @Override
            public void f(q1.a_2 _db) {
                o1.c_2.a(_db);
            }

            @Override
            public h_2.b_2 g(q1.a_2 _db) {
                final HashMap<String, o1.e_2.a_2> _columnsPopularMovie = new HashMap<String, o1.e_2.a_2>(14);
                _columnsPopularMovie.put("adult", new o1.e_2.a_2("adult", "INTEGER", false, 0, null, 1));
                _columnsPopularMovie.put("backdrop_path", new o1.e_2.a_2("backdrop_path", "TEXT", false, 0, null, 1));
                // Only id has 1 in the fourth argument, matching its PRIMARY KEY in a.
                _columnsPopularMovie.put("id", new o1.e_2.a_2("id", "INTEGER", false, 1, null, 1));
                _columnsPopularMovie.put("original_language", new o1.e_2.a_2("original_language", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("original_title", new o1.e_2.a_2("original_title", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("overview", new o1.e_2.a_2("overview", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("popularity", new o1.e_2.a_2("popularity", "REAL", false, 0, null, 1));
                _columnsPopularMovie.put("poster_path", new o1.e_2.a_2("poster_path", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("release_date", new o1.e_2.a_2("release_date", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("title", new o1.e_2.a_2("title", "TEXT", false, 0, null, 1));
                _columnsPopularMovie.put("video", new o1.e_2.a_2("video", "INTEGER", false, 0, null, 1));
                _columnsPopularMovie.put("vote_average", new o1.e_2.a_2("vote_average", "REAL", false, 0, null, 1));
                _columnsPopularMovie.put("vote_count", new o1.e_2.a_2("vote_count", "INTEGER", false, 0, null, 1));
                // Only isLiked passes true here, matching its NOT NULL in a.
                _columnsPopularMovie.put("isLiked", new o1.e_2.a_2("isLiked", "INTEGER", true, 0, null, 1));
                final HashSet<o1.e_2.b_2> _foreignKeysPopularMovie = new HashSet<o1.e_2.b_2>(0);
                final HashSet<o1.e_2.d_2> _indicesPopularMovie = new HashSet<o1.e_2.d_2>(0);
                final o1.e_2 _infoPopularMovie = new o1.e_2("popularMovie", _columnsPopularMovie, _foreignKeysPopularMovie, _indicesPopularMovie);
                final o1.e_2 _existingPopularMovie = o1.e_2.a(_db, "popularMovie");
                // Any column, key or index mismatch returns false. The message names the entity
                // class and shows both layouts.
                if (!_infoPopularMovie.equals(_existingPopularMovie)) {
                    return new h_2.b_2(false, "popularMovie(com.cyneria.ligtv.entity.networkEntity.TmdbMovie).\n"
                            + " Expected:\n" + _infoPopularMovie + "\n"
                            + " Found:\n" + _existingPopularMovie);
                }
                return new h_2.b_2(true, null);
            }
        }, "da4005fbb0b9ab1a00799163c744ccb6", "9e13c423a2a30eba24ce104752be4bd8");
        final Context _context = configuration.b;
        final String _name = configuration.c;
        // A null context fails here, before any helper is created.
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        final q1.c_2.b_2 _sqliteConfig = new q1.c_2.b_2(_context, _name, openCallback, false);
        final q1.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public m1.e_2 createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The maps are empty because this schema has no other tables or views.
        return new m1.e_2(this, _shadowTablesMap, _viewTables, "popularMovie");
    }

    @Override
    public void clearAllTables() {
        // This must run off the main thread, and the super check enforces it.
        super.assertNotMainThread();
        final q1.a_2 _db = super.getOpenHelper().h0();
        try {
            super.beginTransaction();
            _db.I("DELETE FROM `popularMovie`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.i0("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped when B0 returns true.
            if (!_db.B0()) {
                _db.I("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(w3.a_2.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends n1.a_2>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends n1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends n1.a_2>>();
        // This set is always empty, and getAutoMigrations returns an empty list.
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<n1.b_2> getAutoMigrations(
            final Map<Class<? extends n1.a_2>, n1.a_2> autoMigrationSpecs) {
        return Arrays.asList();
    }
}
