package cz.seltevex.teetime.services.internet

import android.util.Base64
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.SaleRestrictions
import cz.seltevex.teetime.services.internet.dto.GeneralObjectResponse
import cz.seltevex.teetime.services.internet.dto.GooglePayTokenResponse
import cz.seltevex.teetime.services.internet.dto.ReservationResponse
import cz.seltevex.teetime.services.internet.dto.TimelistResponse
import org.json.JSONArray
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import java.nio.charset.Charset

object ApiCalls {

    // region Reservation

    fun makeReservation(
        provider: ReservationProvider,
        email: String,
        informFriends: Boolean,
        note: String?,
        success: (GeneralObjectResponse<ReservationResponse>) -> Unit,
        error: ((ApiError) -> Unit)?
    ) {
        val gameType = provider.gameType
        val resource = provider.resource

        // All times are LocalDateTime read as UTC epoch seconds, so the server receives wall-clock
        // time with no zone shift. flight, its time and idPrice, gameType, resource and
        // paymentMethod must all be non-null here or the !! throws.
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
        // Optional fields are added only when present, so a null note, promo code or logged-in id
        // never reaches the request as a key.
        note?.let { params["note"] = note }
        provider.selectedPromoCode?.code?.let { params["specialVoucher"] = it }
        UserManager.current?.id?.let { params["idLoggedGolfer"] = it }

        if (gameType == GameType.simulator && provider.simulatorDuration != null) {
            val startTime = provider.flight!!.time!!.toEpochSecond(ZoneOffset.UTC)
            // Simulator end time in epoch seconds: a 90-minute duration adds 5400 to startTime.
            // The golfer, product and second-nine parameters are never sent on this path.
            params["startTimeSecond"] =
                startTime + provider.simulatorDuration!!.minutes * 60
        } else {
            /**
             * Golfer part
             */
            var i = 1
            val products = mutableListOf<Any?>()
            for (player in provider.players) {
                // Player numbering starts at 1, so the second player's keys are idGolfer2, price2
                // and so on. A player with no golfer is sent as -1, and the same -1 tags that
                // player's products.
                params["idGolfer$i"] = player.golfer?.id ?: -1
                player.golfer?.fullName?.let { params["golferName$i"] = it }
                val selectedDiscount = player.selectedDiscount
                // A selected discount supplies both the discount id and its price; without one,
                // price$i is sent only when basicPrice is non-null, so a player may have no price
                // key at all.
                if (selectedDiscount != null) {
                    params["idDiscount$i"] = selectedDiscount.idDiscount
                    params["price$i"] = selectedDiscount.price
                } else {
                    player.basicPrice?.let { basicPrice -> params["price$i"] = basicPrice }
                }
                player.productsVM.filter { it.selected }
                    .forEach { products.add(it.product.asJsonForPlayer(player.golfer?.id ?: -1)) }
                i++
            }

            if (products.any()) {
                // Products go in as one JSON array string rather than as separate form parameters;
                // the key is left out entirely when nothing is selected.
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

                // Only 18-hole games on a resource with mustUseSecond9 send the second nine;
                // secondFlight, its time and secondResource must then be set or the !! throws
                // before any request is sent.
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
        // referenceReservation and the first flight's time are required; newDate2 is sent only
        // when a second flight has a time.
        val params = mutableMapOf<String, Any>(
            "idRes" to provider.referenceReservation!!.idReservation,
            "newDate1" to provider.flight!!.time!!.toEpochSecond(ZoneOffset.UTC)
        )
        UserManager.current?.let { params["idUser"] = it.idUser }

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
    private val ID_GOLFER = "idGolfer"

    fun getTimeList2nd(
        resourceId: Int,
        flightSize: Int,
        firstTime: LocalDateTime,
        showFull: Boolean,
        success: (GeneralObjectResponse<TimelistResponse>) -> Unit,
        error: ((ApiError) -> Unit)? = null
    ) {
        val params = mutableMapOf<String, Any>(
            "date" to firstTime.toEpochSecond(ZoneOffset.UTC),
            "flightSize" to flightSize,
            "idResource" to resourceId,
            "showFullFlights" to if (showFull) "Y" else "N"
        )
        // The golfer id is added only for a logged-in user, so anonymous requests omit the key.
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

}
