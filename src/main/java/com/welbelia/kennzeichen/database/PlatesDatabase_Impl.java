package com.welbelia.kennzeichen.database;

import androidx.room.InvalidationTracker;

import app.country.CityDao;

import j5.p_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o1.v_2;

import t1.o_2;

import collections.d0_2;

/**
 * Room database with six tables (plates, cities, districts, specialEntities, specialPlates,
 * expiredPlates), each with one index on officialId. The table SQL, the layout check and the
 * tracked table list below must all agree.
 */
public final class PlatesDatabase_Impl extends PlatesDatabase {
   // The DAO is created on first access.
   private final i5.e_2 daoLazy = i5.f_2.b(() -> createDao(this));

   /**
    * Builds the DAO that the lazy field hands out, so each instance creates it only once.
    */
   private static final PlateDatabaseDao createDao(final PlatesDatabase_Impl database) {
      return new PlateDatabaseDao(database);
   }

   private final void initRoom(w1.b_2 connection) {
      this.z(connection);
   }

   @Override
   public CityDao getPlateDao() {
      // The lazily built PlateDatabaseDao is cast to CityDao, so it must implement that interface
      // or this throws ClassCastException.
      return (CityDao)this.daoLazy.getValue();
   }

   @Override
   protected v_2 j() {
      // The first string here must equal the identity_hash written into room_master_table in
      // method a; changing the table SQL means changing both together.
      v_2 _openDelegate = (new v_2(7, "ad05d818ffa5102c7fe75ace0ee23aa8", "6cb4f29d919616223bbb4567bb882b49") {
         // Creates all tables and their indices.
         @Override
         public void a(w1.b_2 connection) {
            // The key order is code, officialId, type. The layout check records these as key
            // positions 1, 2 and 3, and name as 0 because it is not a key column.
            w1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `plates` (`name` TEXT NOT NULL, `officialId` TEXT NOT NULL, `code` TEXT NOT NULL, `derivedFrom` TEXT, `remarks` TEXT, `type` INTEGER NOT NULL, `isMain` INTEGER, PRIMARY KEY(`code`, `officialId`, `type`))");
            w1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `index_plates_officialId` ON `plates` (`officialId`)");
            // Two rows with the same city name are distinct as long as their lat or lon differ,
            // because both coordinates are part of the key.
            w1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `cities` (`city` TEXT NOT NULL, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `stateCode` TEXT, `population` INTEGER, `wikipedia` TEXT, `coatOfArms` TEXT, `boundaryImage` TEXT, `osmBoundaryId` INTEGER, `officialId` TEXT NOT NULL, PRIMARY KEY(`city`, `lat`, `lon`))");
            w1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `officialIdCities` ON `cities` (`officialId`)");
            w1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `districts` (`district` TEXT NOT NULL, `adminCity` TEXT, `adminCityLat` REAL, `adminCityLon` REAL, `stateCode` TEXT, `population` INTEGER, `wikipedia` TEXT, `coatOfArms` TEXT, `boundaryImage` TEXT, `osmBoundaryId` INTEGER, `officialId` TEXT NOT NULL, PRIMARY KEY(`district`))");
            w1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `officialIdDistricts` ON `districts` (`officialId`)");
            w1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `specialEntities` (`name` TEXT NOT NULL, `stateCode` TEXT, `adminCityLabel` TEXT, `adminCity` TEXT, `adminCityLat` REAL, `adminCityLon` REAL, `wikipedia` TEXT, `coatOfArms` TEXT, `boundaryImage` TEXT, `osmBoundaryId` INTEGER, `officialId` TEXT NOT NULL, PRIMARY KEY(`name`))");
            w1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `officialIdSpecialEntities` ON `specialEntities` (`officialId`)");
            w1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `specialPlates` (`name` TEXT NOT NULL, `wikipedia` TEXT, `headquarters` TEXT, `logoFile` TEXT, `isPrefix` INTEGER, `separator` TEXT, `officialId` TEXT NOT NULL, PRIMARY KEY(`name`))");
            w1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `officialIdSpecialPlates` ON `specialPlates` (`officialId`)");
            // Only one row may exist per oldEntity, so a second mapping for the same old entity
            // replaces nothing and fails as a duplicate key.
            w1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `expiredPlates` (`oldEntity` TEXT NOT NULL, `newEntity` TEXT NOT NULL, `lastIssued` TEXT, `stateCode` TEXT, `wikipedia` TEXT, `officialId` TEXT NOT NULL, `newOfficialId` TEXT NOT NULL, PRIMARY KEY(`oldEntity`))");
            w1.a_2.a(connection, "CREATE INDEX IF NOT EXISTS `officialIdExpiredPlates` ON `expiredPlates` (`officialId`)");
            // INSERT OR REPLACE keeps one row with this id, so running creation again overwrites
            // the stored hash instead of adding a row.
            w1.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            w1.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ad05d818ffa5102c7fe75ace0ee23aa8')");
         }

         // Drops all tables.
         @Override
         public void b(w1.b_2 connection) {
            // Only the six entity tables are dropped. room_master_table stays and is overwritten
            // when method a runs again.
            w1.a_2.a(connection, "DROP TABLE IF EXISTS `plates`");
            w1.a_2.a(connection, "DROP TABLE IF EXISTS `cities`");
            w1.a_2.a(connection, "DROP TABLE IF EXISTS `districts`");
            w1.a_2.a(connection, "DROP TABLE IF EXISTS `specialEntities`");
            w1.a_2.a(connection, "DROP TABLE IF EXISTS `specialPlates`");
            w1.a_2.a(connection, "DROP TABLE IF EXISTS `expiredPlates`");
         }

         @Override
         public void f(w1.b_2 connection) {
         }

         @Override
         public void g(w1.b_2 connection) {
            // Passes the opened connection to the base class through initRoom.
            PlatesDatabase_Impl.this.initRoom(connection);
         }

         @Override
         public void h(w1.b_2 connection) {
         }

         @Override
         public void i(w1.b_2 connection) {
            t1.a_2.a(connection);
         }

         // Compares each table found in the database with the expected columns and indices.
         @Override
         public v_2.a_2 j(w1.b_2 connection) {
            // Tables are checked in a fixed order and the first mismatch is returned at once, so
            // the message names only that table and its entity class, with the expected and found
            // layouts.
            Map columnsPlates = new LinkedHashMap();
            // The fourth argument is the column's position in the primary key, with 0 meaning it
            // is not a key column; for plates that gives code 1, officialId 2 and type 3.
            columnsPlates.put("name", new o_2.a_2("name", "TEXT", true, 0, null, 1));
            columnsPlates.put("officialId", new o_2.a_2("officialId", "TEXT", true, 2, null, 1));
            columnsPlates.put("code", new o_2.a_2("code", "TEXT", true, 1, null, 1));
            columnsPlates.put("derivedFrom", new o_2.a_2("derivedFrom", "TEXT", false, 0, null, 1));
            columnsPlates.put("remarks", new o_2.a_2("remarks", "TEXT", false, 0, null, 1));
            columnsPlates.put("type", new o_2.a_2("type", "INTEGER", true, 3, null, 1));
            columnsPlates.put("isMain", new o_2.a_2("isMain", "INTEGER", false, 0, null, 1));
            // Every table is expected with this set left empty and with exactly one index:
            // non-unique, on officialId, ascending, matching the CREATE INDEX statements.
            Set empty = new LinkedHashSet();
            Set indices = new LinkedHashSet();
            indices.add(new o_2.d_2("index_plates_officialId", false, p_2.d("officialId"), p_2.d("ASC")));
            o_2 _plates = new o_2("plates", columnsPlates, (Set)empty, (Set)indices);
            // One reader serves all six tables, and each table's found layout is read from the
            // live connection.
            o_2.b_2 tableInfoReader = o_2.e;
            o_2 _existingPlates = tableInfoReader.a(connection, "plates");
            if (!_plates.equals(_existingPlates)) {
               return new v_2.a_2(false, "plates(com.welbelia.kennzeichen.database.Plate).\n Expected:\n" + _plates + "\n Found:\n" + _existingPlates);
            } else {
               // The map, sets and result variables are reused for each following table despite
               // the plates names.
               columnsPlates = new LinkedHashMap();
               columnsPlates.put("city", new o_2.a_2("city", "TEXT", true, 1, null, 1));
               columnsPlates.put("lat", new o_2.a_2("lat", "REAL", true, 2, null, 1));
               columnsPlates.put("lon", new o_2.a_2("lon", "REAL", true, 3, null, 1));
               columnsPlates.put("stateCode", new o_2.a_2("stateCode", "TEXT", false, 0, null, 1));
               columnsPlates.put("population", new o_2.a_2("population", "INTEGER", false, 0, null, 1));
               columnsPlates.put("wikipedia", new o_2.a_2("wikipedia", "TEXT", false, 0, null, 1));
               columnsPlates.put("coatOfArms", new o_2.a_2("coatOfArms", "TEXT", false, 0, null, 1));
               columnsPlates.put("boundaryImage", new o_2.a_2("boundaryImage", "TEXT", false, 0, null, 1));
               columnsPlates.put("osmBoundaryId", new o_2.a_2("osmBoundaryId", "INTEGER", false, 0, null, 1));
               // Here officialId is NOT NULL and indexed but has key position 0, because the
               // cities key is only city, lat and lon.
               columnsPlates.put("officialId", new o_2.a_2("officialId", "TEXT", true, 0, null, 1));
               empty = new LinkedHashSet();
               indices = new LinkedHashSet();
               indices.add(new o_2.d_2("officialIdCities", false, p_2.d("officialId"), p_2.d("ASC")));
               _plates = new o_2("cities", columnsPlates, (Set)empty, (Set)indices);
               _existingPlates = tableInfoReader.a(connection, "cities");
               if (!_plates.equals(_existingPlates)) {
                  return new v_2.a_2(false, "cities(com.welbelia.kennzeichen.database.City).\n Expected:\n" + _plates + "\n Found:\n" + _existingPlates);
               } else {
                  columnsPlates = new LinkedHashMap();
                  columnsPlates.put("district", new o_2.a_2("district", "TEXT", true, 1, null, 1));
                  columnsPlates.put("adminCity", new o_2.a_2("adminCity", "TEXT", false, 0, null, 1));
                  columnsPlates.put("adminCityLat", new o_2.a_2("adminCityLat", "REAL", false, 0, null, 1));
                  columnsPlates.put("adminCityLon", new o_2.a_2("adminCityLon", "REAL", false, 0, null, 1));
                  columnsPlates.put("stateCode", new o_2.a_2("stateCode", "TEXT", false, 0, null, 1));
                  columnsPlates.put("population", new o_2.a_2("population", "INTEGER", false, 0, null, 1));
                  columnsPlates.put("wikipedia", new o_2.a_2("wikipedia", "TEXT", false, 0, null, 1));
                  columnsPlates.put("coatOfArms", new o_2.a_2("coatOfArms", "TEXT", false, 0, null, 1));
                  columnsPlates.put("boundaryImage", new o_2.a_2("boundaryImage", "TEXT", false, 0, null, 1));
                  columnsPlates.put("osmBoundaryId", new o_2.a_2("osmBoundaryId", "INTEGER", false, 0, null, 1));
                  columnsPlates.put("officialId", new o_2.a_2("officialId", "TEXT", true, 0, null, 1));
                  empty = new LinkedHashSet();
                  indices = new LinkedHashSet();
                  indices.add(new o_2.d_2("officialIdDistricts", false, p_2.d("officialId"), p_2.d("ASC")));
                  _plates = new o_2("districts", columnsPlates, (Set)empty, (Set)indices);
                  _existingPlates = tableInfoReader.a(connection, "districts");
                  if (!_plates.equals(_existingPlates)) {
                     return new v_2.a_2(false, "districts(com.welbelia.kennzeichen.database.District).\n Expected:\n" + _plates + "\n Found:\n" + _existingPlates);
                  } else {
                     columnsPlates = new LinkedHashMap();
                     columnsPlates.put("name", new o_2.a_2("name", "TEXT", true, 1, null, 1));
                     columnsPlates.put("stateCode", new o_2.a_2("stateCode", "TEXT", false, 0, null, 1));
                     columnsPlates.put("adminCityLabel", new o_2.a_2("adminCityLabel", "TEXT", false, 0, null, 1));
                     columnsPlates.put("adminCity", new o_2.a_2("adminCity", "TEXT", false, 0, null, 1));
                     columnsPlates.put("adminCityLat", new o_2.a_2("adminCityLat", "REAL", false, 0, null, 1));
                     columnsPlates.put("adminCityLon", new o_2.a_2("adminCityLon", "REAL", false, 0, null, 1));
                     columnsPlates.put("wikipedia", new o_2.a_2("wikipedia", "TEXT", false, 0, null, 1));
                     columnsPlates.put("coatOfArms", new o_2.a_2("coatOfArms", "TEXT", false, 0, null, 1));
                     columnsPlates.put("boundaryImage", new o_2.a_2("boundaryImage", "TEXT", false, 0, null, 1));
                     columnsPlates.put("osmBoundaryId", new o_2.a_2("osmBoundaryId", "INTEGER", false, 0, null, 1));
                     columnsPlates.put("officialId", new o_2.a_2("officialId", "TEXT", true, 0, null, 1));
                     empty = new LinkedHashSet();
                     indices = new LinkedHashSet();
                     indices.add(new o_2.d_2("officialIdSpecialEntities", false, p_2.d("officialId"), p_2.d("ASC")));
                     _plates = new o_2("specialEntities", columnsPlates, (Set)empty, (Set)indices);
                     _existingPlates = tableInfoReader.a(connection, "specialEntities");
                     if (!_plates.equals(_existingPlates)) {
                        return new v_2.a_2(false, "specialEntities(com.welbelia.kennzeichen.database.SpecialEntity).\n Expected:\n" + _plates + "\n Found:\n" + _existingPlates);
                     } else {
                        columnsPlates = new LinkedHashMap();
                        columnsPlates.put("name", new o_2.a_2("name", "TEXT", true, 1, null, 1));
                        columnsPlates.put("wikipedia", new o_2.a_2("wikipedia", "TEXT", false, 0, null, 1));
                        columnsPlates.put("headquarters", new o_2.a_2("headquarters", "TEXT", false, 0, null, 1));
                        columnsPlates.put("logoFile", new o_2.a_2("logoFile", "TEXT", false, 0, null, 1));
                        columnsPlates.put("isPrefix", new o_2.a_2("isPrefix", "INTEGER", false, 0, null, 1));
                        columnsPlates.put("separator", new o_2.a_2("separator", "TEXT", false, 0, null, 1));
                        columnsPlates.put("officialId", new o_2.a_2("officialId", "TEXT", true, 0, null, 1));
                        empty = new LinkedHashSet();
                        indices = new LinkedHashSet();
                        indices.add(new o_2.d_2("officialIdSpecialPlates", false, p_2.d("officialId"), p_2.d("ASC")));
                        _plates = new o_2("specialPlates", columnsPlates, (Set)empty, (Set)indices);
                        _existingPlates = tableInfoReader.a(connection, "specialPlates");
                        if (!_plates.equals(_existingPlates)) {
                           return new v_2.a_2(false, "specialPlates(com.welbelia.kennzeichen.database.SpecialPlate).\n Expected:\n" + _plates + "\n Found:\n" + _existingPlates);
                        } else {
                           columnsPlates = new LinkedHashMap();
                           columnsPlates.put("oldEntity", new o_2.a_2("oldEntity", "TEXT", true, 1, null, 1));
                           columnsPlates.put("newEntity", new o_2.a_2("newEntity", "TEXT", true, 0, null, 1));
                           columnsPlates.put("lastIssued", new o_2.a_2("lastIssued", "TEXT", false, 0, null, 1));
                           columnsPlates.put("stateCode", new o_2.a_2("stateCode", "TEXT", false, 0, null, 1));
                           columnsPlates.put("wikipedia", new o_2.a_2("wikipedia", "TEXT", false, 0, null, 1));
                           columnsPlates.put("officialId", new o_2.a_2("officialId", "TEXT", true, 0, null, 1));
                           columnsPlates.put("newOfficialId", new o_2.a_2("newOfficialId", "TEXT", true, 0, null, 1));
                           empty = new LinkedHashSet();
                           indices = new LinkedHashSet();
                           indices.add(new o_2.d_2("officialIdExpiredPlates", false, p_2.d("officialId"), p_2.d("ASC")));
                           _plates = new o_2("expiredPlates", columnsPlates, (Set)empty, (Set)indices);
                           _existingPlates = tableInfoReader.a(connection, "expiredPlates");
                           if (!_plates.equals(_existingPlates)) {
                              return new v_2.a_2(false, "expiredPlates(com.welbelia.kennzeichen.database.ExpiredPlate).\n Expected:\n" + _plates + "\n Found:\n" + _existingPlates);
                           } else {
                              // Returned only when all six tables match exactly.
                              return new v_2.a_2(true, null);
                           }
                        }
                     }
                  }
               }
            }
         }
      });
      return _openDelegate;
   }

   // No auto-migrations are defined.
   @Override
   public List f(Map autoMigrationSpecs) {
      // A fresh empty list is returned on each call, so callers can't share or alter a common
      // instance.
      return new ArrayList();
   }

   @Override
   protected InvalidationTracker i() {
      Map shadowTablesMap = new LinkedHashMap();
      Map viewTables = new LinkedHashMap();
      // Only these six names are tracked. The cityname and citypos tables read by
      // CityLookupDao_Impl are not among them.
      return new InvalidationTracker(this, shadowTablesMap, viewTables, new String[]{"plates", "cities", "districts", "specialEntities", "specialPlates", "expiredPlates"});
   }

   @Override
   public Set q() {
      return new LinkedHashSet();
   }

   @Override
   protected Map s() {
      Map _typeConvertersMap = new LinkedHashMap();
      // Holds a single entry, keyed by the CityDao class.
      _typeConvertersMap.put(d0_2.b(CityDao.class), PlateDatabaseDao.Companion.emptyList());
      return _typeConvertersMap;
   }
}
