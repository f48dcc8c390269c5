/*
 * Implements CityPosLookup over a Room-managed SQLite database, answering two reads: city names
 * whose text matches a search string, and the stored position for a single row id. Each public
 * method hands a lambda to DBUtil.performBlocking, which runs it on a connection and returns the
 * lambda's value. The lambda passes the SQL to one of the two static helpers. Each helper prepares
 * the statement, binds its one parameter, looks up column indexes by name, turns rows into
 * CityName or CityPos objects, and closes the statement in a finally block.
 */
package com.welbelia.kennzeichen.database;

import app.country.CityName;
import app.country.CityPos;
import app.country.CityPosLookup;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

public final class CityLookupDao_Impl implements CityPosLookup {
   public static final Companion Companion = new Companion();
   private final RoomDatabase db;

   public CityLookupDao_Impl(RoomDatabase db) {
      this.db = db;
   }

   /**
    * Collects every row the statement yields into a new list in query order, so no match gives an
    * empty list rather than null. getColumnIndexOrThrow fails before any row is read if the result
    * lacks a name, lang or cityposrowid column.
    */
   private static final List queryCityNames(String sql, String searchString, androidx.sqlite.SQLiteConnection connection) {
      androidx.sqlite.SQLiteStatement statement = connection.prepare(sql);

      List result;
      try {
         statement.bindText(1, searchString);
         int _cursorIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
         int _cursorIndexOfLang = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lang");
         // The cityposrowid value is what a caller can pass to findPosition to reach the matching
         // citypos row.
         int _cursorIndexOfCityposrowid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cityposrowid");
         List _result = new ArrayList();

         while(true) {
            if (statement.step()) {
               String _tmpName = statement.getText(_cursorIndexOfName);
               String _tmpLang = statement.getText(_cursorIndexOfLang);
               int _tmpCityposrowid = (int)statement.getLong(_cursorIndexOfCityposrowid);
               CityName _item = new CityName(_tmpName, _tmpLang, _tmpCityposrowid);
               _result.add(_item);
               continue;
            }

            result = _result;
            break;
         }
      } finally {
         // The statement is closed even when binding, index lookup or a row read throws, so the
         // exception propagates without leaking it.
         statement.close();
      }

      return result;
   }

   /**
    * Only the first row is read, and null is returned when the id has no row. lat and lon are read
    * as integers through getLong and narrowed to int, the same as the rowid.
    */
   private static final CityPos queryCityPosition(String sql, int rowid, androidx.sqlite.SQLiteConnection connection) {
      androidx.sqlite.SQLiteStatement statement = connection.prepare(sql);

      CityPos result;
      try {
         statement.bindLong(1, rowid);
         int _cursorIndexOfRowid = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rowid");
         int _cursorIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lat");
         int _cursorIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lon");
         CityPos position;
         if (statement.step()) {
            int rowidValue = (int)statement.getLong(_cursorIndexOfRowid);
            int latValue = (int)statement.getLong(_cursorIndexOfLat);
            int lonValue = (int)statement.getLong(_cursorIndexOfLon);
            position = new CityPos(rowidValue, latValue, lonValue);
         } else {
            position = null;
         }

         result = position;
      } finally {
         statement.close();
      }

      return result;
   }

   @Override
   public List findCityNames(String searchString) {
      // MATCH makes this a full-text search on cityname, and LIMIT 50 caps the list at fifty names
      // however many rows match.
      return DBUtil.performBlocking(this.db, true, false, connection -> queryCityNames("SELECT * FROM cityname WHERE name MATCH ? LIMIT 50", searchString, connection));
   }

   @Override
   public CityPos findPosition(int rowid) {
      return DBUtil.performBlocking(this.db, true, false, connection -> queryCityPosition("SELECT * FROM citypos WHERE rowid = ?", rowid, connection));
   }

   public static final class Companion {
      private Companion() {
      }

      /**
       * Empty because neither query needs a type converter.
       */
      public final List getRequiredConverters() {
         return CollectionsKt.emptyList();
      }
   }
}
