/*
 * Holds the CGF card screen's state as LiveData for the UI: the card, its clubs, the club on
 * display, the sponsor logo and two display toggles. Construction downloads the card for the
 * current user and starts watching the language flag. selectClub then swaps the displayed club
 * with one taken from the list.
 */
package cz.seltevex.teetime.ui.cgf

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CgfCard
import cz.seltevex.teetime.model.CgfCardClub
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import kotlinx.coroutines.launch

class CgfViewModel(application: Application) : BasicViewModel(application){
    val internationLang = MutableLiveDataNonnull(false)

    var homeClub: CgfCardClub? = null

    val card = MutableLiveData<CgfCard?>(null)
    val club = MutableLiveData<CgfCardClub?>(null)
    val clubs = MutableLiveDataNonnull<List<CgfCardClub>>(ArrayList())
    val qrMode = MutableLiveDataNonnull(true)
    val sponsorLogo = MutableLiveData<String?>(null)

    init {
        download()
        viewModelScope.launch {
            // Whenever the flag changes, it pushes the new value into every club object. It then
            // reassigns each LiveData to itself, because changing club fields in place would not
            // notify observers.
            internationLang.observeForeverFreshly(Observer {
                clubs.value.forEach {club ->
                    club.internationalMode = it
                }
                club.value?.internationalMode = it
                club.value =  club.value
                clubs.value =  clubs.value
                card.value =  card.value
            })
        }
    }


    fun toggleBarcodeMode() {
        qrMode.value = !qrMode.value
    }

    /**
     * Does nothing when no user id is known. Otherwise the success callback fills the card, clubs,
     * logo and both the home and displayed club from the response. Either callback ends loading.
     */
    fun download() {
        UserManager.current?.id?.also {
            startLoading()
            ApiCalls.getCgfCard(it, {
                it.data?.also {
                    card.value = it
                    // A response without clubs leaves the previous list in place.
                    it.clubs?.also {
                        clubs.value = it.toMutableList()
                    }
                    sponsorLogo.value = it.backgroundUrl

                    club.value = it.homeClub
                    homeClub = it.homeClub
                }

                stopLoading()
            }, {
                stopLoading(it)
            })
        }
    }

    /**
     * Keeps the displayed club out of the list: with list [A, B] and H shown, selecting B gives
     * list [A, H] and shows B. The casts rely on clubs holding a mutable list, which both the
     * initial ArrayList and download's toMutableList provide.
     */
    fun selectClub(newClub: CgfCardClub) {
        // Put the currently shown club back into the list and take the selected one out of it
        club.value?.also { (clubs.value as MutableList<CgfCardClub>).add(it) }
        val clubIndex = clubs.value.indexOfFirst { it.memberNumber == newClub.memberNumber }
        (clubs.value as MutableList<CgfCardClub>).removeAt(clubIndex)
        clubs.value = clubs.value
        club.value = newClub
    }
}
