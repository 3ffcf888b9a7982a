/*
 * Describes each web-service endpoint as one Router subclass. The constructor joins a base address
 * with a method name, and sometimes an id path segment, and stores a type flag and an optional
 * parameter map. The url getter turns that into the address to request. For type 0 with a map it
 * appends a query string; for type 1, or when there is no map, it leaves the address bare. In
 * every case serverOf may then swap the scheme and host. noTimeoutMode is a flag for two routes. A
 * route object only holds its own values; the sole shared data are the constant base addresses.
 */
package cz.seltevex.teetime.services.internet

import java.net.URLEncoder

/**
 * The constructor is private, so only the nested subclasses below can create routes. type defaults
 * to 0 and data to null, which gives a plain address as in Regions. Trace: TournamentDetail(42,
 * params) becomes BASE_URL + "GetTournamentDetail/42", then "?" and the encoded map, then passes
 * through serverOf.
 */
sealed class Router private constructor(private val _url: String, val type: Int = 0, val data: Map<String, *>? = null){

    /**
     * Every base used by a route ends with a slash, so each route appends its method name without
     * one.
     */
    companion object {
        const val BASE_URL_OLD = "https://ws.golfbooking.example/wsTTmobile/TTMobile.svc/"
        const val BASE_URL_DEV = "https://dev.golfbooking.example/WCFtest/TTMobile20.svc/"
        /**
         * Base of UpdateGolferPosition alone.
         */
        const val BASE_URL_DAVID_GEO = "https://ws2.golfbooking.example/wsOps2/OPSWSGeoServices.svc/"
        /**
         * Base of the three course refreshment routes at the end of the list.
         */
        const val BASE_URL_DAVID_ORDER = "https://ws2.golfbooking.example/wsOps2/OPSWSMobileOrder.svc/"
        /**
         * Base of PartnerOffers only.
         */
        const val BASE_URL_CONTENT = "https://www.golfbooking.example/moduly/webservices/"
        /**
         * Base of most routes below.
         */
        val BASE_URL = "https://ws.golfbooking.example/wsTTmobile/CourseMobile20.svc/"
        const val pictureStorageUrl = "http://redakce.golfbooking.example/fls"
        /**
         * Base of the push notification routes, which mix type 0 and type 1.
         */
        const val BASE_URL_PUSH = "https://ws2.golfbooking.example/wsTTcloud/TTCloud.svc/"

        /**
         * The system property teetime.server (e.g. "http://127.0.0.1:8080") points every address
         * at that server, keeping the path; without it an address stays as given.
         */
        fun serverOf(url: String): String =
            System.getProperty("teetime.server")?.let { url.replaceFirst(Regex("^https?://[^/]+"), it) } ?: url
    }

    // Only GET requests (type 0) carry their data in the query string
    val url get() = serverOf(if(type != 0 || data == null) _url else _url + data.createQueryString())

    /**
     * Appends "?" plus the map encoded by HttpClient.urlEncodeUTF8, so the map must not be null;
     * url guards that. An empty map still yields a bare trailing "?".
     */
    fun Map<String, *>.createQueryString() = "?".plus(HttpClient.urlEncodeUTF8(this))

    /**
     * Evaluated from the runtime subclass on each access. A new route that needs the flag must be
     * added as another is-branch; otherwise it falls to false.
     */
    val noTimeoutMode get() = when(this){
        is Register,
        is PostNativePaymentToken -> true
        else -> false
    }

    /**
     * No id and no data, so url is the bare address after serverOf.
     */
    class Regions : Router(BASE_URL + "GetRegions")

    /**
     * Type 0 with data, so the result is the GetCoursesSimple address plus "?" and whatever
     * HttpClient.urlEncodeUTF8 makes of the map.
     */
    class CoursesSimple(val params: Map<String, Any?>) : Router(BASE_URL + "GetCoursesSimple", data = params)

    class Tournaments(val params: Map<String, Any?>) : Router(BASE_URL + "GetTournaments", data = params)

