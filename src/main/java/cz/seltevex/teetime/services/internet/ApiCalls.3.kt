package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.AppSettings
import cz.seltevex.teetime.model.CapacityOverview
import cz.seltevex.teetime.model.CgkData
import cz.seltevex.teetime.model.FriendInvitation
import cz.seltevex.teetime.model.GolfOrganization
import cz.seltevex.teetime.model.MemberInfo
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.model.SelfCheckinInfo
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.ReservationResponse
import cz.seltevex.teetime.services.location.GpsCoords
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

object ApiCalls {

    /**
     * Shared key names keep the parameter spelling the same across every request that carries
     * them.
     */
    private val ID_USER = "idUser"

    private val ID_GOLFER = "idGolfer"

    /**
     * Both callbacks run with the parsed response or an ApiError; error may be null, leaving
     * failures unhandled by the caller.
     */
    fun getCapacityOverview(date: LocalDate, idGolfer: Int, success: (GeneralArrayResponse<CapacityOverview>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The date is sent as epoch seconds of local midnight read as UTC, so the calendar day is
        // kept whatever the device zone is; 2024-03-05 becomes 1709596800.
        val mapParams = mutableMapOf<String, Any>(
            "date" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "idGolfer" to idGolfer
        )
        HttpClient.executeJsonRequest<GeneralArrayResponse<CapacityOverview>>(Router.CapacitiesOverview(mapParams), success, error)
    }

    fun getCgkSummary(date: LocalDate, success: (GeneralArrayResponse<CgkData>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val mapParams = mapOf<String, Any>(
            "date" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        )
        HttpClient.executeJsonRequest<GeneralArrayResponse<CgkData>>(Router.CgkSummary(mapParams), success, error)
    }

    fun getSelfCheckinInfo(idGolfer: Int, coords: GpsCoords, success: (GeneralObjectResponse<SelfCheckinInfo>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val mapParams = mapOf<String, Any>(
            ID_GOLFER to idGolfer,
            "latitude" to coords.latitude,
            "longitude" to coords.longitude
        )
        HttpClient.executeJsonRequest<GeneralObjectResponse<SelfCheckinInfo>>(Router.SelfCheckinInfo(mapParams), success, error)
    }

    fun makeSelfCheckin(idReservationItem: Int, idGolfer: Int, coords: GpsCoords, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // With no signed-in user the request still goes out with idUser -1 instead of failing
        // here; the other user-bound calls below throw instead.
        val mapParams = mapOf<String, Any>(
            ID_USER to (UserManager.current?.idUser ?: -1),
            ID_GOLFER to idGolfer,
            "idResItem" to idReservationItem,
            "latitude" to coords.latitude,
            "longitude" to coords.longitude
        )
        HttpClient.executeJsonRequest<GeneralResponse>(Router.MakeSelfCheckin(mapParams), success, error)
    }

    fun getSettings(success: (GeneralObjectResponse<AppSettings>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest<GeneralObjectResponse<AppSettings>>(Router.Settings(), success, error)
    }

    fun validateFederationMember(memberNumber: String, born: LocalDate, organizationId: Int, success: (GeneralObjectResponse<MemberInfo>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Birth date uses the same UTC midnight seconds as the other dates, so the server sees the
        // day the user picked.
        val mapParams = mapOf<String, Any>(
            "born" to born.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "idGolfOrganization" to organizationId,
            "memberNumber" to memberNumber
        )
        HttpClient.executeJsonRequest<GeneralObjectResponse<MemberInfo>>(Router.ValidateFederationMember(mapParams), success, error)
    }

    /**
     * Reads friend invitations
     */
    fun friendInvitations(success: (GeneralArrayResponse<FriendInvitation>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Throws NullPointerException when no user is signed in, before any request is made;
        // callers must check UserManager.current first.
        val mapParams = mapOf<String, Any>(
            ID_USER to UserManager.current!!.idUser
        )
        HttpClient.executeJsonRequest<GeneralArrayResponse<FriendInvitation>>(Router.FriendInvitations(mapParams), success, error)
    }

    fun inviteFriend(email: String, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val mapParams = mapOf<String, Any>(
            ID_USER to UserManager.current!!.idUser,
            "emailTo" to email
        )
        HttpClient.executeJsonRequest<GeneralResponse>(Router.SendInvitation(mapParams), success, error)
    }

    fun getGolfOrganizations(success: (GeneralArrayResponse<GolfOrganization>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest<GeneralArrayResponse<GolfOrganization>>(Router.GolfOrganizations(), success, error)
    }

    fun getStipRound(courseId: Int, success: (GeneralArrayResponse<StipRound>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest<GeneralArrayResponse<StipRound>>(Router.StipRound(courseId), success, error)
    }

    fun setFavoriteCourses(courses: List<Int>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val mapParams = mapOf<String, Any>(
            ID_USER to UserManager.current!!.idUser,
            "idCourses" to courses.joinToString(",") {it.toString()}
        )
        HttpClient.executeJsonRequest<GeneralResponse>(Router.SetFavoriteCourses(mapParams), success, error)
    }

    fun orderProduct(product: SaleProduct, count: Int, success: (GeneralObjectResponse<ReservationResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The numbered keys describe a single order line, so only product slot 1 is filled here.
        val mapParams = mapOf<String, Any>(
            "idProduct1" to product.id,
            "amount1" to count,
            "currencyCode" to product.currency,
            "price1" to product.price,
            "version" to "Android_2.0.22_220428",
            ID_GOLFER to UserManager.current!!.id
        )
        HttpClient.executeJsonRequest<GeneralObjectResponse<ReservationResponse>>(Router.OrderSaleProduct(mapParams), success, error)
    }

}
