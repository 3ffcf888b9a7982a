/*
 * Drives the self check-in screen. It fetches self check-in info for the logged-in player, shows
 * whether the time-window and distance prerequisites are met, and performs the check-in. Three
 * triggers call download: a one-minute timer, LocationChanged events from the bus, and any outside
 * caller. Each change of data rebuilds the form through the observer set up in init, and that
 * rebuild also sets isReady. The bus registration and the timer are both released in onCleared.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.squareup.otto.Subscribe

import cz.seltevex.teetime.R
import cz.seltevex.teetime.addMinutes
import cz.seltevex.teetime.minutesTill
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.SelfCheckinInfo
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LocationChanged
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.fullString
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem

import java.util.Timer
import java.util.TimerTask

import kotlin.math.abs

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDateTime

class SelfCheckinViewModel(application: Application) : FormViewModel(application) {

    override fun onCleared() {
        // Unregistering and cancelling the timer stop further download calls once the view model
        // is discarded.
        super.onCleared()
        BusProvider.unregister(this)
        destorySelfcheckinTimer()
    }

    val data = MutableLiveData<SelfCheckinInfo?>(null)
    private var timer: Timer? = null
    /**
     * This is true only when the latest rebuild with data found both the time and the distance
     * conditions met. While data is null it keeps its previous value.
     */
    val isReady = MutableLiveDataNonnull(false)

    init {
        noDataMessage.value = localized(R.string.NO_GPS_DATA)
        // onLocationChanged is reached only through the bus, so location updates trigger downloads
        // only after this registration.
        BusProvider.register(this)
        createSelfchekinTimer()
        // The first build runs with data still null, so it shows only the header and player rows.
        setupForm()
        viewModelScope.launch {
            observeForeverFreshly(data, Observer {
                setupForm()
            })
        }
    }

    fun destorySelfcheckinTimer() {
        timer?.cancel()
        timer = null
    }

    // Refreshes the self check-in info every minute while the user is logged in.
    fun createSelfchekinTimer() {
        // Cancelling first keeps repeated calls from stacking several timers.
        destorySelfcheckinTimer()
        // If the user is not logged in or self check-in is not shown, the timer stays null and no
        // periodic refresh happens.
        if (UserManager.isLogged() && ContentRulesProvider.showSelfCheckin) {
            timer = Timer()
            timer?.scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    // TimerTask.run executes on the Timer's own thread, while download writes
                    // LiveData through .value. The call is therefore launched in scopeMainThread
                    // instead.
                    scopeMainThread.launch {
                        download()
                    }
                }
            }, 60000, 60000)
        }
    }

    @Subscribe
    fun onLocationChanged(event: LocationChanged) {
        download()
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

        data.value?.let {
            items.add(LabelValueItem(localized(R.string.COURSE), it.courseName))
            items.add(LabelValueItem(localized(R.string.GAME_TYPE), it.gameType.toString()))
            items.add(LabelValueItem(localized(R.string.GAME_TIME), it.time?.fullString()))
            items.add(EmptyItem())

            items.add(HeaderItem(localized(R.string.PREREQUISITES_SELFCHECK)))

            var conditionTime = false
            val startTime = it.time
            val beforeMinutes = it.minuteBefore
            val afterMinutes = it.minuteAfter
            // Example: time 10:00, minuteBefore 15 or -15 (abs makes the sign irrelevant) and
            // minuteAfter 10 give a window from 09:45 to 10:10. At 09:30 the row shows since
            // 09:45, at 10:00 it shows now, and at 10:20 it shows expired. Both ends of the window
            // are inclusive. If any of the three values is missing, no row is added and
            // conditionTime stays false.
            if (beforeMinutes != null && afterMinutes != null && startTime != null) {
                val availableFrom = startTime.addMinutes(abs(beforeMinutes) * -1)
                val availableTo = startTime.addMinutes(abs(afterMinutes))
                if (availableFrom.isAfter(LocalDateTime.now())) {
                    items.add(
                        LabelValueItem(
                            localized(R.string.SELFCHECKIN_TIME),
                            "${localized(R.string.SINCE)} ${availableFrom.toLocalTime()}"
                        )
                    )
                } else if (!availableTo.isBefore(LocalDateTime.now())) {
                    items.add(
                        LabelValueItem(
                            localized(R.string.SELFCHECKIN_TIME),
                            localized(R.string.NOW)
                        )
                    )
                    conditionTime = true
                } else {
                    items.add(
                        LabelValueItem(
                            localized(R.string.SELFCHECKIN_TIME),
                            "${localized(R.string.EXPIRED)}" +
                                    " ${localized(R.string.BEFORE)}" +
                                    " ${availableTo.minutesTill(LocalDateTime.now())}"
                        )
                    )
                }
            }

            var conditionCoords = false
            val maxDistanceMeters = it.distanceNeeded
            val actualDistanceMeters = it.distanceActual
            if (maxDistanceMeters != null && actualDistanceMeters != null) {
                // An actual distance equal to the allowed one still counts as satisfying.
                if (maxDistanceMeters >= actualDistanceMeters) {
                    items.add(
                        LabelValueItem(
                            localized(R.string.SELFCHECKIN_LOCATION),
                            localized(R.string.SATISFYING)
                        )
                    )
                    conditionCoords = true
                } else {
                    // The precision passed to formatted is 0 when the allowed radius exceeds 2000
                    // m and 1 otherwise. The figure shown is the actual distance in km in both
                    // cases.
                    val actualDistanceString = if (maxDistanceMeters > 2000) {
                        "${(actualDistanceMeters / 1000.0).formatted(0)} km"
                    } else {
                        "${(actualDistanceMeters / 1000.0).formatted(1)} km"
                    }

                    items.add(
                        LabelValueItem(
                            localized(R.string.SELFCHECKIN_LOCATION),
                            "${localized(R.string.YOU_ARE_TOO_FAR)}, $actualDistanceString"
                        )
                    )
                }
            }

            // Missing distance values leave conditionCoords false, so isReady becomes false.
            isReady.value = conditionCoords && conditionTime
        }

        formItems.value = items
    }

    fun download() {
        val coords = LocationHelper.instance?.coords
        val idPlayer = UserManager.current?.id
        if (coords != null && idPlayer != null) {
            // noData only records whether a request could be made. A response with null data keeps
            // the previous data.
            noData.value = false
            ApiCalls.getSelfCheckinInfo(idPlayer, coords, {
                it.data?.let {
                    data.value = it
                }
            })
        } else {
            noData.value = true
        }
    }

    fun makeSelfCheck(callback: () -> Unit) {
        val coords = LocationHelper.instance?.coords
        val idPlayer = UserManager.current?.id
        val idReservation = data.value?.idReservationItem
        // If the location, the player or the loaded reservation is missing, nothing happens and
        // callback is never called.
        if (coords != null && idPlayer != null && idReservation != null) {
            startLoading()
            ApiCalls.makeSelfCheckin(idReservation, idPlayer, coords, {
                // Loading is stopped on both the success and the error path. callback runs only on
                // success, after the success toast is posted.
                stopLoading()
                BusProvider.postEvent(ToastRequestSuccess(localized(R.string.SELFCHECKIN_SUCCESS)))
                callback()
            }, {
                stopLoading(it)
            })
        }
    }
}
