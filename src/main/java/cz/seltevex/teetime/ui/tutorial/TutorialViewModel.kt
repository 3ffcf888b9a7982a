/*
 * Backs the tutorial screen, adding home-country handling on top of the login view model. On
 * creation it prefills saved credentials, observes CountryProvider's downloading flag and starts a
 * country download on scopeIO. When that flag turns false, countriesReady records whether any
 * countries exist. submitCountry saves the choice locally and, for a logged-in user, also sends it
 * to the server. getCountries reads the countries on scopeIO and hands the list back on
 * scopeMainThread.
 */
package cz.seltevex.teetime.ui.tutorial

import android.app.Application
import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.ui.removeObserverFreshly
import cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel
import kotlinx.coroutines.launch

class TutorialViewModel(application: Application) : LoginViewModel(application) {

    /**
     * This is written from a scopeIO coroutine and stays false until a finished download yields a
     * non-empty list.
     */
    var countriesReady: Boolean = false

    // Once the download finishes, check whether any countries are available
    private val downloadingObserver = Observer<Boolean> { if (!it) scopeIO.launch {
            countriesReady = CountryProvider.getCountries().isNotEmpty()
        } }

    init {
        // Saved credentials prefill the login fields only when both name and password exist; the
        // password is then taken out of the preferences, so that it is not kept there as plain text.
        val pref = TeeTimeApplication.applicationContext().getSharedPreferences("usr_pref", Context.MODE_PRIVATE)
        val loginStr = pref.getString("usr_user_name", null)
        val passwordStr = pref.getString("usr_password", null)

        if (loginStr != null && passwordStr != null) {
            userName.value = loginStr
            password.value = passwordStr
            pref.edit().remove("usr_password").apply()
        }

        viewModelScope.launch {

            // The observer is attached before the download is launched.
            CountryProvider.isDownloading.observeForeverFreshly(downloadingObserver)

            scopeIO.launch {
                CountryProvider.downloadCountries()
            }
        }
    }

    fun submitCountry(idCountry: Int) {
        // The local value is stored even when no user is logged in. The server call and the
        // loading state happen only when the current user has an idUser.
        Storage.homeCountryId = idCountry
        UserManager.current?.idUser?.let { userId ->
            startLoading()
            ApiCalls.setHomeCountry(idCountry, userId, {
                stopLoading()
            }, {
                // The failure value is passed on to stopLoading.
                stopLoading(it)
            })
        }
    }

    fun getCountries(callback: (List<Country>) -> Unit) {
        scopeIO.launch {
            val data = CountryProvider.getCountries()
            // The read happens on IO, then the coroutine switches scope so the caller's callback
            // runs on scopeMainThread.
            scopeMainThread.launch {
                callback(data)
            }
        }
    }

    override fun onCleared() {
        // This matches the observer registration in init, so CountryProvider stops notifying this
        // view model once it is cleared.
        CountryProvider.isDownloading.removeObserverFreshly(downloadingObserver)
        super.onCleared()
    }
}
