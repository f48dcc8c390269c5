/*
 * Backs a map screen by holding the selected plate entity, the district outlines to draw, search
 * results and the zoom level, and it formats entity details for display. A selection comes either
 * from the UI through selectEntity or from a location fix through onLocationChanged, which
 * resolves the district on a background thread and posts the matching plate entity. Searching also
 * runs on a new thread; it ranks city hits by exact name match, then name, then population, and
 * posts them to searchResultsLive. The shared DistrictLocator, districtPolygons and lastSearch are
 * guarded by the view model's own monitor, so searches and location lookups run one at a time.
 */
package app.mapview.viewmodel

import android.content.Context
import android.content.res.Resources
import android.location.Location
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.country.City
import app.country.District
import app.dialog.PlateNameResolver
import app.geo.Polygon
import app.plates.AppState
import app.plates.CityRepository.Companion as CityRepositories
import app.plates.DistrictLocator
import app.plates.Favorite
import app.plates.FavoritesManager
import app.plates.PlateRepository
import app.plates.SearchResult
import java.text.DecimalFormat
import java.util.Locale
import kotlin.concurrent.thread

class MapViewModel : ViewModel(), PlateNameResolver {
    private val TAG = "MapViewModel"

    /**
     * Must be assigned before isFavorite or toggleFavorite is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var favoritesManager : FavoritesManager
    /**
     * Written with postValue from worker threads, so observers receive updates on the main thread;
     * null means no district was found for the last location.
     */
    var selectedEntity = MutableLiveData<Favorite?>()
        private set
    private val searchResults = MutableLiveData<List<SearchResult>>()
    /**
     * Null until a selection or a found location fills it, and replaced under the monitor each
     * time.
     */
    var districtPolygons : ArrayList<Polygon>? = null
        private set
    var isHighlighted: Boolean = false

    private var districtLocator : DistrictLocator? = null
    /**
     * Holds the untrimmed text of the last query that ran, so the same text is not searched twice;
     * it is reset to empty when a query is too short.
     */
    private var lastSearch: String = ""

    val searchResultsLive: LiveData<List<SearchResult>> = searchResults

    /**
     * The zoom is kept in AppState rather than in the view model, and zoom below reads it back
     * from there.
     */
    fun setZoom(zoom: Float) {
        AppState.getInstance().zoomLevel = zoom
    }

    fun formatPopulation(adminEntity: Favorite): String {
        val pop = when (adminEntity.plateType) {
            // plateType must match the runtime type, otherwise the cast throws ClassCastException.
            PlateRepository.PlateType.CITY -> (adminEntity as City).population
            PlateRepository.PlateType.DISTRICT -> (adminEntity as District).population
            else -> null
        }
        // Uses the default locale's grouping separator, so 1234567 becomes "1,234,567" in an
        // English locale; other plate types or a null population give "".
        return if (pop != null) DecimalFormat("#,###").format(pop) else ""
    }

    /**
     * Resolves the state name of the entity from the string resources.
     */
    fun getStateName(context: Context, adminEntity: Favorite): String {
        // The trailing elvis also turns a null stateCode into "", which skips the resource lookup.
        val state = when (adminEntity.plateType) {
            PlateRepository.PlateType.CITY -> (adminEntity as City).stateCode
            PlateRepository.PlateType.DISTRICT -> (adminEntity as District).stateCode
            else -> ""
        } ?: ""

        return if (state.isNotEmpty()) {
            try {
                // The state code serves as the name of a string resource; getIdentifier returns 0
                // when no such resource exists, and getString(0) then throws the NotFoundException
                // caught below.
                val resourceId = context.resources.getIdentifier(
                    state, "string", context.packageName
                )
                return context.resources.getString(resourceId)
            } catch (e: Resources.NotFoundException) {
                return ""
            }
        } else {
            ""
        }
    }

    val zoom: Float
        get() = AppState.getInstance().zoomLevel

    fun hasSelection(): Boolean {
        // True once a location is stored: a fix, a picked point or the fallback.
        return AppState.getInstance().locationData.value != null
    }

    fun isFavorite(adminEntity: Favorite) : Boolean = favoritesManager.isFavorite(adminEntity)

    fun toggleFavorite(adminEntity: Favorite) {
        if (favoritesManager.isFavorite(adminEntity)) {
            favoritesManager.removeFavorite(adminEntity)
        } else {
            favoritesManager.addFavorite(adminEntity)
        }
    }

    fun selectEntity(adminEntity: Favorite, context: Context) {
        // Posted before the lock is taken, so observers may briefly see the new entity while
        // districtPolygons still holds the previous outlines.
        selectedEntity.postValue(adminEntity)
        // Creates the locator at most once, even when the UI and search threads race; the entries
        // are written under the same lock as the location worker's.
        synchronized(this) {
            if (districtLocator == null) districtLocator = DistrictLocator(context)
            // The official id is converted to Long for the lookup, and a missing country code is
            // passed as an empty string.
            districtPolygons = districtLocator?.getDistrictPolygons(
                adminEntity.plate.officialId.toLong(), adminEntity.countryCode ?: ""
            )
        }
    }

