/*
 * Lets the user pick a tee time for a reservation whose state lives in the shared
 * ReservationProvider. Setting date to a non-null value triggers downloadTimes, which fetches
 * flights for the provider's resource, game type and date. It reshapes them according to the
 * provider mode, pre-fills each flight's selectionState, and publishes them to times, or sets
 * noData and noDataMessage when the list is empty. submit writes the chosen flight back into the
 * provider, and updateReservation sends the provider's state to the server.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.ResourceNote
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class TimeSelectionViewModel(application: Application) :
    BasicViewModel(application) {
    /**
     * Shared singleton state: this class reads resource, gameType, mode and referenceReservation
     * from it and writes flight into it.
     */
    val provider: ReservationProvider = ReservationProvider.shared

    val date: MutableLiveData<LocalDate?> =
        MutableLiveData(ReservationProvider.shared.day)
    val times: MutableLiveData<List<ReservationFlight>?> = MutableLiveData(null)
    val selectedTime: MutableLiveData<ReservationFlight?> = MutableLiveData(null)
    /**
     * Assigned in init: today plus the resource's maxReservationDays (for example, 14 gives two
     * weeks ahead), or today plus 30 when there is no resource or no limit.
     */
    lateinit var maxDate: LocalDate

    val legacyMode: MutableLiveDataNonnull<Boolean> =
        MutableLiveDataNonnull(Storage.reservationLegacyMode)

    val note: MutableLiveData<ResourceNote?> = MutableLiveData(null)
    val deviceNote: MutableLiveData<String?> = MutableLiveData(null)
    /**
     * Count of slots pre-marked true per flight in standard mode; it is read when the response
     * arrives, so a change needs another downloadTimes call to show.
     */
    var requiredNumber = 1

    init {
        provider.resource?.maxReservationDays?.let {
            maxDate = LocalDate.now().addDays(it)
        } ?: run {
            maxDate = LocalDate.now()
                .addDays(30)
        }

        viewModelScope.launch {
            // observeForever delivers the current value at once, so a non-null initial provider
            // day starts the first download and every later date change starts another.
            date.observeForever {
                if (it != null) {
                    downloadTimes()
                }
            }
        }
    }

    /**
     * Leaves the provider untouched and returns false when no time is selected.
     */
    fun submit(): Boolean {
        val value = selectedTime.value ?: return false
        ReservationProvider.shared.flight = value
        return true
    }

    /**
     * Returns before startLoading when date, game type or resource is missing, so no loading state
     * is left open.
     */
    fun downloadTimes() {
        val date = date.value ?: return
        val gameType = provider.gameType ?: return
        val resource = provider.resource ?: return
        startLoading()
        ApiCalls.getTimeList(
            resource.id, gameType, date, Storage.showFullFlights, success = { response ->
                val times = response.data
                note.value = times?.note
                deviceNote.value = times?.deviceNote
                times?.flights?.let {
                    // A null flights list skips both branches, leaving times and noData as they
                    // were; only stopLoading runs.
                    if (it.isNotEmpty()) {
                        this.noData.value = false
                        val referenceReservation = provider.referenceReservation

                        // in the move mode, we customize the list of times to show
                        if (provider.mode == ReservationProvider.ReservationMode.move && referenceReservation != null) {
                            // keep the times with enough free places, except the time of the reservation being moved
                            val list: List<ReservationFlight> = it.filter { item ->
                                item.free >= referenceReservation.countGolfers && item.time != referenceReservation.time
                            }
                            // prepare the rows to select the new golfers by filling the selectionState map
                            list.forEach { item ->
                                item.selectionState = mutableMapOf()
                                // One slot per golfer being moved: a reservation with 3 golfers
                                // marks keys 0, 1 and 2, and only flights with at least 3 free
                                // places besides its own time are kept.
                                for (i in 0 until referenceReservation.countGolfers) {
                                    item.selectionState[i] = true
                                }
                            }
                            this.times.value = list
                        } else if (provider.mode == ReservationProvider.ReservationMode.join && referenceReservation != null) {
                            // filter out the times except the time of the reference to join
                            val list = it.find { item ->
                                item.time == referenceReservation.time
                            }?.let { refFlight ->
                                refFlight.selectionState = mutableMapOf()
                                refFlight.selectionState[0] = true
                                listOf(refFlight)
                            } ?: run {
                                // When the reference time is absent from the response, the list is
                                // empty but noData stays false, since it was already cleared
                                // above.
                                emptyList()
                            }
                            this.times.value = list
                        } else {
                            // standard mode - show all times and fill the selectionState
                            it.forEach { item ->
                                item.selectionState = mutableMapOf()
                                // With requiredNumber 2, each flight gets keys 0 and 1 set to
                                // true.
                                for (i in 0 until requiredNumber) {
                                    item.selectionState[i] = true
                                }
                            }
                            this.times.value = it
                        }

                    } else {
                        // if the list is empty, check if the selected date is not after max reservation day
                        provider.resource?.maxReservationDays?.let { maxDays ->
                            if (date > LocalDate.now().addDays(maxDays)) {
                                // For example, with maxDays 14 and a date 20 days ahead, the
                                // message is MAX_RESERVATION_DAYS with {DAYS} replaced by 14;
                                // dates within the limit get NO_TIMES_AVAILABLE.
                                noDataMessage.value = localized(R.string.MAX_RESERVATION_DAYS)
                                    .replace("{DAYS}", "$maxDays")
                            } else {
                                noDataMessage.value = localized(R.string.NO_TIMES_AVAILABLE)
                            }
                        } ?: run {
                            // Without a day limit on the resource, an empty list always gets the
                            // generic message.
                            noDataMessage.value = localized(R.string.NO_TIMES_AVAILABLE)
                        }

                        // The message is set before noData turns true, so an observer reacting to
                        // noData already sees the matching text.
                        this.noData.value = true
                        this.times.value = emptyList()
                    }
                }
                stopLoading()
            }, error = {
            stopLoading(it)
        }
        )
    }

    /**
     * Sends the provider's current state; the toast and the callback run only on success, after
     * loading stops, and the error path reports through stopLoading without calling the callback.
     */
    fun updateReservation(callback: () -> Unit) {
        startLoading()
        ApiCalls.updateReservation(provider, success = {
            stopLoading()
            BusProvider.postEvent(ToastRequestSuccess(localized(R.string.RESERVATION_MOVED)))
            callback()
        }, error = {
            stopLoading(it)
        })
    }

    /**
     * False without a resource; true only when the resource requires the second nine and the game
     * type is eighteen.
     */
    val needsSecondNine: Boolean
        get() {
            val resource = provider.resource ?: return false
            return resource.mustUseSecond9 && provider.gameType == GameType.eighteen
        }

    fun isSimulator(): Boolean =
        provider.gameType == GameType.simulator
}
