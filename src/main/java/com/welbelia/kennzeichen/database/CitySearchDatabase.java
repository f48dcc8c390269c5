package com.welbelia.kennzeichen.database;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.country.CityPosLookup;

import o1.n_2;
import o1.r_2;

import collections.j_2;

/**
 * One database per name, kept in a shared map so later calls for the same name can reuse it.
 */
public abstract class CitySearchDatabase extends r_2 {

    public abstract CityPosLookup getCityDao();

    public static final Companion companion = new Companion(null);

    /**
     * Keyed by the name given to getDatabase. A new build for a name replaces the earlier entry.
     */
    private static volatile Map instances = new LinkedHashMap();

    public static final Map getInstances() {
        return instances;
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(j_2 defaultConstructorMarker) {
            this();
        }

        public final CitySearchDatabase getDatabase(Context context, String name) {
            y5.r_2.f(context, "context");
            y5.r_2.f(name, "name");

            // Lock-free fast path. A cached instance is returned only when it is non-null and B()
            // is true; otherwise a new one is built below.
            if (CitySearchDatabase.getInstances().containsKey(name)) {
                CitySearchDatabase database = (CitySearchDatabase) CitySearchDatabase.getInstances().get(name);
                if (database != null && database.B()) {
                    return database;
                }
            }

            // The map is not checked again inside the lock, so every caller reaching this block
            // builds its own instance, and the last put wins.
            synchronized (this) {
                CitySearchDatabase database;
                // Use the external files directory when available, otherwise the default database location
                File externalDir = context.getExternalFilesDir(null);
                if (externalDir != null) {
                    // For name "de" this gives "<external files dir>/de.db".
                    String dbFilePath = externalDir.getAbsolutePath() + "/" + name + ".db";
                    File externalDbFile = new File(dbFilePath);
                    // The application context is used because the result is held in a static map
                    // beyond the caller's lifetime.
                    Context applicationContext = context.getApplicationContext();
                    y5.r_2.e(applicationContext, "getApplicationContext(...)");
                    database = (CitySearchDatabase)n_2
                            .a(applicationContext, CitySearchDatabase.class, name)
                            .c(externalDbFile)
                            .d().a();
                } else {
                    // Only the file name, e.g. "de.db", is given here, not a directory.
                    Context applicationContext = context.getApplicationContext();
                    y5.r_2.e(applicationContext, "getApplicationContext(...)");
                    database = (CitySearchDatabase)n_2
                            .a(applicationContext, CitySearchDatabase.class, name)
                            .b(name + ".db")
                            .a();
                }
                // Replaces any entry already stored under this name.
                CitySearchDatabase.getInstances().put(name, database);

                return database;
            }
        }
    }
}
