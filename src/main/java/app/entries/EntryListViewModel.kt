/*
 * Backs a list screen of plate entries for the current country. It loads the repository's plates
 * into a LiveData list, replaces the selected row with a full record for that row's plate type,
 * and answers per-position questions for row and detail views. onCountryCodeChanged drives
 * reloading, and selectEntry and toggleFavorite post the touched position on changedIndex. The
 * getters read entries by position and cast each one to the type they expect. derivedFromFormat
 * and favoritesManager are lateinit and must be assigned before the getters that use them run.
 */
package app.entries

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.country.City
import app.country.District
import app.country.ExpiredPlate
import app.country.SpecialEntity
import app.country.SpecialPlate
import app.countrypicker.ui.StringResIds
import app.dialog.PlateNameResolver
import app.plates.AppState
import app.plates.CountryConfig
import app.plates.CountryConfigs
import app.plates.Favorite
import app.plates.FavoritesManager
import app.plates.PlateRepository
import app.plates.PlateRepository.PlateType
import java.text.DecimalFormat
import java.util.Locale

class EntryListViewModel : ViewModel(), PlateNameResolver {
    /**
     * Holds the loaded list typed as Any because a position can hold a Favorite or, after
     * selectEntry, a type-specific record. The getters cast on every read, so an entry of the
     * wrong type at a position throws ClassCastException.
     */
    private val mutableEntries = MutableLiveData<MutableList<Any>>()
    val entries: LiveData<MutableList<Any>> = mutableEntries
    /**
     * Carries the position of the last row that selectEntry or toggleFavorite touched, so
     * observers can refresh that one row instead of the whole list.
     */
    private val mutableChangedIndex = MutableLiveData<Int>()
    val changedIndex: LiveData<Int> = mutableChangedIndex
    /**
     * Used as a String.format pattern in getEntryDescription. For example, the pattern "from %s"
     * with "Berlin" gives "from Berlin". Reading it before assignment throws
     * UninitializedPropertyAccessException, and the same holds for favoritesManager.
     */
    lateinit var derivedFromFormat: String
    lateinit var favoritesManager: FavoritesManager
    /**
     * Holds the code the list was last loaded for. onCountryCodeChanged compares against it to
     * skip reloading the same country.
     */
    private var countryCode: String = ""
    /**
     * -1 means no selection; any other value is a position into entries.
     */
    var selectedIndex: Int = -1

    /**
     * postValue hands the list to the main thread later, so entries.value still returns the old
     * list right after this call. When no repository exists, nothing is posted and the previous
     * list stays.
     */
    private fun reloadEntries() {
        val plateRepository = PlateRepository.companion.getCurrentRepository()

        if (plateRepository != null) {
            val entries = plateRepository.allPlates as MutableList<Any>

            if (entries.isNotEmpty()) {
                mutableEntries.postValue(entries)
            } else {
                // An empty result posts a new empty list rather than the repository's list object.
                mutableEntries.postValue(mutableListOf())
            }
        }
    }

    /**
     * Counts 0 until a list has been delivered.
     */
    fun getCount(): Int = entries.value?.size ?: 0

    fun onCountryCodeChanged() {
        val appState = AppState.instance
        val countryCode = appState.countryCodeData.value

        // Reloads only for a new non-null country code. The selection is cleared because its position
        // referred to the previous list.
        if (countryCode != null && countryCode != this.countryCode) {
            this.countryCode = countryCode
            selectedIndex = -1
            reloadEntries()
        }
    }

    // Replaces the selected entry with the full record loaded for its plate type.
    fun selectEntry(position: Int) {
        // The index is stored even when position is out of range; in that case nothing else
        // happens and no change is posted.
        selectedIndex = position
        val entries = mutableEntries.value

        if ((entries != null) && (position in 0 until entries.size)) {
            val plateRepository = PlateRepository.companion.getCurrentRepository()

            if (plateRepository != null) {
                val favorite = entries[position] as Favorite
                // An unknown type code maps to null here, which leaves the entry at position as it
                // was.
                val newEntry: Any? = when (PlateType.companion.fromCode(favorite.plate.type)) {
                    PlateType.CITY ->
                        plateRepository.getCityPlate(
                            favorite.identifier,
                            favorite.plate.code
                        )

                    PlateType.DISTRICT ->
                        plateRepository.getDistrictPlate(
                            favorite.identifier,
                            favorite.plate.code
                        )

                    PlateType.SPECIALENTITY ->
                        plateRepository.getSpecialEntityPlate(
                            favorite.identifier,
                            favorite.plate.code
                        )

                    PlateType.SPECIALPLATE ->
                        plateRepository.getSpecialPlate(
                            favorite.identifier,
                            favorite.plate.code
                        )

                    PlateType.EXPIREDPLATE ->
                        plateRepository.getExpiredPlate(
                            favorite.identifier,
                            favorite.plate.code
                        )

                    null -> null
                }

                if (newEntry != null) {
                    entries[position] = newEntry
                }

                // Posted even when no record was found, so the row is still refreshed.
                mutableChangedIndex.postValue(position)
            }
        }
    }

