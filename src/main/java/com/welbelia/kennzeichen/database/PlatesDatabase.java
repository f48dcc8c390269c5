package com.welbelia.kennzeichen.database;

import android.content.Context;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.country.CityDao;

import o1.n_2;
import o1.r_2;

import collections.j_2;

/**
 * One database per name, kept in a shared map so later calls for the same name can reuse it.
 */
public abstract class PlatesDatabase extends r_2 {

    public abstract CityDao getPlateDao();

    public static final Companion companion = new Companion((j_2)null);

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

        public final PlatesDatabase getDatabase(Context context, String name) {
            y5.r_2.f(context, "context");
            y5.r_2.f(name, "name");

            // Lock-free fast path. The cached instance is returned only when it is non-null and
            // B() is true.
            if (PlatesDatabase.getInstances().containsKey(name)) {
                PlatesDatabase database = (PlatesDatabase) PlatesDatabase.getInstances().get(name);
                if (database != null && database.B()) {
                    return database;
                }
            }

            // The map is not checked again inside the lock, so each caller reaching here builds
            // its own instance, and the last put wins.
            synchronized (this) {
                PlatesDatabase database;
                // Use the external files directory when available, otherwise the default database location
                File externalDir = context.getExternalFilesDir(null);
                if (externalDir != null) {
                    // For name "de" this gives "<external files dir>/de.db".
                    String dbFilePath = externalDir.getAbsolutePath() + "/" + name + ".db";
                    File externalDbFile = new File(dbFilePath);
                    Context applicationContext = context.getApplicationContext();
                    y5.r_2.e(applicationContext, "getApplicationContext(...)");
                    database = (PlatesDatabase)n_2
                            .a(applicationContext, PlatesDatabase.class, name)
                            .c(externalDbFile)
                            .d().a();
                } else {
                    // Only the file name, e.g. "de.db", is given here, not a directory.
                    Context applicationContext = context.getApplicationContext();
                    y5.r_2.e(applicationContext, "getApplicationContext(...)");
                    database = (PlatesDatabase)n_2
                            .a(applicationContext, PlatesDatabase.class, name)
                            .b(name + ".db")
                            .a();
                }
                // Replaces any entry already stored under this name.
                PlatesDatabase.getInstances().put(name, database);

                return database;
            }
        }
    }
}
