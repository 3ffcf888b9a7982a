/*
 * Loads a weekly capacity overview for the current user and exposes it as LiveData. The selected
 * week's Monday drives both a label and a download. The downloaded list fills cards, and the first
 * entry of cards becomes card. Apart from calling download directly, the only trigger for a reload
 * is a change to date.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CapacityCourseOverview
import cz.seltevex.teetime.model.CapacityOverview
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate
import cz.seltevex.teetime.utils.tinyDateNoYear
import kotlinx.coroutines.launch
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class CapacitiesOverviewViewModel(application: Application) : BasicViewModel(application, false) {

    /**
     * Monday of the current week: from a Sunday this moves back six days, and on a Monday it stays
     * put.
     */
    val date = MutableLiveDataNonnull(LocalDate.now().with(DayOfWeek.MONDAY))
    val weekString = MutableLiveData<String>()

    val courses = MutableLiveDataNonnull<List<CapacityCourseOverview>>(emptyList())
    val cards = MutableLiveDataNonnull<List<CapacityOverview>>(emptyList())
    val card: MutableLiveData<CapacityOverview> = MutableLiveData()

    init {
        // Show the first card of the loaded list and reload whenever the selected week changes
        viewModelScope.launch {
            cards.observeForever { cards -> card.value = cards.firstOrNull() }
            // The label runs from Monday to Monday plus six days, the Sunday, and every new date
            // also reloads the data.
            date.observeForever { date ->
                weekString.value = localized(R.string.WEEK) + " " + date.tinyDateNoYear() + " - " + date.plusDays(6).shortDate()
                download()
            }
        }
    }

    fun download() {
        startLoading()
        ApiCalls.getCapacityOverview(date.value, UserManager.current!!.id,
            success = {
                it.data?.let { overview ->
                    cards.value = overview
                    // When the response carries no data, cards and noData keep their previous
                    // values and only loading stops.
                    noData.value = overview.isEmpty()
                }
                stopLoading()
            },
            error = { stopLoading(it) })
    }

}
