/*
 * Turns a typed plate code into a list of Favorite entries and serves that list to the result
 * cards by position. search fills searchResults and resultText from the current PlateRepository.
 * Every per-position getter then reads the list through entry, so a position is valid only for the
 * list last delivered to searchResults. Favourite state goes through the FavoritesManager given by
 * setFavoritesManager, which must be set before isFavorite, isLimitReached or toggleFavorite is
 * called. queryText and changedPosition carry one-off signals to the screen: a query pushed from
 * outside, and the position to rebind after a favourite toggle.
 */
package adapter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.country.City;
import app.country.District;
import app.country.ExpiredPlate;
import app.country.SpecialEntity;
import app.country.SpecialPlate;
import app.countrypicker.ui.StringResIds;
import app.dialog.PlateNameResolver;
import app.plates.CountryConfig;
import app.plates.CountryConfigs;
import app.plates.Favorite;
import app.plates.FavoritesManager;
import app.plates.PlateRepository;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;

/**
 * Activity-scoped state of the search screen (shared by SearchFragment, ItemAdapter and
 * CountrySelectionDialog): the plates found for the typed code, the text shown above them, and the
 * values the result cards read per position. The type-specific getters cast the entry at the
 * position to City, District, SpecialEntity, SpecialPlate or ExpiredPlate, as getViewType says.
 * search runs on a worker thread, so it posts its results.
 */
public final class SearchViewModel extends ViewModel implements PlateNameResolver {
    /**
     * Starts as an empty list, so getCount is 0 and observers see no cards before the first
     * search.
     */
    private final MutableLiveData<List<Favorite>> searchResults = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<String> resultText = new MutableLiveData<>("");
    private final MutableLiveData<String> queryText = new MutableLiveData<>("");
    /**
     * Has no initial value, so observers are first called after the first toggleFavorite.
     */
    private final MutableLiveData<Integer> changedPosition = new MutableLiveData<>();
    private FavoritesManager favoritesManager;
    /**
     * Shown by search whenever it finds nothing; set it through setMessageText before the first
     * search.
     */
    private String messageText = "";
    /**
     * Volatile because search may write it on a worker thread while getLastQuery reads it on
     * another.
     */
    private volatile String lastQuery = "";
    private String countryCode;

    public void setFavoritesManager(FavoritesManager favoritesManager) {
        this.favoritesManager = favoritesManager;
    }

    /** The text shown when a code is empty or unknown. */
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public LiveData<String> getResultText() {
        return resultText;
    }

    public LiveData<List<Favorite>> getSearchResults() {
        return searchResults;
    }

    /** A query set from outside the screen (setSearchQuery); "" after reset. */
    public LiveData<String> getQueryText() {
        return queryText;
    }

    /** The position whose favourite state changed. */
    public LiveData<Integer> getChangedPosition() {
        return changedPosition;
    }

