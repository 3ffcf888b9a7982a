/*
 * Keeps an in-memory list of countries backed by a database DAO and refilled from the network. On
 * first access the object loads the list from the DAO on an IO coroutine and, if that yields
 * nothing, starts a download through ApiCalls.getRegions. isDownloading is set true before the
 * request and back to false on success, on missing data or on failure, each time from the Main
 * dispatcher. The default reservation country is resolved from ids kept in Storage.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.data.dao.CountryDao
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.StringHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object CountryProvider {
    var countryDao: CountryDao = DatabaseProvider.database.countryDao
    val isDownloading = MutableLiveDataNonnull(false)
    var precachedCountries: List<Country> = listOf()

    init {
        CoroutineScope(Dispatchers.IO).launch {
            precachedCountries = getCountries()

            if (precachedCountries.isEmpty()) {
                downloadCountries()
            }
        }
    }

    fun downloadCountries() {
        CoroutineScope(Dispatchers.Main).launch {
            isDownloading.value = true
        }

        ApiCalls.getRegions({ result ->
            result.data?.let { items ->
                CoroutineScope(Dispatchers.IO).launch {
                    // Only the cached copy is sorted, by name with accents removed; the DAO
                    // receives the items in the order the server sent them.
                    precachedCountries = items.sortedBy { StringHelper.unaccent(it.name) }
                    countryDao.insertAll(items)
                    CoroutineScope(Dispatchers.Main).launch {
                        isDownloading.value = false
                    }
                }
            }
            if (result.data == null) CoroutineScope(Dispatchers.Main).launch { isDownloading.value = false }
        }, {
            CoroutineScope(Dispatchers.Main).launch {
                isDownloading.value = false
            }
        })
    }

    fun setDefaultReservationCountry(country: Country) {
        Storage.defaultReservationCountryId = country.id
    }

    suspend fun getDefaultReservationCountry(): Country? {
        // A stored reservation choice wins; otherwise the home country id is used, and the result
        // is null if neither is set.
        val countryId = Storage.defaultReservationCountryId ?: Storage.homeCountryId
        return if (countryId != null) {
            getCountry(countryId)
        } else {
            null
        }
    }

    suspend fun getCountries(): List<Country> {
        // An empty cache, including an empty or null DAO result, makes every call query the DAO
        // again.
        if (precachedCountries.isEmpty()) {
            precachedCountries = countryDao.getAll() ?: listOf()
        }

        return precachedCountries
    }

    suspend fun getCountry(id: Int): Country? {
        if (precachedCountries.isNotEmpty()) {
            if (precachedCountries.any { it.id == id }) {
                for (country in precachedCountries) {
                    if (country.id == id) break
                }
            }
        }

        return countryDao.get(id)
    }
}
