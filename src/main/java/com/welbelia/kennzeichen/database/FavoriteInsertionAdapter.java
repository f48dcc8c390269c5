/*
 * Supplies the INSERT statement and binding that FavoriteDaoImpl.add uses to write one favorite
 * with all four of its fields.
 */
package com.welbelia.kennzeichen.database;

import androidx.room.EntityInsertAdapter;

import androidx.sqlite.SQLiteStatement;

import app.country.Favorite;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteInsertionAdapter extends EntityInsertAdapter {
    FavoriteInsertionAdapter() {
    }

    @Override
    public void bind(SQLiteStatement statement, Object entity) {
        // The untyped entity from Room is cast to Favorite, which throws for any other type.
        bind(statement, (Favorite) entity);
    }

    protected void bind(SQLiteStatement statement, Favorite entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        statement.bindText(1, entity.getOfficialId());
        statement.bindText(2, entity.getCode());
        statement.bindText(3, entity.getCountryCode());
        // type is the only integer column and is bound with bindLong; positions 1 to 4 follow the
        // column list in createQuery.
        statement.bindLong(4, entity.getType());
    }

    @Override
    protected String createQuery() {
        // OR REPLACE makes an insert that conflicts on a unique or primary key overwrite the
        // existing row instead of failing.
        return "INSERT OR REPLACE INTO `favorites` (`officialId`,`code`,`countryCode`,`type`) VALUES (?,?,?,?)";
    }
}
