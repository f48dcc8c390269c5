/*
 * Supplies the DELETE statement and parameter binding that FavoriteDaoImpl.remove uses, deleting
 * rows whose official id, code and country code all match the given favorite.
 */
package com.welbelia.kennzeichen.database;

import androidx.room.EntityDeleteOrUpdateAdapter;

import app.country.Favorite;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteDeletionAdapter extends EntityDeleteOrUpdateAdapter {
    FavoriteDeletionAdapter() {
    }

    @Override
    public void bind(androidx.sqlite.SQLiteStatement statement, Object entity) {
        // Room passes the entity untyped; the cast throws ClassCastException for anything that is
        // not a Favorite.
        bind(statement, (Favorite) entity);
    }

    protected void bind(androidx.sqlite.SQLiteStatement statement, Favorite entity) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Positions 1 to 3 must follow the placeholder order in createQuery; type is not bound
        // because it takes no part in the match.
        statement.bindText(1, entity.getOfficialId());
        statement.bindText(2, entity.getCode());
        statement.bindText(3, entity.getCountryCode());
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `favorites` WHERE `officialId` = ? AND `code` = ? AND `countryCode` = ?";
    }
}
