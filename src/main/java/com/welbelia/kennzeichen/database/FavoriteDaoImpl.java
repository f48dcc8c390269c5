package com.welbelia.kennzeichen.database;

import i5.b0_2;

import java.util.ArrayList;
import java.util.List;

import o1.e_2;
import o1.f_2;
import o1.r_2;

import t1.a_2;
import t1.k_2;

import w1.b_2;

import app.country.Favorite;
import app.country.FavoriteStore;

/**
 * Implements FavoriteStore over the `favorites` table. Each public method hands the database one
 * lambda per call, and every statement is closed in a finally block even when binding or stepping
 * throws.
 */
public final class FavoriteDaoImpl implements FavoriteStore {
    public static final Companion Companion = new Companion();

    private final r_2 database;
    private final f_2 insertionAdapter;
    private final e_2 deletionAdapter;

    public FavoriteDaoImpl(r_2 __db) {
        y5.r_2.f(__db, "__db");
        this.database = __db;
        // Both adapters are built once here and reused for every add and remove.
        this.insertionAdapter = new FavoriteInsertionAdapter();
        this.deletionAdapter = new FavoriteDeletionAdapter();
    }

    private static final b0_2 insertFavoriteOn(FavoriteDaoImpl favoriteDaoImpl, Favorite favorite, b_2 _connection) {
        y5.r_2.f(_connection, "_connection");
        favoriteDaoImpl.insertionAdapter.c(_connection, favorite);
        return b0_2.a;
    }

    private static final b0_2 deleteFavoriteOn(FavoriteDaoImpl favoriteDaoImpl, Favorite favorite, b_2 _connection) {
        y5.r_2.f(_connection, "_connection");
        favoriteDaoImpl.deletionAdapter.c(_connection, favorite);
        return b0_2.a;
    }

    private static final int countByCountryCodeAndType(String str, String str2, b_2 _connection) {
        y5.r_2.f(_connection, "_connection");
        w1.e_2 statement = _connection.d0(str);
        try {
            // Parameter indexes are 1-based; this fills the single `?` in the query passed as str.
            statement.P(1, str2);
            // COUNT(*) without GROUP BY always yields one row, so the 0 fallback only covers a
            // statement that returns none. The long count is narrowed to int.
            return statement.a0() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static final int countAll(String str, b_2 _connection) {
        y5.r_2.f(_connection, "_connection");
        w1.e_2 statement = _connection.d0(str);
        try {
            return statement.a0() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static final int countByCountryCodeOn(String str, String str2, b_2 _connection) {
        y5.r_2.f(_connection, "_connection");
        w1.e_2 statement = _connection.d0(str);
        try {
            statement.P(1, str2);
            return statement.a0() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static final int countByOfficialIdAndCodeAndCountryCode(String str, String str2, String str3, String str4, b_2 _connection) {
        y5.r_2.f(_connection, "_connection");
        w1.e_2 statement = _connection.d0(str);
        try {
            // Bound in the order officialId, code, countryCode, which must match the placeholder
            // order in the caller's SQL.
            statement.P(1, str2);
            statement.P(2, str3);
            statement.P(3, str4);
            return statement.a0() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static final int countByCountryCodeAndTypeRange(String str, String str2, b_2 _connection) {
        y5.r_2.f(_connection, "_connection");
        w1.e_2 statement = _connection.d0(str);
        try {
            statement.P(1, str2);
            return statement.a0() ? (int) statement.getLong(0) : 0;
        } finally {
            statement.close();
        }
    }

    private static final List<Favorite> selectAll(String str, b_2 _connection) {
        y5.r_2.f(_connection, "_connection");
        w1.e_2 statement = _connection.d0(str);
        try {
            // Columns are looked up by name once, before the loop, so the result does not depend
            // on the column order SELECT * returns.
            int _columnIndexOfOfficialId = k_2.c(statement, "officialId");
            int _columnIndexOfCode = k_2.c(statement, "code");
            int _columnIndexOfCountryCode = k_2.c(statement, "countryCode");
            int _columnIndexOfType = k_2.c(statement, "type");
            // An empty table gives an empty list, never null.
            List<Favorite> _result = new ArrayList<>();
            while (statement.a0()) {
                String _tmpOfficialId = statement.p(_columnIndexOfOfficialId);
                String _tmpCode = statement.p(_columnIndexOfCode);
                String _tmpCountryCode = statement.p(_columnIndexOfCountryCode);
                // type is stored as an integer, read as a long and narrowed to int.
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
        y5.r_2.f(fav, "fav");
        a_2.b(this.database, false, true, connection -> deleteFavoriteOn(this, fav, (b_2) connection));
    }

    @Override // app.country.FavoriteStore
    public void add(Favorite fav) {
        y5.r_2.f(fav, "fav");
        a_2.b(this.database, false, true, connection -> insertFavoriteOn(this, fav, (b_2) connection));
    }

    @Override // app.country.FavoriteStore
    public int countByCountryCode(String countryCode) {
        y5.r_2.f(countryCode, "countryCode");
        return ((Number) a_2.b(this.database, true, false,
                connection -> countByCountryCodeOn("SELECT COUNT(*) from favorites WHERE countryCode = ?", countryCode,
                (b_2) connection))).intValue();
    }

    @Override // app.country.FavoriteStore
    public int countByCodeAndCountry(String officialId, String code, String countryCode) {
        y5.r_2.f(officialId, "officialId");
        y5.r_2.f(code, "code");
        y5.r_2.f(countryCode, "countryCode");
        return ((Number) a_2.b(this.database, true, false,
                connection -> countByOfficialIdAndCodeAndCountryCode("SELECT COUNT(*) from favorites WHERE officialId = ? AND code = ? AND countryCode = ? ",
                officialId, code, countryCode, (b_2) connection))).intValue();
    }

    /**
     * Counts types 0, 1 and 4; countType23ByCountryCode covers 2 and 3. A favorite of any other
     * type is counted by neither, only by countByCountryCode.
     */
    @Override // app.country.FavoriteStore
    public int countType014ByCountryCode(String countryCode) {
        y5.r_2.f(countryCode, "countryCode");
        return ((Number) a_2.b(this.database, true, false,
                connection -> countByCountryCodeAndType("SELECT COUNT(*) FROM favorites WHERE countryCode = ? and (type = 0 or type = 1 or type = 4)",
                countryCode, (b_2) connection))).intValue();
    }

    @Override // app.country.FavoriteStore
    public List<Favorite> getFavorites() {
        return (List) a_2.b(this.database, true, false, connection -> selectAll("SELECT * FROM favorites", (b_2) connection));
    }

    @Override // app.country.FavoriteStore
    public int countType23ByCountryCode(String countryCode) {
        y5.r_2.f(countryCode, "countryCode");
        return ((Number) a_2.b(this.database, true, false,
                connection -> countByCountryCodeAndTypeRange("SELECT COUNT(*) FROM favorites WHERE countryCode = ? and (type = 2 or type = 3)",
                countryCode, (b_2) connection))).intValue();
    }

    @Override // app.country.FavoriteStore
    public int getCount() {
        return ((Number) a_2.b(this.database, true, false,
                connection -> countAll("SELECT COUNT(*) from favorites", (b_2) connection))).intValue();
    }

    public static final class Companion {
        private Companion() {
        }

        public final List<Class<?>> emptyList() {
            return j5.p_2.h();
        }
    }
}
