/*
 * Shows one reservation as a read-only form. An observer registered in init rebuilds the form from
 * data each time it changes, so callers only need to set data. They can set it directly or through
 * download, which asks the server for self check-in info about the current player at the current
 * location. setupForm publishes the finished list to formItems.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.IReservationItem
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.fullString
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

import kotlinx.coroutines.launch

class ReservationDetailViewModel(application: Application) : FormViewModel(application) {

    /**
     * Null means no reservation yet, and the form then holds only the header and the player row.
     */
    val data = MutableLiveData<IReservationItem?>(null)

    init {
        viewModelScope.launch {
            observeForeverFreshly(data, Observer {
                setupForm()
            })
        }
    }

    override fun setupForm() {
        val items = mutableListOf<FormItem>()

        items.add(HeaderItem(localized(R.string.GAME_INFO)))

        items.add(
            LabelValueItem(
                localized(R.string.PLAYER),
                UserManager.current?.fullName ?: ""
            )
        )

        // Course, game type, time and id rows are added only when a reservation is present.
        data.value?.let {
            items.add(LabelValueItem(localized(R.string.COURSE), it.courseName))
            items.add(LabelValueItem(localized(R.string.GAME_TYPE), it.gameType.toString()))
            // A missing time still adds the row, with a null value rather than skipping it.
            items.add(LabelValueItem(localized(R.string.GAME_TIME), it.time?.fullString()))
            items.add(EmptyItem())
            items.add(WildcardItem(it.idReservationItem.toString()))
            items.add(EmptyItem())
        }

        formItems.value = items
    }

    fun download() {
        val coords = LocationHelper.instance?.coords
        val idPlayer = UserManager.current?.id
        // Without a location fix or a logged-in user nothing is requested. A response with null
        // data leaves the current reservation in place.
        if (coords != null && idPlayer != null) {
            ApiCalls.getSelfCheckinInfo(idPlayer, coords, {
                it.data?.let {
                    data.value = it
                }
            })
        }
    }
}
