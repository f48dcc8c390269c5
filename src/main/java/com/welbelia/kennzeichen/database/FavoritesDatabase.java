package com.welbelia.kennzeichen.database;

import android.content.Context;

import app.country.FavoriteStore;

import o1.n_2;
import o1.r_2;

import collections.j_2;

/**
 * One process-wide instance, unlike the per-name maps the other databases keep.
 */
public abstract class FavoritesDatabase extends r_2 {

    public abstract FavoriteStore getFavoriteDao();

    public static final Companion companion = new Companion((j_2)null);

    private static volatile FavoritesDatabase instance;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(j_2 defaultConstructorMarker) {
            this();
        }

        public final FavoritesDatabase getDatabase(Context context) {
            y5.r_2.f(context, "context");
            // The cached instance is reused only when it is non-null and B() is true. It is not
            // checked again inside the lock, so concurrent callers may each build one.
            FavoritesDatabase existing = FavoritesDatabase.getInstance();
            if (existing != null && existing.B()) {
                return existing;
            }
            synchronized(this) {
                Context ctx = context.getApplicationContext();
                y5.r_2.e(ctx, "getApplicationContext(...)");
                // Always the fixed file name "favorites.db", with no external-directory branch.
                FavoritesDatabase database = (FavoritesDatabase) o1.n_2.a(ctx, FavoritesDatabase.class, "favorites.db").a();
                FavoritesDatabase.setInstance(database);
                return database;
            }
        }
    }

    public static final FavoritesDatabase getInstance() {
        return FavoritesDatabase.instance;
    }

    /**
     * Replaces the cached instance unconditionally, including with null.
     */
    public static final void setInstance(FavoritesDatabase database) {
        FavoritesDatabase.instance = database;
    }
}