    /**
     * The id goes in the path and params in the query: id 42 gives an address ending in
     * GetTournamentDetail/42 followed by "?" and the encoded params.
     */
    class TournamentDetail(val idTournament: Int, val params: Map<String, Any?>) : Router(BASE_URL + "GetTournamentDetail/" + idTournament, data = params)

    /**
     * Only the golfer id in the path; no query string is ever added.
     */
    class MyTournamentRegistrations(val idGolfer: Int) : Router(BASE_URL + "GetTournamentPersonalRegistrations/" + idGolfer)

    class GolferPhoto : Router(BASE_URL + "GPic.aspx")

    /**
     * URLEncoder uses form encoding before the name is placed in the path: "a b@c" becomes
     * "a+b%40c".
     */
    class ResetPassword(val username: String) : Router(BASE_URL + "ResetPassword/" + URLEncoder.encode(username, "utf-8"))

    /**
     * Type 1 route and one of the two with noTimeoutMode true.
     */
    class Register(val params: Map<String, Any?>) : Router(BASE_URL + "MakeRegistration", 1, params)

    /**
     * Type 1 with params passed positionally as data, so params never enter the URL.
     */
    class Login(val params: Map<String, Any?>) : Router(BASE_URL + "LogOn", 1, params)

    /**
     * Type 1 like Login, sending to AuthExternal.
     */
    class Login3rdParty(val params: Map<String, Any?>) : Router(BASE_URL + "AuthExternal", 1, params)

    /**
     * Type 0, so the cancellation params travel in the query string.
     */
    class DeleteReservation(val params: Map<String, Any?>) : Router(BASE_URL + "CancelReservation", data = params)

    class TournamentResults(val id: Int) : Router(BASE_URL + "GetCategoryResultWithAttachments/" + id)

    /**
     * No path id here; the request is shaped entirely by the query params.
     */
    class TournamentResultDetail(val params: Map<String, Any?>) : Router(BASE_URL + "GetResultDetail", data = params)

    /**
     * Id in the path and params in the query, the same shape as TournamentStartlist below.
     */
    class TournamentRegistrations(val id: Int, val params: Map<String, Any?>) : Router(BASE_URL + "GetTournamentRegistrationsWithAttachments/" + id, data = params)

    class TournamentStartlist(val id: Int, val params: Map<String, Any?>) : Router(BASE_URL + "GetStartList/" + id, data = params)

    /**
     * Id-only routes like this and the next one never get a query string.
     */
    class TournamentAttachments(val id: Int) : Router(BASE_URL + "GetTournamentAttachments/" + id)

    class TournamentCategories(val id: Int) : Router(BASE_URL + "GetTournamentCategories/" + id)

    /**
     * This and the unregister route are type 0, unlike the account Register, so their params go in
     * the query.
     */
    class TournamentRegister(val params: Map<String, Any?>) : Router(BASE_URL + "TournamentRegisterGolfer", data = params)

    class TournamentUnregister(val params: Map<String, Any?>) : Router(BASE_URL + "TournamentUnregisterGolfer", data = params)

    class CgkSummary(val params: Map<String, Any?>) : Router(BASE_URL + "GetCgkSummary", data = params)

    class TimeList(val params: Map<String, Any?>) : Router(BASE_URL + "GetTimeList", data = params)

    class TimeList2nd(val params: Map<String, Any?>) : Router(BASE_URL + "GetCourseTimeListSecondNine", data = params)

    class CourseResources(val id: Int) : Router(BASE_URL + "GetCourseResources/" + id)

    class MyReservations(val id: Int) : Router(BASE_URL + "GetGolferReservations/" + id)

    class CgfCard(val params: Map<String, Any?>) : Router(BASE_URL + "GetCGFCard", data = params)

    class PlayedGames(val params: Map<String, Any?>) : Router(BASE_URL + "GetPlayedGames", data = params)

