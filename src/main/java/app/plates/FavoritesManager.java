package app.plates;

import android.content.Context;

import com.welbelia.kennzeichen.database.FavoritesDatabase;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps favorites in the database and rebuilds them through one plate catalog per country.
 */
public final class FavoritesManager {

    public final static Companion Companion = new Companion(null);
    private static volatile FavoritesManager instance;

    /**
     * isFull is true only when the count equals this value exactly.
     */
    final private int limit = 3;
    private FavoritesDatabase database;
    private Map catalogs;

    public FavoritesManager(Context context) {
        y5.r_2.f(context, "context");
        this.database = FavoritesDatabase.companion.getInstance(context);
        this.catalogs = createCatalogs(context);
    }

    private final Map createCatalogs(Context context) {
        Map catalogs = new LinkedHashMap();
        // These codes must match the country codes stored in favorite records. Records with any
        // other code are skipped when loading.
        List<String> countries = (List<String>) j5.p_2.k(new String[]{"DE", "AT", "CH"});
        for (String cc : countries) {
            Locale locale = Locale.getDefault();
            y5.r_2.e(locale, "getDefault(...)");
            String lowerCase = cc.toLowerCase(locale);
            y5.r_2.e(lowerCase, "toLowerCase(...)");
            String tableName = "plates_" + lowerCase;

            PlateRepository catalog = new PlateRepository(context, tableName);
            catalogs.put(cc, catalog);
        }
        return catalogs;
    }

    public final void addFavorite(Favorite fav) {
        y5.r_2.f(fav, "fav");
        String favId = fav.getIdentifier();
        String plate = fav.getPlate();
        // Favorites without a plate are ignored here, in removeFavorite and by isFavorite.
        if (plate != null) {
            // The row is keyed by identifier, position code, plate and detail code. Delete must
            // build the same values to match it.
            this.database.getFavoriteDao().insert(new app.country.Favorite(favId, fav.getPosition().getCode(), plate, fav.getDetail().getCode()));
        }
    }

    public final void removeFavorite(Favorite fav) {
        y5.r_2.f(fav, "fav");
        String favId = fav.getIdentifier();
        String plate = fav.getPlate();
        if (plate != null) {
            this.database.getFavoriteDao().delete(new app.country.Favorite(favId, fav.getPosition().getCode(), plate, fav.getDetail().getCode()));
        }
    }

    public final FavoritesDatabase getDatabase() {
        return database;
    }

    public final boolean isFavorite(Favorite fav) {
        y5.r_2.f(fav, "fav");
        String plate = fav.getPlate();
        // Only exactly one matching row counts. Zero or duplicates give false.
        return plate != null && this.database.getFavoriteDao().count(fav.getIdentifier(), fav.getPosition().getCode(), plate) == 1;
    }

    public final boolean isFull() {
        return database.getFavoriteDao().getCount() == limit;
    }

    public final List getFavorites() {
        List favorites = new ArrayList();
        for (app.country.Favorite record : (List<app.country.Favorite>) database.getFavoriteDao().getAll()) {
            PlateRepository catalog = (PlateRepository) catalogs.get(record.getCountryCode());
            if (catalog != null) {
                Favorite favorite;
                // Stored type codes 0 to 4 choose the catalog lookup. Other codes drop the record.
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
                if (favorite != null) {
                    // The catalog object does not carry the country, so it is set from the record.
                    favorite.setIdentifier(record.getCountryCode());
                    favorites.add(favorite);
                }
            }
        }
        // Ordered by TagViewModel.Companion.sort, not by database order.
        return TagViewModel.Companion.sort(favorites);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(y5.j_2 marker) {
            this();
        }

        /**
         * The context of the first call builds the instance. Later contexts are ignored.
         */
        public final FavoritesManager getInstance(Context context) {
            y5.r_2.f(context, "context");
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

    public static FavoritesManager getInstance() {
        return instance;
    }

    public static void setInstance(FavoritesManager favoritesManager) {
        instance = favoritesManager;
    }

}
