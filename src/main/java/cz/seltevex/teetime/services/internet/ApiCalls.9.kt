package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.PartnerOffer
import cz.seltevex.teetime.model.PushNotificationChannel
import cz.seltevex.teetime.services.internet.dto.BirdieCardResponse
import cz.seltevex.teetime.services.internet.dto.CourseNewsDetailResponse
import cz.seltevex.teetime.services.internet.dto.CourseNewsResponse
import cz.seltevex.teetime.services.internet.dto.CreateOwnGameResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.MessageTextResponse
import cz.seltevex.teetime.services.internet.dto.PushMessagesResponse
import cz.seltevex.teetime.services.internet.dto.UnreadMessagesResponse
import org.threeten.bp.ZoneOffset

/**
 * Thin wrappers that build a request map and hand it to HttpClient. Results come only through the
 * callbacks. When error is null, the failure gets no callback here.
 */
object ApiCalls {
    fun deleteOwnGame(id: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.DeleteOwnGame(id),
            success = success,
            error = error
        )
    }

    fun createOwnGame(game: OwnGame, success: (GeneralObjectResponse<CreateOwnGameResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Every !! throws a NullPointerException here if that field is unset, so no request is
        // sent for an incomplete game. Only note may be missing, and it is sent as an empty
        // string.
        val map = mapOf(
            ID_GOLFER to game.golferId!!,
            "idStipulatedRound" to game.stipRoundId!!,
            "date" to game.date!!.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "tee" to game.teeCode!!,
            "name" to game.name!!,
            "note" to (game.note ?: "")
        )
        HttpClient.executeJsonRequest(
            Router.CreateOwnGame(map),
            success = success,
            error = error
        )
    }

    fun isPushNotificationsActive(regId: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val map = mapOf("regId" to regId)
        HttpClient.executeJsonRequest(
            Router.IsPushNotificationsActive(map),
            success = success,
            error = error
        )
    }

    fun setPushNotificationsActive(regId: Int, active: Boolean, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val map = mapOf("regId" to regId)
        // The on/off state is passed to the route, not to the map, so the body carries only regId.
        HttpClient.executeJsonRequest(
            Router.SetPushNotificationsEnabled(active, map),
            success = success,
            error = error
        )
    }

    fun setPushChannelActive(regId: Int, active: Boolean, channel: PushNotificationChannel, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val map = mapOf(
            "regId" to regId,
            "channelCode" to channel.value
        )
        // The route gets the on/off state, and the map names the registration and the channel
        // code.
        HttpClient.executeJsonRequest(
            Router.SetPushNotificationChannelActive(active, map),
            success = success,
            error = error
        )
    }

    fun setNewslettersSending(active: Boolean, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // With no current user, the request is still sent, with -1 as the user id.
        val map = mapOf(
            ID_USER to (UserManager.current?.idUser ?: -1),
            "sendNewsLetter" to active
        )
        HttpClient.executeJsonRequest(
            Router.SetNewslettersSending(map),
            success = success,
            error = error
        )
    }

    fun getPushNotifications(regId: Int, success: (PushMessagesResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The cancelled flag goes as the string "0", not a number or boolean.
        val map = mapOf(
            "regId" to regId,
            "cancelled" to "0"
        )
        HttpClient.executeJsonRequest(
            Router.PushNotificationsList(map),
            success = success,
            error = error
        )
    }

    fun getPartnerOffers(success: (List<PartnerOffer>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The response is a JSON array, so it is parsed as a list rather than wrapped in a
        // response object.
        HttpClient.executeJsonArrayRequest(
            Router.PartnerOffers(),
            success = success,
            error = error
        )
    }

    fun getUnreadPushNotifications(regId: Int, success: (UnreadMessagesResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val map = mapOf("regId" to regId)
        HttpClient.executeJsonRequest(
            Router.PushNotificationUnreads(map),
            success = success,
            error = error
        )
    }

    fun getPushNotificationText(messageId: Int, success: (MessageTextResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val map = mapOf("messageId" to messageId)
        HttpClient.executeJsonRequest(
            Router.PushNotificationMessage(map),
            success = success,
            error = error
        )
    }

    fun readPushNotification(regId: Int, messageId: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val map = mapOf(
            "messageId" to messageId,
            "regId" to regId
        )
        HttpClient.executeJsonRequest(
            Router.MarkPushNotificationAsRead(map),
            success = success,
            error = error
        )
    }

    fun getBirdieCard(success: (BirdieCardResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The address is fixed and takes nothing from the caller.
        HttpClient.executeJsonRequest(
            Router.BirdieCard(
                "https://api.golfdata.example/v2/firms/1000001/langs/cs/own/golf/birdie-card"
            ),
            success = success,
            error = error
        )
    }

    /**
     * The caller supplies the full URL, and it is used as given.
     */
    fun getCourseNews(url: String, success: (CourseNewsResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.CourseNews(url),
            success = success,
            error = error
        )
    }

    /**
     * The caller supplies the full URL, and it is used as given.
     */
    fun getCourseNewsDetail(url: String, success: (CourseNewsDetailResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.CourseNewsDetail(url),
            success = success,
            error = error
        )
    }
}
