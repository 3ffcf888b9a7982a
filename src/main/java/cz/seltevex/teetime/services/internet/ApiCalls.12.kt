package cz.seltevex.teetime.services.internet

import android.util.Log
import com.google.gson.reflect.TypeToken
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CommunityTournament
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.TournamentTeam
import cz.seltevex.teetime.services.internet.dto.CommunityTeamResponse
import cz.seltevex.teetime.services.internet.dto.CommunityTournamentResponse
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

// Calls that update, add, remove and fetch community teams, tournaments and their golfers.
// Each builds its request from its router and sends it on the HTTP queue.
object ApiCalls {

    fun updateCommunityTeam(
        idTeam: Int,
        idTournament: Int,
        name: String,
        categories: List<Int>,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Category ids go as one comma-separated string, e.g. listOf(3, 7) becomes "3,7"; an empty
        // list sends an empty string, not a missing key.
        var params = mutableMapOf<String,Any>(
            "idTeam" to idTeam,
            "idTournament" to idTournament,
            "name" to name, "idTeamCategories" to categories.joinToString(","))
        // The user id is added only when someone is signed in; otherwise the request goes without
        // it and the outcome is left to the server.
        UserManager.current?.let { params.put(ID_USER,it.idUser) }

        val request = Router.UpdateCommunityTournamentTeam(params)
        // An anonymous TypeToken subclass is needed so Gson keeps the full generic type at runtime
        // for parsing the response.
        val type = object : TypeToken<GeneralResponse>() {}.type

        print(request.data)

        Log.d("Url: ", request.url)
        // Success and error both reach the caller through these listeners; error may be null, in
        // which case failures have no caller callback here.
        val mRequest = HttpClient.GsonRequest(
            request.type,
            request.url,
            request.data,
            ExecuteJsonRequestListener(type, error, success),
            ExecuteJsonRequestErrorListener(error)
        )
        // The router decides whether this request may run without the queue's usual timeout.
        if(request.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(mRequest)
        } else HttpClient.executeRequestOnQueue(mRequest)
    }

    /**
     * Adds one golfer to a team; the same parameter shape as removal, so the two differ only in
     * their router entry.
     */
    fun addGolferToTeam(
        idTeam: Int,
        idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        var params = mutableMapOf<String,Any>("idTeam" to idTeam, ID_GOLFER to idGolfer)
        UserManager.current?.let { params.put(ID_USER,it.idUser) }

        val request = Router.AddGolferToTeam(params)
        val type = object : TypeToken<GeneralResponse>() {}.type

        print(request.data)

        Log.d("Url: ", request.url)
        val mRequest = HttpClient.GsonRequest(
            request.type,
            request.url,
            request.data,
            ExecuteJsonRequestListener(type, error, success),
            ExecuteJsonRequestErrorListener(error)
        )
        if(request.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(mRequest)
        } else HttpClient.executeRequestOnQueue(mRequest)
    }

    fun removeGolferFromTeam(
        idTeam: Int,
        idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        var params = mutableMapOf<String,Any>("idTeam" to idTeam, ID_GOLFER to idGolfer)
        UserManager.current?.let { params.put(ID_USER,it.idUser) }

        val request = Router.RemoveGolferFromTeam(params)
        val type = object : TypeToken<GeneralResponse>() {}.type

        print(request.data)

        Log.d("Url: ", request.url)
        val mRequest = HttpClient.GsonRequest(
            request.type,
            request.url,
            request.data,
            ExecuteJsonRequestListener(type, error, success),
            ExecuteJsonRequestErrorListener(error)
        )
        if(request.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(mRequest)
        } else HttpClient.executeRequestOnQueue(mRequest)
    }

