/*
 * Searches city names in per-country databases and returns them with decimal-degree coordinates.
 * Companion.initAll must run first. For each table in cityTables, it copies the bundled asset into
 * the external files directory when the file is missing or empty, or when its recorded version
 * differs from cityVersions. It then registers a CityRepository in the shared instances map.
 * getByName and forCurrentCountry only read that map; forCurrentCountry picks the table from
 * AppState's country code.
 */
package app.plates;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.preference.PreferenceManager;

import com.welbelia.kennzeichen.database.CitySearchDatabase;

import app.country.CityName;
import app.country.CityPos;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CityRepository {

    public final static Companion Companion = new Companion(null);

    private final Context context;
    private CitySearchDatabase database;

    public CityRepository(Context context, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
        this.context = context;
        this.database = CitySearchDatabase.companion.getDatabase(context, name);
    }

    // Decodes degrees, minutes and seconds packed as DDDMMSSsss into decimal degrees
    private final double toDegrees(int coordinate) {
        // Example: 524530500 gives 52 degrees, and the remainder 4530500 gives 45 minutes. The
        // remainder 30500 then gives 30 seconds, so the result is 52 + 45/60 + 30/3600 ≈ 52.7583.
        // The last three digits never reach the result.
        int degrees = (int) Math.floor(coordinate / 10000000.0);
        coordinate -= degrees * 10000000;
        int minutes = (int) Math.floor(coordinate / 100000.0);
        coordinate -= minutes * 100000;
        int seconds = (int) Math.floor(coordinate / 1000.0);
        return degrees + (minutes / 60.0) + (seconds / 3600.0);
    }

    private final CityPos findCoordinate(int rowId) {
        return this.database.getCityDao().findPosition(rowId);
    }

    public final List search(String searchString) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(searchString, "searchString");
        List result = new ArrayList();
        for (CityName cityName : (List<CityName>) this.database.getCityDao().findCityNames(searchString)) {
            CityPos cityPos = findCoordinate(cityName.getCityposrowid());
            // Names whose position row is not found are left out. City hits carry kind 0 and no
            // favorite.
            if (cityPos != null) {
                double lat = toDegrees(cityPos.getLat());
                double lon = toDegrees(cityPos.getLon());
                result.add(new SearchResult(cityName.getName(), lat, lon, 0, null));
            }
        }
        // A new list is returned, sorted by name through CityComparator.
        return kotlin.collections.CollectionsKt.sortedWith(result, new CityComparator());
    }

    public static final Map getInstances() {
        return instances;
    }

    public static final List getCityTables() {
        return cityTables;
    }

    public static final Map getCityVersions() {
        return cityVersions;
    }

    /**
     * Table names double as database and asset file names. Each name needs an entry in
     * cityVersions, because a null version makes copyDatabase do nothing.
     */
    private final static List cityTables = kotlin.collections.CollectionsKt.listOf(new String[]{"cities_de", "cities_at", "cities_ch"});
    /**
     * Raising a version here makes initAll copy that asset again on the next start, since the
     * version stored in default preferences no longer matches.
     */
    private final static Map cityVersions = kotlin.collections.MapsKt.mapOf(kotlin.TuplesKt.to("cities_de", 1), kotlin.TuplesKt.to("cities_at", 1), kotlin.TuplesKt.to("cities_ch", 1));

    /**
     * Filled by initAll and keyed by table name; getByName returns null for any name not yet
     * registered.
     */
    private static volatile Map instances = new LinkedHashMap();

    public static final class Companion {
        private Companion() {
        }

        private final boolean hasDatabaseFile(Context context, String dbName) {
            File dir = context.getExternalFilesDir(null);
            if (dir != null) {
                String filePath = dir.getAbsolutePath() + "/" + dbName + ".db";
                File dbFile = new File(filePath);
                // An empty file counts as missing, so a copy that left zero bytes is redone on the
                // next initAll.
                return dbFile.exists() && dbFile.length() > 0;
            }
            return false;
        }

        private final boolean needsCopy(Context context, String dbName, Integer assetVersion) {
            // A table that was never copied has stored version 0, so any other version forces a
            // copy.
            return assetVersion != null && PreferenceManager.getDefaultSharedPreferences(context).getInt(dbName + "version", 0) != assetVersion;
        }


        private final void copyDatabase(Context context, String dbName, Integer assetVersion) {
            try {
                String destinationPath;
                File destinationFile;
                if (assetVersion != null) {
                    File dir = context.getExternalFilesDir(null);
                    if (dir != null) {
                        destinationPath = dir.getAbsolutePath() + "/" + dbName + ".db";
                        destinationFile = new File(destinationPath);

                        // Delete old database if it exists
                        if (destinationFile.exists()) {
                            // The old file is removed first, because createNewFile returns false
                            // for an existing file and that would abort the copy.
                            destinationFile.delete();
                        }
                        String parentPath = destinationFile.getParent();
                        if (parentPath == null) {
                            return;
                        }
                        // Create directories if they don't exist
                        File parentDir = new File(parentPath);
                        // If the directory or the file can't be created, this logs and returns
                        // without recording a version, so the next initAll tries again.
                        if (!(parentDir.exists() || parentDir.mkdirs()) || !destinationFile.createNewFile()) {
                            Log.e("Kennzeichen", "Failed to copy DB: " + destinationPath);
                            return;
                        }
                        // Both streams are closed also when a read or write fails.
                        try (FileOutputStream outputStream = new FileOutputStream(destinationFile);
                             InputStream inputStream = context.getAssets().open(dbName + ".db")) {
                            byte[] bytes = kotlin.io.ByteStreamsKt.readBytes(inputStream);
                            outputStream.write(bytes);
                            outputStream.flush();
                        }

                        // Write asset version to SharedPreferences
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                        editor.putInt(dbName + "version", assetVersion);
                        editor.apply();
                    }
                }
            } catch (Throwable thrown) {
                // Any failure, including IOException, reaches the caller of initAll as an
                // unchecked throw.
                throw sneakyThrow(thrown);
            }
        }

        public final CityRepository getByName(String name) {
            return getInstances().containsKey(name) ? (CityRepository) getInstances().get(name) : null;
        }

        public final void initAll(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            for (String dbName : (List<String>) CityRepository.getCityTables()) {
                Integer assetVersion = (Integer) getCityVersions().get(dbName);
                // A copy happens when the version differs or the file is absent or empty; the
                // repository is registered either way.
                if (needsCopy(context, dbName, assetVersion) || !hasDatabaseFile(context, dbName)) {
                    copyDatabase(context, dbName, assetVersion);
                }
                getInstances().put(dbName, new CityRepository(context, dbName));
            }
        }

        public final CityRepository forCurrentCountry() {
            String countryCode = AppState.Companion.getInstance().getCountryCodeData().getValue();
            if (countryCode != null) {
                // Example: the code "AT" maps to table "cities_at"; a code with no registered
                // table gives null.
                String lowerCode = countryCode.toLowerCase(Locale.getDefault());
                String tableName = "cities_" + lowerCode;
                return getByName(tableName);
            } else {
                return null;
            }
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public static final class CityComparator implements Comparator {
        @Override // java.util.Comparator
        public final int compare(Object first, Object second) {
            String firstName = ((SearchResult) first).getName();
            String secondName = ((SearchResult) second).getName();
            // This is plain String order, so uppercase letters sort before lowercase and umlauts
            // sort after z.
            return kotlin.comparisons.ComparisonsKt.compareValues(firstName, secondName);
        }
    }
}
