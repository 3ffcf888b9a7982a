/*
 * Builds the rows of the simulator duration step from the shared reservation provider, and lets
 * the user pick one of the durations the server offers for the chosen flight time and resource.
 * Construction first shows rows without a duration selector. The download then stores the
 * durations, preselects the first one and rebuilds the rows. Each later selection updates
 * `duration` and rebuilds the rows again, and `submit` copies the chosen value back into the
 * provider.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.SimulatorDuration
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.localized

class SimulatorViewModel(application: Application) : BasicViewModel(application, false) {
    /**
     * Each row carries an integer `type` that a list adapter can switch on; spacer rows use -1 so
     * they never clash with the content types.
     */
    sealed class ViewType(val type: Int) {
        class golferHeader(val text: String) : ViewType(TYPE_HEADER)
        class summary(val text: String) : ViewType(TYPE_SUMMARY)
        class duration(val selector: ListableFormItem<SimulatorDuration>) : ViewType(TYPE_DURATION)

        class empty() : ViewType(TYPE_EMPTY)

        companion object {
            val TYPE_HEADER = 0
            val TYPE_EMPTY = -1

            val TYPE_SUMMARY = 1
            val TYPE_DURATION = 2
        }
    }

    val provider: ReservationProvider = ReservationProvider.shared

    val rows = MutableLiveDataNonnull(listOf<ViewType>())
    val duration = MutableLiveData<SimulatorDuration>(null)

    var durations = listOf<SimulatorDuration>()

    init {
        reloadRows()
        download()
    }

    /**
     * The list is always rebuilt from scratch: summary, spacer, then a header and selector only
     * when durations exist, then a closing spacer. With no durations the list has three rows; with
     * durations it has five.
     */
    fun reloadRows() {
        val rows = mutableListOf<ViewType>()

        rows.add(ViewType.summary(provider.getSummary()))
        rows.add(ViewType.empty())

        if (durations.isNotEmpty()) {
            rows.add(ViewType.golferHeader(R.string.RESERVATION_DURATION.localized()))
            rows.add(ViewType.duration(ListableFormItem(duration.value, durations)))
        }

        rows.add(ViewType.empty())
        this.rows.value = rows
    }

    fun download() {
        val date = provider.flight?.time
        val resource = provider.resource

        // Without both a flight time and a resource no request is made, so `durations` stays empty
        // and the rows never show a selector.
        if (date == null || resource == null) return

        startLoading()
        // On success the loading state is stopped before the rows are rebuilt. `noData` becomes
        // true when the response has no durations.
        ApiCalls.getSimulatorDurations(date, resource.id, success = {
            durations = it.data?.durations ?: listOf()
            duration.value = durations.firstOrNull()
            stopLoading()
            reloadRows()
            noData.value = durations.isEmpty()
        }, error = {
            stopLoading(it)
        })
    }

    fun submit(): Boolean {
        // Returns false and leaves the provider untouched when nothing is selected.
        val duration = duration.value ?: return false
        ReservationProvider.shared.simulatorDuration = duration
        return true
    }

    fun select(item: IBasicItem) {
        // Items of any other type are ignored, so the rows are not rebuilt for them.
        if (item is SimulatorDuration) {
            duration.value = item
            reloadRows()
        }
    }
}
