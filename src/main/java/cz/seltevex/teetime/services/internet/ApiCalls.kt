/*
 * Builds the request parameters for each server call the app makes and passes them to HttpClient;
 * results come back only through the success and error callbacks. A typical call reads optional
 * context from UserManager, TournamentFilterProvider, Storage or a ReservationProvider. It puts
 * ids, flags and UTC epoch-second timestamps into a map, wraps the map in a Router object that
 * names the endpoint, and hands that router to HttpClient.executeJsonRequest or a POST or array
 * variant. Posting an own game chains createOwnGame and postOwnGameWithId through
 * ApiCallsPostOwnGameHandler. Top-level helpers at the end flatten org.json objects, capture
 * generic types for Gson and run a block only when every value is present.
 */
package cz.seltevex.teetime.services.internet

import android.os.Build
import android.util.Base64
import android.util.Log
import com.google.gson.reflect.TypeToken
import cz.seltevex.teetime.AppConfiguration
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.AppSettings
import cz.seltevex.teetime.model.BalanceResponse
import cz.seltevex.teetime.model.CapacityOverview
import cz.seltevex.teetime.model.CgfCard
import cz.seltevex.teetime.model.CgkData
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.CommunityGolfer
import cz.seltevex.teetime.model.CommunityInvitation
import cz.seltevex.teetime.model.CommunityTournament
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseDetail
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseRefreshmentOffer
import cz.seltevex.teetime.model.CourseRefreshmentOrder
import cz.seltevex.teetime.model.CourseRefreshmentOrderDTO
import cz.seltevex.teetime.model.CourseTargetType
import cz.seltevex.teetime.model.DrivingIOTMachine
import cz.seltevex.teetime.model.FriendInvitation
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.GolfOrganization
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.model.GolferLiveResult
import cz.seltevex.teetime.model.GopassCard
import cz.seltevex.teetime.model.LeaderboardRow
import cz.seltevex.teetime.model.ManagerOverview
import cz.seltevex.teetime.model.ManagerOverviewType
import cz.seltevex.teetime.model.MemberInfo
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.PartnerOffer
import cz.seltevex.teetime.model.PlayedGame
import cz.seltevex.teetime.model.PlayingSystem
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.model.PushNotification
import cz.seltevex.teetime.model.PushNotificationChannel
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.model.SaleProductCourse
import cz.seltevex.teetime.model.SaleRestrictions
import cz.seltevex.teetime.model.ScoringFlight
import cz.seltevex.teetime.model.SelfCheckinInfo
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentDetail
import cz.seltevex.teetime.model.TournamentTeam
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.services.internet.dto.BirdieCardResponse
import cz.seltevex.teetime.services.internet.dto.CommunityTeamResponse
import cz.seltevex.teetime.services.internet.dto.CommunityTournamentResponse
import cz.seltevex.teetime.services.internet.dto.CourseNewsDetailResponse
import cz.seltevex.teetime.services.internet.dto.CourseNewsResponse
import cz.seltevex.teetime.services.internet.dto.CreateOwnGameResponse
import cz.seltevex.teetime.services.internet.dto.ExternalAuthData
import cz.seltevex.teetime.services.internet.dto.FlightPriceResponse
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GeneralResponse
import cz.seltevex.teetime.services.internet.dto.GooglePayTokenResponse
import cz.seltevex.teetime.services.internet.dto.HcpHistoryResponse
import cz.seltevex.teetime.services.internet.dto.LoginData
import cz.seltevex.teetime.services.internet.dto.MessageTextResponse
import cz.seltevex.teetime.services.internet.dto.PersonalPageResponse
import cz.seltevex.teetime.services.internet.dto.PushMessagesResponse
import cz.seltevex.teetime.services.internet.dto.RegisterDeviceInfoResponse
import cz.seltevex.teetime.services.internet.dto.RegisterPushUserResponse
import cz.seltevex.teetime.services.internet.dto.ReservationResponse
import cz.seltevex.teetime.services.internet.dto.ResultDetailResponse
import cz.seltevex.teetime.services.internet.dto.SimulatorDurationsResponse
import cz.seltevex.teetime.services.internet.dto.TimelistResponse
import cz.seltevex.teetime.services.internet.dto.TournamentRegistrationsResponse
import cz.seltevex.teetime.services.internet.dto.TournamentResultsResponse
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import cz.seltevex.teetime.services.internet.dto.UnreadMessagesResponse
import cz.seltevex.teetime.services.internet.dto.WalletResponse
import cz.seltevex.teetime.services.location.GpsCoords
import java.lang.reflect.Type
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Its only properties are the private key-name constants below, so no call here keeps state
 * between requests. Many methods read UserManager.current at call time, so the same call can send
 * different parameters before and after login.
 */
@Suppress("ComplexMethod", "LongParameterList")
object ApiCalls {

    /**
     * Key names shared by several calls. Other calls spell the same keys as literals, such as
     * "idTournament" next to ID_TOURNAMENT or "idGolfer" next to ID_GOLFER, and both forms produce
     * the same parameter name.
     */
    private const val ID_USER = "idUser"

    private const val ID_GOLFER = "idGolfer"

    private const val ID_COMMUNITY_GOLFER = "idCommunityGolfer"

    private const val ID_COUNTRY = "idCountry"

    private const val EMAIL = "email"

    private const val FIRST_NAME = "firstName"

    private const val SURNAME = "surname"

    private const val BORN = "born"

    private const val ID_TOURNAMENT = "idTournament"

    private const val ID_TOURN_ROUND = "idTournamentRound"

    /**
     * setNewslettersSending writes the literal "sendNewsLetter", which is the same key as this
     * constant used by registerNewUser.
     */
    private const val SEND_NEW_LETTER = "sendNewsLetter"