    /**
     * Returns null when nothing is selected or no list is loaded.
     */
    fun getSelectedEntry(): Favorite? {
        val entries = entries.value
        return if ((selectedIndex != -1) && (entries != null)) {
            entries[selectedIndex] as Favorite
        } else {
            null
        }
    }

    /**
     * Returns 0 when no list is loaded; otherwise returns the raw type code that selectEntry
     * passes to PlateType.fromCode.
     */
    fun getPlateTypeCode(position: Int): Int {
        val entries = mutableEntries.value
        return entries?.let {
            val favorite = entries[position] as Favorite
            favorite.plate.type
        } ?: 0
    }

    /**
     * For example, a plate code "HH" gives "H"; a position outside the list gives an empty string.
     */
    fun getFirstLetter(position: Int): CharSequence {
        val entries = mutableEntries.value
        return if ((entries != null) && (position in 0 until entries.size)) {
            val favorite = entries[position] as Favorite
            favorite.plate.code[0].toString()
        } else {
            ""
        }
    }

    fun getEntry(position: Int): Favorite? {
        val entries = entries.value
        return entries?.let { entries[position] as Favorite }
    }

    fun getEntryName(position: Int): String {
        val entries = entries.value
        return entries?.let { (entries[position] as Favorite).name } ?: ""
    }

    fun getEntryCode(position: Int): String {
        val entries = entries.value
        return entries?.let { (entries[position] as Favorite).plate.code } ?: ""
    }

    fun getEntryRemarks(position: Int): String? {
        val entries = entries.value
        return entries?.let { (entries[position] as Favorite).plate.remarks }
    }

    /**
     * Returns an empty string when there is no list or the entry has no derivation text, so the
     * bare format pattern is never shown.
     */
    fun getEntryDescription(position: Int): String {
        val entries = entries.value
        val description = entries?.let {
            (entries[position] as Favorite).plate.derivedFrom
        }
        return if (description != null && (description.isNotEmpty())) {
            derivedFromFormat.format(description)
        } else {
            ""
        }
    }

    fun isFavorite(position: Int): Boolean {
        val entries = entries.value

        return if (entries != null) {
            val favorite = entries[position] as Favorite
            favoritesManager.isFavorite(favorite)
        } else {
            false
        }
    }

    fun isFavoritesEnabled(): Boolean = favoritesManager.isFull()

    /**
     * Flips the entry's membership in favoritesManager, then posts the index so the row's favorite
     * state is redrawn. The index is posted even if no list is loaded.
     */
    fun toggleFavorite(index: Int) {
        val entries = mutableEntries.value

        if (entries != null) {
            val favorite = entries[index] as Favorite

            if (favoritesManager.isFavorite(favorite)) {
                favoritesManager.removeFavorite(favorite)
            } else {
                favoritesManager.addFavorite(favorite)
            }
        }

        mutableChangedIndex.postValue(index)
    }

    fun getCountry(position: Int): CountryConfig? {
        val entries = mutableEntries.value

        return entries?.let {
            val favorite = entries[position] as Favorite
            // Looks up the entry's own country code in the shared config map; a code with no
            // config gives null.
            CountryConfigs.getConfigs()[favorite.countryCode] as CountryConfig?
        }
    }

    // The label holds "language:article" pairs separated by "|".
    fun getWikipediaUrl(position: Int): String? {
        val entries = entries.value

        val label = entries?.let {
            val favorite = entries[position] as Favorite
            favorite.wikipedia
        }

        if (label != null) {
            val language = Locale.getDefault().language

            label.split("|").forEach {
                val tuple = it.split(":")

                if (tuple.size == 2) {
                    if (tuple[0] == language) {
                        return "https://${tuple[0]}.wikipedia.org/wiki/${tuple[1]}"
                    }
                }
            }
        }
        return null
    }

