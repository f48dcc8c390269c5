/*
 * Room's concrete PlatesDatabase, which owns the schema of six entity tables: plates, cities,
 * districts, specialEntities, specialPlates and expiredPlates. createOpenDelegate supplies the
 * open callbacks. createAllTables builds the tables and stores the identity hash. onValidateSchema
 * checks each existing table, one after another, against the expected columns and indices.
 * onPreMigrate runs before a migration, and onOpen starts the invalidation tracker. The
 * invalidation tracker, clearAllTables and the schema code all name the same six tables, so adding
 * or renaming a table means updating every one of those lists. The single DAO is built lazily from
 * this instance and shared by every getPlateDao call.
 */
package com.welbelia.kennzeichen.database;

import androidx.room.InvalidationTracker;

import app.country.PlateDao;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenDelegate;

import androidx.room.util.TableInfo;

import kotlin.jvm.internal.Reflection;

public final class PlatesDatabase_Impl extends PlatesDatabase {
   // The DAO is created on first access.
   private final kotlin.Lazy daoLazy = kotlin.LazyKt.lazy(() -> createDao(this));

   /**
    * Called only from the lazy initializer, so one PlateDatabaseDao is created for this database
    * instance.
    */
   private static final PlateDatabaseDao createDao(final PlatesDatabase_Impl database) {
      return new PlateDatabaseDao(database);
   }

   /**
    * Runs from onOpen with the newly opened connection, so table-change tracking is set up before
    * the DAO issues queries on that connection.
    */
   private final void initRoom(androidx.sqlite.SQLiteConnection connection) {
      this.internalInitInvalidationTracker(connection);
   }

   @Override
   public PlateDao getPlateDao() {
      // The lazily built PlateDatabaseDao is cast to PlateDao, so it must implement that interface
      // or this throws ClassCastException.
      return (PlateDao)this.daoLazy.getValue();
   }

