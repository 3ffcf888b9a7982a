package cz.seltevex.teetime.services.internet

import android.os.Build
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.BalanceResponse
import cz.seltevex.teetime.model.CgfCard
import cz.seltevex.teetime.model.CourseDetail
import cz.seltevex.teetime.model.GopassCard
import cz.seltevex.teetime.model.PlayedGame
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.WalletResponse

/**
 * Builds request payloads for HttpClient; every call is asynchronous and reports through success,
 * or through error when one is given (error defaults to null).
 */
object ApiCalls {

    private val ID_GOLFER = "idGolfer"
    private val ID_USER = "idUser"

    /**
     * The map is typed Any because it mixes a Double price with String values.
     */
    fun getTCoinBonus(price: Double, currency: String, code: String?, success: (data: GeneralObjectResponse<BalanceResponse>) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        val data = mutableMapOf<String, Any>(
                "price" to price,
                "currency" to currency
        )
        // an optional voucher code is sent only when present
        code?.let {
            data.put("specialVoucher", code)
        }
        HttpClient.executeJsonRequest(Router.TCoinBonus(data), success, error)
    }

    fun getCourseResources(idCourse: Int, success: (data: GeneralArrayResponse<Resource>) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(Router.CourseResources(idCourse), success, error)
    }

    fun deleteReservation(item: ReservationItem, success: (data: GeneralResponse) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        val data = mutableMapOf(
                Pair("idReservation", item.idReservation),
                Pair("idReservationItem", item.idReservationItem)
        )
        // The user id is added only when someone is signed in; with no current user the request
        // goes out without idUser.
        UserManager.current?.let{
            data.put(ID_USER, it.id)
        }
        HttpClient.executeJsonRequest(Router.DeleteReservation(data), success, error)
    }

    /**
     * Uses the same DeleteReservation route as deleteReservation, but cancelAllFlight asks for the
     * whole reservation instead of one item.
     */
    fun deleteWholeReservation(idReservation: Int, success: (data: GeneralResponse) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        val data = mutableMapOf(
                Pair("idReservation", idReservation),
                Pair("cancelAllFlight", "true")
        )
        UserManager.current?.let{
            data.put(ID_USER, it.id)
        }
        HttpClient.executeJsonRequest(Router.DeleteReservation(data), success, error)
    }

    fun getMyReservations(idGolfer: Int, success: (data: GeneralArrayResponse<ReservationItem>) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(Router.MyReservations(idGolfer), success, error)
    }

    fun resetPassword(userName: String, success: (data: GeneralResponse) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(Router.ResetPassword(userName), success, error)

    }

    fun courseDetail(idCourse: Int, success: (data: GeneralObjectResponse<CourseDetail>) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(Router.CourseDetail(idCourse), success, error)
    }

    fun getCgfCard(idGolfer: Int, success: (data: GeneralObjectResponse<CgfCard>) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        // Unlike getWallet and getMyReservations, which pass the raw id, this route takes a
        // parameter map keyed by idGolfer.
        HttpClient.executeJsonRequest(Router.CgfCard(mapOf(ID_GOLFER to idGolfer)), success, error)
    }

    fun getWallet(idGolfer: Int, success: (data: GeneralObjectResponse<WalletResponse>) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(Router.Wallet(idGolfer), success, error)
    }

    fun loginGopass(username: String, password: String, idGolfer: Int, success: (data: GeneralResponse) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        // Device fields come from android.os.Build; GPS and notifications are always reported as
        // not allowed.
        val data = mapOf(
                ID_GOLFER to idGolfer,
                "username" to username,
                "password" to password,
                "idDevice" to Build.ID,
                "deviceSystem" to "Android",
                "deviceName" to Build.MODEL,
                "deviceType" to Build.TYPE,
                "allowGPS" to false,
                "allowNotifications" to false
        )
        HttpClient.executeJsonRequest(Router.LoginGopass(data), success, error)
    }

    fun getGopassCards(idGolfer: Int, success: (data: GeneralArrayResponse<GopassCard>) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        val data = mapOf(ID_GOLFER to idGolfer)
        HttpClient.executeJsonRequest(Router.CardsGopass(data), success, error)
    }

    /**
     * holderName is included only when holder is non-null; an empty string is still sent.
     */
    fun registerWalletCard(idGolfer: Int, barcode: String, cardType: WalletCardType, holder: String?, success: (data: GeneralResponse) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        val data = mutableMapOf(
                ID_GOLFER to idGolfer,
                "barCode" to barcode,
                "cardType" to cardType.apiValue
        )
        holder?.let {
            data.put("holderName", holder)
        }
        HttpClient.executeJsonRequest(Router.RegisterWalletCard(data), success, error)
    }

    /**
     * year is passed as given, with no range check here.
     */
    fun getPlayedGames(idGolfer: Int, year: Int, success: (data: GeneralArrayResponse<PlayedGame>) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        val data = mapOf(
                ID_GOLFER to idGolfer,
                "year" to year
        )
        HttpClient.executeJsonRequest(Router.PlayedGames(data), success, error)
    }
}
