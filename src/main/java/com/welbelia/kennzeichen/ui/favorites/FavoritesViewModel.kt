/*
 * Keeps the user's saved plate favorites for a list screen and answers per-row questions by index,
 * so the view never handles entries itself. loadFavorites posts the manager's list into
 * _favorites, and every accessor reads that one shared list, casting the entry to the subtype its
 * row expects. selectFavorite swaps an entry for a freshly loaded copy from the country's
 * PlateRepository and reports the position through selection. removeFavorite deletes through the
 * manager, drops the entry from the same list and reports its old index through removals.
 */
package com.welbelia.kennzeichen.ui.favorites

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

import app.plates.CountryConfig
import app.plates.CountryConfigs
import app.plates.Favorite
import app.plates.FavoritesManager
import app.plates.PlateRepository
import app.plates.StatisticsCalculator

import kotlin.Pair

import java.text.DecimalFormat

/**
 * favoritesManager and derivedFromFormat must be assigned before loadFavorites, getStatistics,
 * removeFavorite or getDerivedFrom run, or the lateinit access throws.
 */
class FavoritesViewModel : ViewModel(), PlateNameResolver {

    lateinit var favoritesManager: FavoritesManager
    /**
     * A format pattern with one string argument, which getDerivedFrom fills with the plate's
     * derivedFrom value.
     */
    lateinit var derivedFromFormat: String
    private var calculator = StatisticsCalculator()

    /**
     * selectFavorite and removeFavorite change this list in place and do not post a new one, so
     * observers of favorites are told only about loads.
     */
    private val _favorites = MutableLiveData<MutableList<Favorite>>()
    val favorites: LiveData<MutableList<Favorite>> = _favorites

    /**
     * Posted only when selectFavorite gets past all its early returns.
     */
    private val _selection = MutableLiveData<Int>()
    val selection: LiveData<Int> = _selection

    /**
     * Carries the index an entry had before removeFavorite took it out, which is -1 if the entry
     * was not in the list.
     */
    private val _removals = MutableLiveData<Int>()
    val removals: LiveData<Int> = _removals

    /**
     * Stays -1 until the first selectFavorite call, and is set even when that call then rejects
     * the position as out of range.
     */
    var selectedIndex: Int = -1

    // District accessors
    fun districtOfficialIdValue(index: Int): String =
        _favorites.value?.let { (it[index] as District).officialIdValue } ?: ""

    /**
     * Like the other subtype accessors, this casts without a check, so calling it for a row of
     * another subtype throws ClassCastException. The empty fallback only covers the case where no
     * list has been posted yet, not a bad index.
     */
    fun districtAdminCity(index: Int): String =
        _favorites.value?.let { (it[index] as District).adminCity } ?: ""

    /**
     * Returns null for a missing or empty file name so the view can hide the image. Otherwise the
     * path is countryCode/CoatOfArms/file.
     */
    fun districtCoatOfArmsPath(index: Int): String? {
        val favorites = _favorites.value ?: return null
        val coatOfArms = (favorites[index] as District).coatOfArms
        if (coatOfArms.isNullOrEmpty()) return null
        return "${favorites[index].countryCode}/CoatOfArms/$coatOfArms"
    }

    /**
     * Unlike the coat of arms helpers, this one does not check boundaryImage, so a path is built
     * whenever a list exists.
     */
    fun districtBoundaryImagePath(index: Int): String? {
        val favorites = _favorites.value ?: return null
        return "${favorites[index].countryCode}/BoundaryImages/Boundary_${(favorites[index] as District).boundaryImage}"
    }

    fun districtStateCode(index: Int): String =
        _favorites.value?.let { (it[index] as District).stateCode } ?: ""

    /**
     * DecimalFormat groups thousands with the default locale's separator, so 1234567 becomes
     * 1,234,567 under an English locale.
     */
    fun districtPopulationText(index: Int): String {
        val favorites = _favorites.value ?: return ""
        return DecimalFormat("#,###").format((favorites[index] as District).population)
    }

    fun expiredStateCode(index: Int): String =
        _favorites.value?.let { (it[index] as ExpiredPlate).stateCode } ?: ""

    fun expiredNewEntity(index: Int): String =
        _favorites.value?.let { (it[index] as ExpiredPlate).newEntity } ?: ""

    fun expiredLastIssued(index: Int): String =
        _favorites.value?.let { (it[index] as ExpiredPlate).lastIssued } ?: ""

    // Favorite accessors
    fun getFavoriteAt(index: Int): Favorite? = _favorites.value?.get(index)

