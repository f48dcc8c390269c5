/*
 * Implements CitySearchDatabase for Room: it defines the schema of an FTS4 table cityname and a
 * plain table citypos, checks an opened database against that schema, and wires up change tracking
 * and clearing. Room calls createOpenDelegate when opening. The delegate creates the tables and
 * records the identity hash on a new database, and validates the schema of an existing or copied
 * one. On every open it registers the connection with the invalidation tracker through
 * initConnection. getCityDao returns a DAO that is built from this instance on first use.
 */
package com.welbelia.kennzeichen.database;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.country.CityPosLookup;

import androidx.room.RoomOpenDelegate;

import androidx.room.util.TableInfo;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

public final class CitySearchDatabase_Impl extends CitySearchDatabase {
    // DAO is created lazily on first access
    private final kotlin.Lazy daoLazy = kotlin.LazyKt.lazy(() -> createCityDao(this));

    /**
     * Called only by the lazy initializer. Kotlin's default lazy is synchronized, so concurrent
     * first calls still produce a single CityLookupDao_Impl.
     */
    private static final CityLookupDao_Impl createCityDao(CitySearchDatabase_Impl database) {
        return new CityLookupDao_Impl(database);
   }

    @Override
    public CityPosLookup getCityDao() {
        // The cast is needed because the Lazy field is raw.
        return (CityPosLookup) this.daoLazy.getValue();
    }