    /**
     * Lists teams of a tournament filtered by one team category.
     */
    fun getTeams(
        idTournament: Int,
        idTeamCategory: Int,
        success: (GeneralArrayResponse<TournamentTeam>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        var params = mutableMapOf<String,Any>("idTournament" to idTournament, "idTeamCategory" to idTeamCategory)
        UserManager.current?.let { params.put(ID_USER,it.idUser) }

        val request = Router.GetTeams(params)
        // The anonymous subclass keeps the TournamentTeam element type, which plain class literals
        // would erase, so the array parses into typed items.
        val type = object : TypeToken<GeneralArrayResponse<TournamentTeam>>() {}.type

        print(request.data)

        Log.d("Url: ", request.url)
        val mRequest = HttpClient.GsonRequest(
            request.type,
            request.url,
            request.data,
            ExecuteJsonRequestListener(type, error, success),
            ExecuteJsonRequestErrorListener(error)
        )
        if(request.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(mRequest)
        } else HttpClient.executeRequestOnQueue(mRequest)
    }

    fun getTeamGolfers(
        idTeam: Int,
        success: (GeneralObjectResponse<CommunityTeamResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        var params = mutableMapOf<String,Any>("idTeam" to idTeam)
        UserManager.current?.let { params.put(ID_USER,it.idUser) }

        val request = Router.GetTeamGolfers(params)
        val type = object : TypeToken<GeneralObjectResponse<CommunityTeamResponse>>() {}.type

        print(request.data)

        Log.d("Url: ", request.url)
        val mRequest = HttpClient.GsonRequest(
            request.type,
            request.url,
            request.data,
            ExecuteJsonRequestListener(type, error, success),
            ExecuteJsonRequestErrorListener(error)
        )
        if(request.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(mRequest)
        } else HttpClient.executeRequestOnQueue(mRequest)
    }

    /**
     * Lists golfers of the tournament not yet placed in any team.
     */
    fun getTeamUnassignedGolfers(
        idTournament: Int,
        success: (GeneralArrayResponse<Golfer>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        var params = mutableMapOf<String,Any>("idTournament" to idTournament)
        UserManager.current?.let { params.put(ID_USER,it.idUser) }

        val request = Router.GetUnassignedTeamGolfers(params)
        val type = object : TypeToken<GeneralArrayResponse<Golfer>>() {}.type

        print(request.data)

        Log.d("Url: ", request.url)
        val mRequest = HttpClient.GsonRequest(
            request.type,
            request.url,
            request.data,
            ExecuteJsonRequestListener(type, error, success),
            ExecuteJsonRequestErrorListener(error)
        )
        if(request.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(mRequest)
        } else HttpClient.executeRequestOnQueue(mRequest)
    }

    fun createCommunityTournament(
        name: String,
        description: String,
        date: LocalDateTime,
        roundsCount: Int,
        idCourse: Int,
        idCommunity: Int,
        idStipulatedRound: Int,
        autoRegister: Boolean,
        stbBrutto: Boolean,
        stbNetto: Boolean,
        strokesNetto: Boolean,
        strokesBrutto: Boolean,
        success: (GeneralObjectResponse<CommunityTournamentResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        var params = mutableMapOf<String,Any>(
            "name" to name, "description" to description,
            "date" to date.toEpochSecond(ZoneOffset.UTC),
            "roundsCount" to roundsCount, "idCourse" to idCourse, "idCommunity" to idCommunity,
            "idStipulatedRound" to idStipulatedRound, "autoGolfersRegistration" to autoRegister)

        // Categories are sent as one comma-separated string in a fixed order, netto before brutto,
        // Stableford before stroke; all four flags set gives
        // "STABLEFORD_NETTO,STABLEFORD_BRUTTO,STROKE_NETTO,STROKE_BRUTTO".
        val categories = mutableListOf<String>()
        if(stbNetto) categories.add("STABLEFORD_NETTO")
        if(stbBrutto) categories.add("STABLEFORD_BRUTTO")

        if(strokesNetto) categories.add("STROKE_NETTO")
        if(strokesBrutto) categories.add("STROKE_BRUTTO")

        // With no flag set the key is omitted rather than sent empty.
        if(!categories.isEmpty()) params.put("generateCategories",categories.joinToString(","))

        UserManager.current?.let { params.put(ID_USER,it.idUser) }

        val request = Router.CreateCommunityTournament(params)
        val type = object : TypeToken<GeneralObjectResponse<CommunityTournamentResponse>>() {}.type

        print(request.data)

        Log.d("Url: ", request.url)
        val mRequest = HttpClient.GsonRequest(
            request.type,
            request.url,
            request.data,
            ExecuteJsonRequestListener(type, error, success),
            ExecuteJsonRequestErrorListener(error)
        )
        if(request.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(mRequest)
        } else HttpClient.executeRequestOnQueue(mRequest)
    }

    /**
     * Only name and description can be changed here; date, course and categories stay as created.
     */
    fun updateCommunityTournament(
        idTournament: Int,
        name: String,
        description: String,
        success: (GeneralObjectResponse<CommunityTournamentResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        var params = mutableMapOf<String,Any>("idTournament" to idTournament,
            "name" to name,
            "description" to description)

        UserManager.current?.let { params.put(ID_USER,it.idUser) }

        val request = Router.UpdateCommunityTournament(params)
        val type = object : TypeToken<GeneralObjectResponse<CommunityTournamentResponse>>() {}.type

        print(request.data)

        Log.d("Url: ", request.url)
        val mRequest = HttpClient.GsonRequest(
            request.type,
            request.url,
            request.data,
            ExecuteJsonRequestListener(type, error, success),
            ExecuteJsonRequestErrorListener(error)
        )
        if(request.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(mRequest)
        } else HttpClient.executeRequestOnQueue(mRequest)
    }

    /**
     * Responds with the bare general response, carrying no tournament data back.
     */
    fun deleteCommunityTournament(
        idTournament: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        var params = mutableMapOf<String,Any>("idTournament" to idTournament)

        UserManager.current?.let { params.put(ID_USER,it.idUser) }

        val request = Router.DeleteCommunityTournament(params)
        val type = object : TypeToken<GeneralResponse>() {}.type

        print(request.data)

        Log.d("Url: ", request.url)
        val mRequest = HttpClient.GsonRequest(
            request.type,
            request.url,
            request.data,
            ExecuteJsonRequestListener(type, error, success),
            ExecuteJsonRequestErrorListener(error)
        )
        if(request.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(mRequest)
        } else HttpClient.executeRequestOnQueue(mRequest)
    }

    fun getCommunityTournaments(
        idCommunity: Int,
        dateFrom: LocalDate,
        dateTo: LocalDate,
        success: (GeneralArrayResponse<CommunityTournament>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The range goes as whole-day epoch seconds at UTC midnight, so a dateTo of 2024-03-10
        // sends the start of that day, 1710028800, not its end; callers wanting that day included
        // must pass the next date.
        var params = mutableMapOf<String,Any>("idCommunity" to idCommunity,
            "dateFrom" to dateFrom.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "dateTo" to dateTo.atStartOfDay().toEpochSecond(ZoneOffset.UTC))

        // Unlike the other calls, this one sends the signed-in golfer's id under ID_GOLFER rather
        // than ID_USER; with no current user the key is left out entirely.
        UserManager.current?.let { params.put(ID_GOLFER,it.id) }

        val request = Router.GetCommunityTournaments(params)
        val type = object : TypeToken<GeneralArrayResponse<CommunityTournament>>() {}.type

        print(request.data)

        Log.d("Url: ", request.url)
        val mRequest = HttpClient.GsonRequest(
            request.type,
            request.url,
            request.data,
            ExecuteJsonRequestListener(type, error, success),
            ExecuteJsonRequestErrorListener(error)
        )
        if(request.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(mRequest)
        } else HttpClient.executeRequestOnQueue(mRequest)
    }
}