    /**
     * Returns at once and runs each call on a new thread; because each run locks the view model,
     * overlapping searches run one after another.
     */
    fun search(context: Context, searchString: String) {
        fun runSearch(query: String, context: Context) {
            synchronized(this) {
                // A query of zero or one character clears the list, so "a" posts an empty list and
                // resets lastSearch.
                if (query.isEmpty() || query.length <= 1) {
                    lastSearch = ""
                    searchResults.postValue(emptyList())
                } else if (query != lastSearch) {
                    lastSearch = query
                    var results: List<SearchResult> = emptyList<SearchResult>()

                    // If the current country has no city repository, nothing is posted, but
                    // lastSearch is already updated, so the same query is not retried.
                    CityRepositories.forCurrentCountry()?.let {
                        // Trimming happens after the comparison with lastSearch, so "Bonn" and
                        // "Bonn " both run; the repository receives the query with a star
                        // appended, such as "Bonn*".
                        val search = query.trim()
                        results = it.search("$search*") as List<SearchResult>

                        // In the ranking below, the first key is a Boolean and false sorts first,
                        // so names equal to the query ignoring case lead, such as "essen" before
                        // "Essenbach" for the query "Essen".
                        if (results.isNotEmpty()) {
                            synchronized(this) {
                                if (districtLocator == null)
                                    districtLocator = DistrictLocator(context)
                            }
                            // adjust kind for sorting of duplicates
                            for (r in results) {
                                // Hits whose coordinates fall in no known district keep their
                                // favorite and kind unchanged.
                                val district = districtLocator?.findDistrict(
                                    context, r.longitude, r.latitude)

                                if (district?.isFound == true) {
                                    // The repository name comes from the lowercased country code,
                                    // so "DE" reads "plates_de".
                                    val plates = PlateRepository(context,
                                        "plates_${district.countryCode.lowercase(Locale.ROOT)}")
                                    r.favorite = plates.findPlate(district.id.toString(), district.countryCode)

                                    if (r.favorite is City) {
                                        // The kind takes the population, or 0 when it is unknown,
                                        // so among hits with the same name the most populous comes
                                        // first.
                                        r.kind = (r.favorite as City).population ?: 0
                                    } else if (r.favorite is District) {
                                        r.kind = (r.favorite as District).population ?: 0
                                    }
                                }
                            }
                            // exact matches first, then by name, then by descending kind
                            searchResults.postValue(results
                                .sortedWith(
                                    compareBy<SearchResult>(
                                        selector = { it.name.lowercase(Locale.ROOT) != search.lowercase(Locale.ROOT)}
                                ).thenBy { it.name }
                                        .thenByDescending { it.kind }))
                        } else {
                            searchResults.postValue(emptyList())
                        }
                    }
                }
            }

        }
        thread(start = true) { runSearch(searchString, context) }
    }

    /**
     * Returns the plate statuses of the entity's official id, except the one of its own code.
     */
    fun getOtherEntries(adminEntity: Favorite): List<Pair<String, Boolean>> {
        var result: List<Pair<String, Boolean>> = emptyList()

        val officialId = adminEntity.plate.officialId
        val ownCode = adminEntity.plate.code

        // Returns an empty list when there are no statuses, and always drops the entry for the
        // entity's own code.
        PlateRepository.companion.getCurrentRepository()?.getPlateStatuses(officialId)?.let {
             if (it.isNotEmpty()) {
                 // For example, statuses [("AB", true), ("XY", false)] with own code "AB" give
                 // [("XY", false)].
                 result = (it as List<Pair<String, Boolean>>).filter { it.first != ownCode }
            }
        }
        return result
    }

    fun onLocationChanged(location: Location, context: Context) {
        fun resolveDistrict(context: Context, location: Location) {
            synchronized(this) {
                val district = districtLocator?.findDistrict(
                    context, location.longitude, location.latitude
                )
                if (district?.isFound == true) {
                    val plates = PlateRepository(context, "plates_${district.countryCode.lowercase(Locale.ROOT)}")
                    // Here the locator's district id is used directly, while selectEntity converts
                    // the plate's official id.
                    districtPolygons = districtLocator?.getDistrictPolygons(district.id, district.countryCode)

                    selectedEntity.postValue(plates.findPlate(
                        district.id.toString(),
                        district.countryCode))
                } else {
                    Log.e(TAG, "District not found for location: $location")
                    selectedEntity.postValue(null)

                }
            }
        }
        // The locator is created on the calling thread before the worker starts, so
        // resolveDistrict always finds it set.
        synchronized(this) {
            if (districtLocator == null) {
                districtLocator = DistrictLocator(context)
            }
        }
        // Each fix gets its own thread, and fixes that arrive close together queue on the monitor;
        // every one posts its own result, so the last to finish decides the selection.
        thread(start = true) { resolveDistrict(context, location) }
    }
}