    @Override
    protected RoomOpenDelegate createOpenDelegate() {
        // The first hash must equal the identity_hash written into room_master_table in createAllTables(). The
        // version and both hashes change together with the schema.
        return new RoomOpenDelegate(1, "997a144505539d724f09cb7fb71429a7", "94add3f06ed38e2eef61a7e0058cce9b") {

            @Override
            public void createAllTables(androidx.sqlite.SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // The column list and SQL here must match the check in onValidateSchema(), which compares against
                // this exact statement.
                androidx.sqlite.SQLite.execSQL(connection, "CREATE VIRTUAL TABLE IF NOT EXISTS `cityname` USING FTS4(`name` TEXT NOT NULL, `lang` TEXT NOT NULL, `cityposrowid` INTEGER NOT NULL)");
                // citypos holds integer lat and lon per rowid. The separate index on rowid is part
                // of the expected schema and must stay in step with onValidateSchema.
                androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `citypos` (`rowid` INTEGER NOT NULL, `lat` INTEGER NOT NULL, `lon` INTEGER NOT NULL, PRIMARY KEY(`rowid`))");
                androidx.sqlite.SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_citypos_rowid` ON `citypos` (`rowid`)");
                // room_master_table keeps the identity hash in the row with id 42, and Room reads
                // it back on later opens to detect a schema that no longer matches.
                androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                androidx.sqlite.SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '997a144505539d724f09cb7fb71429a7')");
            }

            @Override
            public void onOpen(androidx.sqlite.SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Runs on each open, so the invalidation tracker is attached to every connection.
                CitySearchDatabase_Impl.initConnection(CitySearchDatabase_Impl.this, connection);
            }

            @Override
            public void onPreMigrate(androidx.sqlite.SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Removes Room's FTS synchronization triggers before any migration step runs.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
            }

            @Override
            public void dropAllTables(androidx.sqlite.SQLiteConnection connection) {
                Intrinsics.checkNotNullParameter(connection, "connection");
                // Only the two entity tables are dropped. room_master_table stays, and the INSERT
                // OR REPLACE in createAllTables rewrites its row when the tables are recreated.
                androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cityname`");
                androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `citypos`");
            }

            // Empty apart from the null check, because nothing has to run after migrations or
            // after creation.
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
                // FtsTableInfo compares the table name, these column names and the options parsed
                // from the creation SQL, so it needs both the name set and the full statement.
                Set columnNames = new LinkedHashSet();
                columnNames.add("name");
                columnNames.add("lang");
                columnNames.add("cityposrowid");
                androidx.room.util.FtsTableInfo _info_cityname = new androidx.room.util.FtsTableInfo("cityname", columnNames, "CREATE VIRTUAL TABLE IF NOT EXISTS `cityname` USING FTS4(`name` TEXT NOT NULL, `lang` TEXT NOT NULL, `cityposrowid` INTEGER NOT NULL)");
                androidx.room.util.FtsTableInfo existingCityname = androidx.room.util.FtsTableInfo.Companion.read(connection, "cityname");
                if (!_info_cityname.equals(existingCityname)) {
                    // A false result carries both descriptions, so the mismatch shows in Room's
                    // error.
                    return new RoomOpenDelegate.ValidationResult(false, "cityname(com.welbelia.kennzeichen.database.CityName).\n Expected:\n" + _info_cityname + "\n Found:\n" + existingCityname);
                }

                Map columns = new LinkedHashMap();
                // These values mirror the CREATE TABLE in createAllTables(). rowid is the only key column (1),
                // and lat and lon are outside the key (0).
                columns.put("rowid", new TableInfo.Column("rowid", "INTEGER", true, 1, null, 1));
                columns.put("lat", new TableInfo.Column("lat", "INTEGER", true, 0, null, 1));
                columns.put("lon", new TableInfo.Column("lon", "INTEGER", true, 0, null, 1));
                Set foreignKeys = new LinkedHashSet();
                Set indices = new LinkedHashSet();
                // Must match index_citypos_rowid from createAllTables(): same name, not unique, rowid ascending.
                indices.add(new TableInfo.Index("index_citypos_rowid", false, CollectionsKt.listOf("rowid"), CollectionsKt.listOf("ASC")));
                TableInfo _info_citypos = new TableInfo("citypos", columns, foreignKeys, indices);
                // Reads the live columns, keys, foreign keys and indices of citypos. equals then
                // requires every part to match the expected TableInfo.
                TableInfo existingCitypos = TableInfo.Companion.read(connection, "citypos");
                if (!_info_citypos.equals(existingCitypos)) {
                    return new RoomOpenDelegate.ValidationResult(false, "citypos(com.welbelia.kennzeichen.database.CityPos).\n Expected:\n" + _info_citypos + "\n Found:\n" + existingCitypos);
                } else {
                    // Reached only when both tables match.
                    return new RoomOpenDelegate.ValidationResult(true, null);
                }
            }
        };
    }

    @Override
    public java.util.List createAutoMigrations(Map autoMigrationSpecs) {
        Intrinsics.checkNotNullParameter(autoMigrationSpecs, "autoMigrationSpecs");
        // No auto-migrations are declared at version 1, so Room gets an empty list.
        return new ArrayList();
    }

    @Override
    protected androidx.room.InvalidationTracker createInvalidationTracker() {
        Map _shadowTablesMap = new LinkedHashMap();
        // cityname is a virtual table, which cannot carry triggers, so its changes are tracked
        // through its FTS4 content shadow table, cityname_content.
        _shadowTablesMap.put("cityname", "cityname_content");
        Map _viewTables = new LinkedHashMap();
        // The table names listed here must be the ones created in createAllTables().
        return new androidx.room.InvalidationTracker(this, _shadowTablesMap, _viewTables, "cityname", "citypos");
    }

    @Override
    protected Map getRequiredTypeConverterClasses() {
        Map _typeConvertersMap = new LinkedHashMap();
        // Maps the DAO type to the converters its implementation needs, so Room can check that the
        // builder supplied them.
        _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(CityPosLookup.class), CityLookupDao_Impl.Companion.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public void clearAllTables() {
        // The argument is false because neither table declares foreign keys. Both tables are
        // emptied.
        super.performClear(false, "cityname", "citypos");
    }

    @Override
    public Set getRequiredAutoMigrationSpecClasses() {
        // Empty, matching the empty auto-migration list.
        return new LinkedHashSet();
    }

    public static final void initConnection(CitySearchDatabase_Impl database, androidx.sqlite.SQLiteConnection connection) {
        // Registers the connection with the invalidation tracker so that observers of cityname and
        // citypos learn of writes.
        database.internalInitInvalidationTracker(connection);
    }
}