    public String getLastQuery() {
        return lastQuery;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /** The plate letters of the country ("D", "A"; "" for CH), or null for an unknown code. */
    public String getCountryLabel(String countryCode) {
        CountryConfig config = CountryConfigs.Companion.getConfig(countryCode);
        return config != null ? config.getPlateLetters() : null;
    }

    public void search(String query) {
        search(query, false);
    }

    /**
     * Looks the code up in the current country's plates. An empty or unknown code gives no cards
     * and the message text. restore re-runs the last query and leaves it as it is.
     */
    public synchronized void search(String query, boolean restore) {
        if (!restore) {
            lastQuery = query;
        }
        // A fresh list is built for every call, so a list already handed to observers is never
        // changed afterwards.
        List<Favorite> results = new ArrayList<>();
        PlateRepository repository = PlateRepository.companion.getCurrentRepository();
        // Without a current repository the lookup is skipped as well, which also ends in the
        // message text.
        if (query.length() > 0 && repository != null) {
            results.addAll(repository.searchPlates(query));
        }
        searchResults.postValue(results);
        // The message appears only when there are no cards; any match clears the text above them.
        resultText.postValue(results.isEmpty() ? messageText : "");
    }

    /**
     * Uses setValue, so it must run on the main thread, and observers see the change at once
     * rather than through a post.
     */
    public void clearResults() {
        searchResults.setValue(new ArrayList<>());
        resultText.setValue("");
    }

    /** Drops a query set through setSearchQuery once the screen has shown it. */
    public void reset() {
        queryText.setValue("");
    }

    /**
     * Also sets lastQuery, so a later restore re-runs this query; setValue needs the main thread.
     */
    public void setSearchQuery(String query) {
        lastQuery = query;
        queryText.setValue(query);
    }

    /**
     * Reads the list last delivered to searchResults; the position must be below getCount.
     */
    private Favorite entry(int position) {
        return searchResults.getValue().get(position);
    }

    public int getCount() {
        List<Favorite> results = searchResults.getValue();
        // Gives 0 when no list is held.
        return results != null ? results.size() : 0;
    }

    /** The plate type code 0 to 4 (city, district, special entity, special plate, expired). */
    public int getViewType(int position) {
        return entry(position).getPlate().getType();
    }

    public String getName(int position) {
        return entry(position).getName();
    }

    /** The remarks of the plate, may be null. */
    public String getRemarks(int position) {
        return entry(position).getPlate().getRemarks();
    }

    public CountryConfig getCountry(int position) {
        // Looks the config up by the entry's own country code, so an entry of another country gets
        // that country's config; an unknown code gives null, as in getCountryLabel.
        return CountryConfigs.Companion.getConfig(entry(position).getCountryCode());
    }

    /** The entry itself, handed to the map when its boundary image is tapped. */
    public Favorite getEntry(int position) {
        return entry(position);
    }

    /**
     * The Wikipedia page in the device language, from a label of "language:article" pairs joined
     * by "|"; null when the label has no article in that language.
     */
    public String getLink(int position) {
        // A null label gives null without consulting the locale.
        String label = entry(position).getWikipedia();
        if (label != null) {
            // Matched against the language code that Locale reports, e.g. de on a German device.
            String language = Locale.getDefault().getLanguage();
            // The escape is needed because split takes a regex, and a bare | would split between
            // every character.
            for (String pair : label.split("\\|")) {
                String[] tuple = pair.split(":");
                // Each pair needs exactly one colon. With language en, the label de:Unna|en:Unna
                // matches at its second pair and gives the en page for Unna. A pair with extra
                // colons splits into more parts and does not match.
                if (tuple.length == 2 && tuple[0].equals(language)) {
                    return "https://" + tuple[0] + ".wikipedia.org/wiki/" + tuple[1];
                }
            }
        }
        return null;
    }

    public boolean isFavorite(int position) {
        // Asks the manager on every call, so the answer reflects its state at the moment of
        // binding.
        return favoritesManager.isFavorite(entry(position));
    }

    /** True when the free favourites are used up. */
    public boolean isLimitReached() {
        return favoritesManager.isFull();
    }

    /** Adds or removes the favourite; runs on a worker thread. */
    public void toggleFavorite(int position) {
        Favorite favorite = entry(position);
        // Checks membership first, so the same call adds on the first tap and removes on the
        // second.
        if (favoritesManager.isFavorite(favorite)) {
            favoritesManager.removeFavorite(favorite);
        } else {
            favoritesManager.addFavorite(favorite);
        }
        // Posted because this runs off the main thread; observers receive the position on the main
        // thread.
        changedPosition.postValue(position);
    }

    /** The other codes of the entry's official id, each with whether it is a main code. */
    public List<Pair<String, Boolean>> getRelatedPlates(int position) {
        List<Pair<String, Boolean>> result = new ArrayList<>();
        Favorite favorite = entry(position);
        PlateRepository repository = PlateRepository.companion.getCurrentRepository();
        if (repository != null) {
            // The statuses come back untyped and are cast to pairs of code and main-code flag.
            for (Object status : repository.getPlateStatuses(favorite.getPlate().getOfficialId())) {
                Pair<String, Boolean> pair = (Pair<String, Boolean>) status;
                // Drops the entry's own code. For example, an id with codes A and B yields only
                // A's pair for entry B.
                if (!pair.getFirst().equals(favorite.getPlate().getCode())) {
                    result.add(pair);
                }
            }
        }
        return result;
    }

    private static String population(Integer population) {
        // Formats with grouping, e.g. 394782 as 394,782 where the default locale groups with
        // commas; a null population gives an empty text.
        return population != null ? new DecimalFormat("#,###").format(population) : "";
    }

    private String assetPath(int position, String folder, String file) {
        // Joins country code, slash, folder and file. For example, DE, BoundaryImages/Boundary_
        // and x.png give DE/BoundaryImages/Boundary_x.png. A null or empty file name gives null.
        return file != null && file.length() > 0 ? entry(position).getCountryCode() + "/" + folder + file : null;
    }

    public String getCityStateCode(int position) {
        // Throws ClassCastException unless getViewType names a city at this position; a null state
        // code becomes empty text.
        String stateCode = ((City) entry(position)).getStateCode();
        return stateCode != null ? stateCode : "";
    }

    /** The city's population text. */
    public String getCityPopulation(int position) {
        return population(((City) entry(position)).getPopulation());
    }

    public String getCityCoatOfArms(int position) {
        // The folder arguments carry their own trailing slash or file prefix, since assetPath adds
        // no separator between folder and file.
        return assetPath(position, "CoatOfArms/", ((City) entry(position)).getCoatOfArms());
    }

    public String getCityBoundaryImage(int position) {
        return assetPath(position, "BoundaryImages/Boundary_", ((City) entry(position)).getBoundaryImage());
    }

    /** The city's official id, which the related-code buttons look their names up by. */
    public String getCityOfficialId(int position) {
        return ((City) entry(position)).getOfficialId();
    }

    public String getDistrictStateCode(int position) {
        String stateCode = ((District) entry(position)).getStateCode();
        return stateCode != null ? stateCode : "";
    }

    /** The district's population text. */
    public String getDistrictPopulation(int position) {
        return population(((District) entry(position)).getPopulation());
    }

    /** The district's administrative town. */
    public String getDistrictAdminCity(int position) {
        String adminCity = ((District) entry(position)).getAdminCity();
        return adminCity != null ? adminCity : "";
    }

    public String getDistrictCoatOfArms(int position) {
        return assetPath(position, "CoatOfArms/", ((District) entry(position)).getCoatOfArms());
    }

    public String getDistrictBoundaryImage(int position) {
        return assetPath(position, "BoundaryImages/Boundary_", ((District) entry(position)).getBoundaryImage());
    }

    /** The district's official id, which the related-code buttons look their names up by. */
    public String getDistrictOfficialId(int position) {
        // Districts expose the id through getOfficialIdValue, whereas cities use getOfficialId.
        return ((District) entry(position)).getOfficialIdValue();
    }

    /** The label of the special entity's town: headquarters or capital, null for others. */
    public Integer getAdminCityLabelRes(int position) {
        String adminCityLabel = ((SpecialEntity) entry(position)).getAdminCityLabel();
        // The literal comes first, so a null label falls through to the last check and gives null.
        if ("HQ".equals(adminCityLabel)) {
            return StringResIds.headquartersIcon;
        }
        return "CAP".equals(adminCityLabel) ? StringResIds.capIcon : null;
    }

    public String getSpecialEntityAdminCity(int position) {
        // Unlike the city and district texts, this is returned as is, null included.
        return ((SpecialEntity) entry(position)).getAdminCity();
    }

    public String getSpecialEntityCoatOfArms(int position) {
        return assetPath(position, "CoatOfArms/", ((SpecialEntity) entry(position)).getCoatOfArms());
    }

    public String getSpecialEntityBoundaryImage(int position) {
        return assetPath(position, "BoundaryImages/Boundary_", ((SpecialEntity) entry(position)).getBoundaryImage());
    }

    /** The country code, which picks the map the boundary is drawn on. */
    public String getEntryCountryCode(int position) {
        return entry(position).getCountryCode();
    }

    /** Null for no entries, false for a special plate without logo. */
    public Boolean hasLogo(int position) {
        String logoFile = ((SpecialPlate) entry(position)).getLogoFile();
        // For example, x.png gives true, an empty name gives false and a null name gives null.
        return logoFile != null ? logoFile.length() > 0 : null;
    }

    public String getLogo(int position) {
        return assetPath(position, "Logos/", ((SpecialPlate) entry(position)).getLogoFile());
    }

    public String getExpiredStateCode(int position) {
        String stateCode = ((ExpiredPlate) entry(position)).getStateCode();
        return stateCode != null ? stateCode : "";
    }

    /** The entity the expired code went to. */
    public String getExpiredNewEntity(int position) {
        return ((ExpiredPlate) entry(position)).getNewEntity();
    }

    /** When the expired code was last issued. */
    public String getExpiredLastIssued(int position) {
        String lastIssued = ((ExpiredPlate) entry(position)).getLastIssued();
        return lastIssued != null ? lastIssued : "";
    }

    /** The codes of the successors of an expired code; its newOfficialId may join several ids by "+". */
    public List<String> getSuccessorCodes(int position) {
        List<String> codes = new ArrayList<>();
        PlateRepository repository = PlateRepository.companion.getCurrentRepository();
        if (repository != null) {
            // The plus sign is escaped because it is a regex quantifier. For example, id1+id2
            // gives two lookups, and every code of each id is appended in that order whatever its
            // main-code flag.
            for (String officialId : ((ExpiredPlate) entry(position)).getNewOfficialId().split("\\+")) {
                for (Object status : repository.getPlateStatuses(officialId)) {
                    codes.add((String) ((Pair<?, ?>) status).getFirst());
                }
            }
        }
        return codes;
    }
}
