// Stand-in web service routes of booking a tee time and paying for it. Each course's bookable
// resources (tee sheets, simulators) with their tee times, prices and sale rules are seeded in
// stubs/standin-data/booking.json ("courseResources"); what is booked is kept in "reservations"
// (read by my reservations too), one item a booking: who booked it, the course, the resource,
// the start time (epoch seconds of the wall-clock time, as the app sends it) and the players.
// Free places of a tee time are the resource's flight size less the players already booked on it.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.ReservationRoutes.ownReservation
import standin.StandInServer.Companion.array
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneOffset
import java.util.Base64

object BookingRoutes {
    private fun JsonObject.intOr(name: String, default: Int) = get(name)?.takeIf { !it.isJsonNull }?.asInt ?: default

    fun StandInServer.resource(id: Int) = objects("courseResources").firstOrNull { it.get("IdDevice").asInt == id }
        ?: throw Refusal("unknown resource $id")

    fun time(epoch: Long) = LocalDateTime.ofEpochSecond(epoch, 0, ZoneOffset.UTC)
    fun epoch(time: LocalDateTime) = time.toEpochSecond(ZoneOffset.UTC)

    /** The resource's tee times on the day of [epoch]: from its first to its last tee, every interval. */
    fun teeTimes(resource: JsonObject, epoch: Long): List<LocalDateTime> {
        val day = time(epoch).toLocalDate()
        val last = day.atTime(LocalTime.parse(resource.str("LastTee")))
        return generateSequence(day.atTime(LocalTime.parse(resource.str("FirstTee")))) { it.plusMinutes(resource.get("IntervalMinutes").asLong) }
            .takeWhile { !it.isAfter(last) }.toList()
    }

    /** The players booked on the resource at this time, the second nine of 18-hole games included;
     * a simulator is taken by any booking whose duration covers the time. */
    fun StandInServer.booked(resource: JsonObject, at: LocalDateTime): Int {
        val id = resource.get("IdDevice").asInt
        val t = epoch(at)
        return objects("reservations").sumOf { r ->
            val first = r.get("DeviceId")?.asInt == id && (r.get("StartTime").asLong == t ||
                    (r.has("EndTime") && r.get("StartTime").asLong <= t && t < r.get("EndTime").asLong))
            val second = r.get("DeviceIdSecond")?.takeIf { !it.isJsonNull }?.asInt == id && r.get("StartTimeSecond")?.asLong == t
            if (first || second) r.get("CountGolfers").asInt else 0
        }
    }

