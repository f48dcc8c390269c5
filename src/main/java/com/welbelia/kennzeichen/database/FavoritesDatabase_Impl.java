package com.welbelia.kennzeichen.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o1.v_2;

import t1.o_2;

import app.country.FavoriteStore;

import collections.d0_2;
import collections.r_2;

/**
 * Schema for the single favorites table, version 1.
 */
public final class FavoritesDatabase_Impl extends FavoritesDatabase {
    // DAO is created lazily on first access
    private final i5.e_2 daoLazy = i5.f_2.b(() -> createFavoriteDao(this));

    @Override
    public FavoriteStore getFavoriteDao() {
        return (FavoriteStore) this.daoLazy.getValue();
    }

    private static final FavoriteDaoImpl createFavoriteDao(FavoritesDatabase_Impl database) {
        return new FavoriteDaoImpl(database);
    }

    @Override
    protected v_2 j() {
        // The first hash must equal the identity_hash inserted into room_master_table below.
        // Change version and hashes together with the schema.
        return new v_2(1, "91f1764556c1e0b4e879c801a8ed9cbc", "4261593836d0807efea8ff4544caf204") {

            @Override
            public void a(w1.b_2 connection) {
                r_2.f(connection, "connection");
                // Composite key: each (officialId, code, countryCode) triple appears once,
                // whatever its type.
                w1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `favorites` (`officialId` TEXT NOT NULL, `code` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`officialId`, `code`, `countryCode`))");
                w1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                w1.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91f1764556c1e0b4e879c801a8ed9cbc')");
            }

            @Override
            public void g(w1.b_2 connection) {
                r_2.f(connection, "connection");
                FavoritesDatabase_Impl.initConnection(FavoritesDatabase_Impl.this, connection);
            }

            @Override
            public void i(w1.b_2 connection) {
                r_2.f(connection, "connection");
                t1.a_2.a(connection);
            }

            @Override
            public void b(w1.b_2 connection) {
                r_2.f(connection, "connection");
                // Only favorites is dropped. room_master_table stays.
                w1.a_2.a(connection, "DROP TABLE IF EXISTS `favorites`");
            }

            @Override
            public void h(w1.b_2 connection) {
                r_2.f(connection, "connection");
            }

            @Override
            public void f(w1.b_2 connection) {
                r_2.f(connection, "connection");
            }

            @Override
            public v_2.a_2 j(w1.b_2 connection) {
                r_2.f(connection, "connection");
                Map _columnsFavorites = new LinkedHashMap();
                // Key positions 1, 2, 3 follow the PRIMARY KEY column order in a(). Reordering the
                // key there means renumbering here.
                _columnsFavorites.put("officialId", new o_2.a_2("officialId", "TEXT", true, 1, null, 1));
                _columnsFavorites.put("code", new o_2.a_2("code", "TEXT", true, 2, null, 1));
                _columnsFavorites.put("countryCode", new o_2.a_2("countryCode", "TEXT", true, 3, null, 1));
                // 0 marks type as outside the primary key.
                _columnsFavorites.put("type", new o_2.a_2("type", "INTEGER", true, 0, null, 1));
                Set _foreignKeysFavorites = new LinkedHashSet();
                // An existing table carrying any foreign key or index would fail this comparison.
                Set _indicesFavorites = new LinkedHashSet();
                o_2 _infoFavorites = new o_2("favorites", _columnsFavorites, _foreignKeysFavorites, _indicesFavorites);
                o_2 _existingFavorites = o_2.e.a(connection, "favorites");
                // On mismatch, validation fails with both the expected and found layouts in the
                // message.
                if (!_infoFavorites.equals(_existingFavorites)) {
                    return new v_2.a_2(false, "favorites(com.welbelia.kennzeichen.database.Favorite).\n Expected:\n" + _infoFavorites + "\n Found:\n" + _existingFavorites);
                } else {
                    return new v_2.a_2(true, (String)null);
                }
            }
        };
    }

    @Override
    public List f(Map autoMigrationSpecs) {
        r_2.f(autoMigrationSpecs, "autoMigrationSpecs");
        // No automatic migrations are provided.
        return new ArrayList();
    }

    @Override
    protected androidx.room.c_2 i() {
        Map _shadowTablesMap = new LinkedHashMap();
        // No FTS shadow tables and no views; only favorites is listed.
        Map _viewTables = new LinkedHashMap();
        return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "favorites");
   }

    @Override
    protected Map s() {
        Map _typeConvertersMap = new LinkedHashMap();
        _typeConvertersMap.put(d0_2.b(FavoriteStore.class), FavoriteDaoImpl.Companion.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set q() {
        return new LinkedHashSet();
    }

    public static final void initConnection(FavoritesDatabase_Impl $this, w1.b_2 connection) {
        $this.z(connection);
   }
}