    class PersonalPage(val params: Map<String, Any?>) : Router(BASE_URL + "GetPersonalPage", data = params)

    class HcpHistory(val params: Map<String, Any?>) : Router(BASE_URL + "GetHcpHistory", data = params)

    /**
     * The id goes straight into the path after GetCoursesDetail/.
     */
    class CourseDetail(val id: Int) : Router(BASE_URL + "GetCoursesDetail/" + id)

    class AddFriend(val params: Map<String, Any?>) : Router(BASE_URL + "SetPersonalFavoriteGolfer", data = params)

    class RemoveFriend(val params: Map<String, Any?>) : Router(BASE_URL + "RemovePersonalFavoriteGolfer", data = params)

    class FlightPrice(val params: Map<String, Any?>) : Router(BASE_URL + "GetFlightReservationData", data = params)

    class FindGolfer(val params: Map<String, Any?>) : Router(BASE_URL + "GetGolfer", data = params)

    class CoursesInRange(val params: Map<String, Any?>) : Router(BASE_URL + "GetCoursesInRange", data = params)

    class NearestCourses(val params: Map<String, Any?>) : Router(BASE_URL + "GetNearestCourses", data = params)

    class SaleRestrictions(val params: Map<String, Any?>) : Router(BASE_URL + "GetSaleRestrictions", data = params)

    class TCoinBonus(val params: Map<String, Any?>) : Router(BASE_URL + "GetTCoinAmountFromPrice", data = params)

    /**
     * Fixed address with no parameters.
     */
    class GolfOrganizations : Router(BASE_URL + "GetGolfOrganizations")

    class StipRound(val id: Int) : Router(BASE_URL + "GetStipRoundParams/" + id)

    class ValidateFederationMember(val params: Map<String, Any?>) : Router(BASE_URL + "GetMemberInfoForRegistration", data = params)

    /**
     * Type 1 with data, so url is just the endpoint address; the params must be
     * delivered outside the URL.
     */
    class MakeReservation(val params: Map<String, Any?>) : Router(BASE_URL + "MakeReservation", 1 ,data = params)

    /**
     * Unlike MakeReservation, this is type 0, so its params go into the query string.
     */
    class UpdateReservation(val params: Map<String, Any?>) : Router(BASE_URL + "UpdateReservation", data = params)

    class Profile(val params: Map<String, Any?>) : Router(BASE_URL + "GetProfile", data = params)

    /**
     * Fixed address, like Regions.
     */
    class Settings : Router(BASE_URL + "GetSettings")

    class PairExternal(val params: Map<String, Any?>) : Router(BASE_URL + "PairExternal", data = params)

    class SaleProductCourses : Router(BASE_URL + "GetSaleProductsCourses")

    class SaleProducts(val params: Map<String, Any?>) : Router(BASE_URL + "GetSaleProducts", data = params)

    class CreateOwnGame(val params: Map<String, Any?>) : Router(BASE_URL + "CreateOwnGame", data = params)

    /**
     * Type 1 passed positionally; with data present, url stays the bare WriteOwnGameScorePost
     * address.
     */
    class PostOwnGame(val params: Map<String, Any?>) : Router(BASE_URL + "WriteOwnGameScorePost", 1, params)

    /**
     * Id only, so url is the address ending in DeleteOwnGame/ plus the id.
     */
    class DeleteOwnGame(val id: Int) : Router(BASE_URL + "DeleteOwnGame/" + id)

    /**
     * One of the two routes for which noTimeoutMode is true.
     */
    class PostNativePaymentToken(val params: Map<String, Any?>) : Router(BASE_URL + "PostNativePaymentToken", 1, data = params)

    /**
     * Both a path id and a query: id 7 gives an address ending in GetDeviceResTime/7 followed by
     * "?" and the encoded params.
     */
    class SimulatorDurations(val id: Int, val params: Map<String, Any?>) : Router(BASE_URL + "GetDeviceResTime/" + id, data = params)