    /**
     * Reads the tournament filter at call time and sends it with the logged golfer and the
     * configured default course. The function is declared suspend, but the list is not returned;
     * it arrives through success or error.
     */
    suspend fun getTournaments(
        success: (GeneralArrayResponse<Tournament>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val tournamentFilterProvider = TournamentFilterProvider

        // Both bounds are the UTC midnight of the chosen day in epoch seconds, so each is a
        // multiple of 86400; for example, epoch day 2 gives 172800. dateTo is also a midnight, so
        // it is the start of the last day, not its end.
        var data = mutableMapOf<String, Any>(
            "dateFrom" to tournamentFilterProvider.dateFrom.atStartOfDay()
                .toEpochSecond(
                    ZoneOffset.UTC
                ),
            "dateTo" to tournamentFilterProvider.dateTo.atStartOfDay()
                .toEpochSecond(ZoneOffset.UTC),
        )

        // Without a country filter, idCountry is left out rather than sent with a placeholder
        // value.
        tournamentFilterProvider.country?.let {
            data["idCountry"] = it.id
        }

        // idLoggedGolfer is added only while a user is logged in, so anonymous requests omit it.
        UserManager.current?.let {
            data["idLoggedGolfer"] = it.id
        }

        // The key starts with a capital I, and the course comes from
        // AppConfiguration.DefaultCourseId rather than from the filter, so every tournament search
        // carries it.
        data["IdCourses"] = AppConfiguration.DefaultCourseId

        // Favourite tournament ids are joined with commas, so [3, 8] becomes "3,8". An empty
        // collection sends no idTournaments key at all.
        tournamentFilterProvider.favoriteIds.let {
            if (it.isNotEmpty()) {
                val allTournamentIds = it.joinToString(separator = ",")
                data["idTournaments"] = allTournamentIds
            }
        }

        val callRouter = Router.Tournaments(data)

        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    /**
     * The tournament id goes into the router. The map holds only idGolfer, added while someone is
     * logged in, and stays empty otherwise.
     */
    fun getTournamentDetail(
        id: Int,
        success: (GeneralObjectResponse<TournamentDetail>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val data = mutableMapOf<String, Int>()
        UserManager.current?.let {
            data[ID_GOLFER] = it.id
        }

        val callRouter = Router.TournamentDetail(id, data)

        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    /**
     * Registers one golfer for a tournament. The golfer id comes from the caller, not from
     * UserManager, so it need not be the logged user.
     */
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
     * Registers several golfers in one request. The ids are sent as one comma string, so [12, 45]
     * gives "12,45" and an empty list sends an empty string. A different router from the
     * single-golfer overload is used.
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

    /**
     * Mirror of the single registration: the same two keys go to the unregister router.
     */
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
     * Same comma-string encoding as the multi-golfer registration, sent to the unregister router
     * for several golfers.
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

    /**
     * Only the golfer id is passed, inside the router; no parameter map is built.
     */
    fun myTournamentRegistrations(
        idGolfer: Int,
        success: (GeneralArrayResponse<Tournament>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val callRouter = Router.MyTournamentRegistrations(idGolfer)
        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    /**
     * The tournament id travels in the router, and the category filter goes in the map under
     * idTournCat.
     */
    fun getTournamentRegistrations(
        idTournament: Int,
        idTournCat: Int,
        success: (GeneralObjectResponse<TournamentRegistrationsResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val callRouter = Router.TournamentRegistrations(
            idTournament, mapOf(
                "idTournCat" to idTournCat
            )
        )
        HttpClient.executeJsonRequest(callRouter, success, error)
    }

    /**
     * Same tournament and category split as getTournamentRegistrations, but the response is an
     * array of start-list entries.
     */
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

    /**
     * The flag is sent as "Y" for true and "N" for false under IsGolferFederationId, next to the
     * golfer and tournament ids. The server therefore learns which kind of id idGolfer holds from
     * this flag alone.
     */
    fun getTournamentResultDetail(
        idTournament: Int,
        idGolfer: Int,
        usesFederationId: Boolean,
        success: (GeneralObjectResponse<ResultDetailResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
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
        // The username and password are put into the map unchanged; nothing is hashed or encoded
        // here.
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
        // data.token must be non-null: the !! throws a NullPointerException before any request is
        // built. The profile id, first name and surname are added only when present, and the
        // surname is sent under lastName.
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
        // born is the UTC midnight of the birth day in epoch seconds. sex is sent as its short
        // code and the newsletter choice as "Y" or "N".
        val mapData = mutableMapOf(
            BORN to born.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            FIRST_NAME to firstName, SURNAME to lastName, EMAIL to email,
            "password" to password, "sex" to sex.short,
            SEND_NEW_LETTER to if(sendNewsletters) { "Y" } else { "N" })
        // The four optional identifiers are added only when non-null. idOPS goes out as
        // idOpsGolfer and organizationId as idGolfOrganization.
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
        // The day comes from the device clock through LocalDate.now() and is sent as its UTC
        // midnight. Every call made on the same local day therefore sends the same value.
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
        // All three ids are required, and the golfer is passed in rather than read from
        // UserManager.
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
        val map = mutableMapOf(ID_TOURN_ROUND to idTournRound)
        //each golfer goes to map as numbered idGolfer param
        for(i in 1 .. idGolfers.count())  {
            // Numbering starts at 1, so [15, 27] gives idGolfer1=15 and idGolfer2=27. An empty
            // list sends only idTournamentRound.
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
        // Sends one hole per call: its idHole, its number under holeIndex and its score. idGolfer
        // is the scored player passed in, while idLoggedGolfer comes from UserManager when someone
        // is logged in, so the two ids can differ.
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
        // The category goes under idTournamentCategory even though the function parameter is named
        // idTournCategory.
        val mapData = mutableMapOf(ID_TOURN_ROUND to idTournRound, "idTournamentCategory" to idTournCategory)

        Router.LiveLeaderboard(
            mapData
        ).let { router ->
            HttpClient.executeJsonRequest(router, success, error)
        }
    }


    /**
     * The date is sent as the day's UTC midnight in epoch seconds, and the golfer id is required
     * here.
     */
    fun getCapacityOverview(date: LocalDate, idGolfer: Int, success: (GeneralArrayResponse<CapacityOverview>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val mapParams = mutableMapOf<String, Any>(
            "date" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "idGolfer" to idGolfer
        )
        HttpClient.executeJsonRequest<GeneralArrayResponse<CapacityOverview>>(Router.CapacitiesOverview(mapParams), success, error)
    }

    /**
     * Only the day, as UTC-midnight epoch seconds, is sent.
     */
    fun getCgkSummary(date: LocalDate, success: (GeneralArrayResponse<CgkData>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val mapParams = mapOf<String, Any>(
            "date" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        )
        HttpClient.executeJsonRequest<GeneralArrayResponse<CgkData>>(Router.CgkSummary(mapParams), success, error)
    }

    /**
     * Latitude and longitude are sent as the GpsCoords values unchanged, together with the golfer
     * id.
     */
    fun getSelfCheckinInfo(idGolfer: Int, coords: GpsCoords, success: (GeneralObjectResponse<SelfCheckinInfo>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val mapParams = mapOf<String, Any>(
            ID_GOLFER to idGolfer,
            "latitude" to coords.latitude,
            "longitude" to coords.longitude
        )
        HttpClient.executeJsonRequest<GeneralObjectResponse<SelfCheckinInfo>>(Router.SelfCheckinInfo(mapParams), success, error)
    }

    /**
     * idUser falls back to -1 when nobody is logged in, while idGolfer comes from the caller.
     * idResItem names the reservation item, and the position is sent as in getSelfCheckinInfo.
     */
    fun makeSelfCheckin(idReservationItem: Int, idGolfer: Int, coords: GpsCoords, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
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

    /**
     * born uses the same UTC-midnight encoding as registerNewUser, together with the organization
     * id and member number.
     */
    fun validateFederationMember(memberNumber: String, born: LocalDate, organizationId: Int, success: (GeneralObjectResponse<MemberInfo>) -> Unit, error: ((ApiError) -> Unit)? = null) {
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
        // A logged-in user is required: UserManager.current!! throws when it is null, before any
        // request is queued.
        val mapParams = mapOf<String, Any>(
            ID_USER to UserManager.current!!.idUser
        )
        HttpClient.executeJsonRequest<GeneralArrayResponse<FriendInvitation>>(Router.FriendInvitations(mapParams), success, error)
    }

    fun inviteFriend(email: String, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Also needs a logged-in user because of the !!. The address goes under emailTo.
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
        // Needs a logged-in user. The course ids are sent as one comma string, so [4, 9] gives
        // "4,9" and an empty list an empty string.
        val mapParams = mapOf<String, Any>(
            ID_USER to UserManager.current!!.idUser,
            "idCourses" to courses.joinToString(",") {it.toString()}
        )
        HttpClient.executeJsonRequest<GeneralResponse>(Router.SetFavoriteCourses(mapParams), success, error)
    }

    /**
     * Orders a single product, so each per-item key carries the suffix 1: idProduct1, amount1 and
     * price1. Price and currency are taken from the product. The version string is written into
     * the code here and in makeReservation. A logged-in user is required because of current!!.
     */
    fun orderProduct(product: SaleProduct, count: Int, success: (GeneralObjectResponse<ReservationResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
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


    // region Reservation

    fun makeReservation(
        provider: ReservationProvider,
        email: String,
        informFriends: Boolean,
        note: String?,
        success: (GeneralObjectResponse<ReservationResponse>) -> Unit,
        error: ((ApiError) -> Unit)?
    ) {
        // Builds one reservation request from the provider. flight, its time and idPrice,
        // gameType, resource and paymentMethod must all be set, because each is read with !! and a
        // null throws before the request is sent. A simulator booking with a chosen duration sends
        // an end time and no players. Any other booking sends numbered player fields, product
        // arrays and, for 18 holes on a resource that needs a second nine, the second flight.
        val gameType = provider.gameType
        val resource = provider.resource

        // startTime is the flight's wall-clock time read as UTC epoch seconds.
        // sendFriendsNotification is "true" or "false" from Boolean.toString, and prepay is the
        // same pair of strings chosen from the payment type.
        val params = mutableMapOf<String, Any?>(
            "startTime" to provider.flight!!.time!!.toEpochSecond(ZoneOffset.UTC),
            "email" to email,
            "currencyCode" to provider.flight!!.currency,
            "idDocItemGroup" to provider.flight!!.idDocItemGroup,
            "idPrice" to provider.flight!!.idPrice!!,
            "productType" to gameType!!.apiOutput(),
            "idResource" to resource!!.id,
            "sendFriendsNotification" to informFriends.toString(),
            "prepay" to if (provider.paymentMethod!!.type.isPrepayMode) "true" else "false",
            "version" to "Android_2.0.22_220428"
        )
        // The note, the promo code and the logged golfer are added only when present.
        note?.let { params["note"] = note }
        provider.selectedPromoCode?.code?.let { params["specialVoucher"] = it }
        UserManager.current?.id?.let { params["idLoggedGolfer"] = it }

        // This branch runs only for simulator games that have a duration. A simulator without one
        // falls through to the player branch below.
        if (gameType == GameType.simulator && provider.simulatorDuration != null) {
            val startTime = provider.flight!!.time!!.toEpochSecond(ZoneOffset.UTC)
            // The end time adds the whole minutes as seconds: a start of 1000000 with 90 minutes
            // gives 1005400.
            params["startTimeSecond"] =
                startTime + provider.simulatorDuration!!.minutes * 60
        } else {
            /**
             * Golfer part
             */
            var i = 1
            val products = mutableListOf<Any?>()
            for (player in provider.players) {
                // Players are numbered from 1 in list order. A player without a golfer is sent as
                // idGolfer -1 and gets no golferName key.
                params["idGolfer$i"] = player.golfer?.id ?: -1
                player.golfer?.fullName?.let { params["golferName$i"] = it }
                val selectedDiscount = player.selectedDiscount
                // A selected discount wins, and its id and price are sent. Otherwise the basic
                // price is sent when known; a player with neither sends no price key for that
                // position.
                if (selectedDiscount != null) {
                    params["idDiscount$i"] = selectedDiscount.idDiscount
                    params["price$i"] = selectedDiscount.price
                } else {
                    player.basicPrice?.let { basicPrice -> params["price$i"] = basicPrice }
                }
                // Each player's selected products are turned into JSON tagged with that player's
                // golfer id, or -1, and all players share one list.
                player.productsVM.filter { it.selected }
                    .forEach { products.add(it.product.asJsonForPlayer(player.golfer?.id ?: -1)) }
                i++
            }

            // Player products and game products are each serialised to a JSON array string, and
            // each is sent only when non-empty, so a booking without extras omits both keys.
            if (products.any()) {
                params["products"] = JSONArray(products as List<*>?).toString()
            }

            /**
             * Game products
             */
            val saleProducts = provider.gameProducts
                .filter { it.selected }
                .map { it.product.asJsonForGame() }
            if (saleProducts.any()) {
                params["saleProducts"] = JSONArray(saleProducts as List<*>?).toString()
            }

            /**
             * Reservation on 9
             */
            if (resource.mustUseSecond9 && gameType == GameType.eighteen) {
                val secondFlight = provider.secondFlight
                val secondResource = provider.secondResource

                params["startTimeSecond"] = secondFlight!!.time!!.toEpochSecond(ZoneOffset.UTC)
                params["idResourceSecond"] = secondResource!!.id
            }
        }

        val route = Router.MakeReservation(params)
        HttpClient.executeJsonRequest(route, success, error)
    }

    fun updateReservation(
        provider: ReservationProvider,
        success: (GeneralObjectResponse<ReservationResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // referenceReservation, flight and flight.time must be set. The new first start goes as
        // newDate1 and idUser is added while logged in.
        val params = mutableMapOf<String, Any>(
            "idRes" to provider.referenceReservation!!.idReservation,
            "newDate1" to provider.flight!!.time!!.toEpochSecond(ZoneOffset.UTC)
        )
        UserManager.current?.let { params["idUser"] = it.idUser }

        // newDate2 is added only when the provider has a second flight with a time, so a provider
        // without one sends only newDate1.
        provider.secondFlight?.time?.let {
            params["newDate2"] = it.toEpochSecond(ZoneOffset.UTC)
        }

        val route = Router.UpdateReservation(params)
        HttpClient.executeJsonRequest(route, success, error)
    }

    fun pushNativePaymentToken(
        idShopCart: Int,
        token: String,
        success: (GeneralObjectResponse<GooglePayTokenResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The token's UTF-8 bytes are Base64 encoded with NO_WRAP, so the value contains no line
        // breaks. The type is always "GPAY".
        val params = mutableMapOf<String, Any>(
            "idShopCart" to idShopCart,
            "token" to Base64.encodeToString(token.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP),
            "type" to "GPAY"
        )

        val route = Router.PostNativePaymentToken(params)
        HttpClient.executeJsonRequest(route, success, error)
    }
    // endregion

    //region TimeList

    fun getTimeList2nd(
        resourceId: Int,
        flightSize: Int,
        firstTime: LocalDateTime,
        showFull: Boolean,
        success: (GeneralObjectResponse<TimelistResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Unlike getTimeList, date here keeps its time of day and flightSize takes the place of
        // gameType. showFull becomes "Y" or "N", and idGolfer is added while logged in.
        val params = mutableMapOf<String, Any>(
            "date" to firstTime.toEpochSecond(ZoneOffset.UTC),
            "flightSize" to flightSize,
            "idResource" to resourceId,
            "showFullFlights" to if (showFull) "Y" else "N"
        )
        UserManager.current?.id?.let { params[ID_GOLFER] = it }

        val route = Router.TimeList2nd(params)
        HttpClient.executeJsonRequest(route, success, error)
    }

    fun getTimeList(
        resourceId: Int,
        gameType: GameType,
        date: LocalDate,
        showFull: Boolean,
        success: (GeneralObjectResponse<TimelistResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The day is sent as its UTC midnight and the game type through apiOutput(). idGolfer is
        // added only while someone is logged in.
        val params = mutableMapOf<String, Any>(
            "date" to date.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "gameType" to gameType.apiOutput(),
            "idResource" to resourceId,
            "showFullFlights" to if (showFull) "Y" else "N"
        )
        UserManager.current?.id?.let { params[ID_GOLFER] = it }

        val route = Router.TimeList(params)
        HttpClient.executeJsonRequest(route, success, error)
    }

    fun getSaleRestrictions(
        resourceId: Int,
        gameType: GameType,
        date: LocalDateTime,
        success: (GeneralObjectResponse<SaleRestrictions>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // The resource id is sent under the idDevice key, and the date keeps its time of day.
        val params = mutableMapOf<String, Any>(
            "date" to date.toEpochSecond(ZoneOffset.UTC),
            "gameType" to gameType.apiOutput(),
            "idDevice" to resourceId
        )
        UserManager.current?.id?.let { params[ID_GOLFER] = it }

        val route = Router.SaleRestrictions(params)
        HttpClient.executeJsonRequest(route, success, error)
    }
    // endregion


    fun getTCoinBonus(price: Double, currency: String, code: String?, success: (data: GeneralObjectResponse<BalanceResponse>) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        // The price is sent as a Double together with its currency code; nothing is rounded here.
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
        // Removes one item: both the reservation id and the item id are sent, plus idUser while
        // logged in.
        val data = mutableMapOf(
                Pair("idReservation", item.idReservation),
                Pair("idReservationItem", item.idReservationItem)
        )
        UserManager.current?.let{
            data.put(ID_USER, it.idUser)
        }
        HttpClient.executeJsonRequest(Router.DeleteReservation(data), success, error)
    }

    fun deleteWholeReservation(idReservation: Int, success: (data: GeneralResponse) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        // Uses the same DeleteReservation router as deleteReservation, but sends no item id and
        // sets cancelAllFlight to "true" instead.
        val data = mutableMapOf(
                Pair("idReservation", idReservation),
                Pair("cancelAllFlight", "true")
        )
        UserManager.current?.let{
            data.put(ID_USER, it.idUser)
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
        HttpClient.executeJsonRequest(Router.CgfCard(mapOf(ID_GOLFER to idGolfer)), success, error)
    }

    fun getWallet(idGolfer: Int, success: (data: GeneralObjectResponse<WalletResponse>) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(Router.Wallet(idGolfer), success, error)
    }

    fun loginGopass(username: String, password: String, idGolfer: Int, success: (data: GeneralResponse) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        // The device is described with platform values from Build: Build.ID, Build.MODEL and
        // Build.TYPE. allowGPS and allowNotifications are always sent as false.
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

    fun registerWalletCard(idGolfer: Int, barcode: String, cardType: WalletCardType, holder: String?, success: (data: GeneralResponse) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        // cardType goes as its API value, and holderName is added only when a holder is given.
        val data = mutableMapOf(
                ID_GOLFER to idGolfer,
                "barCode" to barcode,
                "cardType" to cardType.getApiValue()
        )
        holder?.let {
            data.put("holderName", holder)
        }
        HttpClient.executeJsonRequest(Router.RegisterWalletCard(data), success, error)
    }

    fun getPlayedGames(idGolfer: Int, year: Int, success: (data: GeneralArrayResponse<PlayedGame>) -> Unit, error: ((data: ApiError) -> Unit)? = null) {
        val data = mapOf(
                ID_GOLFER to idGolfer,
                "year" to year
        )
        HttpClient.executeJsonRequest(Router.PlayedGames(data), success, error)
    }


    fun getPersonalPage(idGolfer: Int, year: Int, basic: Boolean,
                        success: (GeneralObjectResponse<PersonalPageResponse>) -> Unit,
                        error: ((ApiError) -> Unit)? = null) {
        // basic is sent as a Boolean next to the golfer and the year.
        val url = Router.PersonalPage(mapOf(ID_GOLFER to idGolfer, "year" to year, "basic" to basic))
        HttpClient.executeJsonRequest(url, success, error)
    }

    /**
     * Prices a flight from the same player list that makeReservation books, with countGolfers set
     * to its size. For players [golfer 7, seat without golfer] it sends idGolfer1=7, idGolfer2=-1
     * and countGolfers=2.
     */
    fun getFlightPrice(time: LocalDateTime, idResource: Int, gameType: GameType, provider: ReservationProvider, success: (GeneralObjectResponse<FlightPriceResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // players without a golfer are sent with id -1
        val golfers = provider.players.map { it.golfer?.id ?: -1 }

        val data = mutableMapOf<String, Any>(
            "time" to time.toEpochSecond(ZoneOffset.UTC),
            "idResource" to idResource,
            "gameType" to gameType.apiOutput(),
            "countGolfers" to golfers.count()
        )
        UserManager.current?.let {
            data["idLoggedGolfer"] = it.id
        }
        // Discount and voucher keys use the same 1-based position as the golfer keys. They are
        // added only for players that have them, so their numbering can have gaps.
        provider.players.forEachIndexed { index, playerProvider ->
            playerProvider.selectedDiscount?.idDiscount?.let {
                data["idSelectedDiscount${index + 1}"] = it
            }
            playerProvider.requestedVoucher?.let {
                data["voucherCode${index + 1}"] = it
            }
        }

        // ID_GOLFER + (index + 1) builds "idGolfer1", "idGolfer2" and so on.
        golfers.forEachIndexed { index, id -> data[ID_GOLFER + (index + 1)] = id }

        val url = Router.FlightPrice(data)
        HttpClient.executeJsonRequest(url, success, error)
    }

    fun getSimulatorDurations(time: LocalDateTime, idResource: Int, success: (GeneralObjectResponse<SimulatorDurationsResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {

        // idGolfer falls back to -1 without a login. The resource id travels in the router, not in
        // the map.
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
        // The search term is sent unchanged, and idGolfer is -1 when nobody is logged in.
        val data = mutableMapOf<String, Any>(
            "searchString" to term,
            ID_GOLFER to (UserManager.current?.id ?: -1)
        )

        val url = Router.FindGolfer(data)
        HttpClient.executeJsonRequest(url, success, error)
    }

    fun addFavoriteGolfer(idUser: Int, idGolfer: Int, success: (GeneralResponse) -> Unit,
                          error: ((ApiError) -> Unit)? = null) {
        // Adding and removing a favourite send the same two ids and differ only in the router.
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
        // Sends the external token, email and type value with the user id. The token must be
        // non-null, or !! throws.
        val url = Router.PairExternal(mapOf("token" to  data.token!!,
                "email" to data.email,
                "type" to data.type.value,
                ID_USER to idUser))
        HttpClient.executeJsonRequest(url, success, error)
    }

    /**
     * target carries the CourseTargetType value, and idGolfer is added only while logged in.
     */
    fun getCoursesSimple(idCountry: Int, type: CourseTargetType, success: (GeneralArrayResponse<Course>) -> Unit,
                         error: ((ApiError) -> Unit)? = null) {
        val data = mutableMapOf<String, Any>(
                "idCountry" to idCountry,
                "target" to type.type
        )
        UserManager.current?.let {
            data[ID_GOLFER] = it.id
        }
        val url = Router.CoursesSimple(data)
        HttpClient.executeJsonRequest(url, success, error)
    }

    /**
     * Reuses the CoursesSimple router with courseType "IN" and no target key, so it differs from
     * getCoursesSimple only in that filter.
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


    fun getCoursesForProductSale(
        success: (GeneralArrayResponse<SaleProductCourse>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        HttpClient.executeJsonRequest(Router.SaleProductCourses(), success, error)
    }

    fun getSaleProducts(
        idCourse: Int,
        success: (GeneralArrayResponse<SaleProduct>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // The sale-product, driving balance, machine list and withdraw calls all add idGolfer only
        // while someone is logged in.
        var params = mutableMapOf<String, Any>("idCourse" to idCourse)
        UserManager.current?.id?.let { params[ID_GOLFER] = it }
        HttpClient.executeJsonRequest(Router.SaleProducts(params), success, error)
    }

    fun getDrivingBalance(
        idCourse: Int,
        success: (GeneralObjectResponse<BalanceResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>("idCourse" to idCourse)
        UserManager.current?.id?.let { params[ID_GOLFER] = it }
        HttpClient.executeJsonRequest(Router.DrivingBalance(params), success, error)
    }

    fun getDrivingIOTMachnies(
        idCourse: Int,
        success: (GeneralArrayResponse<DrivingIOTMachine>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>("idCourse" to idCourse)
        UserManager.current?.id?.let { params[ID_GOLFER] = it }
        HttpClient.executeJsonRequest(Router.DrivingIOTMachines(params), success, error)
    }

    fun drivingWithdrawIOT(
        idCourse: Int,
        machineId: String,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // machineId is a String and is sent unchanged with the course id.
        var params = mutableMapOf<String, Any>("idCourse" to idCourse, "machineId" to machineId)
        UserManager.current?.id?.let { params[ID_GOLFER] = it }
        HttpClient.executeJsonRequest(Router.DrivingWithdraw(params), success, error)
    }

    fun getNearestCourses(
        from: GpsCoords,
        success: (GeneralArrayResponse<CourseLocation>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>("latitude" to from.latitude, "longitude" to from.longitude)
        HttpClient.executeJsonRequest(Router.NearestCourses(params), success, error)
    }

    fun getCoursesInRange(
        leftTop: GpsCoords,
        rightBottom: GpsCoords,
        success: (GeneralArrayResponse<CourseLocation>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // The area is given by two corners: leftTop supplies latStart and lonStart, and
        // rightBottom supplies latEnd and lonEnd.
        var params = mutableMapOf<String, Any>("latStart" to leftTop.latitude, "latEnd" to rightBottom.latitude, "lonStart" to leftTop.longitude, "lonEnd" to rightBottom.longitude)
        HttpClient.executeJsonRequest(Router.CoursesInRange(params), success, error)
    }

    fun updateGolferPhoto(
        image: ByteArray?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // A non-null image is Base64 encoded with DEFAULT flags, which insert line breaks, and
        // uploaded for the logged golfer. A null image takes the other branch. Both branches need
        // a logged-in user, since current!! throws otherwise.
        if (image != null) {
            var params = mutableMapOf<String, Any>(ID_GOLFER to UserManager.current!!.id,
                "imgData" to Base64.encodeToString(image, Base64.DEFAULT))
            HttpClient.executeJsonRequest(Router.UpdateProfilePhoto(params), success, error)
        } else {
            // No image given: the current profile photo is removed
            HttpClient.executeJsonRequest(Router.RemoveProfilePhoto(UserManager.current!!.id), success, error)
        }
    }

    fun updateEmail(
        value: String,
        idGolfer: Int,
        success: (GeneralObjectResponse<Profile>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        // The email, phone and password updates share the UpdateProfile router. Each sends one
        // field with the golfer id and expects a Profile in return.
        var params = mutableMapOf<String, Any>(ID_GOLFER to idGolfer, "email" to value)
        HttpClient.executeJsonRequest(Router.UpdateProfile(params), success, error)
    }

    fun updatePhone(
        value: String,
        idGolfer: Int,
        success: (GeneralObjectResponse<Profile>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>(ID_GOLFER to idGolfer, "cellPhone" to value)
        HttpClient.executeJsonRequest(Router.UpdateProfile(params), success, error)
    }

    fun updatePassword(
        value: String,
        idGolfer: Int,
        success: (GeneralObjectResponse<Profile>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>(ID_GOLFER to idGolfer, "password" to value)
        HttpClient.executeJsonRequest(Router.UpdateProfile(params), success, error)
    }

    fun getTCoinBalance(
        idGolfer: Int,
        success: (GeneralObjectResponse<BalanceResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null,
    ) {
        var params = mutableMapOf<String, Any>(ID_GOLFER to idGolfer)
        HttpClient.executeJsonRequest(Router.TCoinBalance(params), success, error)
    }


    fun updateGolferPosition(gps: GpsCoords, idCourse: Int, idGolfer: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Coordinates are sent as strings, keys are capitalised, and the call goes through
        // executeJsonPostRequest rather than executeJsonRequest.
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
        // IdGolfer is added through UserManager.getCurrent() only when someone is logged in.
        UserManager.getCurrent()?.let {
            parameters["IdGolfer"] = it.id
        }
        HttpClient.executeJsonRequest(Router.CourseRefreshmentsOffer(parameters), success = success, error = error)
    }

    fun getCourseRefreshmentOrders(idGolfer: Int, idCourse: Int, success: (GeneralArrayResponse<CourseRefreshmentOrder>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Both ids are required here; the golfer is not read from UserManager.
        val parameters = mutableMapOf(
            "IdGolfer" to idGolfer,
            "IdCourse" to idCourse)
        HttpClient.executeJsonRequest(Router.CourseRefreshmentsOrders(parameters), success = success, error = error)
    }

    fun orderRefreshments(data: CourseRefreshmentOrderDTO, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The DTO is serialised with the Gson instance from GsonFactory.forJsonDateFormat, parsed
        // back into a JSONObject and flattened by toMap. Nested objects therefore become maps and
        // arrays become lists before executeJsonPostRequestDavid sends them.
        val json = GsonFactory.forJsonDateFormat.toJson(data)
        val jsonObject = JSONObject(json)
        val parameters = jsonObject.toMap()

        HttpClient.executeJsonPostRequestDavid(Router.OrderCourseRefreshment(parameters), success = success, error = error)
    }

    fun deletePushNotifications(regId: Int, items: List<PushNotification>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // Messages is a list of message ids rather than a comma string. The read call builds an
        // identical map and differs only in its router.
        val parameters = mutableMapOf(
            "RegId" to regId,
            "Messages" to items.map { it.messageId })
        HttpClient.executeJsonPostRequest(Router.DeletePushNotifications(parameters), success = success, error = error)
    }

    fun readPushNotifications(regId: Int, items: List<PushNotification>, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val parameters = mutableMapOf(
            "RegId" to regId,
            "Messages" to items.map { it.messageId })
        HttpClient.executeJsonPostRequest(Router.ReadPushNotifications(parameters), success = success, error = error)
    }

    fun registerDeviceForPushNotification(userId: Int, deviceId: String, success: (RegisterDeviceInfoResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // DisplayWidth and DisplayHeight are fixed numbers written in the code, not read from the
        // device. The OS release, manufacturer and model come from Build.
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

    fun registerDeviceForPushNotification(token: String, deviceId: Int, appCode: String, success: (RegisterPushUserResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // DeviceId is an Int here, unlike the String deviceId of the other overload. AppVersion is
        // always 1.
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
        // A game that already has a server id is posted directly.
        game.gameId?.let {
            postOwnGameWithId(game, success, error)
            // The return skips the create path below, so a game that has an id is not created a
            // second time.
            return
        }

        // A game without an id has to be created on the server first
        // The post runs only after creation succeeds: the handler keeps the created id on the game
        // and posts it. A create failure goes straight to error, and success is then never called.
        createOwnGame(game, ApiCallsPostOwnGameHandler(game, this, success, error ?: {}), error)
    }

    /**
     * asJson() and gameId must both be non-null, or !! throws, so the game has to exist on the
     * server first. A missing golfer id or note is sent as an empty string.
     */
    internal fun postOwnGameWithId(game: OwnGame, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val gameJson = game.asJson()
        val parameters = mapOf(
                ID_GOLFER to (game.golferId ?: ""),
                "note" to (game.note ?: ""),
                "holesScoreData" to gameJson!!,
                "idOwnGame" to game.gameId!!)
        HttpClient.executeJsonRequest(Router.PostOwnGame(parameters), success = success, error = error)
    }


    fun deleteOwnGame(id: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.DeleteOwnGame(id),
            success = success,
            error = error
        )
    }

    fun createOwnGame(game: OwnGame, success: (GeneralObjectResponse<CreateOwnGameResponse>) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // golferId, stipRoundId, date, teeCode and name must all be set, or !! throws. The date is
        // the UTC midnight of the play day, and a missing note becomes an empty string.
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
        // The on/off choice goes into the router, not the map, which holds only regId.
        val map = mapOf("regId" to regId)
        HttpClient.executeJsonRequest(
            Router.SetPushNotificationsEnabled(active, map),
            success = success,
            error = error
        )
    }

    fun setPushChannelActive(regId: Int, active: Boolean, channel: PushNotificationChannel, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // As with setPushNotificationsActive, active goes to the router; the map carries regId and
        // the channel's code.
        val map = mapOf(
            "regId" to regId,
            "channelCode" to channel.value
        )
        HttpClient.executeJsonRequest(
            Router.SetPushNotificationChannelActive(active, map),
            success = success,
            error = error
        )
    }

    fun setNewslettersSending(active: Boolean, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // idUser is -1 when logged out, and the flag is sent as a Boolean.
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
        // cancelled is always sent as the string "0".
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
        // Uses executeJsonArrayRequest, so success receives a plain list instead of a wrapped
        // response.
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
        // The router gets a fixed absolute address instead of one built from parameters, and no
        // golfer or user data is sent.
        HttpClient.executeJsonRequest(
            Router.BirdieCard(
                "https://api.golfdata.example/v2/firms/1000001/langs/cs/own/golf/birdie-card"
            ),
            success = success,
            error = error
        )
    }

    fun getCourseNews(url: String, success: (CourseNewsResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        // The caller supplies the full address for the news list and for the detail call below.
        HttpClient.executeJsonRequest(
            Router.CourseNews(url),
            success = success,
            error = error
        )
    }

    fun getCourseNewsDetail(url: String, success: (CourseNewsDetailResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        HttpClient.executeJsonRequest(
            Router.CourseNewsDetail(url),
            success = success,
            error = error
        )
    }


    fun getManagerOverview(
        idCourse: Int,
        dateFrom: LocalDate,
        dateTo: LocalDate,
        type: ManagerOverviewType,
        success: (response: GeneralObjectResponse<ManagerOverview>) -> Unit,
        error: ((error: ApiError) -> Unit)? = null
    ) {
        // Requires a logged-in user, because getCurrent()!! throws otherwise. includeActual is
        // always "true", both dates are UTC midnights, and the comparison type goes under the key
        // spelled comparisionType.
        HttpClient.executeJsonRequest(Router.ManagerOverview(params = mapOf(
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
        // The logged golfer id, not the user id, goes under idCommunityGolfer. Without a login the
        // map is empty.
        UserManager.getCurrent()?.let { parameters[ID_COMMUNITY_GOLFER] = it.id }

        HttpClient.executeJsonRequest(Router.GetCommunities(parameters), success, error)
    }

    fun getCommunityMembers(
            idCommunity: Int,
            success: (response: GeneralArrayResponse<CommunityGolfer>) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        val parameters = mutableMapOf<String, Any>("idCommunity" to idCommunity)

        // Same as getCommunities, with the community id added.
        UserManager.getCurrent()?.let { parameters[ID_COMMUNITY_GOLFER] = it.id }
        HttpClient.executeJsonRequest(Router.CommunityGolfers(parameters), success, error)
    }

    fun getCommunityGolferDetail(
            idCommunityGolfer: Int,
            success: (response: GeneralObjectResponse<CommunityGolfer>) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        // Here ID_COMMUNITY_GOLFER carries the requested golfer, not the current user, and no user id is
        // added.
        val parameters = mapOf(ID_COMMUNITY_GOLFER to idCommunityGolfer)

        HttpClient.executeJsonRequest(Router.CommunityGolferDetail(parameters), success, error)
    }

    fun getCommunityInvitations(
            success: (response: GeneralArrayResponse<CommunityInvitation>) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        val parameters = mutableMapOf<String, Any>()
        // Lists invitations for the logged golfer; without a login the request carries no
        // parameters.
        UserManager.getCurrent()?.let { parameters[ID_COMMUNITY_GOLFER] = it.id }

        HttpClient.executeJsonRequest(Router.CommunityNotifications(parameters), success, error)
    }

    fun getCommunityInvitations(
            idCommunity: Int,
            success: (response: GeneralArrayResponse<CommunityInvitation>) -> Unit,
            error: ((error: ApiError) -> Unit)? = null
    ) {
        // This overload filters by community, sends no golfer id and uses the same router as the
        // overload above.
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
        // Accepting and refusing send the same keys and differ only in the router.
        UserManager.getCurrent()?.let { parameters[ID_COMMUNITY_GOLFER] = it.id }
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

        UserManager.getCurrent()?.let { parameters[ID_COMMUNITY_GOLFER] = it.id }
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
                ID_COMMUNITY_GOLFER to idGolfer
        )

        // ID_COMMUNITY_GOLFER already holds the invited golfer, so the sender is identified by ID_USER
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

        // Here and in updateCommunity the user id is sent as a String, while the other calls send
        // it as an Int.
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
        // The round id goes under idTournamentRound, with idUser added while logged in.
        val parameters = mutableMapOf<String, Any>(
                "idTournamentRound" to idRound
        )

        UserManager.getCurrent()?.let { parameters[ID_USER] = it.idUser }
        HttpClient.executeJsonRequest(Router.DeleteCommunityTournamentRound(parameters), success, error)
    }


    /***
     * Method for deleting a specific tournament category
     * @param idCategory the category id of the tournament
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun deleteCommunityTournamentCategory(
        idCategory: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)?
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournamentCategory"] = idCategory
        // Like the other community edit calls, idUser is added only while someone is logged in.
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        val callObject = Router.DeleteCommunityTournamentCategory(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }


    /***
     * Method for deleting a specific community member
     * @param idCommunity the community id
     * @param idGolfer the golfer that should be removed from the community
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun deleteCommunityMember(
        idCommunity: Int,
        idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idCommunity"] = idCommunity
        params[ID_GOLFER] = idGolfer
        // The removed golfer goes under idGolfer, and the acting user under idUser.
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        val callObject = Router.RemoveCommunityGolfer(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }

    /***
     * Method for updating or creating category for a specific tournament
     * @param idCategory the category id of the tournament. When it is null, the method will create new category.
     * @param idTournament the tournament id of the category owner
     * @param name the name of the category
     * @param system used playing system
     * @param hcpPlay handicap play flag of the category
     * @param autoGeneration true if the rules are generated automatically; the rule parameters are then not sent
     * @param hcpLimit the HCP limit of the category
     * @param hcpFrom Minimal HCP of player that can play in this category
     * @param hcpTo Maximal HCP of player that can play in this category
     * @param ageFrom Minimal age of player that can play in this category
     * @param ageTo Maximal age of player that can play in this category
     * @param sex Used category sex of a player that can play in this category
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun submitCommunityTournamentCategory(
        idCategory: Int?,
        idTournament: Int,
        name: String,
        system: PlayingSystem,
        hcpPlay: Boolean,
        autoGeneration: Boolean,
        hcpLimit: Int?,
        hcpFrom: String?,
        hcpTo: String?,
        ageFrom: Int?,
        ageTo: Int?,
        sex: Sex?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournament"] = idTournament
        params["name"] = name
        // The playing system goes as its short code, and hcpPlay and autoRuleGeneration as
        // Booleans.
        params["playingSystem"] = system.short
        params["hcpPlay"] = hcpPlay
        params["autoRuleGeneration"] =
                autoGeneration
        idCategory?.let {
            params["idTournamentCategory"] = it
        }
        hcpLimit?.let {
            params["hcpLimit"] = it
        }
        // With automatic generation the five rule filters are dropped even when given, while
        // hcpLimit is sent either way. Without it, each non-null filter is sent and sex goes as
        // its short code.
        if (!autoGeneration) {
            hcpFrom?.let {
                params["ruleHcpFrom"] = it
            }
            hcpTo?.let {
                params["ruleHcpTo"] = it
            }
            ageFrom?.let {
                params["ruleAgeFrom"] = it
            }
            ageTo?.let {
                params["ruleAgeTo"] = it
            }
            sex?.let {
                params["ruleSex"] = it.short
            }
        }
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }

        // A non-null idCategory selects the update router, with the id already in the map. A null
        // id sets newCategory, so the create router below receives the same map without
        // idTournamentCategory.
        var newCategory = false
        idCategory?.let {
            val callObject = Router.UpdateCommunityTournamentCategory(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        } ?: run {
            newCategory = true
        }

        if (newCategory) {
            val callObject = Router.CreateCommunityTournamentCategory(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        }
    }

    /***
     * Method for deleting a specific tournament team category
     * @param idCategory the team category id of the tournament
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun deleteCommunityTournamentTeamCategory(
        idCategory: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        // The team category id goes under idTournTeamCategory.
        params["idTournTeamCategory"] =
                idCategory
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        val callObject = Router.DeleteCommunityTournamentTeamCategory(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }

    /***
     * Method for updating or creating team category for a specific tournament
     * @param idCategory the team category id of the tournament. When it is null, the method will create new category.
     * @param idTournament the tournament id of the category owner
     * @param name the name of the category
     * @param system used playing system
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun submitCommunityTournamentTeamCategory(
        idCategory: Int?,
        idTournament: Int,
        name: String,
        system: PlayingSystem,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournament"] = idTournament
        params["name"] = name
        params["playingSystem"] = system.short
        idCategory?.let {
            params["idTournTeamCategory"] =
                    it
        }
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }

        // Same update-or-create choice as submitCommunityTournamentCategory: an id selects update,
        // and null falls through to create without idTournTeamCategory.
        var newCategory = false
        idCategory?.let {
            val callObject = Router.UpdateCommunityTournamentTeamCategory(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        } ?: run {
            newCategory = true
        }

        if (newCategory) {
            val callObject = Router.CreateCommunityTournamentTeamCategory(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        }
    }

    /***
     * Method for deleting a specific team
     * @param idTeam the team id
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun deleteCommunityTeam(idTeam: Int, success: (GeneralResponse) -> Unit, error: ((ApiError) -> Unit)? = null) {
        val params = mutableMapOf<String, Any>()
        params["idTeam"] = idTeam
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        val callObject = Router.DeleteCommunityTournamentTeam(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }

    /***
     * Method for updating or creating a tee rule for a tournament round
     * @param idRule the rule id. When it is null, the method will create new rule.
     * @param idTournamentRound the tournament round id
     * @param teeColor the tee color that will be used for rule
     * @param hcpFrom Minimal HCP of player that can play in this category
     * @param hcpTo Maximal HCP of player that can play in this category
     * @param ageFrom Minimal age of player that can play in this category
     * @param ageTo Maximal age of player that can play in this category
     * @param sex Used category sex of a player that can play in this category
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun submitCommunityTournamentRoundTee(
        idRule: Int?,
        idTournamentRound: Int,
        teeColor: String,
        hcpFrom: String?,
        hcpTo: String?,
        ageFrom: Int?,
        ageTo: Int?,
        sex: Sex?,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Unlike the category call there is no automatic flag, so every non-null rule filter is
        // always sent.
        val params = mutableMapOf<String, Any>()
        params["teeColor"] = teeColor
        params["idTournamentRound"] = idTournamentRound
        idRule?.let {
            params["idTournamentRoundTeeRule"] = it
        }
        hcpFrom?.let {
            params["ruleHcpFrom"] = it
        }
        hcpTo?.let {
            params["ruleHcpTo"] = it
        }
        ageFrom?.let {
            params["ruleAgeFrom"] = it
        }
        ageTo?.let {
            params["ruleAgeTo"] = it
        }
        sex?.let {
            params["ruleSex"] = it.short
        }
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }

        // A non-null idRule updates that rule, whose id is already in the map. A null id sets
        // newRule and creates one with the same parameters.
        var newRule = false
        idRule?.let {
            val callObject = Router.UpdateTournamentRoundTee(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        } ?: run {
            newRule = true
        }

        if (newRule) {
            val callObject = Router.CreateTournamentRoundTee(params)
            HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
        }
    }

    /***
     * Method for deleting a specific tournament round tee
     * @param idRule the tournament round tee id
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun deleteCommunityTournamentRoundTee(
        idRule: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        // The rule id goes under idTournamentRoundTeeRule, the key the submit call uses for
        // updates.
        params["idTournamentRoundTeeRule"] = idRule
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        val callObject = Router.DeleteTournamentRoundTee(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }

    /***
     * Method for creating a new community team
     * @param idTournament the tournament id
     * @param name the name of the team
     * @param members the list of community golfer ids that should be in a team
     * @param categories the list of categories ids that the team should belong to
     * @param success callback invoked when the action was successfully executed
     * @param error callback invoked when an error occurred
     */
    fun createCommunityTeam(
        idTournament: Int,
        name: String,
        members: List<Int>,
        categories: List<Int>,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>()
        params["idTournament"] = idTournament
        params["name"] = name
        // Members and categories are comma strings: [5, 6] gives "5,6", and an empty list gives an
        // empty string.
        params["idGolfers"] =
                members.joinToString(separator = ",")
        params["idTeamCategories"] =
                categories.joinToString(separator = ",")
        UserManager.current?.idUser?.let {
            params[ID_USER] = it
        }
        val callObject = Router.CreateCommunityTournamentTeam(params)
        HttpClient.executeJsonRequest<GeneralResponse>(callObject, success, error)
    }

    // Calls that update, add, remove and fetch community teams, tournaments and their golfers.
    // Each builds its request from its router and sends it on the HTTP queue.

    fun updateCommunityTeam(
        idTeam: Int,
        idTournament: Int,
        name: String,
        categories: List<Int>,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Builds the queued request by hand instead of calling executeJsonRequest. It captures the
        // response type with a TypeToken, wraps success and error in the two listener classes and
        // picks the queue from the router's noTimeoutMode flag.
        var params = mutableMapOf<String,Any>(
            "idTeam" to idTeam,
            "idTournament" to idTournament,
            "name" to name, "idTeamCategories" to categories.joinToString(","))
        UserManager.current?.let { params.put(ID_USER,it.idUser) }

        val request = Router.UpdateCommunityTournamentTeam(params)
        // The anonymous TypeToken subclass keeps GeneralResponse as a runtime Type that the
        // listener uses to parse the reply.
        val type = object : TypeToken<GeneralResponse>() {}.type

        // print writes the parameter data to standard output and Log.d logs the URL; neither
        // changes the request.
        print(request.data)

        Log.d("Url: ", request.url)
        // The router supplies the method type, URL and body data. The success listener is given
        // the error callback as well, and the error listener only the error callback.
        val mRequest = HttpClient.GsonRequest(
            request.type,
            request.url,
            request.data,
            ExecuteJsonRequestListener(type, error, success),
            ExecuteJsonRequestErrorListener(error)
        )
        // Routers flagged noTimeoutMode go to the queue without a timeout; all others use the
        // normal queue.
        if(request.noTimeoutMode) {
            HttpClient.executeRequestOnQueueWithoutTimeout(mRequest)
        } else HttpClient.executeRequestOnQueue(mRequest)
    }

    fun addGolferToTeam(
        idTeam: Int,
        idGolfer: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Same hand-built request path as updateCommunityTeam, with the team and golfer ids plus
        // idUser while logged in.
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
        // Mirror of addGolferToTeam with the removal router.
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

    fun getTeams(
        idTournament: Int,
        idTeamCategory: Int,
        success: (GeneralArrayResponse<TournamentTeam>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        var params = mutableMapOf<String,Any>("idTournament" to idTournament, "idTeamCategory" to idTeamCategory)
        UserManager.current?.let { params.put(ID_USER,it.idUser) }

        val request = Router.GetTeams(params)
        // The token names the full generic type GeneralArrayResponse<TournamentTeam>, so the
        // listener can build typed list elements instead of untyped maps.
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
        // The response type is the object wrapper around CommunityTeamResponse, captured the same
        // way.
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

    fun getTeamUnassignedGolfers(
        idTournament: Int,
        success: (GeneralArrayResponse<Golfer>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Lists golfers of the tournament, typed as GeneralArrayResponse<Golfer> in the token
        // below.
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
        // date keeps its time of day as UTC epoch seconds, and autoGolfersRegistration goes as a
        // Boolean.
        var params = mutableMapOf<String,Any>(
            "name" to name, "description" to description,
            "date" to date.toEpochSecond(ZoneOffset.UTC),
            "roundsCount" to roundsCount, "idCourse" to idCourse, "idCommunity" to idCommunity,
            "idStipulatedRound" to idStipulatedRound, "autoGolfersRegistration" to autoRegister)

        // Category codes are added in a fixed order, Stableford before stroke and netto before
        // brutto. stbBrutto with strokesNetto gives "STABLEFORD_BRUTTO,STROKE_NETTO", and with no
        // flag set generateCategories is left out.
        val categories = mutableListOf<String>()
        if(stbNetto) categories.add("STABLEFORD_NETTO")
        if(stbBrutto) categories.add("STABLEFORD_BRUTTO")

        if(strokesNetto) categories.add("STROKE_NETTO")
        if(strokesBrutto) categories.add("STROKE_BRUTTO")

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

    fun updateCommunityTournament(
        idTournament: Int,
        name: String,
        description: String,
        success: (GeneralObjectResponse<CommunityTournamentResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Only the name and description change; idUser is added while logged in.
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

    fun deleteCommunityTournament(
        idTournament: Int,
        success: (GeneralResponse) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // Deletes by tournament id, using the same hand-built request path.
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
        // Both dates are day bounds at UTC midnight. This call adds the logged golfer under
        // idGolfer rather than idUser.
        var params = mutableMapOf<String,Any>("idCommunity" to idCommunity,
            "dateFrom" to dateFrom.atStartOfDay().toEpochSecond(ZoneOffset.UTC),
            "dateTo" to dateTo.atStartOfDay().toEpochSecond(ZoneOffset.UTC))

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

    // Community tournament calls: each builds its parameter map and sends the
    // request through HttpClient.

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
        // Every round field is always sent: date keeps its time of day, and reductionOnly goes as
        // a Boolean.
        val params = mutableMapOf<String, Any>()
        params["idTournament"] = idTournament
        params["idCourse"] = idCourse
        params["date"] = date.toEpochSecond(ZoneOffset.UTC)
        params["idStipulatedRound"] = idStipulatedRound
        params["reductionOnly"] = reductionOnly
        UserManager.getCurrent()?.let {
            params[ID_USER] = it.idUser
        }

        // An existing round is updated, otherwise a new one is created
        val route = if (idTournamentRound != null) {
            // The round id is added only on the update path, so the create request never carries
            // it.
            params["idTournamentRound"] = idTournamentRound
            Router.UpdateCommunityTournamentRound(params)
        } else {
            Router.CreateCommunityTournamentRound(params)
        }

        HttpClient.executeJsonRequest<GeneralResponse>(route, success, error)
    }

    fun generateCommunityTournamentStartList(
        idTournamentRound: Int,
        idCategory: Int,
        date: LocalDateTime?,
        flightSize: Int,
        flightInterval: Int,
        success: (GeneralArrayResponse<TournamentStartlistResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        // date is optional and a null sends no date key, while flightSize and flightInterval are
        // always sent.
        val params = mutableMapOf<String, Any>()
        params["idTournamentRound"] = idTournamentRound
        params["idTournamentCategory"] = idCategory
        params["flightSize"] = flightSize
        params["flightInterval"] = flightInterval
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
        // flightNum is a String; date and startHole are added only when non-null.
        val params = mutableMapOf<String, Any>()
        params["idTournamentRound"] = idTournamentRound
        params["idGolfer"] = idGolfer
        params["flightNum"] = flightNum
        params["orderInFlight"] = orderInFlight
        date?.run {
            params["date"] = toEpochSecond(ZoneOffset.UTC)
        }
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
        // Moves a flight by its number to the new time, sent as UTC epoch seconds.
        val params = mutableMapOf<String, Any>()
        params["idTournamentRound"] = idTournamentRound
        params["flightNum"] = flightNum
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
        // Only the round and the golfer are sent; no flight number is needed to remove a golfer.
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
        // idGolfer1 holds the golfer passed as old and idGolfer2 the one passed as new.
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
        // Individual and team categories send the same parameters and response type, and differ
        // only in the router.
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
        // The rounds of a tournament come back as CommunityTournamentRound items, with idUser sent
        // while logged in.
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
        // The image is required here and is encoded with Base64 DEFAULT, as profile photos are. No
        // user id is sent.
        val params = mutableMapOf<String, Any>()
        params["idCommunity"] = idCommunity
        params["imgData"] = Base64.encodeToString(image, Base64.DEFAULT)

        val route = Router.SetCommunityPhoto(params)

        HttpClient.executeJsonRequest<GeneralResponse>(route, success, error)
    }
}

/**
 * Flattens an org.json object into Kotlin values for request maps: nested objects become maps,
 * arrays become lists and the JSON null marker becomes null. Numbers, strings and booleans are
 * stored as parsed.
 */
fun JSONObject.toMap(): Map<String, Any?> {
    // An array is handled by copying its elements into a temporary object keyed "0", "1" and so
    // on, then flattening that object and keeping its values. Object or array elements are
    // therefore converted recursively, so [1, {"a":2}] becomes a list holding 1 and a map with
    // a=2.
    return mutableMapOf<String, Any?>().also { map ->
        keys().asSequence().forEach { key ->
            when (val value = get(key)) {
                is JSONArray -> map[key] = JSONObject(mutableMapOf<String, Any>().also { m -> (0 until value.length()).forEach { idx -> m[idx.toString()] = value[idx] } }).toMap().values.toList()
                is JSONObject -> map[key] = value.toMap()
                // JSONObject.NULL is matched by equality and stored as Kotlin null, so callers
                // never see the marker object.
                JSONObject.NULL -> map[key] = null
                else -> map[key] = value
            }
        }
    }
}

/**
 * Returns the full generic type of T at run time. The reified parameter lets the anonymous
 * TypeToken subclass record, for example, GeneralArrayResponse<Golfer> with its type argument,
 * which a plain class literal would lose.
 */
inline fun <reified T> getType(): Type {
    return object: TypeToken<T>() {}.type
}

/**
 * Runs closure only when no element is null and passes the elements as a non-null list. ifLet(1,
 * null) { } skips the block, ifLet(1, 2) { } receives [1, 2], and with no elements the block runs
 * with an empty list.
 */
fun <T: Any> ifLet(vararg elements: T?, closure: (List<T>) -> Unit) {
    if (elements.all { it != null }) {
        closure(elements.filterNotNull())
    }
}
