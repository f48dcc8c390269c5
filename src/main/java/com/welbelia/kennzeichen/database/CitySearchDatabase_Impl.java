package com.welbelia.kennzeichen.database;

import j5.p_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.country.CityPosLookup;

import o1.v_2;

import t1.o_2;

import collections.d0_2;
import collections.r_2;

/**
 * Schema for an FTS4 table cityname and a plain table citypos, both at version 1.
 */
public final class CitySearchDatabase_Impl extends CitySearchDatabase {
    // DAO is created lazily on first access
    private final i5.e_2 daoLazy = i5.f_2.b(() -> createCityDao(this));

    private static final CityLookupDao_Impl createCityDao(CitySearchDatabase_Impl database) {
        return new CityLookupDao_Impl(database);
   }

    @Override
    public CityPosLookup getCityDao() {
        return (CityPosLookup) this.daoLazy.getValue();
    }

    @Override
    protected v_2 j() {
        // The first hash must equal the identity_hash written into room_master_table in a(). The
        // version and both hashes change together with the schema.
        return new v_2(1, "997a144505539d724f09cb7fb71429a7", "942903e0a5064b38a07527b20efb75e2") {

            @Override
            public void a(w1.b_2 connection) {
                r_2.f(connection, "connection");
                // The column list and SQL here must match the check in j(), which compares against
                // this exact statement.
                w1.a_2.a(connection, "CREATE VIRTUAL TABLE IF NOT EXISTS `cityname` USING FTS4(`name` TEXT NOT NULL, `lang` TEXT NOT NULL, `cityposrowid` INTEGER NOT NULL)");
                w1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `citypos` (`rowid` INTEGER NOT NULL, `lat` INTEGER NOT NULL, `lon` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
                w1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `index_citypos_rowid` ON `citypos` (`rowid`)");
                w1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Fixed id 42 with INSERT OR REPLACE, so running this again still leaves one row.
                w1.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '997a144505539d724f09cb7fb71429a7')");
            }

            @Override
            public void g(w1.b_2 connection) {
                r_2.f(connection, "connection");
                CitySearchDatabase_Impl.initConnection(CitySearchDatabase_Impl.this, connection);
            }

            @Override
            public void i(w1.b_2 connection) {
                r_2.f(connection, "connection");
                t1.a_2.a(connection);
            }

            @Override
            public void b(w1.b_2 connection) {
                r_2.f(connection, "connection");
                // Only the two data tables are dropped. room_master_table stays.
                w1.a_2.a(connection, "DROP TABLE IF EXISTS `cityname`");
                w1.a_2.a(connection, "DROP TABLE IF EXISTS `citypos`");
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
                Set set = new LinkedHashSet();
                set.add("name");
                set.add("lang");
                set.add("cityposrowid");
                // For the FTS4 table only the column names and the CREATE statement are compared,
                // not the column types.
                t1.f_2 _info_cityname = new t1.f_2("cityname", set, "CREATE VIRTUAL TABLE IF NOT EXISTS `cityname` USING FTS4(`name` TEXT NOT NULL, `lang` TEXT NOT NULL, `cityposrowid` INTEGER NOT NULL)");
                t1.f_2 oldTableInfo = t1.f_2.d.a(connection, "cityname");
                if (!_info_cityname.equals(oldTableInfo)) {
                    return new v_2.a_2(false, "cityname(com.welbelia.kennzeichen.database.CityName).\n Expected:\n" + _info_cityname + "\n Found:\n" + oldTableInfo);
                }

                Map map = new LinkedHashMap();
                // These values mirror the CREATE TABLE in a(). rowid is the only key column (1),
                // and lat and lon are outside the key (0).
                map.put("rowid", new o_2.a_2("rowid", "INTEGER", true, 1, null, 1));
                map.put("lat", new o_2.a_2("lat", "INTEGER", true, 0, null, 1));
                map.put("lon", new o_2.a_2("lon", "INTEGER", true, 0, null, 1));
                Set foreignKeys = new LinkedHashSet();
                Set indices = new LinkedHashSet();
                // Must match index_citypos_rowid from a(): same name, not unique, rowid ascending.
                indices.add(new o_2.d_2("index_citypos_rowid", false, p_2.d("rowid"), p_2.d("ASC")));
                o_2 _info_citypos = new o_2("citypos", map, foreignKeys, indices);
                o_2 oldTableInfo2 = o_2.e.a(connection, "citypos");
                if (!_info_citypos.equals(oldTableInfo2)) {
                    return new v_2.a_2(false, "citypos(com.welbelia.kennzeichen.database.CityPos).\n Expected:\n" + _info_citypos + "\n Found:\n" + oldTableInfo2);
                } else {
                    return new v_2.a_2(true, (String) null);
                }
            }
        };
    }

    @Override
    public java.util.List f(Map autoMigrationSpecs) {
        r_2.f(autoMigrationSpecs, "autoMigrationSpecs");
        // No automatic migrations are provided.
        return new ArrayList();
    }

    @Override
    protected androidx.room.c_2 i() {
        Map _shadowTablesMap = new LinkedHashMap();
        // SQLite keeps an FTS4 table's text in the shadow table <table>_content, so cityname maps
        // to cityname_content.
        _shadowTablesMap.put("cityname", "cityname_content");
        Map _viewTables = new LinkedHashMap();
        // The table names listed here must be the ones created in a().
        return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "cityname", "citypos");
    }

    @Override
    protected Map s() {
        Map _typeConvertersMap = new LinkedHashMap();
        // Converters are keyed by the DAO class they serve.
        _typeConvertersMap.put(d0_2.b(CityPosLookup.class), CityLookupDao_Impl.Companion.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public Set q() {
        return new LinkedHashSet();
    }

    public static final void initConnection(CitySearchDatabase_Impl $this, w1.b_2 connection) {
        $this.z(connection);
    }
}