    /**
     * Type 1 through named data, with the same effect as the positional form used by Login.
     */
    class OrderSaleProduct(val params: Map<String, Any?>) : Router(BASE_URL + "MakePurchase", 1, data = params)

    class SetFavoriteCourses(val params: Map<String, Any?>) : Router(BASE_URL + "SetPersonalFavoriteCourses" , data = params)

    /**
     * Type 1, so its params stay out of the URL.
     */
    class UpdateProfilePhoto(val params: Map<String, Any?>) : Router(BASE_URL + "SetGolferPhoto", 1, params)

    /**
     * Removal takes only the id in the path, while UpdateProfilePhoto sends a type 1 map.
     */
    class RemoveProfilePhoto(val id: Int) : Router(BASE_URL + "RemoveGolferPhoto/" + id)

    class SetHomeCountry(val params: Map<String, Any?>) : Router(BASE_URL + "SetHomeCountry" , data = params)

    class FriendInvitations(val params: Map<String, Any?>) : Router(BASE_URL + "GetInvitations", data = params)

    class SendInvitation(val params: Map<String, Any?>) : Router(BASE_URL + "SendInvitation" , data = params)

    /**
     * Only an int id in the path.
     */
    class Wallet(val id: Int) : Router(BASE_URL + "GetWallet/" + id)

    class LoginGopass(val params: Map<String, Any?>) : Router(BASE_URL + "LoginCareCloud", 1, params)

    class CardsGopass(val params: Map<String, Any?>) : Router(BASE_URL + "GetCareCloudCards", data = params)

    class RegisterWalletCard(val params: Map<String, Any?>) : Router(BASE_URL + "RegisterWalletCard" , 1, data = params)

    class TCoinBalance(val params: Map<String, Any?>) : Router(BASE_URL + "GetTTCoinBalance", data = params)

    /**
     * Type 1 update; compare Profile, which reads with a query.
     */
    class UpdateProfile(val params: Map<String, Any?>) : Router(BASE_URL + "UpdateRegistration", 1, data = params)

    class CourseNews(val sourceUrl: String) : Router(sourceUrl)

    /**
     * Same full-address form as CourseNews.
     */
    class CourseNewsDetail(val sourceUrl: String) : Router(sourceUrl)

    /**
     * Full-address form again, with no data.
     */
    class BirdieCard(val sourceUrl: String) : Router(sourceUrl)

    class SelfCheckinInfo(val params: Map<String, Any?>) : Router(BASE_URL + "GetAutoDispatchGps", data = params)

    class MakeSelfCheckin(val params: Map<String, Any?>) : Router(BASE_URL + "DoAutoDispatchGps" , data = params)

    class LiveTournaments(val params: Map<String, Any?>) : Router(BASE_URL + "GetOnlineTournaments", data = params)

    class LiveFlightScore(val params: Map<String, Any?>) : Router(BASE_URL + "GetFlightScore", data = params)

    class LiveScoringFlights(val params: Map<String, Any?>) : Router(BASE_URL + "GetScoringFlights", data = params)

    class PostLiveScore(val params: Map<String, Any?>) : Router(BASE_URL + "PostScore", 1, data = params)

    class LiveLeaderboard(val params: Map<String, Any?>) : Router(BASE_URL + "GetLeaderBoard", data = params)

    class DrivingBalance(val params: Map<String, Any?>) : Router(BASE_URL + "GetArialRest", data = params)

    class DrivingWithdraw(val params: Map<String, Any?>) : Router(BASE_URL + "SetArialIotDrawing", 1, data = params)

    class DrivingIOTMachines(val params: Map<String, Any?>) : Router(BASE_URL + "GetMachineDevices", data = params)

    /**
     * First route on the push base; type 0, so its params go in the query.
     */
    class PushNotificationsList(val params: Map<String, Any?>) : Router(BASE_URL_PUSH + "GetUserNotifications", data = params)

