/*
 * Implements FavoritesDatabase for Room with one table, favorites, keyed by the combination of
 * officialId, code and countryCode and carrying an integer type. Room opens it through the
 * delegate from createOpenDelegate. The delegate creates the table and stores the identity hash on
 * a new database, validates the table on an existing one, and registers each opened connection
 * with the invalidation tracker. getFavoriteDao returns a DAO that is built once from this
 * instance on first use.
 */
package com.welbelia.kennzeichen.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenDelegate;

import androidx.room.util.TableInfo;

import app.country.FavoriteStore;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class FavoritesDatabase_Impl extends FavoritesDatabase {
    // DAO is created lazily on first access
    private final kotlin.Lazy daoLazy = kotlin.LazyKt.lazy(() -> createFavoriteDao(this));

    @Override
    public FavoriteStore getFavoriteDao() {
        // Kotlin's default lazy is synchronized, so concurrent first callers share one
        // FavoriteDaoImpl.
        return (FavoriteStore) this.daoLazy.getValue();
    }

    private static final FavoriteDaoImpl createFavoriteDao(FavoritesDatabase_Impl database) {
        return new FavoriteDaoImpl(database);
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // This is version 1 with its identity hash. The same hash string appears in the insert in
        // createAllTables, and the two must stay equal.
        return new RoomOpenDelegate(1, "91f1764556c1e0b4e879c801a8ed9cbc", "42e1a40508442f7ef1ef9df33c7d6a67") {

            @Override
            public void createAllTables(androidx.sqlite.SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Because of the composite key, the same officialId, code and countryCode triple
                // cannot be stored in two rows.
                androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `favorites` (`officialId` TEXT NOT NULL, `code` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`officialId`, `code`, `countryCode`))");
                androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The row with id 42 is the one Room reads back on later opens to compare the
                // stored hash with the one passed to the delegate.
                androidx.sqlite.SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91f1764556c1e0b4e879c801a8ed9cbc')");
            }

            @Override
            public void onOpen(androidx.sqlite.SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Runs on every open, so the invalidation tracker covers each connection.
                FavoritesDatabase_Impl.initConnection(FavoritesDatabase_Impl.this, connection);
            }

            @Override
            public void onPreMigrate(androidx.sqlite.SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Called before migrations even though favorites is not an FTS table. With no FTS
                // sync triggers present, there is nothing for it to drop.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void dropAllTables(androidx.sqlite.SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Drops only favorites. The hash row is rewritten by the INSERT OR REPLACE when
                // createAllTables runs afterwards.
                androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `favorites`");
            }

            @Override
            public void onPostMigrate(androidx.sqlite.SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override
            public void onCreate(androidx.sqlite.SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
            }

            @Override
            public RoomOpenDelegate.ValidationResult onValidateSchema(androidx.sqlite.SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                Map _columnsFavorites = new LinkedHashMap();
                // Key positions 1, 2, 3 follow the PRIMARY KEY column order in createAllTables(). Reordering the
                // key there means renumbering here.
                _columnsFavorites.put("officialId", new TableInfo.Column("officialId", "TEXT", true, 1, null, 1));
                _columnsFavorites.put("code", new TableInfo.Column("code", "TEXT", true, 2, null, 1));
                _columnsFavorites.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 3, null, 1));
                // type is NOT NULL but outside the key, hence key position 0.
                _columnsFavorites.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
                Set _foreignKeysFavorites = new LinkedHashSet();
                Set _indicesFavorites = new LinkedHashSet();
                TableInfo _infoFavorites = new TableInfo("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
                // Reads the live favorites table. A missing table, or any column that differs in
                // type, key position or nullability, makes equals fail.
                TableInfo _existingFavorites = TableInfo.Companion.read(connection, "favorites");
                if (!_infoFavorites.equals(_existingFavorites)) {
                    // The message lists the expected and found schema side by side for Room to
                    // report.
                    return new RoomOpenDelegate.ValidationResult(false, "favorites(com.welbelia.kennzeichen.database.Favorite).\n Expected:\n" + _infoFavorites + "\n Found:\n" + _existingFavorites);
                } else {
                    return new RoomOpenDelegate.ValidationResult(true, null);
                }
            }
        };
    }

    @Override
    public List createAutoMigrations(Map autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        // Empty, because no auto-migrations are declared.
        return new ArrayList();
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        Map _shadowTablesMap = new LinkedHashMap();
        Map _viewTables = new LinkedHashMap();
        // favorites is a plain table, so the shadow-table and view maps stay empty and only its
        // own name is tracked.
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorites");
   }

    @Override
    protected Map getRequiredTypeConverterClasses() {
        Map _typeConvertersMap = new LinkedHashMap();
        // Room checks that the converters the DAO needs were given to the builder, and this map
        // ties the DAO type to that list.
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FavoriteStore.class), FavoriteDaoImpl.Companion.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // The argument is false because favorites has no foreign keys, so nothing has to be
        // deferred while clearing.
        super.performClear(false, "favorites");
    }

    @Override
    public Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    public static final void initConnection(FavoritesDatabase_Impl database, androidx.sqlite.SQLiteConnection connection) {
        // Hooks the connection into invalidation tracking so that observers of favorites learn of
        // writes.
        database.internalInitInvalidationTracker(connection);
   }
}
