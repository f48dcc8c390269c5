/*
 * Supplies open Room databases of city search data, one per name, kept in a shared map so that
 * repeated calls with the same name return the same open instance. getDatabase first reads the map
 * without locking, then repeats the check under the Companion lock, and only there builds and
 * stores a new database. The builder seeds its contents from name.db in the app's external files
 * directory when that directory exists, or from the bundled asset name.db otherwise. getCityDao
 * exposes the DAO of whichever instance is returned.
 */
package com.welbelia.kennzeichen.database;

import android.content.Context;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.country.CityPosLookup;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class CitySearchDatabase extends RoomDatabase {

    /**
     * Implemented by CitySearchDatabase_Impl, which builds the DAO once per database instance.
     */
    public abstract CityPosLookup getCityDao();

    public static final Companion companion = new Companion(null);

    /**
     * Keyed by database name, and an entry is overwritten when its cached instance is found
     * closed. The synchronized wrapper makes each single get or put atomic, while the
     * check-then-build sequence relies on the Companion lock instead.
     */
    private static volatile Map instances = Collections.synchronizedMap(new LinkedHashMap());

    public static final Map getInstances() {
        return instances;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final CitySearchDatabase getDatabase(Context context, String name) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");

            // Lock-free fast path. A cached instance is returned only when it is non-null and isOpen()
            // is true; otherwise a new one is built below.
            if (CitySearchDatabase.getInstances().containsKey(name)) {
                CitySearchDatabase database = (CitySearchDatabase) CitySearchDatabase.getInstances().get(name);
                if (database != null && database.isOpen()) {
                    return database;
                }
            }

            // Checked again inside the lock, so callers that raced past the fast path reuse the
            // open instance that another of them built meanwhile.
            synchronized (this) {
                // The lock is this one Companion, shared by all names, so building one database
                // also makes callers asking for any other name wait.
                CitySearchDatabase database = (CitySearchDatabase) CitySearchDatabase.getInstances().get(name);
                if (database != null && database.isOpen()) {
                    return database;
                }
                // Use the external files directory when available, otherwise the default database location
                File externalDir = context.getExternalFilesDir(null);
                if (externalDir != null) {
                    // For name "plates" and external directory D this gives D/plates.db. Room
                    // copies that file in only when the named database does not exist yet.
                    String dbFilePath = externalDir.getAbsolutePath() + "/" + name + ".db";
                    File externalDbFile = new File(dbFilePath);
                    Context applicationContext = context.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // fallbackToDestructiveMigration lets Room drop and recreate the tables when
                    // the stored version differs and no migration is given, instead of failing to
                    // open.
                    database = Room
                            .databaseBuilder(applicationContext, CitySearchDatabase.class, name)
                            .createFromFile(externalDbFile)
                            .fallbackToDestructiveMigration().build();
                } else {
                    Context applicationContext = context.getApplicationContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // Here the contents come from the bundled asset with the same file name. No
                    // destructive fallback is set, so Room needs a migration for any version
                    // change.
                    database = Room
                            .databaseBuilder(applicationContext, CitySearchDatabase.class, name)
                            .createFromAsset(name + ".db")
                            .build();
                }
                // Overwrites any closed instance stored under the same name.
                CitySearchDatabase.getInstances().put(name, database);

                return database;
            }
        }
    }
}
