package cz.seltevex.teetime.services.internet

import android.os.Build
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CourseRefreshmentOffer
import cz.seltevex.teetime.model.CourseRefreshmentOrder
import cz.seltevex.teetime.model.CourseRefreshmentOrderDTO
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.PushNotification
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.RegisterDeviceInfoResponse
import cz.seltevex.teetime.services.internet.dto.RegisterPushUserResponse
import cz.seltevex.teetime.services.location.GpsCoords
import org.json.JSONObject

object ApiCalls {
    private lateinit var ID_GOLFER: String

    /**
     * Coordinates go out as strings while the ids stay numeric.
     */
    fun updateGolferPosition(gps: GpsCoords, idCourse: Int, idGolfer: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val parameters = mutableMapOf(
            "GpsLatitude" to gps.latitude.toString(),
            "GpsLongitude" to gps.longitude.toString(),
            "IdCourse" to idCourse,
            "IdGolfer" to idGolfer)

        HttpClient.executeJsonPostRequest(Router.UpdateGolferPosition(parameters), success = success, error = error)
    }

    fun getCourseRefreshmentOffers(idCourse: Int, success: (GeneralArrayResponse<CourseRefreshmentOffer>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val parameters = mutableMapOf(
            "IdCourse" to idCourse)
        // IdGolfer is added only when a user is signed in; otherwise the offers are requested by
        // course alone.
        UserManager.getCurrent()?.let {
            parameters["IdGolfer"] = it.id
        }
        HttpClient.executeJsonRequest(Router.CourseRefreshmentsOffer(parameters), success = success, error = error)
    }

    fun getCourseRefreshmentOrders(idGolfer: Int, idCourse: Int, success: (GeneralArrayResponse<CourseRefreshmentOrder>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val parameters = mutableMapOf(
            "IdGolfer" to idGolfer,
            "IdCourse" to idCourse)
        HttpClient.executeJsonRequest(Router.CourseRefreshmentsOrders(parameters), success = success, error = error)
    }

    fun orderRefreshments(data: CourseRefreshmentOrderDTO, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The DTO is serialized with the JSON date format and then turned into a map, so date
        // fields reach the request already formatted as strings.
        val json = GsonFactory.forJsonDateFormat.toJson(data)
        val jsonObject = JSONObject(json)
        val parameters = jsonObject.toMap()

        HttpClient.executeJsonPostRequestDavid(Router.OrderCourseRefreshment(parameters), success = success, error = error)
    }

    fun deletePushNotifications(regId: Int, items: List<PushNotification>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val parameters = mutableMapOf(
            "RegId" to regId,
            "Messages" to items.map { it.getMessageId() })
        HttpClient.executeJsonPostRequest(Router.DeletePushNotifications(parameters), success = success, error = error)
    }

    fun readPushNotifications(regId: Int, items: List<PushNotification>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val parameters = mutableMapOf(
            "RegId" to regId,
            "Messages" to items.map { it.getMessageId() })
        HttpClient.executeJsonPostRequest(Router.ReadPushNotifications(parameters), success = success, error = error)
    }

    /**
     * The display size is always sent as 640 x 960, whatever the actual screen is.
     */
    fun registerDeviceForPushNotification(userId: Int, deviceId: String, success: (RegisterDeviceInfoResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val parameters = mutableMapOf(
            "UserId" to userId,
            "DeviceKey" to deviceId,
            "Version" to Build.VERSION.RELEASE,
            "Manufacturer" to Build.MANUFACTURER,
            "Model" to Build.MODEL,
            "DisplayWidth" to 640,
            "DisplayHeight" to 960)

        HttpClient.executeJsonPostRequest(Router.RegisterDevicePushNotifications(parameters), success = success, error = error)
    }

    /**
     * This overload is chosen by its parameter types (String token, Int deviceId). Its response
     * type also differs from the overload above.
     */
    fun registerDeviceForPushNotification(token: String, deviceId: Int, appCode: String, success: (RegisterPushUserResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val parameters = mutableMapOf(
            "AppCode" to appCode,
            "DeviceId" to deviceId,
            "AppVersion" to 1,
            "RegKey" to token)

        HttpClient.executeJsonPostRequest(Router.RegisterPushNotificationsForDevice(parameters), success = success, error = error)
    }

    fun unregisterDeviceFromPushNotification(regId: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val parameters = mapOf("regId" to regId)
        HttpClient.executeJsonRequest(Router.UnregisterDevicePushNotifications(parameters), success = success, error = error)
    }

    fun postOwnGame(game: OwnGame, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // A game that already has an id is posted directly, and the create step is skipped.
        game.getGameId()?.let {
            postOwnGameWithId(game, success, error)
            return
        }

        // A game without an id has to be created on the server first
        createOwnGame(game, {
            // The post runs only after creation succeeds. A create failure goes straight to error,
            // and success is then never called.
            postOwnGameWithId(game, success, error)
        }, error)
    }

    /**
     * Precondition: game.asJson() and game.getGameId() must both be non-null. Otherwise the !!
     * operators throw a NullPointerException before any request is sent.
     */
    private fun postOwnGameWithId(game: OwnGame, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val gameJson = game.asJson()
        val parameters = mapOf(
                ID_GOLFER to (game.getGolferId() ?: ""),
                "note" to (game.getNote() ?: ""),
                "holesScoreData" to gameJson!!,
                "idOwnGame" to game.getGameId()!!)
        HttpClient.executeJsonRequest(Router.PostOwnGame(parameters), success = success, error = error)
    }

}
