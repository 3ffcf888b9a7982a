package cz.seltevex.teetime.services.internet

import android.util.Base64
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

// Community tournament calls: each builds its parameter map and sends the
// request through HttpClient.
object ApiCalls {

    /**
     * Shared key for the current user's id, added by every tournament call when a user is signed
     * in.
     */
    private val ID_USER = "idUser"

    /**
     * A null idTournamentRound creates a round, a non-null one updates that round; all other
     * fields are sent in both cases.
     */
    fun submitCommunityTournamentRound(
        idTournamentRound: Int?,
        idTournament: Int,
        date: LocalDateTime,
        idCourse: Int,
        idStipulatedRound: Int,
        reductionOnly: Boolean,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournament"] = idTournament
        params["idCourse"] = idCourse
        // The local date-time is read as if it were UTC, so the wall-clock time is sent unchanged
        // as epoch seconds; for example 2020-01-01T10:00 becomes 1577872800 whatever the device
        // zone is.
        params["date"] = date.toEpochSecond(ZoneOffset.UTC)
        params["idStipulatedRound"] = idStipulatedRound
        params["reductionOnly"] = reductionOnly
        // With no current user the request is still sent, only without idUser, and the server
        // decides how to treat it.
        UserManager.getCurrent()?.let {
            params[ID_USER] = it.idUser
        }

        // An existing round is updated, otherwise a new one is created
        val route = if (idTournamentRound != null) {
            // The round id is added only on update, so the create route never carries an
            // idTournamentRound key.
            params["idTournamentRound"] = idTournamentRound
            Router.UpdateCommunityTournamentRound(params)
        } else {
            Router.CreateCommunityTournamentRound(params)
        }

        // The response is parsed as GeneralResponse and handed to success; error is optional and
        // may be null.
        HttpClient.executeJsonRequest<GeneralResponse>(route, success, error)
    }

    /**
     * A null date lets the start list be generated without a start time parameter; flightSize and
     * flightInterval are passed through without checks.
     */
    fun generateCommunityTournamentStartList(
        idTournamentRound: Int,
        idCategory: Int,
        date: LocalDateTime?,
        flightSize: Int,
        flightInterval: Int,
        success: (GeneralArrayResponse<TournamentStartlistResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournamentRound"] = idTournamentRound
        params["idTournamentCategory"] = idCategory
        params["flightSize"] = flightSize
        params["flightInterval"] = flightInterval
        // The date key is left out entirely when no date is given, rather than sent as null.
        date?.run {
            params["date"] = toEpochSecond(ZoneOffset.UTC)
        }

        UserManager.getCurrent()?.let {
            params[ID_USER] = it.idUser
        }

        val route = Router.GenerateCommunityTournamentStartList(params)

        HttpClient.executeJsonRequest<GeneralArrayResponse<TournamentStartlistResponse>>(route, success, error)
    }

    fun addGolferToCommunityFlight(
        idTournamentRound: Int,
        idGolfer: Int,
        flightNum: String,
        orderInFlight: Int,
        startHole: Int?,
        date: LocalDateTime?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournamentRound"] = idTournamentRound
        params["idGolfer"] = idGolfer
        params["flightNum"] = flightNum
        params["orderInFlight"] = orderInFlight
        date?.run {
            // The same UTC reading as the other calls applies here, so every call sends times on
            // the same basis.
            params["date"] = toEpochSecond(ZoneOffset.UTC)
        }
        // Start hole is optional; when it is null the key is absent, and a zero is still sent.
        startHole?.run {
            params["startHole"] = this
        }

        UserManager.getCurrent()?.let {
            params[ID_USER] = it.idUser
        }

        val route = Router.AddGolferToCommunityFlight(params)

        HttpClient.executeJsonRequest<GeneralResponse>(route, success, error)
    }

    fun moveCommunityFlight(
        idTournamentRound: Int,
        flightNum: String,
        date: LocalDateTime,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournamentRound"] = idTournamentRound
        params["flightNum"] = flightNum
        // The date is required here, because it is the new time the flight is moved to.
        params["date"] = date.toEpochSecond(ZoneOffset.UTC)

        UserManager.getCurrent()?.let {
            params[ID_USER] = it.idUser
        }

        val route = Router.MoveCommunityTournamentStartListFlight(params)

        HttpClient.executeJsonRequest<GeneralResponse>(route, success, error)
    }

    fun removeGolferFromCommunityFlight(
        idTournamentRound: Int,
        idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournamentRound"] = idTournamentRound
        params["idGolfer"] = idGolfer

        UserManager.getCurrent()?.let {
            params[ID_USER] = it.idUser
        }

        val route = Router.RemoveGolferFromCommunityFlight(params)

        HttpClient.executeJsonRequest<GeneralResponse>(route, success, error)
    }

    fun swapGolferInCommunityFlight(
        idTournamentRound: Int,
        idGolferOld: Int,
        idGolferNew: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournamentRound"] = idTournamentRound
        // The old golfer is sent as idGolfer1 and the new one as idGolfer2; swapping the arguments
        // swaps the roles.
        params["idGolfer1"] = idGolferOld
        params["idGolfer2"] = idGolferNew

        UserManager.getCurrent()?.let {
            params[ID_USER] = it.idUser
        }

        val route = Router.SwapGolferInCommunityFlight(params)

        HttpClient.executeJsonRequest<GeneralResponse>(route, success, error)
    }

    fun getCommunityTournamentCategories(
        idTournament: Int,
        success: (GeneralArrayResponse<CommunityTournamentCategory>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournament"] = idTournament

        UserManager.getCurrent()?.let {
            params[ID_USER] = it.idUser
        }

        val route = Router.CommunityTournamentCategories(params)

        HttpClient.executeJsonRequest<GeneralArrayResponse<CommunityTournamentCategory>>(route, success, error)
    }

    fun getCommunityTournamentTeamCategories(
        idTournament: Int,
        success: (GeneralArrayResponse<CommunityTournamentCategory>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournament"] = idTournament

        UserManager.getCurrent()?.let {
            params[ID_USER] = it.idUser
        }

        val route = Router.CommunityTournamentTeamCategories(params)

        HttpClient.executeJsonRequest<GeneralArrayResponse<CommunityTournamentCategory>>(route, success, error)
    }

    fun getCommunityTournamentRounds(
        idTournament: Int,
        success: (GeneralArrayResponse<CommunityTournamentRound>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournament"] = idTournament

        UserManager.getCurrent()?.let {
            params[ID_USER] = it.idUser
        }

        val route = Router.CommunityTournamentRounds(params)

        HttpClient.executeJsonRequest<GeneralArrayResponse<CommunityTournamentRound>>(route, success, error)
    }

    fun updateCommunityPhoto(
        idCommunity: Int, image: ByteArray, success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // No idUser is added to this request, unlike the tournament calls above.
        val params = mutableMapOf<String, Any>()
        params["idCommunity"] = idCommunity
        // Base64.DEFAULT inserts line breaks every 76 output characters, so the encoded image
        // string may contain newlines.
        params["imgData"] = Base64.encodeToString(image, Base64.DEFAULT)

        val route = Router.SetCommunityPhoto(params)

        HttpClient.executeJsonRequest<GeneralResponse>(route, success, error)
    }


}