    /**
     * Lists the statuses the repository reports for the entry's officialId, minus the entry's own
     * plate code. For example, statuses [("B", true), ("BE", false)] for plate "B" give [("BE",
     * false)]. Without a repository, list, officialId or statuses, the result is empty.
     */
    fun getOtherEntries(position: Int): List<Pair<String, Boolean>> {
        var result = emptyList<Pair<String, Boolean>>()
        val region = entries.value?.let { (it[position] as Favorite).plate.officialId }
        val plate = entries.value?.let { (it[position] as Favorite).plate.code }
        val plateRepository = PlateRepository.companion.getCurrentRepository()

        if (plateRepository != null) {
            val entries =
                if (region != null) {
                    plateRepository.getPlateStatuses(region) as List<Pair<String, Boolean>>
                } else {
                    null
                }

            if ((entries != null) && entries.isNotEmpty()) {
                result = entries.filter {
                    it.first != plate
                }
            }
        }

        return result
    }

    /**
     * The country code comes from AppState, not from the entry. For example, "DE" and boundary
     * image "x.svg" give "DE/BoundaryImages/Boundary_x.svg". The cast requires the entry at
     * position to be a City.
     */
    fun getCityBoundaryPath(position: Int): String? {
        val entries = entries.value
        return entries?.let {
            val countryCode = AppState.instance.countryCodeData.value
            val boundaryImage = (entries[position] as City).boundaryImage
            "$countryCode/BoundaryImages/Boundary_${boundaryImage}"
        }
    }

    fun getCityCoatOfArmsPath(position: Int): String? {
        val entries = entries.value
        val coatOfArms = entries?.let { (it[position] as City).coatOfArms }

        return coatOfArms?.let {
            // An empty coat-of-arms name gives null instead of a path pointing at the folder.
            if (it.isNotEmpty()) {
                val countryCode = AppState.instance.countryCodeData.value
                "$countryCode/CoatOfArms/$it"
            } else {
                null
            }
        }
    }

    /**
     * Returns an empty string when no list is loaded.
     */
    fun getCityOfficialId(position: Int): String {
        val entries = entries.value
        val officialId = entries?.let { (it[position] as City).officialId }

        return officialId ?: ""
    }

    fun getCityPopulation(position: Int): String {
        val entries = entries.value
        val population = entries?.let {
            // "#,###" groups thousands using the default locale's separator; for example, 1234567
            // becomes "1,234,567" in an English locale.
            DecimalFormat("#,###").format((it[position] as City).population)
        }

        return population ?: ""
    }

    fun getCityStateCode(position: Int): String {
        val entries = entries.value
        val stateCode = entries?.let { (it[position] as City).stateCode }

        return stateCode ?: ""
    }

    fun getCountryCode(position: Int): String {
        val entries = mutableEntries.value

        // Falls back to "DE" only when no list is loaded; otherwise uses the entry's own country
        // code.
        return entries?.let {
            val favorite = it[position] as Favorite
            favorite.countryCode
        } ?: "DE"
    }

    /**
     * Like the other District getters below, this casts the entry at position, so it applies only
     * once that row holds a District.
     */
    fun getDistrictBoundaryPath(position: Int): String? {
        val entries = entries.value
        return entries?.let {
            val countryCode = AppState.instance.countryCodeData.value
            val boundaryImage = (entries[position] as District).boundaryImage
            "$countryCode/BoundaryImages/Boundary_${boundaryImage}"
        }
    }

    fun getDistrictCoatOfArmsPath(position: Int): String? {
        val entries = entries.value
        val coatOfArms = entries?.let { (it[position] as District).coatOfArms }

        return coatOfArms?.let {
            if (it.isNotEmpty()) {
                val countryCode = AppState.instance.countryCodeData.value
                "$countryCode/CoatOfArms/$it"
            } else {
                null
            }
        }
    }

    fun getDistrictAdminCity(position: Int): String {
        val entries = entries.value
        val adminCity = entries?.let { (it[position] as District).adminCity }

        return adminCity ?: ""
    }

    fun getDistrictOfficialId(position: Int): String {
        val entries = entries.value
        val officialId = entries?.let { (it[position] as District).officialIdValue }

        return officialId ?: ""
    }

