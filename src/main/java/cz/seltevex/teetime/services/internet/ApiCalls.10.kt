package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.CommunityGolfer
import cz.seltevex.teetime.model.CommunityInvitation
import cz.seltevex.teetime.model.ManagerOverview
import cz.seltevex.teetime.model.ManagerOverviewType
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * Stateless wrappers that build a parameter map per endpoint and hand it to HttpClient with the
 * caller's callbacks. The constructor is private, and no instance is created here.
 */
class ApiCalls private constructor() {
    companion object {
        /**
         * Key shared by the golfer-scoped requests; it holds either the current user's id or a
         * passed-in golfer id, depending on the call.
         */
        private val ID_GOLFER = "idCommunityGolfer"
        private val ID_USER = "idUser"
    }

    /**
     * Both dates are taken at the start of their day, so dateTo marks the beginning of that day,
     * not its end.
     */
    fun getManagerOverview(
        idCourse: Int,
        dateFrom: LocalDate,
        dateTo: LocalDate,
        type: ManagerOverviewType,
        success: (response: GeneralObjectResponse<ManagerOverview>) -> Unit,
        error: ((error: ApiError) -> Unit)? = null
    ) {
        // The current user is force-unwrapped, so calling this with no user signed in throws a
        // NullPointerException before any request is made. Both dates are sent as Unix seconds at
        // midnight UTC of the given day, e.g. 2020-01-02 becomes 1577923200.
        HttpClient.executeJsonRequest(Router.ManagerOverview(parameters = mapOf(
                "includeActual" to "true",
                "idCourse" to idCourse,
                "dateFrom" to dateFrom.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
                "dateTo" to dateTo.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
                "comparisionType" to type.apiValue,
                "idUser" to (UserManager.getCurrent()!!.idUser)
        )), success, error)
    }

    fun getCommunities(
            success: (response: GeneralArrayResponse<Community>) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        val parameters = mutableMapOf<String, Any>()
        // With no current user the golfer key is left out and the request goes out without it
        // rather than failing.
        UserManager.getCurrent()?.let { parameters[ID_GOLFER] = it.id }

        HttpClient.executeJsonRequest(Router.GetCommunities(parameters), success, error)
    }

    fun getCommunityMembers(
            idCommunity: Int,
            success: (response: GeneralArrayResponse<CommunityGolfer>) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        val parameters = mutableMapOf<String, Any>("idCommunity" to idCommunity)

        UserManager.getCurrent()?.let { parameters[ID_GOLFER] = it.id }
        HttpClient.executeJsonRequest(Router.CommunityGolfers(parameters), success, error)
    }

    fun getCommunityGolferDetail(
            idCommunityGolfer: Int,
            success: (response: GeneralObjectResponse<CommunityGolfer>) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        // Here ID_GOLFER carries the requested golfer, not the current user, and no user id is
        // added.
        val parameters = mapOf(ID_GOLFER to idCommunityGolfer)

        HttpClient.executeJsonRequest(Router.CommunityGolferDetail(parameters), success, error)
    }

    fun getCommunityInvitations(
            success: (response: GeneralArrayResponse<CommunityInvitation>) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        val parameters = mutableMapOf<String, Any>()
        UserManager.getCurrent()?.let { parameters[ID_GOLFER] = it.id }

        HttpClient.executeJsonRequest(Router.CommunityNotifications(parameters), success, error)
    }

    fun getCommunityInvitations(
            idCommunity: Int,
            success: (response: GeneralArrayResponse<CommunityInvitation>) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        // This overload queries by community only and sends no golfer id, so it does not depend on
        // a signed-in user.
        val parameters = mapOf("idCommunity" to idCommunity)

        HttpClient.executeJsonRequest(Router.CommunityNotifications(parameters), success, error)
    }

    fun acceptCommunityInvitation(
            idNotification: Int,
            success: (response: GeneralResponse) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        val parameters = mutableMapOf<String, Any>(
                "idNotification" to idNotification
        )
        // Added after the notification id, so the map holds both keys whenever a user is signed
        // in.
        UserManager.getCurrent()?.let { parameters[ID_GOLFER] = it.id }
        HttpClient.executeJsonRequest(Router.AcceptCommunityNotification(parameters), success, error)
    }

    fun refuseCommunityInvitation(
            idNotification: Int,
            success: (response: GeneralResponse) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        val parameters = mutableMapOf<String, Any>(
                "idNotification" to idNotification
        )

        UserManager.getCurrent()?.let { parameters[ID_GOLFER] = it.id }
        HttpClient.executeJsonRequest(Router.RefuseCommunityNotification(parameters), success, error)
    }

    fun addCommunityGolfer(
            idCommunity: Int,
            idGolfer: Int,
            success: (response: GeneralResponse) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        val parameters = mutableMapOf<String, Any>(
                "idCommunity" to idCommunity,
                ID_GOLFER to idGolfer
        )

        // ID_GOLFER already holds the invited golfer, so the sender is identified by ID_USER
        // instead of the current golfer id.
        UserManager.getCurrent()?.let { parameters[ID_USER] = it.idUser }
        HttpClient.executeJsonRequest(Router.SendCommunityInvitation(parameters), success, error)
    }

    fun createCommunity(
            name: String,
            description: String,
            success: (response: GeneralResponse) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        val parameters = mutableMapOf<String, Any>(
                "name" to name,
                "description" to description
        )

        // The user id goes out as a string here and in updateCommunity, while addCommunityGolfer
        // and deleteCommunityTournamentRound send it as a number.
        UserManager.getCurrent()?.let { parameters[ID_USER] = it.idUser.toString() }
        HttpClient.executeJsonRequest(Router.CreateCommunity(parameters), success, error)
    }

    fun updateCommunity(
            id: Int,
            name: String,
            description: String,
            success: (response: GeneralResponse) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        val parameters = mutableMapOf<String, Any>(
            "idCommunity" to id,
                "name" to name,
                "description" to description
        )

        UserManager.getCurrent()?.let { parameters[ID_USER] = it.idUser.toString() }
        HttpClient.executeJsonRequest(Router.UpdateCommunity(parameters), success, error)
    }

    /* TOURNAMENT ROUND */
    fun deleteCommunityTournamentRound(
            idRound: Int,
            success: (response: GeneralResponse) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        val parameters = mutableMapOf<String, Any>(
                "idTournamentRound" to idRound
        )

        UserManager.getCurrent()?.let { parameters[ID_USER] = it.idUser }
        HttpClient.executeJsonRequest(Router.DeleteCommunityTournamentRound(parameters), success, error)
    }

}
