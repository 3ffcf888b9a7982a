/*
 * Loads the country list in the background, shows each country as a form item, and saves the
 * chosen country. init fetches the countries on the IO scope, then runs setupForm on the
 * main-thread scope, which fills formItems. submitCountry always stores the id locally, and it
 * also sends it to the server only when a user is signed in.
 */
package cz.seltevex.teetime.ui.tutorial

import android.app.Application
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import kotlinx.coroutines.launch

class CountrySelectionViewModel(application : Application) : FormViewModel(application) {
    /**
     * Set only once the IO load finishes; calling setupForm earlier would throw because the
     * property is not initialized yet.
     */
    private lateinit var countries : List<Country>

    init {
        scopeIO.launch {
            countries = CountryProvider.getCountries()
            scopeMainThread.launch {
                setupForm()
            }
        }
    }
    override fun setupForm() {
        val items = mutableListOf<FormItem>()
        // Each country becomes an item whose only option is that same country.
        countries.forEach { items.add(CountryItem(ListableFormItem(it, listOf(it)))) }
        formItems.value = items
    }

    fun submitCountry(idCountry: Int, callback: () -> Unit) {
        Storage.homeCountryId = idCountry
        // With no current user, the callback runs at once and no request is sent; the id is
        // already stored locally.
        val idUser = UserManager.current?.idUser ?: return callback()
        startLoading()
        // On success only the callback runs; on failure stopLoading gets the error and the
        // callback is never called.
        ApiCalls.setHomeCountry(idCountry, idUser, { callback() }, { e -> stopLoading(e) })
    }
}
