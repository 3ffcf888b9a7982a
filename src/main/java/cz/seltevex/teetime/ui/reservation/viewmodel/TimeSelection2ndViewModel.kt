/*
 * Drives choosing a second flight time after the first one, using the shared reservation provider
 * for the resources, the first flight and the game type. Changing `selectedResource` triggers
 * `downloadTimes`, which fills `times` and `noData` from the server. `submit` writes the picked
 * time into the provider as `secondFlight`. `updateReservation` sends the provider's current state
 * to the server and runs the callback when that succeeds.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.launch

class TimeSelection2ndViewModel(application: Application) : BasicViewModel(application) {
    val provider = ReservationProvider.shared

    val legacyMode = MutableLiveDataNonnull(Storage.reservationLegacyMode)
    val times = MutableLiveData<List<ReservationFlight>>(null)
    val selectedTime = MutableLiveData<ReservationFlight>(null)
    val selectedResource = MutableLiveData<Resource>(null)

    val resources = provider.secondResources

    init {
        selectedResource.value = provider.secondResource
        viewModelScope.launch {
            // A LiveData that already holds a value delivers it to a newly added observer. So
            // times are downloaded once for the provider's preselected second resource, and again
            // on every later resource change.
            selectedResource.observeForever {
                downloadTimes()
            }
        }
    }

    fun submit(): Boolean {
        val time = selectedTime.value ?: return false
        ReservationProvider.shared.secondFlight = time
        return true
    }

    /**
     * The player count of the first flight, or 0 when no flight is set.
     */
    val flightSize: Int
        get() = provider.flight?.selectedCount ?: 0

    fun downloadTimes() {
        val flight = provider.flight

        // The resource id and the first flight's count and time are needed for the request. A
        // missing game type also cancels it, even though the game type is not sent.
        if (selectedResource.value == null || provider.gameType == null || flight == null) return

        startLoading()
        ApiCalls.getTimeList2nd(
            selectedResource.value!!.id,
            flightSize = flight.selectedCount,
            firstTime = flight.time!!,
            showFull = Storage.showFullFlights,
            success = {
                it.data?.flights?.let { list ->
                    if (list.isNotEmpty()) {
                        noData.value = false
                        // Prices are cleared, and every player slot from 0 to selectedCount-1 is
                        // marked selected. For example, a count of 3 gives {0: true, 1: true, 2:
                        // true}.
                        list.forEach { item ->
                            item.userPrice = null
                            item.basePrice = null
                            item.selectionState = mutableMapOf()
                            for (x in 0 until flight.selectedCount) item.selectionState[x] =
                                true
                        }
                        // Only times with at least as many free places as the flight size are
                        // kept. `noData` reflects the unfiltered list, so this can publish an
                        // empty list while `noData` is false.
                        times.value = list.filter { it.free >= flight.selectedCount }
                    } else {
                        noData.value = true
                        times.value = listOf()
                    }
                }

                stopLoading()
            },
            error = {
                stopLoading(it)
            })
    }


    // Reservation updates
    fun updateReservation(callback: () -> (Unit)) {
        // The callback runs only on success, after loading stops and the moved toast is posted. On
        // error, only the loading state is stopped, with the error.
        startLoading()

        ApiCalls.updateReservation(provider, success = {
            BusProvider.postEvent(ToastRequestSuccess(R.string.RESERVATION_MOVED.localized()))
            stopLoading()
            callback()
        }, error = {
            stopLoading(it)
        })
    }
}
