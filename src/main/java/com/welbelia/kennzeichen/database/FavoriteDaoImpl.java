/*
 * Stores and queries Favorite rows in the favorites table of a Room database, implementing
 * FavoriteStore. Each public method null-checks its arguments and hands a lambda to
 * DBUtil.performBlocking, which runs it on a connection and blocks the caller until it finishes.
 * Writes go through the two entity adapters, while reads prepare SQL directly. Every count helper
 * follows the same steps: prepare, bind text parameters in placeholder order, step once, read
 * column 0 as a long, and close the statement in a finally block.
 */
package com.welbelia.kennzeichen.database;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;

import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;

import app.country.Favorite;
import app.country.FavoriteStore;

public final class FavoriteDaoImpl implements FavoriteStore {
    /**
     * Static holder for the converter list; it carries no per-instance data.
     */
    public static final Companion Companion = new Companion();

    private final RoomDatabase database;
    private final EntityInsertAdapter insertionAdapter;
    private final EntityDeleteOrUpdateAdapter deletionAdapter;

    /**
     * The database must be non-null; both adapters are built once here and reused by every add and
     * remove call.
     */
    public FavoriteDaoImpl(RoomDatabase __db) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(__db, "__db");
        this.database = __db;
        this.insertionAdapter = new FavoriteInsertionAdapter();
        this.deletionAdapter = new FavoriteDeletionAdapter();
    }

    /**
     * Runs inside the write transaction opened by add and returns Unit because the performBlocking
     * block must yield a value; a conflicting row is replaced, as set by the insertion adapter's
     * query.
     */
    private static final Unit insertFavoriteOn(FavoriteDaoImpl favoriteDaoImpl, Favorite favorite, SQLiteConnection _connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
        favoriteDaoImpl.insertionAdapter.insert(_connection, favorite);
        return Unit.INSTANCE;
    }

    /**
     * Counterpart used by remove; the deletion adapter binds the favorite's three match fields,
     * and if no row matches, nothing is deleted and no error is raised.
     */
    private static final Unit deleteFavoriteOn(FavoriteDaoImpl favoriteDaoImpl, Favorite favorite, SQLiteConnection _connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
        favoriteDaoImpl.deletionAdapter.handle(_connection, favorite);
        return Unit.INSTANCE;
    }

    /**
     * Used by countType014ByCountryCode; the type filter is written into the SQL string, so only
     * the country code is bound.
     */
    private static final int countByCountryCodeAndType(String sql, String countryCode, SQLiteConnection _connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = _connection.prepare(sql);
        try {
            // Parameter indexes are 1-based; this fills the single `?` in the query passed as sql.
            statement.bindText(1, countryCode);
            // COUNT(*) always returns one row, so step() is true here and the 0 branch only covers
            // an empty result; the long count is narrowed to int.
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            // Closing in finally releases the prepared statement even when binding or stepping
            // throws.
            statement.close();
        }
    }

    /**
     * Nothing is bound; an empty table gives COUNT(*) = 0.
     */
    private static final int countAll(String sql, SQLiteConnection _connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = _connection.prepare(sql);
        try {
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static final int countByCountryCodeOn(String sql, String countryCode, SQLiteConnection _connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, countryCode);
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /**
     * The three values go to positions 1, 2 and 3, so their order must match the placeholders in
     * sql; these are the same columns the deletion adapter matches on, so a result above 0 means
     * remove would delete a row.
     */
    private static final int countByOfficialIdAndCodeAndCountryCode(String sql, String officialId, String code, String countryCode, SQLiteConnection _connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, officialId);
            statement.bindText(2, code);
            statement.bindText(3, countryCode);
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    /**
     * Used by countType23ByCountryCode; as with the other filtered counter, only the country code
     * is bound and the type values sit in the SQL.
     */
    private static final int countByCountryCodeAndTypeRange(String sql, String countryCode, SQLiteConnection _connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = _connection.prepare(sql);
        try {
            statement.bindText(1, countryCode);
            return statement.step() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static final List<Favorite> selectAll(String sql, SQLiteConnection _connection) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(_connection, "_connection");
        androidx.sqlite.SQLiteStatement statement = _connection.prepare(sql);
        try {
            // SELECT * gives no fixed column order, so each index is looked up by name once before
            // the loop; a missing column throws before any row is read.
            int _columnIndexOfOfficialId = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "officialId");
            int _columnIndexOfCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "code");
            int _columnIndexOfCountryCode = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "countryCode");
            int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            List<Favorite> _result = new ArrayList<>();
            // Each step() advances one row; an empty table yields an empty list, never null.
            while (statement.step()) {
                String _tmpOfficialId = statement.getText(_columnIndexOfOfficialId);
                String _tmpCode = statement.getText(_columnIndexOfCode);
                String _tmpCountryCode = statement.getText(_columnIndexOfCountryCode);
                // type is read as a long and narrowed to int to fit Favorite's constructor.
                int _tmpType = (int) statement.getLong(_columnIndexOfType);
                _result.add(new Favorite(_tmpOfficialId, _tmpCode, _tmpCountryCode, _tmpType));
            }
            return _result;
        } finally {
            statement.close();
        }
    }

    @Override // app.country.FavoriteStore
    public void remove(Favorite fav) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fav, "fav");
        // The flags false, true mean not read-only and wrapped in a transaction, so the delete
        // commits or rolls back as a whole while the current thread waits.
        DBUtil.performBlocking(this.database, false, true, connection -> deleteFavoriteOn(this, fav, connection));
    }

    @Override // app.country.FavoriteStore
    public void add(Favorite fav) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fav, "fav");
        // Same write flags as remove; a favorite that conflicts on a unique key overwrites the
        // stored row instead of raising an error.
        DBUtil.performBlocking(this.database, false, true, connection -> insertFavoriteOn(this, fav, connection));
    }

    @Override // app.country.FavoriteStore
    public int countByCountryCode(String countryCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // The flags true, false mean a read-only connection with no transaction; a country code
        // with no favorites returns 0.
        return DBUtil.performBlocking(this.database, true, false,
                connection -> countByCountryCodeOn("SELECT COUNT(*) from favorites WHERE countryCode = ?", countryCode,
                connection));
    }

    @Override // app.country.FavoriteStore
    public int countByCodeAndCountry(String officialId, String code, String countryCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(officialId, "officialId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // Serves as an existence test for one favorite: 0 when absent, otherwise the number of
        // matching rows.
        return DBUtil.performBlocking(this.database, true, false,
                connection -> countByOfficialIdAndCodeAndCountryCode("SELECT COUNT(*) from favorites WHERE officialId = ? AND code = ? AND countryCode = ? ",
                officialId, code, countryCode, connection));
    }

    @Override // app.country.FavoriteStore
    public int countType014ByCountryCode(String countryCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // Counts the country's rows whose type is 0, 1 or 4; together with
        // countType23ByCountryCode this covers types 0 to 4, and any other type value falls in
        // neither count.
        return DBUtil.performBlocking(this.database, true, false,
                connection -> countByCountryCodeAndType("SELECT COUNT(*) FROM favorites WHERE countryCode = ? and (type = 0 or type = 1 or type = 4)",
                countryCode, connection));
    }

    @Override // app.country.FavoriteStore
    public List<Favorite> getFavorites() {
        // Loads the whole table in one blocking read; there is no ORDER BY, so the list order is
        // whatever SQLite returns.
        return DBUtil.performBlocking(this.database, true, false, connection -> selectAll("SELECT * FROM favorites", connection));
    }

    @Override // app.country.FavoriteStore
    public int countType23ByCountryCode(String countryCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        return DBUtil.performBlocking(this.database, true, false,
                connection -> countByCountryCodeAndTypeRange("SELECT COUNT(*) FROM favorites WHERE countryCode = ? and (type = 2 or type = 3)",
                countryCode, connection));
    }

    @Override // app.country.FavoriteStore
    public int getCount() {
        // Counts every favorite regardless of country or type.
        return DBUtil.performBlocking(this.database, true, false,
                connection -> countAll("SELECT COUNT(*) from favorites", connection));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Returns an empty list because the Favorite fields are bound only as text or integer, so
         * no converter classes are needed.
         */
        public final List<Class<?>> getRequiredConverters() {
            return kotlin.collections.CollectionsKt.emptyList();
        }
    }
}