    fun getStatistics(countryCode: String): FormattedStatistics {
        val stats = calculator.getStatisticData(favoritesManager, countryCode)
        // Width is the digit count of the total. For 348: log10 is 2.54, which gives 2+1=3, so the
        // pattern yields "12/348" and a count of 5 is padded to "5/  3"-style width. For a total
        // of 0, log10 is -Infinity, toInt gives Int.MIN_VALUE, and the result is clamped to 1.
        val maxDigits = (kotlin.math.log10(stats.allPlatesCount.toDouble()).toInt() + 1).let { if (it < 0) 1 else it }
        // All three lines share the same width so their columns line up. specialPlates shows "-"
        // when the country has no special plates at all.
        return FormattedStatistics(
            allPlates = "%d/%${maxDigits}d".format(stats.favPlatesCount, stats.allPlatesCount),
            cityDistrictPlates = "%d/%${maxDigits}d".format(stats.favCityDistrictPlatesCount, stats.allCityDistrictPlatesCount),
            specialPlates = if (stats.allSpecialPlatesCount != 0) {
                "%d/%${maxDigits}d".format(stats.favSpecialPlatesCount, stats.allSpecialPlatesCount)
            } else "-"
        )
    }

    data class FormattedStatistics(
        val allPlates: String,
        val cityDistrictPlates: String,
        val specialPlates: String
    )

    /**
     * Returns 0 until loadFavorites' posted value arrives.
     */
    fun itemCount(): Int = _favorites.value?.size ?: 0

    fun favoriteName(index: Int): String = _favorites.value?.get(index)?.name ?: ""
    fun getPlateNumber(index: Int): String = _favorites.value?.get(index)?.plate?.code ?: ""
    fun getRemarks(index: Int): String? = _favorites.value?.get(index)?.plate?.remarks
    fun getItemType(index: Int): Int = _favorites.value?.get(index)?.plate?.type ?: 0

    /**
     * For the label "en:X|de:Y" and a device language of de, this builds the de subdomain URL for
     * article Y.
     */
    fun wikipediaUrl(fav: Favorite): String? {
        val label = fav.wikipedia ?: return null
        val lang = java.util.Locale.getDefault().language
        // Entries are separated by '|', each one given as language:article
        val parts = label.split("|")
        for (part in parts) {
            val subParts = part.split(":")
            // Parts with no colon or more than one are skipped, and the first part whose language
            // matches wins.
            if (subParts.size == 2 && subParts[0] == lang) {
                return "https://${subParts[0]}.wikipedia.org/wiki/${subParts[1]}"
            }
        }
        return null
    }

    fun specialEntityLabelRes(index: Int): Int? {
        val favorites = _favorites.value ?: return null
        // Labels other than the two shown give null.
        return when ((favorites[index] as SpecialEntity).adminCityLabel) {
            "HQ" -> StringResIds.stringResHq
            "CAP" -> StringResIds.stringResCap
            else -> null
        }
    }

    fun specialEntityBoundaryImagePath(index: Int): String? {
        val favorites = _favorites.value ?: return null
        return "${favorites[index].countryCode}/BoundaryImages/Boundary_${(favorites[index] as SpecialEntity).boundaryImage}"
    }

    fun specialEntityCoatOfArmsPath(index: Int): String? {
        val favorites = _favorites.value ?: return null
        val coatOfArms = (favorites[index] as SpecialEntity).coatOfArms
        if (coatOfArms.isNullOrEmpty()) return null
        return "${favorites[index].countryCode}/CoatOfArms/$coatOfArms"
    }

    fun specialEntityAdminCity(index: Int): String? =
        _favorites.value?.let { (it[index] as SpecialEntity).adminCity }

    /**
     * null means there is no list or no logo file, false means an empty file name, and true means
     * a logo exists. Call this before specialPlateLogoPath, which does not check.
     */
    fun specialPlateHasLogo(index: Int): Boolean? {
        val favorites = _favorites.value ?: return null
        return (favorites[index] as SpecialPlate).logoFile?.isNotEmpty()
    }

    fun specialPlateLogoPath(index: Int): String? {
        val favorites = _favorites.value ?: return null
        return "${favorites[index].countryCode}/Logos/${(favorites[index] as SpecialPlate).logoFile}"
    }

    fun cityOfficialId(index: Int): String =
        _favorites.value?.let { (it[index] as City).officialId } ?: ""

    fun cityCoatOfArmsPath(index: Int): String? {
        val favorites = _favorites.value ?: return null
        val coatOfArms = (favorites[index] as City).coatOfArms
        if (coatOfArms.isNullOrEmpty()) return null
        return "${favorites[index].countryCode}/CoatOfArms/$coatOfArms"
    }

    fun cityBoundaryImagePath(index: Int): String? {
        val favorites = _favorites.value ?: return null
        return "${favorites[index].countryCode}/BoundaryImages/Boundary_${(favorites[index] as City).boundaryImage}"
    }

    fun cityStateCode(index: Int): String =
        _favorites.value?.let { (it[index] as City).stateCode } ?: ""

