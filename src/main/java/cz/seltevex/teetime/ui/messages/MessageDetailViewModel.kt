/*
 * Holds the state of the message detail screen: the downloaded message text and the
 * PushNotification the fragment passes in. downloadDetail fetches the text into the text LiveData,
 * which the fragment renders. prepareAddToFlight turns a friend reservation message into join mode
 * on ReservationProvider.shared. It checks the message's data fields, the date and the course,
 * fetches the course's resources through getResourcesForCourse, and calls its callback only after
 * all of these pass. The checks before the fetch set error with a localized message and stop.
 */
package cz.seltevex.teetime.ui.messages

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.PushNotification
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.localized
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

class MessageDetailViewModel(application: Application) : BasicViewModel(application, false) {
    /**
     * Starts as null; only a successful download sets it, and the fragment's observer ignores
     * null.
     */
    val text: MutableLiveData<String?> = MutableLiveData(null)
    var message: PushNotification? = null

    fun downloadDetail(id: Int) {
        // Only a success handler is passed; the response's text goes into text.
        ApiCalls.getPushNotificationText(id,
            success = {
                text.value = it.text
            })
    }

    fun prepareAddToFlight(callback: () -> Unit) {
        // parse message class PushNotification
        val message = message
        if (message == null) {
            error.value = ApiError(ApiErrorType.CLIENT, R.string.INVALID_DATA.localized())
            return
        }

        // Each field is looked up by name in the message data. Numbers are expected as Double and
        // truncated, so a deviceid of 12.0 becomes 12. A missing name or a value of another type
        // gives null.
        val deviceId = (message.data?.find { it.name == "deviceid" }?.value as? Double)?.toInt()
        val resDate = (message.data?.find { it.name == "resdate" }?.value as? Double)?.toLong()
        val gameType = (message.data?.find { it.name == "gametype" }?.value as? String)
        val courseId = (message.data?.find { it.name == "courseid" }?.value as? Double)?.toInt()

        // If any one field is missing, the method stops with INVALID_DATA before anything else
        // runs.
        if (deviceId == null || resDate == null || gameType == null || courseId == null) {
            error.value = ApiError(ApiErrorType.CLIENT, R.string.INVALID_DATA.localized())
            return
        }

        // resdate is read as epoch seconds and placed in the device's default time zone, and the
        // past-date check below uses the same local clock.
        val date = LocalDateTime.ofInstant(Instant.ofEpochSecond(resDate), ZoneId.systemDefault())

        // date is in past
        if (date.isBefore(LocalDateTime.now())) {
            error.value = ApiError(ApiErrorType.CLIENT, R.string.RESERVATION_EXPIRED.localized())
            return
        }

        // copy details
        val course = ReservationCoursesProvider.getCourse(courseId)
        // An unknown course id is treated as invalid data.
        if (course == null) {
            error.value = ApiError(ApiErrorType.CLIENT, R.string.INVALID_DATA.localized())
            return
        }

        // for matching res
        getResourcesForCourse(courseId) { resources ->
            val type = GameType.values().find { it.value == gameType }
            // An unknown game type string ends here without setting error or calling the callback,
            // so the screen does not change.
            if (type == null) {
                return@getResourcesForCourse
            }

            ReservationProvider.shared.course = course
            ReservationProvider.shared.day = date.toLocalDate()
            ReservationProvider.shared.gameType = type
            // resource is the entry whose id equals deviceId, or null if the list has none; all of
            // the course's resources go to secondResources.
            ReservationProvider.shared.resource = resources.find { deviceId == it.id }
            ReservationProvider.shared.secondResources = resources
            ReservationProvider.shared.mode = ReservationProvider.ReservationMode.join
            // The reference reservation carries the message's course name, date, game type and
            // deviceId. The callback runs only after every shared field is set.
            ReservationProvider.shared.referenceReservation =
                ReservationItem(-1, course.name, date, type, -1, deviceId, null, deviceId, null, null, -1, false, false, null, null, emptyList())

            callback()
        }
    }

    fun getResourcesForCourse(idCourse: Int, callback: (List<Resource>) -> Unit) {
        // Both success and error call stopLoading after startLoading. The callback runs only when
        // the response has data, so a null list ends loading without calling it.
        startLoading()
        ApiCalls.getCourseResources(idCourse, success = {
            if (it.data != null) {
                callback(it.data)
            }
            stopLoading()
        }, error = {
            stopLoading(it)
        })
    }
}
