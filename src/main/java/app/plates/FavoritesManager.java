/*
 * Stores favorite plates as rows in FavoritesDatabase and rebuilds them as Favorite objects on
 * read. A row keeps only the identifier, plate code, country code and a type code. getFavorites
 * looks each row up again in the PlateRepository catalog for its country; one catalog per country
 * is built at construction. One shared instance is kept, created by the first getInstance(Context)
 * call.
 */
package app.plates;

import android.content.Context;

import com.welbelia.kennzeichen.database.FavoritesDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FavoritesManager {

    public final static Companion Companion = new Companion(null);
    private static volatile FavoritesManager instance;

    /**
     * Checked only by isFull; addFavorite itself does not enforce it.
     */
    final private int limit = 3;
    private FavoritesDatabase database;
    /**
     * Maps the uppercase codes DE, AT and CH to their PlateRepository; rows with any other country
     * code are skipped in getFavorites.
     */
    private Map catalogs;

    /**
     * All three catalogs are opened here, on the thread of the first getInstance(Context) call.
     */
    public FavoritesManager(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.database = FavoritesDatabase.companion.getDatabase(context);
        this.catalogs = createCatalogs(context);
    }

    private final Map createCatalogs(Context context) {
        Map catalogs = new LinkedHashMap();
        List<String> countries = kotlin.collections.CollectionsKt.listOf(new String[]{"DE", "AT", "CH"});
        for (String countryCode : countries) {
            String lowerCase = countryCode.toLowerCase(Locale.getDefault());
            // Example: "CH" opens table "plates_ch".
            String tableName = "plates_" + lowerCase;

            PlateRepository catalog = new PlateRepository(context, tableName);
            catalogs.put(countryCode, catalog);
        }
        return catalogs;
    }

    public final void addFavorite(Favorite fav) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fav, "fav");
        String favId = fav.getIdentifier();
        String countryCode = fav.getCountryCode();
        // Favorites without a country code are ignored here, in removeFavorite and by isFavorite.
        if (countryCode != null) {
            // The row is keyed by identifier, plate code, country code and plate type code. Delete must
            // build the same values to match it.
            this.database.getFavoriteDao().add(new app.country.Favorite(favId, fav.getPlate().getCode(), countryCode, fav.getPlateType().getCode()));
        }
    }

    public final void removeFavorite(Favorite fav) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fav, "fav");
        String favId = fav.getIdentifier();
        String countryCode = fav.getCountryCode();
        if (countryCode != null) {
            this.database.getFavoriteDao().remove(new app.country.Favorite(favId, fav.getPlate().getCode(), countryCode, fav.getPlateType().getCode()));
        }
    }

    public final FavoritesDatabase getDatabase() {
        return database;
    }

    public final boolean isFavorite(Favorite fav) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fav, "fav");
        String countryCode = fav.getCountryCode();
        // The plate type is not part of this query, and only a count of exactly one reports a
        // favorite.
        return countryCode != null && this.database.getFavoriteDao().countByCodeAndCountry(fav.getIdentifier(), fav.getPlate().getCode(), countryCode) == 1;
    }

    public final boolean isFull() {
        // Counts every stored row across all countries.
        return database.getFavoriteDao().getCount() == limit;
    }

    public final List getFavorites() {
        List favorites = new ArrayList();
        for (app.country.Favorite record : (List<app.country.Favorite>) database.getFavoriteDao().getFavorites()) {
            PlateRepository catalog = (PlateRepository) catalogs.get(record.getCountryCode());
            if (catalog != null) {
                Favorite favorite;
                // Type codes are 0 city, 1 district, 2 special entity, 3 special and 4 expired,
                // each looked up by the row's official id and code. Any other code yields no
                // entry.
                switch (record.getType()) {
                    case 0:
                        favorite = catalog.getCityPlate(record.getOfficialId(), record.getCode());
                        break;
                    case 1:
                        favorite = catalog.getDistrictPlate(record.getOfficialId(), record.getCode());
                        break;
                    case 2:
                        favorite = catalog.getSpecialEntityPlate(record.getOfficialId(), record.getCode());
                        break;
                    case 3:
                        favorite = catalog.getSpecialPlate(record.getOfficialId(), record.getCode());
                        break;
                    case 4:
                        favorite = catalog.getExpiredPlate(record.getOfficialId(), record.getCode());
                        break;
                    default:
                        favorite = null;
                        break;
                }
                // Rows the catalog no longer resolves are skipped but stay in the database, so
                // they still count toward isFull.
                if (favorite != null) {
                    favorite.setCountryCode(record.getCountryCode());
                    favorites.add(favorite);
                }
            }
        }
        // Ordered by PlateSorter.companion.sortPlates, not by database order.
        return PlateSorter.companion.sortPlates(favorites);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The first call builds the manager from its context; later calls return the stored
         * instance and ignore the context passed.
         */
        public final FavoritesManager getInstance(Context context) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            FavoritesManager existingInstance = FavoritesManager.getInstance();
            if (existingInstance != null) {
                return existingInstance;
            } else {
                FavoritesManager newInstance = new FavoritesManager(context);
                FavoritesManager.setInstance(newInstance);
                return newInstance;
            }
        }

    }

    /**
     * Null until the first getInstance(Context) or setInstance call.
     */
    public static FavoritesManager getInstance() {
        return instance;
    }

    public static FavoritesManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Replaces the shared instance; the Companion getter stores each new manager through here.
     */
    public static void setInstance(FavoritesManager favoritesManager) {
        instance = favoritesManager;
    }

}
