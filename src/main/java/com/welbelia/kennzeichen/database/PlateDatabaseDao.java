/*
 * Reads plate reference data from a Room database: single rows from the cities, expiredPlates,
 * districts, specialEntities and specialPlates tables, and lists and counts from the plates table.
 * Each public method hands one lambda to DBUtil.performBlocking on the shared db. The lambda
 * prepares one SQL statement on the connection it receives, binds any parameters, looks up column
 * indexes by name, steps through the rows and builds model objects, and closes the statement in a
 * finally block. Nullable columns are checked with isNull before they are read, and integer
 * columns are narrowed from long to int. The class holds no state besides db, so its methods need
 * no particular call order.
 */
package com.welbelia.kennzeichen.database;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.country.City;
import app.country.PlateDao;
import app.country.District;
import app.country.ExpiredPlate;
import app.country.Plate;
import app.country.SpecialEntity;
import app.country.SpecialPlate;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Implements PlateDao with hand-written prepared statements, one per call. Lookups for a single row
 * throw when nothing matches, and the list methods return an empty list in that case.
 */
public final class PlateDatabaseDao implements PlateDao {
    /**
     * The only instance state. Every query method passes it to DBUtil.performBlocking, and the
     * connection that performBlocking hands to the lambda is the one the statement is prepared on.
     */
    private final RoomDatabase db;
    /**
     * Created once when the class loads, with a null marker that the Companion constructor
     * ignores. It gives callers access to getRequiredConverters without an instance of the DAO.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Stores db as given, with no check and no query. Any problem with the database only shows up
     * when the first query method runs.
     */
    public PlateDatabaseDao(RoomDatabase db) {
        this.db = db;
    }

