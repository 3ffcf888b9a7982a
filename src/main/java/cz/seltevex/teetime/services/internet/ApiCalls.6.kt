package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseTargetType
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.services.internet.dto.ExternalAuthData
import cz.seltevex.teetime.services.internet.dto.FlightPriceResponse
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.HcpHistoryResponse
import cz.seltevex.teetime.services.internet.dto.LoginData
import cz.seltevex.teetime.services.internet.dto.PersonalPageResponse
import cz.seltevex.teetime.services.internet.dto.SimulatorDurationsResponse
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Each call builds a Router request from a parameter map and hands success and error to
 * HttpClient. When error is null, no error callback is passed on.
 */
@Suppress("ComplexMethod", "LongParameterList")
object ApiCalls {
    val ID_GOLFER = "idGolfer"
    val ID_USER = "idUser"

    fun getPersonalPage(idGolfer: Int, year: Int, basic: Boolean,
                        success: (GeneralObjectResponse<PersonalPageResponse>) -> Unit,
                        error: ((ApiError) -> Unit)? = null) {
        val url = Router.PersonalPage(mapOf(ID_GOLFER to idGolfer, "year" to year, "basic" to basic))
        HttpClient.executeJsonRequest(url, success, error)
    }

    fun getFlightPrice(time: LocalDateTime, idResource: Int, gameType: GameType, provider: ReservationProvider, success: (GeneralObjectResponse<FlightPriceResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // players without a golfer are sent with id -1
        val golfers = provider.players.map { it.golfer?.id ?: -1 }

        // The LocalDateTime is read as if it were UTC, with no conversion from the device zone. So
        // 10:00 is sent as the epoch second of 10:00 UTC, and the server must read it back the
        // same way.
        val data = mutableMapOf<String, Any>(
            "time" to time.toEpochSecond(ZoneOffset.UTC),
            "idResource" to idResource,
            "gameType" to gameType.apiOutput(),
            "countGolfers" to golfers.count()
        )
        // idLoggedGolfer is only sent for a logged-in user. The idGolferN entries below describe
        // the players in the flight, not the user making the request.
        UserManager.current?.let {
            data["idLoggedGolfer"] = it.id
        }
        // Keys are 1-based and follow provider.players order, so discount, voucher and golfer
        // entries for the same player share a suffix. For three players that gives
        // idGolfer1..idGolfer3, matching countGolfers = 3. A player without a discount or voucher
        // simply has no key for that suffix.
        provider.players.forEachIndexed { index, playerProvider ->
            playerProvider.selectedDiscount?.idDiscount?.let {
                data["idSelectedDiscount${index + 1}"] = it
            }
            playerProvider.requestedVoucher?.let {
                data["voucherCode${index + 1}"] = it
            }
        }

        golfers.forEachIndexed { index, id -> data[ID_GOLFER + (index + 1)] = id }

        val url = Router.FlightPrice(data)
        HttpClient.executeJsonRequest(url, success, error)
    }

    fun getSimulatorDurations(time: LocalDateTime, idResource: Int, success: (GeneralObjectResponse<SimulatorDurationsResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        // Without a logged-in user the golfer id goes out as -1 rather than being omitted, unlike
        // getCoursesSimple and getSimulators.
        val data = mutableMapOf<String, Any>(
            "date" to time.toEpochSecond(ZoneOffset.UTC),
            ID_GOLFER to (UserManager.current?.id ?: -1)
        )
        val url = Router.SimulatorDurations(idResource, data)
        HttpClient.executeJsonRequest(url, success, error)
    }

    fun getHcpHistory(idGolfer: Int, success: (GeneralObjectResponse<HcpHistoryResponse>) -> Unit,
                      error: ((ApiError) -> Unit)? = null) {
        val url = Router.HcpHistory(mapOf(ID_GOLFER to idGolfer))
        HttpClient.executeJsonRequest(url, success, error)
    }

    fun findGolfer(term: String, success: (GeneralArrayResponse<Golfer>) -> Unit,
                   error: ((ApiError) -> Unit)? = null) {
        // As in getSimulatorDurations, an anonymous search sends idGolfer = -1.
        val data = mutableMapOf<String, Any>(
            "searchString" to term,
            ID_GOLFER to (UserManager.current?.id ?: -1)
        )

        val url = Router.FindGolfer(data)
        HttpClient.executeJsonRequest(url, success, error)
    }

    fun addFavoriteGolfer(idUser: Int, idGolfer: Int, success: (GeneralResponse) -> Unit,
                          error: ((ApiError) -> Unit)? = null) {
        val url = Router.AddFriend(mutableMapOf(ID_USER to idUser, ID_GOLFER to idGolfer))
        HttpClient.executeJsonRequest(url, success, error)
    }

    fun removeFavoriteGolfer(idUser: Int, idGolfer: Int, success: (GeneralResponse) -> Unit,
                             error: ((ApiError) -> Unit)? = null) {
        val url = Router.RemoveFriend(mutableMapOf(ID_USER to idUser, ID_GOLFER to idGolfer))
        HttpClient.executeJsonRequest(url, success, error)
    }

    fun profile(idUser: Int, success: (GeneralObjectResponse<LoginData>) -> Unit,
                error: ((ApiError) -> Unit)? = null) {
        val url = Router.Profile(mapOf(ID_USER to idUser))
        HttpClient.executeJsonRequest(url, success, error)
    }

    fun pairExteral(data: ExternalAuthData, idUser: Int, success: (GeneralResponse) -> Unit,
                    error: ((ApiError) -> Unit)? = null) {
        // data.token!! throws before any request is built when the token is null. Callers must
        // fill it in first.
        val url = Router.PairExternal(mapOf("token" to  data.token!!,
                "email" to data.email,
                "type" to data.type.value,
                ID_USER to idUser))
        HttpClient.executeJsonRequest(url, success, error)
    }

    fun getCoursesSimple(idCountry: Int, type: CourseTargetType, success: (GeneralArrayResponse<Course>) -> Unit,
                         error: ((ApiError) -> Unit)? = null) {
        val data = mutableMapOf<String, Any>(
                "idCountry" to idCountry,
                "target" to type.type
        )
        // The golfer key is only added when someone is logged in. Anonymous requests carry just
        // country and target.
        UserManager.current?.let {
            data[ID_GOLFER] = it.id
        }
        val url = Router.CoursesSimple(data)
        HttpClient.executeJsonRequest(url, success, error)
    }

    /**
     * This uses the same route as getCoursesSimple. Only courseType "IN" sets it apart, and the
     * CourseTargetType "target" key is left out.
     */
    fun getSimulators(idCountry: Int, success: (GeneralArrayResponse<Course>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val data = mutableMapOf<String, Any>(
            "idCountry" to idCountry,
            "courseType" to "IN"
        )
        UserManager.current?.let {
            data[ID_GOLFER] = it.id
        }

        val url = Router.CoursesSimple(data)
        HttpClient.executeJsonRequest(url, success, error)
    }
}
