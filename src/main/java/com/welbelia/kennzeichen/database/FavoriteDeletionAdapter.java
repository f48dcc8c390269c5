package com.welbelia.kennzeichen.database;

import o1.e_2;

import app.country.Favorite;

import collections.r_2;

public final class FavoriteDeletionAdapter extends e_2 {
    FavoriteDeletionAdapter() {
    }

    @Override
    public void a(w1.e_2 statement, Object entity) {
        bind(statement, (Favorite) entity);
    }

    protected void bind(w1.e_2 statement, Favorite entity) {
        r_2.f(statement, "statement");
        r_2.f(entity, "entity");
        statement.P(1, entity.getOfficialId());
        statement.P(2, entity.getCode());
        statement.P(3, entity.getCountryCode());
    }

    @Override
    protected String b() {
        // type is absent from the WHERE clause, so a match is removed whatever its type. A missing
        // row deletes nothing and raises no error.
        return "DELETE FROM `favorites` WHERE `officialId` = ? AND `code` = ? AND `countryCode` = ?";
    }
}