    @Override
    public City findCity(String officialId) {
        // The query runs through DBUtil.performBlocking on db, which returns the lambda's
        // City. Every query method in this class passes the same true and false flags.
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection connection) -> {
            // LIMIT 1 makes SQLite stop after the first match. If several cities share an
            // officialId, only one comes back, and the query has no ORDER BY to fix which one.
            SQLiteStatement statement = connection.prepare("SELECT * FROM cities WHERE officialId = ? LIMIT 1");

            try {
                // Parameter indexes start at 1. Binding passes officialId as a value and never
                // splices it into the SQL text, so quotes or other SQL characters in it cannot
                // change the query.
                statement.bindText(1, officialId);
                // Columns are looked up by name rather than position, so the column order of the
                // table behind SELECT * does not matter. If any named column is missing,
                // getColumnIndexOrThrow throws before a row is read, and finally still closes the
                // statement.
                int _columnIndexOfCity = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "city");
                int _columnIndexOfLat = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lat");
                int _columnIndexOfLon = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lon");
                int _columnIndexOfStateCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stateCode");
                int _columnIndexOfPopulation = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "population");
                int _columnIndexOfWikipedia = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wikipedia");
                int _columnIndexOfCoatOfArms = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coatOfArms");
                int _columnIndexOfBoundaryImage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "boundaryImage");
                int _columnIndexOfOsmBoundaryId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osmBoundaryId");
                int _columnIndexOfOfficialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "officialId");
                String city;
                double lat;
                double lon;
                String stateCode;
                Integer population;
                String wikipedia;
                String coatOfArms;
                String boundaryImage;
                Integer osmBoundaryId;
                String cityOfficialId;
                // step returns false when no row matches the bound officialId. Control then skips
                // the whole block and reaches the throw, so this method never returns null.
                if (statement.step()) {
                    // city, lat, lon and officialId are read without a null check, so they are
                    // treated as always set. Here lat and lon are primitive doubles, unlike the
                    // nullable Double coordinates in findDistrict and findSpecialEntity.
                    city = statement.getText(_columnIndexOfCity);
                    lat = statement.getDouble(_columnIndexOfLat);
                    lon = statement.getDouble(_columnIndexOfLon);
                    if (statement.isNull(_columnIndexOfStateCode)) {
                        stateCode = null;
                    } else {
                        stateCode = statement.getText(_columnIndexOfStateCode);
                    }

                    if (statement.isNull(_columnIndexOfPopulation)) {
                        population = null;
                    } else {
                        // SQLite integers are read as long and cast to int. A value outside the
                        // int range keeps only its low 32 bits: for example, 4294967301, which is
                        // 2^32 + 5, becomes 5. Values from -2147483648 to 2147483647 pass
                        // unchanged.
                        population = (int)statement.getLong(_columnIndexOfPopulation);
                    }

                    if (statement.isNull(_columnIndexOfWikipedia)) {
                        wikipedia = null;
                    } else {
                        wikipedia = statement.getText(_columnIndexOfWikipedia);
                    }

                    if (statement.isNull(_columnIndexOfCoatOfArms)) {
                        coatOfArms = null;
                    } else {
                        coatOfArms = statement.getText(_columnIndexOfCoatOfArms);
                    }

                    if (statement.isNull(_columnIndexOfBoundaryImage)) {
                        boundaryImage = null;
                    } else {
                        boundaryImage = statement.getText(_columnIndexOfBoundaryImage);
                    }

                    if (statement.isNull(_columnIndexOfOsmBoundaryId)) {
                        osmBoundaryId = null;
                    } else {
                        // Same long to int narrowing as population. A null column stays a null
                        // Integer instead of becoming 0.
                        osmBoundaryId = (int)statement.getLong(_columnIndexOfOsmBoundaryId);
                    }

                    cityOfficialId = statement.getText(_columnIndexOfOfficialId);
                    // The ten values go to the City constructor in the order the columns were
                    // read. Swapping two arguments of the same type, such as wikipedia and
                    // coatOfArms, would still compile, so keep this order in step with City.
                    return new City(city, lat, lon, stateCode, population, wikipedia, coatOfArms, boundaryImage, osmBoundaryId, cityOfficialId);
                }

                // Reached only when step found no row. The exception leaves the lambda after the
                // finally block has closed the statement.
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.welbelia.kennzeichen.database.City>.");
            } finally {
                // Runs on the return path, on the throw path and when a column lookup throws, so
                // the prepared statement is released however the lambda ends.
                statement.close();
            }
        });
    }

    @Override
    public ExpiredPlate findExpiredPlate(String officialId) {
        // Follows the same pattern as findCity, on the expiredPlates table with seven columns.
        // Only lastIssued, stateCode and wikipedia are null-checked.
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM expiredPlates WHERE officialId = ? LIMIT 1");

            try {
                statement.bindText(1, officialId);
                int _columnIndexOfOldEntity = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "oldEntity");
                int _columnIndexOfNewEntity = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "newEntity");
                int _columnIndexOfLastIssued = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastIssued");
                int _columnIndexOfStateCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stateCode");
                int _columnIndexOfWikipedia = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wikipedia");
                int _columnIndexOfOfficialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "officialId");
                int _columnIndexOfNewOfficialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "newOfficialId");
                String oldEntity;
                String newEntity;
                String lastIssued;
                String stateCode;
                String wikipedia;
                String plateOfficialId;
                if (statement.step()) {
                    // oldEntity and newEntity are read with no isNull check, so the mapping treats
                    // them as always present.
                    oldEntity = statement.getText(_columnIndexOfOldEntity);
                    newEntity = statement.getText(_columnIndexOfNewEntity);
                    if (statement.isNull(_columnIndexOfLastIssued)) {
                        lastIssued = null;
                    } else {
                        lastIssued = statement.getText(_columnIndexOfLastIssued);
                    }

                    if (statement.isNull(_columnIndexOfStateCode)) {
                        stateCode = null;
                    } else {
                        stateCode = statement.getText(_columnIndexOfStateCode);
                    }

                    if (statement.isNull(_columnIndexOfWikipedia)) {
                        wikipedia = null;
                    } else {
                        wikipedia = statement.getText(_columnIndexOfWikipedia);
                    }

                    plateOfficialId = statement.getText(_columnIndexOfOfficialId);
                    // newOfficialId is read directly, like officialId, and goes last to the
                    // ExpiredPlate constructor, after plateOfficialId. Both arguments are Strings,
                    // so their order must match the constructor.
                    String newOfficialId = statement.getText(_columnIndexOfNewOfficialId);
                    return new ExpiredPlate(oldEntity, newEntity, lastIssued, stateCode, wikipedia, plateOfficialId, newOfficialId);
                }

                // Thrown when no expiredPlates row has the given officialId. An empty result never
                // maps to null here.
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.welbelia.kennzeichen.database.ExpiredPlate>.");
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public District findDistrict(String officialId) {
        // Follows the same flow as findCity on the districts table. Here the admin city
        // coordinates are boxed Doubles, so a missing latitude or longitude stays null instead of
        // being read as a number.
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM districts WHERE officialId = ? LIMIT 1");

            try {
                statement.bindText(1, officialId);
                int _columnIndexOfDistrict = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "district");
                int _columnIndexOfAdminCity = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adminCity");
                int _columnIndexOfAdminCityLat = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adminCityLat");
                int _columnIndexOfAdminCityLon = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adminCityLon");
                int _columnIndexOfStateCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stateCode");
                int _columnIndexOfPopulation = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "population");
                int _columnIndexOfWikipedia = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wikipedia");
                int _columnIndexOfCoatOfArms = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coatOfArms");
                int _columnIndexOfBoundaryImage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "boundaryImage");
                int _columnIndexOfOsmBoundaryId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osmBoundaryId");
                int _columnIndexOfOfficialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "officialId");
                String district;
                String adminCity;
                Double adminCityLat;
                Double adminCityLon;
                String stateCode;
                Integer population;
                String wikipedia;
                String coatOfArms;
                String boundaryImage;
                Integer osmBoundaryId;
                String districtOfficialId;
                if (statement.step()) {
                    // Only district and officialId are read without a null check. The other nine
                    // mapped columns each go through isNull first.
                    district = statement.getText(_columnIndexOfDistrict);
                    if (statement.isNull(_columnIndexOfAdminCity)) {
                        adminCity = null;
                    } else {
                        adminCity = statement.getText(_columnIndexOfAdminCity);
                    }

                    if (statement.isNull(_columnIndexOfAdminCityLat)) {
                        adminCityLat = null;
                    } else {
                        // getDouble returns a primitive double, which is autoboxed into
                        // adminCityLat only when the column holds a value.
                        adminCityLat = statement.getDouble(_columnIndexOfAdminCityLat);
                    }

                    if (statement.isNull(_columnIndexOfAdminCityLon)) {
                        adminCityLon = null;
                    } else {
                        adminCityLon = statement.getDouble(_columnIndexOfAdminCityLon);
                    }

                    if (statement.isNull(_columnIndexOfStateCode)) {
                        stateCode = null;
                    } else {
                        stateCode = statement.getText(_columnIndexOfStateCode);
                    }

                    if (statement.isNull(_columnIndexOfPopulation)) {
                        population = null;
                    } else {
                        // Narrowed from long to int, with the same wrap-around for out-of-range
                        // values described in findCity.
                        population = (int)statement.getLong(_columnIndexOfPopulation);
                    }

                    if (statement.isNull(_columnIndexOfWikipedia)) {
                        wikipedia = null;
                    } else {
                        wikipedia = statement.getText(_columnIndexOfWikipedia);
                    }

                    if (statement.isNull(_columnIndexOfCoatOfArms)) {
                        coatOfArms = null;
                    } else {
                        coatOfArms = statement.getText(_columnIndexOfCoatOfArms);
                    }

                    if (statement.isNull(_columnIndexOfBoundaryImage)) {
                        boundaryImage = null;
                    } else {
                        boundaryImage = statement.getText(_columnIndexOfBoundaryImage);
                    }

                    if (statement.isNull(_columnIndexOfOsmBoundaryId)) {
                        osmBoundaryId = null;
                    } else {
                        // A null osmBoundaryId stays null, so callers can tell a missing boundary
                        // id from an id of 0.
                        osmBoundaryId = (int)statement.getLong(_columnIndexOfOsmBoundaryId);
                    }

                    districtOfficialId = statement.getText(_columnIndexOfOfficialId);
                    // Eleven values go to District in column order, and the two Double coordinates
                    // come right after adminCity.
                    return new District(district, adminCity, adminCityLat, adminCityLon, stateCode, population, wikipedia, coatOfArms, boundaryImage, osmBoundaryId, districtOfficialId);
                }

                // Thrown when no districts row has the given officialId.
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.welbelia.kennzeichen.database.District>.");
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public Plate getPlate(String officialId, String code, int type) {
        // Matches on three columns at once. There is no LIMIT, but step runs only once, so only
        // the first matching row is mapped, and any further rows are dropped when the statement
        // closes.
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM plates WHERE officialId = ? and code = ? and type = ?");

            try {
                statement.bindText(1, officialId);
                statement.bindText(2, code);
                // type is bound as a long, and an int widens to long without loss. A type with no
                // matching rows leads to the throw below.
                statement.bindLong(3, type);
                int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int _columnIndexOfOfficialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "officialId");
                int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
                int _columnIndexOfDerivedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "derivedFrom");
                int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remarks");
                int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int _columnIndexOfIsMain = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isMain");
                String name;
                String plateOfficialId;
                String plateCode;
                String derivedFrom;
                String remarks;
                int plateType;
                Integer isMain;
                if (statement.step()) {
                    name = statement.getText(_columnIndexOfName);
                    plateOfficialId = statement.getText(_columnIndexOfOfficialId);
                    plateCode = statement.getText(_columnIndexOfCode);
                    if (statement.isNull(_columnIndexOfDerivedFrom)) {
                        derivedFrom = null;
                    } else {
                        derivedFrom = statement.getText(_columnIndexOfDerivedFrom);
                    }

                    if (statement.isNull(_columnIndexOfRemarks)) {
                        remarks = null;
                    } else {
                        remarks = statement.getText(_columnIndexOfRemarks);
                    }

                    // type is read as a primitive int with no null check, unlike isMain just
                    // below.
                    plateType = (int)statement.getLong(_columnIndexOfType);
                    // The two returns differ only in isMain: it is a boxed int when the column has
                    // a value and null otherwise. Both pass the other six values in the same
                    // order.
                    if (!statement.isNull(_columnIndexOfIsMain)) {
                        isMain = (int)statement.getLong(_columnIndexOfIsMain);
                        return new Plate(name, plateOfficialId, plateCode, derivedFrom, remarks, plateType, isMain);
                    }

                    isMain = null;
                    return new Plate(name, plateOfficialId, plateCode, derivedFrom, remarks, plateType, isMain);
                }

                // Thrown when no row matches all three of officialId, code and type. A match on
                // only one or two of them is not enough.
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.welbelia.kennzeichen.database.Plate>.");
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public SpecialEntity findSpecialEntity(String officialId) {
        // Has the same structure as findDistrict on the specialEntities table. It adds a nullable
        // adminCityLabel and has no population column. Only name and officialId are read without a
        // null check.
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection connection) -> {
            SQLiteStatement statement = connection.prepare("SELECT * FROM specialEntities WHERE officialId = ? LIMIT 1");

            try {
                statement.bindText(1, officialId);
                int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int _columnIndexOfStateCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stateCode");
                int _columnIndexOfAdminCityLabel = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adminCityLabel");
                int _columnIndexOfAdminCity = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adminCity");
                int _columnIndexOfAdminCityLat = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adminCityLat");
                int _columnIndexOfAdminCityLon = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "adminCityLon");
                int _columnIndexOfWikipedia = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wikipedia");
                int _columnIndexOfCoatOfArms = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "coatOfArms");
                int _columnIndexOfBoundaryImage = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "boundaryImage");
                int _columnIndexOfOsmBoundaryId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "osmBoundaryId");
                int _columnIndexOfOfficialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "officialId");
                String name;
                String stateCode;
                String adminCityLabel;
                String adminCity;
                Double adminCityLat;
                Double adminCityLon;
                String wikipedia;
                String coatOfArms;
                String boundaryImage;
                Integer osmBoundaryId;
                String entityOfficialId;
                if (statement.step()) {
                    // name is read directly, so the mapping treats it as always present.
                    name = statement.getText(_columnIndexOfName);
                    if (statement.isNull(_columnIndexOfStateCode)) {
                        stateCode = null;
                    } else {
                        stateCode = statement.getText(_columnIndexOfStateCode);
                    }

                    if (statement.isNull(_columnIndexOfAdminCityLabel)) {
                        adminCityLabel = null;
                    } else {
                        adminCityLabel = statement.getText(_columnIndexOfAdminCityLabel);
                    }

                    if (statement.isNull(_columnIndexOfAdminCity)) {
                        adminCity = null;
                    } else {
                        adminCity = statement.getText(_columnIndexOfAdminCity);
                    }

                    // As in findDistrict, each coordinate can be null on its own.
                    if (statement.isNull(_columnIndexOfAdminCityLat)) {
                        adminCityLat = null;
                    } else {
                        adminCityLat = statement.getDouble(_columnIndexOfAdminCityLat);
                    }

                    if (statement.isNull(_columnIndexOfAdminCityLon)) {
                        adminCityLon = null;
                    } else {
                        adminCityLon = statement.getDouble(_columnIndexOfAdminCityLon);
                    }

                    if (statement.isNull(_columnIndexOfWikipedia)) {
                        wikipedia = null;
                    } else {
                        wikipedia = statement.getText(_columnIndexOfWikipedia);
                    }

                    if (statement.isNull(_columnIndexOfCoatOfArms)) {
                        coatOfArms = null;
                    } else {
                        coatOfArms = statement.getText(_columnIndexOfCoatOfArms);
                    }

                    if (statement.isNull(_columnIndexOfBoundaryImage)) {
                        boundaryImage = null;
                    } else {
                        boundaryImage = statement.getText(_columnIndexOfBoundaryImage);
                    }

                    if (statement.isNull(_columnIndexOfOsmBoundaryId)) {
                        osmBoundaryId = null;
                    } else {
                        // Narrowed from long to int like the other integer columns. A null column
                        // stays a null Integer.
                        osmBoundaryId = (int)statement.getLong(_columnIndexOfOsmBoundaryId);
                    }

                    entityOfficialId = statement.getText(_columnIndexOfOfficialId);
                    // Eleven values go to SpecialEntity in column order. adminCityLabel comes
                    // before adminCity, and both are Strings, so swapping them would compile but
                    // mislabel the data.
                    return new SpecialEntity(name, stateCode, adminCityLabel, adminCity, adminCityLat, adminCityLon, wikipedia, coatOfArms, boundaryImage, osmBoundaryId, entityOfficialId);
                }

                // Thrown when no specialEntities row has the given officialId.
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.welbelia.kennzeichen.database.SpecialEntity>.");
            } finally {
                statement.close();
            }
        });
    }

    @Override
    public SpecialPlate findSpecialPlate(String officialId) {
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection connection) -> {
            // Follows the same single-row pattern on the specialPlates table. Only name and
            // officialId are read without a null check.
            SQLiteStatement statement = connection.prepare("SELECT * FROM specialPlates WHERE officialId = ? LIMIT 1");

            try {
                statement.bindText(1, officialId);
                int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int _columnIndexOfWikipedia = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "wikipedia");
                int _columnIndexOfHeadquarters = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "headquarters");
                int _columnIndexOfLogoFile = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "logoFile");
                int _columnIndexOfIsPrefix = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isPrefix");
                int _columnIndexOfSeparator = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "separator");
                int _columnIndexOfOfficialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "officialId");
                String name;
                String wikipedia;
                String headquarters;
                String logoFile;
                Integer isPrefix;
                String separator;
                if (statement.step()) {
                    name = statement.getText(_columnIndexOfName);
                    if (statement.isNull(_columnIndexOfWikipedia)) {
                        wikipedia = null;
                    } else {
                        wikipedia = statement.getText(_columnIndexOfWikipedia);
                    }

                    if (statement.isNull(_columnIndexOfHeadquarters)) {
                        headquarters = null;
                    } else {
                        headquarters = statement.getText(_columnIndexOfHeadquarters);
                    }

                    if (statement.isNull(_columnIndexOfLogoFile)) {
                        logoFile = null;
                    } else {
                        logoFile = statement.getText(_columnIndexOfLogoFile);
                    }

                    if (statement.isNull(_columnIndexOfIsPrefix)) {
                        isPrefix = null;
                    } else {
                        // isPrefix is read as an integer and narrowed to int. A null column stays
                        // a null Integer rather than becoming 0.
                        isPrefix = (int)statement.getLong(_columnIndexOfIsPrefix);
                    }

                    // separator decides which of the two returns runs. Both branches read
                    // officialId the same way and build SpecialPlate with the same argument order,
                    // differing only in whether separator holds the column text or null.
                    if (!statement.isNull(_columnIndexOfSeparator)) {
                        separator = statement.getText(_columnIndexOfSeparator);
                        String plateOfficialId = statement.getText(_columnIndexOfOfficialId);
                        return new SpecialPlate(name, wikipedia, headquarters, logoFile, isPrefix, separator, plateOfficialId);
                    }

                    separator = null;
                    String plateOfficialId = statement.getText(_columnIndexOfOfficialId);
                    return new SpecialPlate(name, wikipedia, headquarters, logoFile, isPrefix, separator, plateOfficialId);
                }

                // Thrown when no specialPlates row has the given officialId.
                throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.welbelia.kennzeichen.database.SpecialPlate>.");
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Runs a query with no parameters and returns column 0 of the first row as an int, or 0 if
     * step yields no row. The helper prepares and closes its own statement, so its caller only
     * supplies the connection from performBlocking.
     */
    private static final int countPlatesTypes23(String query, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(query);

        int count;
        try {
            if (statement.step()) {
                // Column 0 is the single COUNT(*) result. It is narrowed to int, so a count up to
                // 2147483647 comes through unchanged.
                count = (int)statement.getLong(0);
            } else {
                count = 0;
            }
        } finally {
            statement.close();
        }

        return count;
    }

    /**
     * Has the same body as countPlatesTypes23. Which rows are counted depends only on the query
     * string passed in, not on the helper's name.
     */
    private static final int countPlatesTypes014(String query, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(query);

        int count;
        try {
            if (statement.step()) {
                count = (int)statement.getLong(0);
            } else {
                count = 0;
            }
        } finally {
            statement.close();
        }

        return count;
    }

    /**
     * Also has the same body as the other two count helpers. With the query countAllPlates passes,
     * the count covers the whole plates table.
     */
    private static final int countPlatesTotal(String query, SQLiteConnection connection) {
        SQLiteStatement statement = connection.prepare(query);

        int count;
        try {
            if (statement.step()) {
                count = (int)statement.getLong(0);
            } else {
                count = 0;
            }
        } finally {
            statement.close();
        }

        return count;
    }

    /**
     * On an empty plates table the result is 0, since COUNT(*) still yields one row holding 0.
     */
    @Override
    public int countSpecialPlates() {
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection _connection) -> {
            // countSpecialPlates counts only rows whose type is 2 or 3.
            return PlateDatabaseDao.countPlatesTypes23("SELECT COUNT(*) FROM plates WHERE type = 2 or type = 3", _connection);
        });
    }

    /**
     * Each count method runs as its own performBlocking call. If plates changes between two calls,
     * the counts they return may not add up as described below.
     */
    @Override
    public int countCityDistrictPlates() {
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection _connection) -> {
            // countCityDistrictPlates counts only rows whose type is 0, 1 or 4. Its type set and the one in
            // countSpecialPlates do not overlap, so each row adds to at most one of the two counts, and a
            // row of any other type shows up only in countAllPlates. For example, two rows of each
            // type 0 to 4 give countSpecialPlates 4, countCityDistrictPlates 6 and countAllPlates 10.
            return PlateDatabaseDao.countPlatesTypes014("SELECT COUNT(*) FROM plates WHERE type = 0 or type = 1 or type = 4", _connection);
        });
    }

    /**
     * Uses the count query with no WHERE clause, so rows of every type value are included.
     */
    @Override
    public int countAllPlates() {
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection _connection) -> {
            // countAllPlates counts every row in plates regardless of type, so it is always at least
            // countSpecialPlates plus countCityDistrictPlates.
            return PlateDatabaseDao.countPlatesTotal("SELECT COUNT(*) FROM plates", _connection);
        });
    }

    @Override
    public List findPlatesByOfficialId(String officialId) {
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection connection) -> {
            // There is no LIMIT, so every plate with this officialId is returned. With no ORDER
            // BY, the list order is whatever order SQLite yields the rows in.
            SQLiteStatement statement = connection.prepare("SELECT * FROM plates WHERE officialId = ?");

            List result;
            try {
                // This is the only bound parameter. The column indexes below are resolved once and
                // reused for every row in the loop.
                statement.bindText(1, officialId);
                int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int _columnIndexOfOfficialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "officialId");
                int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
                int _columnIndexOfDerivedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "derivedFrom");
                int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remarks");
                int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int _columnIndexOfIsMain = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isMain");
                // A raw ArrayList filled in row order. If the first step returns false, the list
                // stays empty and is returned as it is, rather than throwing as the single-row
                // lookups do.
                ArrayList plates = new ArrayList();

                // Each step advances to the next result row and returns false after the last one,
                // which ends the loop.
                while(statement.step()) {
                    String name = statement.getText(_columnIndexOfName);
                    String plateOfficialId = statement.getText(_columnIndexOfOfficialId);
                    String plateCode = statement.getText(_columnIndexOfCode);
                    String derivedFrom;
                    if (statement.isNull(_columnIndexOfDerivedFrom)) {
                        derivedFrom = null;
                    } else {
                        derivedFrom = statement.getText(_columnIndexOfDerivedFrom);
                    }

                    String remarks;
                    if (statement.isNull(_columnIndexOfRemarks)) {
                        remarks = null;
                    } else {
                        remarks = statement.getText(_columnIndexOfRemarks);
                    }

                    // type is read without a null check, as in getPlate, while isMain below may
                    // be null.
                    int plateType = (int)statement.getLong(_columnIndexOfType);
                    Integer isMain;
                    if (statement.isNull(_columnIndexOfIsMain)) {
                        isMain = null;
                    } else {
                        isMain = (int)statement.getLong(_columnIndexOfIsMain);
                    }

                    // One new Plate is built per row, with the same seven-argument order used in
                    // getPlate.
                    Plate plate = new Plate(name, plateOfficialId, plateCode, derivedFrom, remarks, plateType, isMain);
                    plates.add(plate);
                }

                // result is assigned only after the loop finishes. If a row fails to map, the
                // exception leaves the lambda, finally still closes the statement, and no partial
                // list is returned.
                result = plates;
            } finally {
                statement.close();
            }

            return result;
        });
    }

    @Override
    public List findPlatesByCode(String searchString) {
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection connection) -> {
            // Matches code with =, so the bound string is compared whole and not as a pattern. A
            // partial code matches no row, and the result is then an empty list.
            SQLiteStatement statement = connection.prepare("SELECT * FROM plates WHERE code = ?");

            List result;
            try {
                // searchString is bound as the only parameter, so wildcard characters in it have
                // no special meaning.
                statement.bindText(1, searchString);
                int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int _columnIndexOfOfficialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "officialId");
                int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
                int _columnIndexOfDerivedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "derivedFrom");
                int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remarks");
                int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int _columnIndexOfIsMain = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isMain");
                ArrayList plates = new ArrayList();

                // Each matching row becomes one Plate, built the same way as in
                // findPlatesByOfficialId.
                while(statement.step()) {
                    String name = statement.getText(_columnIndexOfName);
                    String plateOfficialId = statement.getText(_columnIndexOfOfficialId);
                    String plateCode = statement.getText(_columnIndexOfCode);
                    String derivedFrom;
                    if (statement.isNull(_columnIndexOfDerivedFrom)) {
                        derivedFrom = null;
                    } else {
                        derivedFrom = statement.getText(_columnIndexOfDerivedFrom);
                    }

                    String remarks;
                    if (statement.isNull(_columnIndexOfRemarks)) {
                        remarks = null;
                    } else {
                        remarks = statement.getText(_columnIndexOfRemarks);
                    }

                    // type is read with no null check here as well, while derivedFrom, remarks and
                    // isMain may be null.
                    int plateType = (int)statement.getLong(_columnIndexOfType);
                    Integer isMain;
                    if (statement.isNull(_columnIndexOfIsMain)) {
                        isMain = null;
                    } else {
                        isMain = (int)statement.getLong(_columnIndexOfIsMain);
                    }

                    Plate plate = new Plate(name, plateOfficialId, plateCode, derivedFrom, remarks, plateType, isMain);
                    plates.add(plate);
                }

                // The list is handed back once every row has been read, or stays empty if no row
                // has this code.
                result = plates;
            } finally {
                statement.close();
            }

            return result;
        });
    }

    @Override
    public List listAll() {
        return DBUtil.performBlocking(this.db, true, false, (SQLiteConnection connection) -> {
            // Reads the whole plates table. There is nothing to bind, so the column lookups follow
            // the prepare step directly.
            SQLiteStatement statement = connection.prepare("SELECT * FROM plates");

            List result;
            try {
                int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                int _columnIndexOfOfficialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "officialId");
                int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
                int _columnIndexOfDerivedFrom = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "derivedFrom");
                int _columnIndexOfRemarks = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remarks");
                int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                int _columnIndexOfIsMain = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isMain");
                ArrayList plates = new ArrayList();

                // Every row in plates becomes one Plate, so the list size equals countAllPlates at
                // the moment the query runs.
                while(statement.step()) {
                    String name = statement.getText(_columnIndexOfName);
                    String plateOfficialId = statement.getText(_columnIndexOfOfficialId);
                    String plateCode = statement.getText(_columnIndexOfCode);
                    String derivedFrom;
                    if (statement.isNull(_columnIndexOfDerivedFrom)) {
                        derivedFrom = null;
                    } else {
                        derivedFrom = statement.getText(_columnIndexOfDerivedFrom);
                    }

                    String remarks;
                    if (statement.isNull(_columnIndexOfRemarks)) {
                        remarks = null;
                    } else {
                        remarks = statement.getText(_columnIndexOfRemarks);
                    }

                    int plateType = (int)statement.getLong(_columnIndexOfType);
                    Integer isMain;
                    if (statement.isNull(_columnIndexOfIsMain)) {
                        isMain = null;
                    } else {
                        isMain = (int)statement.getLong(_columnIndexOfIsMain);
                    }

                    // Built with the same field mapping as the two filtered list methods, so a
                    // Plate looks the same whichever of them returned it.
                    Plate plate = new Plate(name, plateOfficialId, plateCode, derivedFrom, remarks, plateType, isMain);
                    plates.add(plate);
                }

                result = plates;
            } finally {
                statement.close();
            }

            // Returns an empty list for an empty table. Rows appear in the order SQLite yields
            // them, since the query has no ORDER BY.
            return result;
        });
    }

    /**
     * getRequiredConverters returns an empty list, since the DAO needs no type converters. The
     * constructor that takes a DefaultConstructorMarker ignores the marker and only forwards to the
     * private constructor.
     */
    public static final class Companion {
        /**
         * Returns an empty list, so nothing extra has to be registered for this DAO's queries.
         */
        public final List getRequiredConverters() {
            return CollectionsKt.emptyList();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
