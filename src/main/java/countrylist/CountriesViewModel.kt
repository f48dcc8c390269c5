/*
 * Holds the country list that the list screen observes. The constructor loads the full sorted list
 * once, and each setSearchQuery replaces it with the repository's matches.
 */
package countrylist

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.country.CountryRepository
import app.plates.Country

/**
 * The international distinguishing signs sorted by their localized names, narrowed by the search
 * query.
 */
class CountriesViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * filterIsInstance keeps only the Country elements of what the repository returns.
     */
    private val countryList = MutableLiveData<List<Country>>(
        CountryRepository.INSTANCE.getSortedCountries(application).filterIsInstance<Country>()
    )
    val countries: LiveData<List<Country>> get() = countryList

    fun setSearchQuery(query: String) {
        // Uses setValue, so the query must be set on the main thread.
        countryList.value = CountryRepository.INSTANCE
            .searchCountries(query, getApplication()).filterIsInstance<Country>()
    }
}