    fun register(server: StandInServer) = with(server) {
        fun reservations() = objects("reservations")

        fun price(resource: JsonObject, gameType: String): JsonObject = resource.getAsJsonObject("Prices").getAsJsonObject(gameType)
            ?: throw Refusal("${resource.str("Name")} is not booked for $gameType")

        /** The tee times of the day with their free places; full ones only when asked for. */
        fun flights(resource: JsonObject, times: List<LocalDateTime>, gameType: String, showFull: Boolean): JsonArray {
            val flightSize = resource.get("FlightSize").asInt
            val price = price(resource, gameType)
            val flights = JsonArray()
            for (t in times) {
                val taken = booked(resource, t)
                if (taken >= flightSize && !showFull) continue
                val members = JsonArray()
                reservations().filter { r -> r.get("DeviceId")?.asInt == resource.get("IdDevice").asInt && r.get("StartTime").asLong == epoch(t) }
                    .flatMap { (it.getAsJsonArray("Players") ?: JsonArray()).map { p -> p.asJsonObject } }
                    .forEach { p -> members.add(obj("Hcp" to objects("golfers").firstOrNull { it.get("IdGolfer").asInt == p.get("IdGolfer").asInt }?.str("Hcp"))) }
                flights.add(obj(
                    "Time" to epoch(t), "FreeSlots" to maxOf(0, flightSize - taken), "FlightSize" to flightSize,
                    "BasePrice" to price.get("Price").asDouble, "UserPrice" to price.get("Price").asDouble,
                    "Currency" to resource.str("Currency"), "IdPrice" to price.get("IdPrice").asInt,
                    "IdDocItemGroup" to resource.get("IdDocItemGroup").asInt, "BookedSlots" to members
                ))
            }
            return flights
        }

        route("GetCourseResources") { call ->
            val idCourse = call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("no course")
            course(idCourse)
            obj("Data" to array(objects("courseResources").filter { it.get("IdCourse").asInt == idCourse }))
        }

        route("GetTimeList") { call ->
            val resource = resource(call.int("idResource"))
            val date = call.string("date").toLong()
            val gameType = call.string("gameType")
            obj("Data" to obj("Flights" to flights(resource, teeTimes(resource, date), gameType, call.string("showFullFlights") == "Y")))
        }

        // Tee times of the second nine for a flight that starts its first nine at "date": from the
        // resource's gap between the nines on, those with room for the flight.
        route("GetCourseTimeListSecondNine") { call ->
            val resource = resource(call.int("idResource"))
            val first = time(call.string("date").toLong())
            val earliest = first.plusMinutes(resource.intOr("SecondNineAfterMinutes", 120).toLong())
            val times = teeTimes(resource, call.string("date").toLong()).filter { !it.isBefore(earliest) }
            val gameType = resource.getAsJsonObject("Prices").keySet().first()
            obj("Data" to obj("Flights" to flights(resource, times, gameType, call.string("showFullFlights") == "Y")))
        }

        // A simulator's bookable durations from this time: those that end before the next booking
        // and before closing.
        route("GetDeviceResTime") { call ->
            val resource = resource(call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("no resource"))
            val start = time(call.string("date").toLong())
            val close = start.toLocalDate().atTime(LocalTime.parse(resource.str("LastTee"))).plusMinutes(resource.get("IntervalMinutes").asLong)
            val step = resource.get("IntervalMinutes").asLong
            val durations = JsonArray()
            resource.getAsJsonArray("Durations")?.map { it.asJsonObject }?.forEach { d ->
                val end = start.plusMinutes(d.get("Duration").asLong)
                val slots = generateSequence(start) { it.plusMinutes(step) }.takeWhile { it.isBefore(end) }
                if (!end.isAfter(close) && slots.all { booked(resource, it) == 0 }) durations.add(d)
            }
            obj("Data" to obj("AvailableDurations" to durations))
        }

        /** How a player's game or discount on the resource may be paid: ahead (IsForSale), at the reception (IsForReservation). */
        fun payable(resource: JsonObject) = resource.getAsJsonObject("SaleRestrictions").let { r ->
            obj("IsForSale" to (r.get("IsForSale")?.asBoolean ?: false), "IsForReservation" to (r.get("IsForReservation")?.asBoolean ?: false))
        }

        /** The discounts the golfer [idGolfer] may take on the resource for these [codes] (typed in or
         * chosen): his vouchers of its course with such a code that can still be used, each paying the
         * green fee (a voucher's code is its discount's id). */
        fun discounts(resource: JsonObject, idGolfer: Int, codes: List<String?>) = objects("vouchers").filter {
            it.get("IdGolfer").asInt == idGolfer && it.str("Code") in codes && it.get("IdCourse")?.asInt == resource.get("IdCourse").asInt && WalletRoutes.isValid(it)
        }.map { voucher ->
            payable(resource).apply {
                listOf("IdDiscount", "Code").forEach { addProperty(it, voucher.str("Code")) }
                addProperty("Name", voucher.str("Name"))
                addProperty("Price", 0.0)
            }
        }

        // The price of each player of the flight (idGolfer1.., -1 for one who is not a known golfer), with
        // the discounts his voucher code (voucherCodeN) or his chosen discount (idSelectedDiscountN) gives
        // him (none for an unknown voucher), the resource's sale rules and promo codes.
        route("GetFlightReservationData") { call ->
            val resource = resource(call.int("idResource"))
            val price = price(resource, call.string("gameType"))
            val golfers = JsonArray()
            for (i in 1..call.int("countGolfers")) {
                val idGolfer = call.int("idGolfer$i").also { if (it != -1) golfer(it) }
                val codes = listOf(call.params.get("voucherCode$i")?.asString, call.params.get("idSelectedDiscount$i")?.asString)
                golfers.add(payable(resource).apply {
                    addProperty("BasicPrice", price.get("Price").asDouble)
                    add("Discounts", array(discounts(resource, idGolfer, codes)))
                    add("PlayerProducts", JsonArray())
                })
            }
            obj("Data" to obj("Currency" to resource.str("Currency"), "Golfers" to golfers, "GeneralProducts" to JsonArray(),
                "SpecialVouchers" to (resource.getAsJsonArray("SpecialVouchers") ?: JsonArray())))
        }

        route("GetSaleRestrictions") { call ->
            val resource = resource(call.int("idDevice"))
            price(resource, call.string("gameType"))
            obj("Data" to resource.getAsJsonObject("SaleRestrictions"))
        }

        // Loyalty points a booking of this price earns: the currency's rate times the price.
        route("GetTCoinAmountFromPrice") { call ->
            val currency = call.string("currency")
            val rate = state.getAsJsonObject("tcoinRates")?.get(currency)?.asDouble ?: throw Refusal("unknown currency $currency")
            obj("Data" to obj("Amount" to (call.string("price").toDouble() * rate).toInt()))
        }

        // Books the flight if its places are still free and the prices are the resource's.
        route("MakeReservation") { call ->
            val resource = resource(call.int("idResource"))
            val start = call.string("startTime").toLong()
            val gameType = call.string("productType")
            val price = price(resource, gameType)
            if (call.int("idPrice") != price.get("IdPrice").asInt) throw Refusal("The price has changed, please start the reservation again.")
            if (teeTimes(resource, start).none { epoch(it) == start }) throw Refusal("There is no tee time at ${time(start).toLocalTime()}.")
            val voucher = call.params.get("specialVoucher")?.asString
            if (voucher != null && resource.getAsJsonArray("SpecialVouchers")?.none { it.str("Code") == voucher } != false) throw Refusal("Unknown promo code $voucher.")
            val logged = call.params.get("idLoggedGolfer")?.asInt
            val players = JsonArray()
            var total = 0.0
            val vouchers = mutableListOf<String?>()
            val simulator = gameType == "SIM"
            var end: Long? = null
            if (simulator) {
                val minutes = (call.string("startTimeSecond").toLong() - start) / 60
                val duration = resource.getAsJsonArray("Durations").map { it.asJsonObject }.firstOrNull { it.get("Duration").asLong == minutes }
                    ?: throw Refusal("A simulator is not booked for $minutes minutes.")
                val step = resource.get("IntervalMinutes").asLong
                if (generateSequence(time(start)) { it.plusMinutes(step) }.takeWhile { epoch(it) < start + minutes * 60 }.any { booked(resource, it) > 0 })
                    throw Refusal("The simulator is no longer free at ${time(start).toLocalTime()}.")
                end = start + minutes * 60
                total = duration.get("Price").asDouble
                players.add(obj("IdGolfer" to (logged ?: -1), "Price" to total))
            } else {
                var i = 1
                while (call.params.has("idGolfer$i")) {
                    val idGolfer = call.int("idGolfer$i")
                    val paid = call.params.get("price$i")?.asDouble
                    val discount = call.params.get("idDiscount$i")?.asString
                    val ofVoucher = discounts(resource, idGolfer, listOf(discount)).firstOrNull()?.get("Price")?.asDouble
                    if (paid != null && paid == ofVoucher) vouchers.add(discount)
                    else if (paid != null && paid != price.get("Price").asDouble &&
                        resource.getAsJsonArray("SpecialVouchers")?.none { it.str("IdDiscount") == discount } != false)
                        throw Refusal("The price of player $i is not ${paid}.")
                    total += paid ?: 0.0
                    players.add(obj("IdGolfer" to idGolfer, "Name" to call.params.get("golferName$i")?.asString, "Price" to paid))
                    i++
                }
                if (players.size() == 0) throw Refusal("No players.")
                val free = resource.get("FlightSize").asInt - booked(resource, time(start))
                if (free < players.size()) throw Refusal(
                    if (free <= 0) "The tee time ${time(start).toLocalTime()} is no longer free." else "The tee time ${time(start).toLocalTime()} has only $free free place${if (free == 1) "" else "s"} left."
                )
            }
            val second = call.params.get("startTimeSecond")?.asLong?.takeIf { !simulator }
            val secondResource = call.params.get("idResourceSecond")?.asInt?.let { resource(it) }
            if (second != null && secondResource != null && secondResource.get("FlightSize").asInt - booked(secondResource, time(second)) < players.size())
                throw Refusal("The second nine at ${time(second).toLocalTime()} is no longer free.")
            val booker = logged?.let { golfer(it) }
            val course = course(resource.get("IdCourse").asInt)
            val idReservation = nextId("reservations", "IdReservation")
            val idShopCart = (reservations().mapNotNull { it.get("IdShopCart")?.asInt }.maxOrNull() ?: 9000) + 1
            list("reservations").add(obj(
                "IdReservation" to idReservation, "IdReservationItem" to idReservation * 10 + 1,
                "IdGolfer" to (logged ?: -1), "GolferName" to booker?.let { "${it.str("Firstname")} ${it.str("Name")}" },
                "Email" to call.string("email"), "CourseId" to course.get("IdCourse").asInt, "Course" to course.str("Name"),
                "DeviceId" to resource.get("IdDevice").asInt, "DeviceName" to resource.str("Name"),
                "StartTime" to start, "EndTime" to end, "GameType" to gameType.removePrefix("G"),
                "DeviceIdSecond" to secondResource?.get("IdDevice")?.asInt, "StartTimeSecond" to second,
                "CountGolfers" to players.size(), "Players" to players, "Price" to total, "Currency" to call.string("currencyCode"),
                "Prepay" to (call.string("prepay") == "true"), "IsPaid" to false, "IdShopCart" to idShopCart,
                "Voucher" to voucher, "Note" to call.params.get("note")?.asString
            ))
            objects("vouchers").filter { it.str("Code") in vouchers }.forEach { it.addProperty("Applied", true) }
            obj("Data" to obj("IdReservation" to idReservation, "IdShopCart" to idShopCart))
        }

        // A Google Pay token for a booking's shop cart: the booking is paid, unless the card asks
        // for 3-D Secure (a token naming "3ds"), when the answer sends the golfer to the bank's page.
        route("PostNativePaymentToken") { call ->
            val idShopCart = call.int("idShopCart")
            val reservation = reservations().firstOrNull { it.get("IdShopCart")?.asInt == idShopCart } ?: throw Refusal("unknown shop cart $idShopCart")
            if (call.string("type") != "GPAY") throw Refusal("unknown payment type ${call.string("type")}")
            val token = String(Base64.getDecoder().decode(call.string("token")), Charsets.UTF_8)
            if (token.isBlank()) throw Refusal("empty token")
            reservation.addProperty("PaymentToken", token)
            if ("3ds" in token.lowercase()) {
                obj("Data" to obj("Status" to obj("status" to obj("statusCode" to "WARNING_CONTINUE_3DS"),
                    "redirectUri" to "https://3ds.bank.example/verify?shopCartId=$idShopCart")))
            } else {
                reservation.addProperty("IsPaid", true)
                obj("Data" to obj("Status" to obj("status" to obj("statusCode" to "SUCCESS"))))
            }
        }

        // Cancels one item of the user's booking, or the whole booking (cancelAllFlight).
        route("CancelReservation") { call ->
            val idReservation = call.int("idReservation")
            ownReservation(call, idReservation)
            val all = call.params.get("cancelAllFlight")?.asString == "true"
            val item = call.params.get("idReservationItem")?.asInt
            if (!list("reservations").removeAll { r ->
                    r.asJsonObject.get("IdReservation")?.asInt == idReservation && (all || r.asJsonObject.get("IdReservationItem")?.asInt == item)
                }) throw Refusal("unknown reservation $idReservation")
            obj()
        }
    }
}