    /**
     * Type 1 on the push base.
     */
    class DeletePushNotifications(val params: Map<String, Any?>) : Router(BASE_URL_PUSH + "CancelUserMessages", 1, data = params)

    /**
     * Type 1, unlike MarkPushNotificationAsRead further down.
     */
    class ReadPushNotifications(val params: Map<String, Any?>) : Router(BASE_URL_PUSH + "ReadUserMessages", 1, data = params)

    /**
     * This and the next registration call are both type 1.
     */
    class RegisterDevicePushNotifications(val params: Map<String, Any?>) : Router(BASE_URL_PUSH + "RegisterAndroidDeviceInfo", 1, data = params)

    class RegisterPushNotificationsForDevice(val params: Map<String, Any?>) : Router(BASE_URL_PUSH + "RegisterAndroidNotifications", 1, data = params)

    /**
     * Type 0, while the two register routes above are type 1, so its params go in the query
     * string.
     */
    class UnregisterDevicePushNotifications(val params: Map<String, Any?>) : Router(BASE_URL_PUSH + "UnregisterAndroidNotifications", data = params)

    class IsPushNotificationsActive(val params: Map<String, Any?>) : Router(BASE_URL_PUSH + "HasNotificationsActive", data = params)

    /**
     * The if covers only the method name, so both choices keep the push base: true gives
     * ActivateNotifications and false gives DeactivateNotifications.
     */
    class SetPushNotificationsEnabled(val enabled: Boolean, val params: Map<String, Any?>) : Router(BASE_URL_PUSH + if(enabled) "ActivateNotifications" else "DeactivateNotifications", data = params)

    /**
     * Same selection pattern: false picks UnselectMessageChannelByCode.
     */
    class SetPushNotificationChannelActive(val enabled: Boolean, val params: Map<String, Any?>) : Router(BASE_URL_PUSH + if(enabled) "SelectMessageChannelByCode" else "UnselectMessageChannelByCode", data = params)

    /**
     * Only route on the content base; no parameters.
     */
    class PartnerOffers : Router(BASE_URL_CONTENT + "banners.php")

    class PushNotificationUnreads(val params: Map<String, Any?>) : Router(BASE_URL_PUSH + "GetNumberOfUnreadMessages", data = params)

    class PushNotificationMessage(val params: Map<String, Any?>) : Router(BASE_URL_PUSH + "GetMessageText", data = params)

    /**
     * Reading a single message is type 0, unlike ReadUserMessages above, which is type 1.
     */
    class MarkPushNotificationAsRead(val params: Map<String, Any?>) : Router(BASE_URL_PUSH + "ReadUserMessage", data = params)

    /**
     * Uses the main base, not the push base, although it sits among the push routes.
     */
    class SetNewslettersSending(val params: Map<String, Any?>) : Router(BASE_URL + "SetNewsletterSending", data = params)

    class ManagerOverview(val params: Map<String, Any?>) : Router(BASE_URL + "GetCourseManagerStat", data = params)

    class CapacitiesOverview(val params: Map<String, Any?>) : Router(BASE_URL + "GetClientCardsWithWeekBallance", data = params)

    /**
     * Type 1, as are UpdateCommunity and the two photo routes below.
     */
    class CreateCommunity(val params: Map<String, Any?>) : Router(BASE_URL + "CreateCommunity", 1, data = params)

    class UpdateCommunity(val params: Map<String, Any?>) : Router(BASE_URL + "UpdateCommunity", 1, data = params)

    /**
     * Same endpoint and type as SendCommunityInvitation below, so equal params give identical
     * URLs.
     */
    class AddCommunityGolfer(val params: Map<String, Any?>): Router(BASE_URL + "SendCommunityInvitation", data = params)

    class GetCommunities(val params: Map<String, Any?>): Router(BASE_URL + "GetCommunities", data = params)

    class RemoveCommunityGolfer(val params: Map<String, Any?>): Router(BASE_URL + "RemoveCommunityGolfer", data = params)

