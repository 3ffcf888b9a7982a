package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.model.TournamentDetail
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.ResultDetailResponse
import cz.seltevex.teetime.services.internet.dto.TournamentRegistrationsResponse
import cz.seltevex.teetime.services.internet.dto.TournamentResultsResponse
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import org.threeten.bp.ZoneOffset

/**
 * Every call builds a Router entry with its parameters and hands it to
 * HttpClient.executeJsonRequest; results only arrive through the callbacks, and error may be null.
 */
object ApiCalls {

    private const val ID_GOLFER = "idGolfer"
    private const val ID_USER = "idUser"


    /**
     * Unlike the other calls this one is suspend, yet it still reports through the success and
     * error callbacks rather than a return value.
     */
    suspend fun getTournaments(
        success: (GeneralArrayResponse<Tournament>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val tournamentFilterProvider = TournamentFilterProvider

        // Both bounds are the filter dates taken at midnight UTC, as epoch seconds; a filter date
        // of 1970-01-02 sends 86400. Local time zone plays no part, so the server sees whole UTC
        // days.
        var data = mutableMapOf<String, Any>(
            "dateFrom" to tournamentFilterProvider.dateFrom.atStartOfDay()
                .toEpochSecond(
                    ZoneOffset.UTC
                ),
            "dateTo" to tournamentFilterProvider.dateTo.atStartOfDay()
                .toEpochSecond(ZoneOffset.UTC),
        )

        // Country and logged golfer are optional: when either is null its key is omitted, so the
        // request carries only the date range.
        tournamentFilterProvider.country?.let {
            data["idCountry"] = it.id
        }

        UserManager.current?.let {
            data["idLoggedGolfer"] = it.id
        }

        // This course id is sent on every list request, whatever the filter or the logged user.
        data["IdCourses"] = 138224277

        // The favourites go as one comma-joined string, e.g. [3, 7] becomes "3,7"; an empty set
        // leaves the key out entirely rather than sending an empty value.
        tournamentFilterProvider.favoriteIds.let {
            if (it.isNotEmpty()) {
                val allTournamentIds = it.joinToString(separator = ",")
                data["idTournaments"] = allTournamentIds
            }
        }

        val callRouter = Router.Tournaments(data)

        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    fun getTournamentDetail(
        id: Int,
        success: (GeneralObjectResponse<TournamentDetail>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Without a logged user the detail is requested with no golfer id at all.
        val data = mutableMapOf<String, Int>()
        UserManager.current?.let {
            data[ID_GOLFER] = it.id
        }

        val callRouter = Router.TournamentDetail(id, data)

        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    fun registerTournament(
        idTournament: Int,
        idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mapOf<String, Int>(
            "idTournament" to idTournament,
            ID_GOLFER to idGolfer
        )
        val callRouter = Router.TournamentRegister(data)
        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    /**
     * Multi-golfer form: ids are joined with commas, so [12, 40] is sent as "12,40", and it uses a
     * separate route from the single-golfer registration.
     */
    fun registerTournament(
        idTournament: Int,
        idGolfers: List<Int>,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mapOf<String, Any>(
            "idTournament" to idTournament,
            "idGolfers" to idGolfers.map { it.toString() }.joinToString(",")
        )
        val callRouter = Router.RegisterMultipleTournamentGolfers(data)

        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    fun unregisterTournament(
        idTournament: Int,
        idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mapOf<String, Int>(
            "idTournament" to idTournament,
            ID_GOLFER to idGolfer
        )
        val callRouter = Router.TournamentUnregister(data)
        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    /**
     * Same comma-joined id format as multi-golfer registration, on its own unregister route.
     */
    fun unregisterTournament(
        idTournament: Int,
        idGolfers: List<Int>,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mapOf<String, Any>(
            "idTournament" to idTournament,
            "idGolfers" to idGolfers.map { it.toString() }.joinToString(",")
        )
        val callRouter = Router.UnregisterMultipleTournamentGolfers(data)

        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    fun myTournamentRegistrations(
        idGolfer: Int,
        success: (GeneralArrayResponse<Tournament>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val callRouter = Router.MyTournamentRegistrations(idGolfer)
        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    fun getTournamentRegistrations(
        idTournament: Int,
        idTournCat: Int,
        success: (GeneralObjectResponse<TournamentRegistrationsResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The tournament id goes to the route, while the category travels as a separate parameter.
        val callRouter = Router.TournamentRegistrations(
            idTournament, mapOf(
                "idTournCat" to idTournCat
            )
        )
        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    fun getTournamentStartlist(
        idTournament: Int,
        idTournCat: Int,
        success: (GeneralArrayResponse<TournamentStartlistResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val callRouter =
            Router.TournamentStartlist(
                idTournament, mapOf(
                    "idTournCat" to idTournCat
                )
            )
        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    fun getTournamentResults(
        idTournament: Int,
        success: (GeneralObjectResponse<TournamentResultsResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val callRouter =
            Router.TournamentResults(idTournament)
        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    fun getTournamentResultDetail(
        idTournament: Int,
        idGolfer: Int,
        usesFederationId: Boolean,
        success: (GeneralObjectResponse<ResultDetailResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The flag tells the server how to read idGolfer; it is sent as "Y" or "N", not as a
        // boolean.
        val data = mapOf<String, Any>(
            ID_GOLFER to idGolfer,
            "idTournament" to idTournament,
            "IsGolferFederationId" to if (usesFederationId) "Y" else "N"
        )
        val callRouter =
            Router.TournamentResultDetail(data)
        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    fun getTournamentAttachments(
        idTournament: Int,
        success: (GeneralArrayResponse<TournamentAttachment>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val callRouter =
            Router.TournamentAttachments(idTournament)
        HttpClient.executeJsonRequest(callRouter, success, error)
    }

}
