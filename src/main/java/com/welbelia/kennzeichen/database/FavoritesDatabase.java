/*
 * Supplies a single static Room database of favorites, stored as favorites.db in Room's default
 * database location. getDatabase returns the cached instance while it is open. Otherwise it builds
 * a new one under the Companion lock and stores it through setInstance.
 */
package com.welbelia.kennzeichen.database;

import android.content.Context;

import app.country.FavoriteStore;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FavoritesDatabase extends RoomDatabase {

    public abstract FavoriteStore getFavoriteDao();

    public static final Companion companion = new Companion(null);

    /**
     * Volatile, so a database published by setInstance inside the lock is seen by the unlocked
     * read in getDatabase.
     */
    private static volatile FavoritesDatabase instance;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final FavoritesDatabase getDatabase(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // The cached instance is reused only when it is non-null and isOpen() is true. It is
            // checked again inside the lock, so concurrent callers share an open one built meanwhile.
            FavoritesDatabase existing = FavoritesDatabase.getInstance();
            if (existing != null && existing.isOpen()) {
                return existing;
            }
            synchronized(this) {
                existing = FavoritesDatabase.getInstance();
                if (existing != null && existing.isOpen()) {
                    return existing;
                }
                Context applicationContext = context.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                // There is no prepackaged source and no destructive fallback here, so the database
                // starts with the empty tables that createAllTables makes.
                FavoritesDatabase database = Room.databaseBuilder(applicationContext, FavoritesDatabase.class, "favorites.db").build();
                FavoritesDatabase.setInstance(database);
                return database;
            }
        }
    }

    public static final FavoritesDatabase getInstance() {
        return FavoritesDatabase.instance;
    }

    /**
     * getDatabase calls this while holding the Companion lock. A call made anywhere else replaces
     * the cached instance without that lock.
     */
    public static final void setInstance(FavoritesDatabase database) {
        FavoritesDatabase.instance = database;
    }
}