    /**
     * Both photo routes are type 1, including removal.
     */
    class SetCommunityPhoto(val params: Map<String, Any?>): Router(BASE_URL + "SetCommunityPhoto", 1, data = params)

    class RemoveCommunityPhoto(val params: Map<String, Any?>): Router(BASE_URL + "RemoveCommunityPhoto", 1, data = params)

    class CommunityGolfers(val params: Map<String, Any?>): Router(BASE_URL + "GetCommunityGolfers", data = params)

    class CommunityGolferDetail(val params: Map<String, Any?>): Router(BASE_URL + "GetCommunityGolferDetail", data = params)

    class CommunityDetail(val params: Map<String, Any?>): Router(BASE_URL + "GetCommunityDetail", data = params)

    class SendCommunityInvitation(val params: Map<String, Any?>): Router(BASE_URL + "SendCommunityInvitation", data = params)

    class CommunityNotifications(val params: Map<String, Any?>): Router(BASE_URL + "GetCommunityNotifications", data = params)

    class AcceptCommunityNotification(val params: Map<String, Any?>): Router(BASE_URL + "AcceptCommunityNotification", data = params)

    class RefuseCommunityNotification(val params: Map<String, Any?>): Router(BASE_URL + "RefuseCommunityNotification", data = params)

    /**
     * Creation is type 1, but the update and delete that follow are type 0, so their params travel
     * in the query string.
     */
    class CreateCommunityTournament(val params: Map<String, Any?>): Router(BASE_URL + "CreateCommunityTournament", 1, data = params)

    class UpdateCommunityTournament(val params: Map<String, Any?>): Router(BASE_URL + "UpdateCommunityTournament", data = params)

    class DeleteCommunityTournament(val params: Map<String, Any?>): Router(BASE_URL + "DeleteCommunityTournament", data = params)

    /**
     * Category create, update and delete are all type 0.
     */
    class CreateCommunityTournamentCategory(val params: Map<String, Any?>): Router(BASE_URL + "CreateCommunityTournamentCategory", data = params)

    class UpdateCommunityTournamentCategory(val params: Map<String, Any?>): Router(BASE_URL + "UpdateCommunityTournamentCategory", data = params)

    class DeleteCommunityTournamentCategory(val params: Map<String, Any?>): Router(BASE_URL + "DeleteCommunityTournamentCategory", data = params)

    class GetCommunityTournaments(val params: Map<String, Any?>): Router(BASE_URL + "GetCommunityTournaments", data = params)

    class CreateCommunityTournamentRound(val params: Map<String, Any?>): Router(BASE_URL + "CreateCommunityTournamentRound", data = params)

    class UpdateCommunityTournamentRound(val params: Map<String, Any?>): Router(BASE_URL + "UpdateCommunityTournamentRound", data = params)

    class DeleteCommunityTournamentRound(val params: Map<String, Any?>): Router(BASE_URL + "DeleteCommunityTournamentRound", data = params)

    /**
     * Calls the endpoint GenerateStartList on the main base.
     */
    class GenerateCommunityTournamentStartList(val params: Map<String, Any?>): Router(BASE_URL + "GenerateStartList", data = params)

    /**
     * Calls the endpoint UpdateFlight.
     */
    class MoveCommunityTournamentStartListFlight(val params: Map<String, Any?>): Router(BASE_URL + "UpdateFlight", data = params)

    class AddGolferToCommunityFlight(val params: Map<String, Any?>): Router(BASE_URL + "AddGolferToFlight", data = params)

    class RemoveGolferFromCommunityFlight(val params: Map<String, Any?>): Router(BASE_URL + "RemoveGolferFromFlight", data = params)

    class SwapGolferInCommunityFlight(val params: Map<String, Any?>): Router(BASE_URL + "SwapFlightGolfers", data = params)

    /**
     * Bulk register and unregister are both type 0, with params in the query.
     */
    class RegisterMultipleTournamentGolfers(val params: Map<String, Any?>): Router(BASE_URL + "CommunityTournamentRegisterGolfers", data = params)