    fun cityPopulationText(index: Int): String {
        val favorites = _favorites.value ?: return ""
        return DecimalFormat("#,###").format((favorites[index] as City).population)
    }

    /**
     * Falls back to "DE" both when no list exists and when the entry has no country code.
     */
    fun countryCode(index: Int): String = _favorites.value?.get(index)?.countryCode ?: "DE"

    /**
     * null when the entry's country code has no registered config.
     */
    fun getCountryConfig(index: Int): CountryConfig? =
        _favorites.value?.let { CountryConfigs.getConfigs()[it[index].countryCode] as CountryConfig? }

    fun getFlagResId(index: Int): Int? = getCountryConfig(index)?.flagResourceId

    fun getDerivedFrom(index: Int): String {
        val value = _favorites.value?.get(index)?.plate?.derivedFrom ?: return ""
        // With a pattern like "from %s" and a value of X, this gives "from X". An empty value
        // yields "" without touching derivedFromFormat.
        return if (value.isNotEmpty()) derivedFromFormat.format(value) else ""
    }

    fun getSuccessorPlates(index: Int): List<Pair<String, Boolean>> {
        val favorites = _favorites.value ?: return emptyList()
        val newOfficialId = (favorites[index] as ExpiredPlate).newOfficialId
        val country = favorites[index].countryCode ?: return emptyList()
        val repo = PlateRepository.companion.getByCountryCode(country) ?: return emptyList()
        // newOfficialId may name several successors joined by '+'. For "A+B", the statuses for A
        // are followed by those for B in one flat list.
        return newOfficialId.split("+").flatMap { repo.getPlateStatuses(it) as List<Pair<String, Boolean>> }
    }

    fun loadFavorites() {
        val settingsFavs = favoritesManager.getFavorites() as MutableList<Favorite>
        if (settingsFavs.isNotEmpty()) {
            // postValue delivers on the main thread later, so accessors called right after this
            // may still see the previous list.
            _favorites.postValue(settingsFavs)
        } else {
            _favorites.postValue(mutableListOf())
        }
    }

    fun selectFavorite(position: Int) {
        selectedIndex = position
        val favorites = _favorites.value ?: return
        // Out-of-range positions and a missing list post nothing to selection.
        if (position < 0 || position >= favorites.size) return

        val country = favorites[position].countryCode ?: return
        val repo = PlateRepository.companion.getByCountryCode(country) ?: return
        val oid = favorites[position].identifier
        // A plate type code that fromCode does not recognise gives null, which leaves the entry
        // unchanged but still posts the selection.
        val resolved: Favorite? = when (PlateRepository.PlateType.companion.fromCode(favorites[position].plate.type)) {
            PlateRepository.PlateType.CITY -> repo.getCityPlate(oid, favorites[position].plate.code)
            PlateRepository.PlateType.DISTRICT -> repo.getDistrictPlate(oid, favorites[position].plate.code)
            PlateRepository.PlateType.SPECIALENTITY -> repo.getSpecialEntityPlate(oid, favorites[position].plate.code)
            PlateRepository.PlateType.SPECIALPLATE -> repo.getSpecialPlate(oid, favorites[position].plate.code)
            PlateRepository.PlateType.EXPIREDPLATE -> repo.getExpiredPlate(oid, favorites[position].plate.code)
            null -> null
        }
        // Replace the stored entry with the freshly loaded one
        if (resolved != null) {
            // This keeps the country the entry was stored under, which the path helpers and
            // getCountryConfig read back.
            resolved.setCountryCode(country)
            favorites[position] = resolved
        }

        // Reached whether or not a fresh entry replaced the stored one.
        _selection.postValue(position)
    }

    fun removeFavorite(fav: Favorite) {
        synchronized(this@FavoritesViewModel) {
            // The index is taken before removal, so observers get the row's old position. If no
            // list exists, the manager still removes the entry but nothing is posted.
            val removedFromIndex = _favorites.value?.indexOf(fav)
            favoritesManager.removeFavorite(fav)
            _favorites.value?.remove(fav)
            removedFromIndex?.let { _removals.postValue(it) }
        }
    }

    /**
     * Returns the entries stored under the favorite's key, without the favorite's own entry.
     */
    fun getOtherEntries(fav: Favorite): List<Pair<String, Boolean>> {
        val country = fav.countryCode ?: return emptyList()
        val repo = PlateRepository.companion.getByCountryCode(country) ?: return emptyList()
        val entries = repo.getPlateStatuses(fav.plate.officialId) as List<Pair<String, Boolean>>
        // The entries are filtered against the favorite's plate code, so every entry with that
        // code is removed, not just the first.
        if (entries.isEmpty()) return emptyList()
        // Drop the favorite's own entry
        return entries.filter { it.first != fav.plate.code }
    }
}
