package cz.seltevex.teetime.services.internet

import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.model.GolferLiveResult
import cz.seltevex.teetime.model.LeaderboardRow
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.model.ScoringFlight
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.internet.dto.ExternalAuthData
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.LoginData
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

/**
 * Each call builds a parameter map, wraps it in a Router endpoint and hands it to HttpClient,
 * which reports the parsed response to success or the failure to error.
 */
object ApiCalls {

    private const val ID_GOLFER = "idGolfer"

    private const val ID_USER = "idUser"

    private const val ID_COUNTRY = "idCountry"

    private const val EMAIL = "email"

    private const val FIRST_NAME = "firstName"

    private const val SURNAME = "surname"

    private const val BORN = "born"

    private const val ID_TOURNAMENT = "idTournament"

    private const val ID_TOURN_ROUND = "idTournamentRound"

    private const val SEND_NEW_LETTER = "sendNewsLetter"

    /**
     * Fetches the categories of the given tournament
     */
    fun getTournamentCategories(
        idTournament: Int,
        success: (ResponseObject: GeneralArrayResponse<TournamentCategory>) -> Unit,
        error: ((errorCode: ApiError) -> Unit)?
    ) {
        Router.TournamentCategories(idTournament).let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }

    /**
     * Fetches the list of regions
     */
    fun getRegions(
        success: (ResponseObject: GeneralArrayResponse<Country>) -> Unit,
        error: ((errorCode: ApiError) -> Unit)? = null
    ) {
        Router.Regions().let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }

    /**
     * Logins user to api
     */
    fun login(
        username: String,
        password: String,
        success: (ResponseObject: GeneralObjectResponse<LoginData>) -> Unit,
        error: ((errorCode: ApiError) -> Unit)? = null
    ) {
        Router.Login(
            mapOf(
                "username" to username,
                "password" to password
            )
        ).let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }

    /**
     * Logins user to api through 3rd party auth
     */
    fun login(
        data: ExternalAuthData,
        success: (ResponseObject: GeneralObjectResponse<LoginData>) -> Unit,
        error: ((errorCode: ApiError) -> Unit)? = null
    ) {
        // data.token!! throws NullPointerException when the token is null, so callers must set it
        // before logging in; email and type are always sent.
        val mapData = mutableMapOf("token" to data.token!!, EMAIL to data.email, "type" to data.type.value)
        data.idProfile?.let { mapData["profileId"] = it }
        data.firstName?.let { mapData[FIRST_NAME] = it }
        data.surname?.let { mapData["lastName"] = it }
        // falls back to 0 when no home country is stored
        Storage.homeCountryId?.let { mapData["homeCountryId"] = "$it" } ?: mapData.let { map -> map["homeCountryId"] = "0" }

        Router.Login3rdParty(
            mapData
        ).let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }


    /**
     * register new user
     */
    fun registerNewUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        sex: Sex,
        sendNewsletters: Boolean,
        born: LocalDate,
        memberNumber: String?,
        organizationId: Int?,
        idGolfer: Int?,
        idOPS: Int?,
        success: (ResponseObject: GeneralObjectResponse<Profile>) -> Unit,
        error: ((errorCode: ApiError) -> Unit)? = null
    ) {
        // The birth date is sent as epoch seconds of its midnight in UTC, e.g. 2000-01-01 becomes
        // 946684800, independent of the device time zone.
        val mapData = mutableMapOf(
            BORN to born.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            FIRST_NAME to firstName, SURNAME to lastName, EMAIL to email,
            "password" to password, "sex" to sex.short,
            SEND_NEW_LETTER to if(sendNewsletters) { "Y" } else { "N" })
        // Optional ids and the member number are added only when non-null, so the server never
        // receives null values for these keys.
        idGolfer?.let { mapData["idGolfer"] = it }
        idOPS?.let { mapData["idOpsGolfer"] = it }
        memberNumber?.let { mapData["memberNumber"] = it }
        organizationId?.let { mapData["idGolfOrganization"] = it }

        Router.Register(
           mapData
        ).let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }

    /**
     * Set User's home country
     */
    fun setHomeCountry(
        idCountry: Int,
        idUser: Int,
        success: (ResponseObject: GeneralResponse) -> Unit,
        error: ((errorCode: ApiError) -> Unit)? = null
    ) {
        // Sends both the user and the country id; the stored home country is not updated by this
        // call.
        val map = mapOf(ID_USER to idUser, ID_COUNTRY to idCountry)
        Router.SetHomeCountry(map).let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }

    /**
     * Fetches today's live tournaments
     */
    fun getLiveTournament(
        success: (ResponseObject: GeneralArrayResponse<Tournament>) -> Unit,
        error: ((errorCode: ApiError) -> Unit)? = null
    ) {
        // The date is today's local calendar date expressed as UTC midnight seconds, so near
        // midnight the device's own zone decides which day is queried.
        val map = mutableMapOf<String, Any>("date" to LocalDate.now().atStartOfDay().toEpochSecond(ZoneOffset.UTC))
        // adds the logged golfer when there is one
        UserManager.current?.let { map.put("idGolfer", it.id) }
        Router.LiveTournaments(
            map
        ).let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }

    /**
     * Fetches the scoring flights of a tournament round
     */
    fun getLiveScoringFlights(
        idGolfer: Int,
        idTournRound: Int,
        idTournament: Int,
        success: (ResponseObject: GeneralArrayResponse<ScoringFlight>) -> Unit,
        error: ((errorCode: ApiError) -> Unit)? = null
    ) {
        // All three ids are always sent together; none of them is optional here.
        val map = mapOf(ID_GOLFER to idGolfer, ID_TOURNAMENT to idTournament, ID_TOURN_ROUND to idTournRound)
        Router.LiveScoringFlights(map).let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }

    /**
     * Fetches the live scores of the given golfers in a round
     */
    fun getLiveFlightScore(
        idGolfers: List<Int>,
        idTournRound: Int,
        success: (ResponseObject: GeneralArrayResponse<GolferLiveResult>) -> Unit,
        error: ((errorCode: ApiError) -> Unit)? = null
    ) {
        // The map's value type is inferred as Int from idTournRound, so only Int values can be
        // added afterwards.
        val map = mutableMapOf(ID_TOURN_ROUND to idTournRound)
        //each golfer goes to map as numbered idGolfer param
        for(i in 1 .. idGolfers.count())  {
            // Keys are one-based, e.g. golfers [12, 34] give idGolfer1=12 and idGolfer2=34; an
            // empty list sends only the round id.
            map["idGolfer$i"] = idGolfers[i - 1]
        }
        Router.LiveFlightScore(
            map
        ).let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }

    /**
     * post to core server live score
     * -------------------- REQUIRED PARAMS --------------------
     * idGolfer --> id of uzivatel hrac
     * idTournRound --> id of current round
     * hole --> holeNumber, idHole, score
     * success ... to know that process ends without error
     */
    fun postLiveScore(
        idGolfer: Int,
        idTournRound: Int,
        hole: GolferLiveHoleScore,
        success: (ResponseObject: GeneralResponse) -> Unit,
        error: ((errorCode: ApiError) -> Unit)? = null
    ){
        // idGolfer is the golfer whose score is posted, while idLoggedGolfer below identifies the
        // current user, who may be entering the score for someone else.
        val mapData = mutableMapOf(
            ID_GOLFER to idGolfer,
            ID_TOURN_ROUND to idTournRound,
            "idHole" to hole.idHole,
            "holeIndex" to hole.holeNumber,
            "score" to hole.score
        )
        // adds the logged golfer when there is one
        UserManager.current?.let { mapData.put("idLoggedGolfer", it.id) }
        Router.PostLiveScore(
            mapData
        ).let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }

    /**
     * get live Leader board for specific category
     */
    fun getLiveLeaderboard(
        idTournCategory: Int,
        idTournRound: Int,
        success: (ResponseObject: GeneralArrayResponse<LeaderboardRow>) -> Unit,
        error: ((errorCode: ApiError) -> Unit)? = null
    ){
        // Both ids are required; the category selects which leaderboard of the round is returned.
        val mapData = mutableMapOf(ID_TOURN_ROUND to idTournRound, "idTournamentCategory" to idTournCategory)

        Router.LiveLeaderboard(
            mapData
        ).let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }

}