    class UnregisterMultipleTournamentGolfers(val params: Map<String, Any?>): Router(BASE_URL + "CommunityTournamentUnregisterGolfers", data = params)

    class CommunityTournamentCategories(val params: Map<String, Any?>): Router(BASE_URL + "GetCommunityTournamentCategories", data = params)

    class CommunityTournamentTeamCategories(val params: Map<String, Any?>): Router(BASE_URL + "GetCommunityTournamentTeamCategories", data = params)

    class CommunityTournamentRounds(val params: Map<String, Any?>): Router(BASE_URL + "GetCommunityTournamentRounds", data = params)

    /**
     * Team create, update and delete are all type 0.
     */
    class CreateCommunityTournamentTeam(val params: Map<String, Any?>): Router(BASE_URL + "CreateCommunityTournamentTeam", data = params)

    class UpdateCommunityTournamentTeam(val params: Map<String, Any?>): Router(BASE_URL + "UpdateCommunityTournamentTeam", data = params)

    class DeleteCommunityTournamentTeam(val params: Map<String, Any?>): Router(BASE_URL + "DeleteCommunityTournamentTeam", data = params)

    class CreateCommunityTournamentTeamCategory(val params: Map<String, Any?>): Router(BASE_URL + "CreateCommunityTournamentTeamCategory", data = params)

    class UpdateCommunityTournamentTeamCategory(val params: Map<String, Any?>): Router(BASE_URL + "UpdateCommunityTournamentTeamCategory", data = params)

    class DeleteCommunityTournamentTeamCategory(val params: Map<String, Any?>): Router(BASE_URL + "DeleteCommunityTournamentTeamCategory", data = params)

    class AddGolferToTeam(val params: Map<String, Any?>): Router(BASE_URL + "AddGolferToTeam", data = params)

    class RemoveGolferFromTeam(val params: Map<String, Any?>): Router(BASE_URL + "RemoveGolferFromTeam", data = params)

    /**
     * GetTeamGolfers calls GetTeamDetail, so search by endpoint name when tracing requests.
     */
    class GetTeamGolfers(val params: Map<String, Any?>): Router(BASE_URL + "GetTeamDetail", data = params)

    class GetUnassignedTeamGolfers(val params: Map<String, Any?>): Router(BASE_URL + "GetUnAssignedTeamGolfers", data = params)

    class GetTeams(val params: Map<String, Any?>): Router(BASE_URL + "GetTeams", data = params)

    /**
     * The three tee-rule endpoints are type 0.
     */
    class CreateTournamentRoundTee(val params: Map<String, Any?>): Router(BASE_URL + "CreateTournamentRoundTeeRule", data = params)

    class UpdateTournamentRoundTee(val params: Map<String, Any?>): Router(BASE_URL + "UpdateTournamentRoundTeeRule", data = params)

    class DeleteTournamentRoundTee(val params: Map<String, Any?>): Router(BASE_URL + "DeleteTournamentRoundTeeRule", data = params)

    /**
     * Only route on its base; type 1 with positional params.
     */
    class UpdateGolferPosition(val params: Map<String, Any?>): Router(BASE_URL_DAVID_GEO + "UpdateGolferPosition", 1, params)

    /**
     * Type 0, so the params go in the query.
     */
    class CourseRefreshmentsOffer(val params: Map<String, Any?>): Router(BASE_URL_DAVID_ORDER + "GetProductList", data = params)

    class CourseRefreshmentsOrders(val params: Map<String, Any?>): Router(BASE_URL_DAVID_ORDER + "LoadListByCourseAndGolfer", data = params)

    /**
     * Last route; type 1 on the order base, so its params stay out of the URL.
     */
    class OrderCourseRefreshment(val params: Map<String, Any?>): Router(BASE_URL_DAVID_ORDER + "CreateOrderWithItems", 1, data = params)
}