    fun getDistrictPopulation(position: Int): String {
        val entries = entries.value
        val population = entries?.let {
            // Unlike the City variant, a District population may be null, which gives an empty
            // string.
            val value = (it[position] as District).population

            value?.let {
                DecimalFormat("#,###").format(it)
            }
        }

        return population ?: ""
    }

    fun getDistrictStateCode(position: Int): String {
        val entries = entries.value
        val stateCode = entries?.let { (it[position] as District).stateCode }

        return stateCode ?: ""
    }

    /**
     * newOfficialId may name several successors joined by "+". For example, "A+B" returns A's
     * statuses followed by B's, in that order, with duplicates kept. The cast requires an
     * ExpiredPlate at position.
     */
    fun getSuccessorPlates(position: Int): List<Pair<String, Boolean>> {
        var result = emptyList<Pair<String, Boolean>>()
        val newOfficialId = entries.value?.let { (it[position] as ExpiredPlate).newOfficialId }
        val plateRepository = PlateRepository.companion.getCurrentRepository()

        if ((plateRepository != null) && (newOfficialId != null)) {
            newOfficialId.split("+").forEach {
                val entries = plateRepository.getPlateStatuses(it) as List<Pair<String, Boolean>>
                result = result + entries
            }
        }

        return result
    }
    /**
     * Returns an empty string when no list is loaded; the entry at position must be an
     * ExpiredPlate.
     */
    fun getExpiredPlateStateCode(position: Int): String {
        val entries = entries.value
        val stateCode = entries?.let { (it[position] as ExpiredPlate).stateCode }

        return stateCode ?: ""
    }

    fun getExpiredPlateNewEntity(position: Int): String {
        val entries = entries.value
        val newEntity = entries?.let { (it[position] as ExpiredPlate).newEntity }

        return newEntity ?: ""
    }

    fun getExpiredPlateLastIssued(position: Int): String {
        val entries = entries.value
        val lastIssued = entries?.let { (it[position] as ExpiredPlate).lastIssued }

        return lastIssued ?: ""
    }

    /**
     * Returns null without a list; otherwise returns whether the SpecialPlate at position names a
     * logo file.
     */
    fun hasLogo(position: Int): Boolean? {
        val entries = entries.value
        val logoFile = entries?.let {
            (it[position] as SpecialPlate).logoFile
        }

        return logoFile?.isNotEmpty()
    }

    fun getSpecialPlateLogoPath(position: Int): String? {
        val entries = entries.value
        val logoPath = entries?.let {
            // The path is built even for an empty logo name; hasLogo tells that case apart.
            val countryCode = AppState.instance.countryCodeData.value
            val logoFile = (it[position] as SpecialPlate).logoFile
            "$countryCode/Logos/$logoFile"
        }

        return logoPath
    }
    /**
     * Builds the same path layout as the City and District boundary getters, but for a
     * SpecialEntity at position.
     */
    fun getSpecialEntityBoundaryPath(position: Int): String? {
        val entries = entries.value
        return entries?.let {
            val countryCode = AppState.instance.countryCodeData.value
            val boundaryImage = (entries[position] as SpecialEntity).boundaryImage
            "$countryCode/BoundaryImages/Boundary_${boundaryImage}"
        }
    }

    fun getSpecialEntityCoatOfArmsPath(position: Int): String? {
        val entries = entries.value
        val coatOfArms = entries?.let { (it[position] as SpecialEntity).coatOfArms }

        return coatOfArms?.let {
            if (it.isNotEmpty()) {
                val countryCode = AppState.instance.countryCodeData.value
                "$countryCode/CoatOfArms/$it"
            } else {
                null
            }
        }
    }

    /**
     * Unlike the District admin-city getter, this returns null rather than an empty string when no
     * list is loaded.
     */
    fun getSpecialEntityAdminCity(position: Int): String? {
        val entries = entries.value
        val adminCity = entries?.let { (it[position] as SpecialEntity).adminCity }
        return adminCity
    }

    /**
     * Maps the entity's admin-city label to an icon string resource; null also results when no
     * list is loaded.
     */
    fun getSpecialEntityLabelRes(position: Int): Int? {
        val entries = entries.value
        return entries?.let {
            val adminCityLabel = (entries[position] as SpecialEntity).adminCityLabel

            // Any other label gives no string resource.
            when (adminCityLabel) {
                "HQ" -> StringResIds.headquartersIcon
                "CAP" -> StringResIds.capIcon
                else -> null
            }
        }
    }
}
