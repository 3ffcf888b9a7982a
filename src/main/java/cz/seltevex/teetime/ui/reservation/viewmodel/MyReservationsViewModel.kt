/*
 * Loads the signed-in user's reservations and flattens them into a row list of headers, spacers
 * and items, with loading state handled through startLoading and stopLoading. Deleting a single
 * item or a whole reservation calls the API, posts a success toast on the bus and then re-runs
 * download to refresh the rows. prepareForMove fetches the course's resources, fills
 * ReservationProvider.shared in move mode on the IO scope, and only then runs the caller's
 * callback on the main thread.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application

import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.launch

class MyReservationsViewModel(application: Application) : BasicViewModel(application, true) {

    val rows = MutableLiveDataNonnull<List<ViewType>>(listOf())


    init {
        noDataMessage.value = localized(R.string.NO_ACTIVE_RESERVATIONS)
        viewModelScope.launch {
            BusProvider.register(this)
        }
    }

    /**
     * Without a current user, the rows are cleared and noData is set to false, so no empty message
     * appears and no request is sent. When the response has null data, the rows are left unchanged
     * but loading still stops.
     */
    fun download() {
        val idUser = UserManager.current?.id
        if (idUser == null) {
            rows.value = listOf()
            noData.value = false
            return
        }

        startLoading()
        ApiCalls.getMyReservations(idUser, success = { response ->
            response.data?.let { data ->
                val list = arrayListOf<ViewType>()
                var header: ReservationHeader? = null
                // consecutive items of the same reservation share one header
                for (item in data) {
                    // Grouping only merges adjacent items. For ids A, A, B the rows are: spacer,
                    // header A, item, item, spacer, header B, item, which makes seven rows. Each
                    // header copies its fields from the first item of its run.
                    if (header==null || header.reservvation.idReservation != item.idReservation) {
                        header = ReservationHeader().apply {
                            this.reservvation = item
                            this.courseName = item.courseName
                            this.start = item.time
                            this.gameType = item.gameType
                            this.resourceName = item.deviceName
                        }
                        list.add(ViewType.empty())
                        list.add(ViewType.reservationHeader(header))
                    }
                    list.add(ViewType.reservation(item))
                }
                noData.value = data.isEmpty()
                rows.value = list
            }
            stopLoading()
        }, error = {
            stopLoading(it)
        })
    }

    /**
     * Returns without calling the callback if the reservation lacks a course id or a device id.
     * The callback is also skipped when the resource request fails or returns null data.
     */
    fun prepareForMove(reservation: ReservationItem, callback: () -> Unit) {
        val idCourse: Int = reservation.courseId ?: return
        val idResource: Int = reservation.deviceId ?: return
        getResourcesForCourse(idCourse) { resources ->
            ReservationProvider.shared.clear()
            scopeIO.launch {
                val shared = ReservationProvider.shared
                // If the course is not known locally, a minimal Course is built from the
                // reservation's id and name.
                val course = ReservationCoursesProvider.getCourse(idCourse) ?: Course().apply {
                    name = reservation.courseName.orEmpty()
                    id = idCourse
                }
                val device = resources.firstOrNull { res -> res.id == idResource }
                shared.course = course
                shared.resource = device
                shared.gameType = reservation.gameType
                // The second resource is set only when its id matches one of the fetched
                // resources. Otherwise the cleared value stays.
                reservation.deviceIdSecond?.let { idSecond ->
                    resources.firstOrNull { it.id == idSecond }?.let {
                        shared.secondResource = it
                        shared.secondResources = listOf(it)
                    }
                }
                shared.referenceReservation = reservation
                shared.mode = ReservationProvider.ReservationMode.move
                shared.day = reservation.time?.toLocalDate()
                // The callback runs only after every shared field has been assigned.
                scopeMainThread.launch {
                    callback()
                }
            }
        }
    }

    /**
     * The callback runs before stopLoading, and only when the response carries data.
     */
    fun getResourcesForCourse(idCourse: Int, callback: (List<Resource>) -> Unit) {
        startLoading()

        ApiCalls.getCourseResources(idCourse, success = { response ->
            response.data?.let { callback(it) }
            stopLoading()
        }, error = {
            stopLoading(it)
        })
    }

    fun delete(reservation: ReservationItem) {
        // Loading is not stopped on success. The following download ends it, except when there is
        // no current user, because then download returns before starting or stopping loading.
        startLoading()
        ApiCalls.deleteReservation(reservation, success = {
            BusProvider.postEvent(ToastRequestSuccess(localized(R.string.RESERVATION_DELETED)))
            download()
        }, error = {
            stopLoading(it)
        })
    }

    fun deleteWhole(reservation: ReservationHeader) {
        startLoading()
        ApiCalls.deleteWholeReservation(reservation.reservvation.idReservation, success = {
            BusProvider.postEvent(ToastRequestSuccess(localized(R.string.RESERVATION_DELETED)))
            download()
        }, error = {
            stopLoading(it)
        })
    }

    /**
     * Each row kind carries a distinct integer type: header 0, item 1, spacer -1.
     */
    sealed class ViewType private constructor(val type: Int) {
        class reservationHeader(val item: ReservationHeader): ViewType(TYPE_HEADER)
        class reservation(val item: ReservationItem): ViewType(TYPE_RES)
        class empty: ViewType(TYPE_EMPTY)

        companion object {
            val TYPE_HEADER = 0
            val TYPE_EMPTY = -1
            val TYPE_RES = 1
        }
    }
}
