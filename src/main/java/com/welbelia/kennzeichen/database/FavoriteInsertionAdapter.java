package com.welbelia.kennzeichen.database;

import o1.f_2;

import w1.e_2;

import app.country.Favorite;

import collections.r_2;

public final class FavoriteInsertionAdapter extends f_2 {
    FavoriteInsertionAdapter() {
    }

    @Override
    public void a(e_2 statement, Object entity) {
        bind(statement, (Favorite) entity);
    }

    /**
     * Positions 1 to 4 follow the column list in the INSERT. Reordering only one side stores
     * values in the wrong columns.
     */
    protected void bind(e_2 statement, Favorite entity) {
        r_2.f(statement, "statement");
        r_2.f(entity, "entity");
        statement.P(1, entity.getOfficialId());
        statement.P(2, entity.getCode());
        statement.P(3, entity.getCountryCode());
        statement.c(4, entity.getType());
    }

    @Override
    protected String b() {
        // OR REPLACE overwrites a row that conflicts on a unique key instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `favorites` (`officialId`,`code`,`countryCode`,`type`) VALUES (?,?,?,?)";
    }
}