   @Override
   protected RoomOpenDelegate createOpenDelegate() {
      // The first string here must equal the identity_hash written into room_master_table in
      // createAllTables; changing the table SQL means changing both together.
      return new RoomOpenDelegate(7, "ad05d818ffa5102c7fe75ace0ee23aa8", "6c78e9339267958a0e3cbc4ad4c97520") {
         // Creates all tables and their indices.
         @Override
         public void createAllTables(androidx.sqlite.SQLiteConnection connection) {
            // A plate row is identified by code, officialId and type together, so the same code
            // may appear once per officialId and type pair. derivedFrom, remarks and isMain may be
            // null.
            androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `plates` (`name` TEXT NOT NULL, `officialId` TEXT NOT NULL, `code` TEXT NOT NULL, `derivedFrom` TEXT, `remarks` TEXT, `type` INTEGER NOT NULL, `isMain` INTEGER, PRIMARY KEY(`code`, `officialId`, `type`))");
            androidx.sqlite.SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_plates_officialId` ON `plates` (`officialId`)");
            // Cities are keyed by name plus lat and lon. Two rows may share a city name as long as
            // their coordinates differ.
            androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `cities` (`city` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `stateCode` TEXT, `population` INTEGER, `wikipedia` TEXT, `coatOfArms` TEXT, `boundaryImage` TEXT, `osmBoundaryId` INTEGER, `officialId` TEXT NOT NULL, PRIMARY KEY(`city`, `lat`, `lon`))");
            androidx.sqlite.SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `officialIdCities` ON `cities` (`officialId`)");
            // Districts, specialEntities, specialPlates and expiredPlates each use a single text
            // primary key, and each table has its own index on officialId.
            androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `districts` (`district` TEXT NOT NULL, `adminCity` TEXT, `adminCityLat` REAL, `adminCityLon` REAL, `stateCode` TEXT, `population` INTEGER, `wikipedia` TEXT, `coatOfArms` TEXT, `boundaryImage` TEXT, `osmBoundaryId` INTEGER, `officialId` TEXT NOT NULL, PRIMARY KEY(`district`))");
            androidx.sqlite.SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `officialIdDistricts` ON `districts` (`officialId`)");
            androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `specialEntities` (`name` TEXT NOT NULL, `stateCode` TEXT, `adminCityLabel` TEXT, `adminCity` TEXT, `adminCityLat` REAL, `adminCityLon` REAL, `wikipedia` TEXT, `coatOfArms` TEXT, `boundaryImage` TEXT, `osmBoundaryId` INTEGER, `officialId` TEXT NOT NULL, PRIMARY KEY(`name`))");
            androidx.sqlite.SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `officialIdSpecialEntities` ON `specialEntities` (`officialId`)");
            androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `specialPlates` (`name` TEXT NOT NULL, `wikipedia` TEXT, `headquarters` TEXT, `logoFile` TEXT, `isPrefix` INTEGER, `separator` TEXT, `officialId` TEXT NOT NULL, PRIMARY KEY(`name`))");
            androidx.sqlite.SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `officialIdSpecialPlates` ON `specialPlates` (`officialId`)");
            // Besides officialId, expiredPlates requires oldEntity, newEntity and newOfficialId,
            // while lastIssued may be null.
            androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `expiredPlates` (`oldEntity` TEXT NOT NULL, `newEntity` TEXT NOT NULL, `lastIssued` TEXT, `stateCode` TEXT, `wikipedia` TEXT, `officialId` TEXT NOT NULL, `newOfficialId` TEXT NOT NULL, PRIMARY KEY(`oldEntity`))");
            androidx.sqlite.SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `officialIdExpiredPlates` ON `expiredPlates` (`officialId`)");
            // INSERT OR REPLACE with a fixed id means repeated runs leave exactly one identity
            // row, whose hash must match the one given to RoomOpenDelegate.
            androidx.sqlite.SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            androidx.sqlite.SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad05d818ffa5102c7fe75ace0ee23aa8')");
         }

         // Drops all tables.
         @Override
         public void dropAllTables(androidx.sqlite.SQLiteConnection connection) {
            // Only the six entity tables are dropped. room_master_table stays and is overwritten
            // when createAllTables runs again.
            androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `plates`");
            androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `cities`");
            androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `districts`");
            androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `specialEntities`");
            androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `specialPlates`");
            androidx.sqlite.SQLite.execSQL(connection, "DROP TABLE IF EXISTS `expiredPlates`");
         }

         // Nothing extra is done after first creation beyond the tables built in createAllTables.
         @Override
         public void onCreate(androidx.sqlite.SQLiteConnection connection) {
         }

         @Override
         public void onOpen(androidx.sqlite.SQLiteConnection connection) {
            PlatesDatabase_Impl.this.initRoom(connection);
         }

         @Override
         public void onPostMigrate(androidx.sqlite.SQLiteConnection connection) {
         }

         @Override
         public void onPreMigrate(androidx.sqlite.SQLiteConnection connection) {
            // FTS sync triggers are removed before any migration steps run.
            androidx.room.util.DBUtil.dropFtsSyncTriggers(connection);
         }

         // Compares each table found in the database with the expected columns and indices.
         @Override
         public RoomOpenDelegate.ValidationResult onValidateSchema(androidx.sqlite.SQLiteConnection connection) {
            // Each Column gives name, SQL type, NOT NULL flag, position in the primary key (0 for
            // none), default value, and origin flag. For plates, code is 1, officialId is 2 and
            // type is 3, matching PRIMARY KEY(`code`, `officialId`, `type`) in createAllTables.
            Map columns = new LinkedHashMap();
            columns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            columns.put("officialId", new TableInfo.Column("officialId", "TEXT", true, 2, null, 1));
            columns.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
            columns.put("derivedFrom", new TableInfo.Column("derivedFrom", "TEXT", false, 0, null, 1));
            columns.put("remarks", new TableInfo.Column("remarks", "TEXT", false, 0, null, 1));
            columns.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, 1));
            columns.put("isMain", new TableInfo.Column("isMain", "INTEGER", false, 0, null, 1));
            // No table declares foreign keys, so every expected foreign-key set stays empty.
            Set foreignKeys = new LinkedHashSet();
            Set indices = new LinkedHashSet();
            // The index is non-unique, covers officialId ascending, and must keep the exact name
            // used in CREATE INDEX or the comparison fails.
            indices.add(new TableInfo.Index("index_plates_officialId", false, CollectionsKt.listOf("officialId"), CollectionsKt.listOf("ASC")));
            TableInfo expected = new TableInfo("plates", columns, foreignKeys, indices);
            // Each table's found layout is read from the live connection.
            TableInfo existing = TableInfo.Companion.read(connection, "plates");
            // Validation stops at the first mismatching table. The message names the table and its
            // entity class and prints both the expected and the found layout.
            if (!expected.equals(existing)) {
               return new RoomOpenDelegate.ValidationResult(false, "plates(com.welbelia.kennzeichen.database.Plate).\n Expected:\n" + expected + "\n Found:\n" + existing);
            } else {
               // The map, sets and result variables are reused for each following table.
               columns = new LinkedHashMap();
               // city, lat and lon get key positions 1, 2 and 3, the order of PRIMARY KEY(`city`,
               // `lat`, `lon`). lat and lon are REAL NOT NULL here, as in the CREATE statement.
               columns.put("city", new TableInfo.Column("city", "TEXT", true, 1, null, 1));
               columns.put("lat", new TableInfo.Column("lat", "REAL", true, 2, null, 1));
               columns.put("lon", new TableInfo.Column("lon", "REAL", true, 3, null, 1));
               columns.put("stateCode", new TableInfo.Column("stateCode", "TEXT", false, 0, null, 1));
               columns.put("population", new TableInfo.Column("population", "INTEGER", false, 0, null, 1));
               columns.put("wikipedia", new TableInfo.Column("wikipedia", "TEXT", false, 0, null, 1));
               columns.put("coatOfArms", new TableInfo.Column("coatOfArms", "TEXT", false, 0, null, 1));
               columns.put("boundaryImage", new TableInfo.Column("boundaryImage", "TEXT", false, 0, null, 1));
               columns.put("osmBoundaryId", new TableInfo.Column("osmBoundaryId", "INTEGER", false, 0, null, 1));
               // officialId is NOT NULL but has key position 0, since it is indexed rather than
               // part of the key.
               columns.put("officialId", new TableInfo.Column("officialId", "TEXT", true, 0, null, 1));
               foreignKeys = new LinkedHashSet();
               indices = new LinkedHashSet();
               indices.add(new TableInfo.Index("officialIdCities", false, CollectionsKt.listOf("officialId"), CollectionsKt.listOf("ASC")));
               expected = new TableInfo("cities", columns, foreignKeys, indices);
               existing = TableInfo.Companion.read(connection, "cities");
               if (!expected.equals(existing)) {
                  return new RoomOpenDelegate.ValidationResult(false, "cities(com.welbelia.kennzeichen.database.City).\n Expected:\n" + expected + "\n Found:\n" + existing);
               } else {
                  columns = new LinkedHashMap();
                  // district is the sole key column at position 1. The admin city fields are
                  // nullable, as in the table definition.
                  columns.put("district", new TableInfo.Column("district", "TEXT", true, 1, null, 1));
                  columns.put("adminCity", new TableInfo.Column("adminCity", "TEXT", false, 0, null, 1));
                  columns.put("adminCityLat", new TableInfo.Column("adminCityLat", "REAL", false, 0, null, 1));
                  columns.put("adminCityLon", new TableInfo.Column("adminCityLon", "REAL", false, 0, null, 1));
                  columns.put("stateCode", new TableInfo.Column("stateCode", "TEXT", false, 0, null, 1));
                  columns.put("population", new TableInfo.Column("population", "INTEGER", false, 0, null, 1));
                  columns.put("wikipedia", new TableInfo.Column("wikipedia", "TEXT", false, 0, null, 1));
                  columns.put("coatOfArms", new TableInfo.Column("coatOfArms", "TEXT", false, 0, null, 1));
                  columns.put("boundaryImage", new TableInfo.Column("boundaryImage", "TEXT", false, 0, null, 1));
                  columns.put("osmBoundaryId", new TableInfo.Column("osmBoundaryId", "INTEGER", false, 0, null, 1));
                  columns.put("officialId", new TableInfo.Column("officialId", "TEXT", true, 0, null, 1));
                  foreignKeys = new LinkedHashSet();
                  indices = new LinkedHashSet();
                  indices.add(new TableInfo.Index("officialIdDistricts", false, CollectionsKt.listOf("officialId"), CollectionsKt.listOf("ASC")));
                  expected = new TableInfo("districts", columns, foreignKeys, indices);
                  existing = TableInfo.Companion.read(connection, "districts");
                  if (!expected.equals(existing)) {
                     return new RoomOpenDelegate.ValidationResult(false, "districts(com.welbelia.kennzeichen.database.District).\n Expected:\n" + expected + "\n Found:\n" + existing);
                  } else {
                     columns = new LinkedHashMap();
                     // name alone is the key for specialEntities. Column types and nullability
                     // must match the CREATE statement exactly, for example adminCityLat as
                     // nullable REAL.
                     columns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                     columns.put("stateCode", new TableInfo.Column("stateCode", "TEXT", false, 0, null, 1));
                     columns.put("adminCityLabel", new TableInfo.Column("adminCityLabel", "TEXT", false, 0, null, 1));
                     columns.put("adminCity", new TableInfo.Column("adminCity", "TEXT", false, 0, null, 1));
                     columns.put("adminCityLat", new TableInfo.Column("adminCityLat", "REAL", false, 0, null, 1));
                     columns.put("adminCityLon", new TableInfo.Column("adminCityLon", "REAL", false, 0, null, 1));
                     columns.put("wikipedia", new TableInfo.Column("wikipedia", "TEXT", false, 0, null, 1));
                     columns.put("coatOfArms", new TableInfo.Column("coatOfArms", "TEXT", false, 0, null, 1));
                     columns.put("boundaryImage", new TableInfo.Column("boundaryImage", "TEXT", false, 0, null, 1));
                     columns.put("osmBoundaryId", new TableInfo.Column("osmBoundaryId", "INTEGER", false, 0, null, 1));
                     columns.put("officialId", new TableInfo.Column("officialId", "TEXT", true, 0, null, 1));
                     foreignKeys = new LinkedHashSet();
                     indices = new LinkedHashSet();
                     indices.add(new TableInfo.Index("officialIdSpecialEntities", false, CollectionsKt.listOf("officialId"), CollectionsKt.listOf("ASC")));
                     expected = new TableInfo("specialEntities", columns, foreignKeys, indices);
                     existing = TableInfo.Companion.read(connection, "specialEntities");
                     if (!expected.equals(existing)) {
                        return new RoomOpenDelegate.ValidationResult(false, "specialEntities(com.welbelia.kennzeichen.database.SpecialEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
                     } else {
                        columns = new LinkedHashMap();
                        // isPrefix is a nullable INTEGER and separator a nullable TEXT, both
                        // matching the specialPlates definition.
                        columns.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, 1));
                        columns.put("wikipedia", new TableInfo.Column("wikipedia", "TEXT", false, 0, null, 1));
                        columns.put("headquarters", new TableInfo.Column("headquarters", "TEXT", false, 0, null, 1));
                        columns.put("logoFile", new TableInfo.Column("logoFile", "TEXT", false, 0, null, 1));
                        columns.put("isPrefix", new TableInfo.Column("isPrefix", "INTEGER", false, 0, null, 1));
                        columns.put("separator", new TableInfo.Column("separator", "TEXT", false, 0, null, 1));
                        columns.put("officialId", new TableInfo.Column("officialId", "TEXT", true, 0, null, 1));
                        foreignKeys = new LinkedHashSet();
                        indices = new LinkedHashSet();
                        indices.add(new TableInfo.Index("officialIdSpecialPlates", false, CollectionsKt.listOf("officialId"), CollectionsKt.listOf("ASC")));
                        expected = new TableInfo("specialPlates", columns, foreignKeys, indices);
                        existing = TableInfo.Companion.read(connection, "specialPlates");
                        if (!expected.equals(existing)) {
                           return new RoomOpenDelegate.ValidationResult(false, "specialPlates(com.welbelia.kennzeichen.database.SpecialPlate).\n Expected:\n" + expected + "\n Found:\n" + existing);
                        } else {
                           columns = new LinkedHashMap();
                           // oldEntity is the key, while newEntity and newOfficialId are required
                           // non-key columns.
                           columns.put("oldEntity", new TableInfo.Column("oldEntity", "TEXT", true, 1, null, 1));
                           columns.put("newEntity", new TableInfo.Column("newEntity", "TEXT", true, 0, null, 1));
                           columns.put("lastIssued", new TableInfo.Column("lastIssued", "TEXT", false, 0, null, 1));
                           columns.put("stateCode", new TableInfo.Column("stateCode", "TEXT", false, 0, null, 1));
                           columns.put("wikipedia", new TableInfo.Column("wikipedia", "TEXT", false, 0, null, 1));
                           columns.put("officialId", new TableInfo.Column("officialId", "TEXT", true, 0, null, 1));
                           columns.put("newOfficialId", new TableInfo.Column("newOfficialId", "TEXT", true, 0, null, 1));
                           foreignKeys = new LinkedHashSet();
                           indices = new LinkedHashSet();
                           indices.add(new TableInfo.Index("officialIdExpiredPlates", false, CollectionsKt.listOf("officialId"), CollectionsKt.listOf("ASC")));
                           expected = new TableInfo("expiredPlates", columns, foreignKeys, indices);
                           existing = TableInfo.Companion.read(connection, "expiredPlates");
                           if (!expected.equals(existing)) {
                              return new RoomOpenDelegate.ValidationResult(false, "expiredPlates(com.welbelia.kennzeichen.database.ExpiredPlate).\n Expected:\n" + expected + "\n Found:\n" + existing);
                           } else {
                              // A passing result is reached only after all six tables match in
                              // order: plates, cities, districts, specialEntities, specialPlates,
                              // expiredPlates.
                              return new RoomOpenDelegate.ValidationResult(true, null);
                           }
                        }
                     }
                  }
               }
            }
         }
      };
   }

   // No auto-migrations are defined.
   @Override
   public List createAutoMigrations(Map autoMigrationSpecs) {
      return new ArrayList();
   }

   @Override
   protected InvalidationTracker createInvalidationTracker() {
      // Both maps are empty, so the tracker has no shadow tables or views to resolve to base
      // tables.
      Map shadowTablesMap = new LinkedHashMap();
      Map viewTables = new LinkedHashMap();
      // Only changes to these six tables are reported to observers.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"plates", "cities", "districts", "specialEntities", "specialPlates", "expiredPlates"});
   }

   @Override
   public void clearAllTables() {
      // Clears the same six tables the tracker watches. room_master_table is not in the list.
      super.performClear(false, "plates", "cities", "districts", "specialEntities", "specialPlates", "expiredPlates");
   }

   @Override
   public Set getRequiredAutoMigrationSpecClasses() {
      // Empty to match createAutoMigrations, which supplies no migrations that would need specs.
      return new LinkedHashSet();
   }

   @Override
   protected Map getRequiredTypeConverterClasses() {
      Map _typeConvertersMap = new LinkedHashMap();
      // Holds a single entry, keyed by the PlateDao class.
      _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(PlateDao.class), PlateDatabaseDao.Companion.getRequiredConverters());
      return _typeConvertersMap;
   }
}
