// Stand-in web service routes of my reservations, joining a booking, self check-in and capacities.
// Booked items live in the state's "reservations" list, one record an item (a golfer's place in a
// reservation) under the names GetGolferReservations answers (IdReservation, IdReservationItem,
// IdGolfer, GolferName, CourseId, Course, DeviceId, DeviceName, StartTime in epoch seconds of the
// UTC wall time, GameType, CountGolfers, IsPaid, IsDispatch, ...); an item that can be checked in
// carries its check-in rules under "SelfCheckin". Client cards ("clientCards") give a golfer a
// number of games a day on their courses. The seed bookings are dated from "reservationsSeedDay"
// and move on by whole weeks as the days pass, so they keep their weekdays and their distance from today.
package standin

import com.google.gson.JsonObject
import standin.BookingRoutes.booked
import standin.BookingRoutes.epoch
import standin.BookingRoutes.resource
import standin.BookingRoutes.teeTimes
import standin.BookingRoutes.time
import standin.StandInServer.Companion.array
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt

object ReservationRoutes {
    private const val DAY = 86_400L

    /** Now as the times are written: the wall-clock time as UTC epoch seconds. */
    private fun wallClock() = epoch(LocalDateTime.now())

    /** The items of the reservation [idReservation], which only a user with a place in it (idUser) may
     * change or cancel. */
    fun StandInServer.ownReservation(call: Call, idReservation: Int): List<JsonObject> {
        val items = objects("reservations").filter { it.get("IdReservation").asInt == idReservation }
        if (items.isEmpty()) throw Refusal("unknown reservation $idReservation")
        val golfer = golferOfUser(call.int("idUser")).get("IdGolfer").asInt
        if (items.none { it.get("IdGolfer").asInt == golfer }) throw Refusal("The reservation $idReservation is not yours.")
        return items
    }

    /** The self check-in state of [item] for a golfer standing at ([latitude], [longitude]) now: its
     * check-in rules with the distance to its course (IsGpsOk: near enough), whether its tee time's window
     * is open (IsTimeOk) and the Reason when either is not. GetAutoDispatchGps shows it, DoAutoDispatchGps acts on it. */
    fun selfCheckin(server: StandInServer, item: JsonObject, latitude: Double, longitude: Double): JsonObject {
        val state = item.getAsJsonObject("SelfCheckin")?.deepCopy() ?: JsonObject()
        val place = server.course(item.get("CourseId").asInt)
        val meters = (1000 * HomeRoutes.distance(latitude, longitude, place.str("Latitude")!!.toDouble(), place.str("Longitude")!!.toDouble())).roundToInt()
        val allowed = state.get("DistanceDef")?.asInt ?: 500
        val start = item.get("StartTime").asLong
        val now = wallClock()
        val before = Math.abs(state.get("MinuteBefore")?.asInt ?: 30)
        val after = Math.abs(state.get("MinuteAfter")?.asInt ?: 10)
        val gpsOk = meters <= allowed
        val timeOk = now in start - before * 60..start + after * 60
        return state.apply {
            addProperty("TeeTime", start)
            addProperty("DistanceAct", meters)
            addProperty("IsGpsOk", gpsOk)
            addProperty("IsTimeOk", timeOk)
            addProperty("Reason", when {
                !gpsOk -> "You are %.1f km from the course, check-in needs at most %d m".format(meters / 1000.0, allowed)
                !timeOk -> "check-in is open from $before minutes before the tee time to $after minutes after it"
                else -> null
            })
        }
    }

    fun register(server: StandInServer) = with(server) {
        fun items() = objects("reservations")

        val shift = ChronoUnit.WEEKS.between(LocalDate.parse(state.get("reservationsSeedDay").asString), LocalDate.now()) * 7 * DAY
        items().forEach { item ->
            item.addProperty("StartTime", item.get("StartTime").asLong + shift)
            item.getAsJsonObject("SelfCheckin")?.let { it.addProperty("TeeTime", it.get("TeeTime").asLong + shift) }
        }

        // Every item of the reservations the golfer has a place in, by start time, the items of a
        // reservation together.
        route("GetGolferReservations") { call ->
            val idGolfer = call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("idGolfer is missing")
            golfer(idGolfer)
            val own = items().filter { it.get("IdGolfer").asInt == idGolfer }.map { it.get("IdReservation").asInt }.toSet()
            val shown = items().filter { it.get("IdReservation").asInt in own }
                .sortedWith(compareBy({ it.get("StartTime").asLong }, { it.get("IdReservation").asInt }, { it.get("IdReservationItem").asInt }))
            obj("Data" to array(shown))
        }

        // Moves every item of the user's reservation to the new start (and the second nine's start): a
        // tee time of its resource, ahead and with room for its players.
        route("UpdateReservation") { call ->
            val idRes = call.int("idRes")
            val newDate = call.string("newDate1").toLong()
            val reservation = ownReservation(call, idRes)
            if (reservation.any { it.get("IsDispatch")?.asBoolean == true }) throw Refusal("the reservation is already checked in")
            if (newDate <= wallClock()) throw Refusal("the new time is past")
            val players = reservation.first().get("CountGolfers").asInt
            fun fits(idResource: Int, at: Long) {
                val resource = resource(idResource)
                if (teeTimes(resource, at).none { epoch(it) == at }) throw Refusal("There is no tee time at ${time(at).toLocalTime()}.")
                if (resource.get("FlightSize").asInt - booked(resource, time(at)) < players) throw Refusal("The tee time ${time(at).toLocalTime()} has no room for $players.")
            }
            fits(reservation.first().get("DeviceId").asInt, newDate)
            reservation.first().get("DeviceIdSecond")?.let { second -> call.params.get("newDate2")?.let { fits(second.asInt, it.asString.toLong()) } }
            reservation.forEach { item ->
                item.addProperty("StartTime", newDate)
                call.params.get("newDate2")?.let { item.addProperty("StartTimeSecond", it.asString.toLong()) }
                item.getAsJsonObject("SelfCheckin")?.addProperty("TeeTime", newDate)
            }
            obj("Data" to obj("IdReservation" to idRes))
        }

        // Checks the golfer in for the item when they stand near its course within its time window.
        route("DoAutoDispatchGps") { call ->
            val idItem = call.int("idResItem")
            val item = items().firstOrNull { it.get("IdReservationItem").asInt == idItem } ?: throw Refusal("unknown reservation item $idItem")
            if (item.get("IdGolfer").asInt != call.int("idGolfer")) throw Refusal("the reservation item $idItem is not the golfer's")
            if (item.get("IsDispatch")?.asBoolean == true) throw Refusal("already checked in")
            selfCheckin(this, item, call.string("latitude").toDouble(), call.string("longitude").toDouble()).str("Reason")?.let { throw Refusal(it) }
            item.addProperty("IsDispatch", true)
            item.remove("SelfCheckin")
            obj()
        }

        // The golfer's client cards, each with the games left on each of its courses on the seven
        // days from the given Monday: the card's games a day less the golfer's items that day.
        route("GetClientCardsWithWeekBallance") { call ->
            val idGolfer = call.int("idGolfer")
            golfer(idGolfer)
            val monday = call.string("date").toLong()
            val booked = items().filter { it.get("IdGolfer").asInt == idGolfer }
            val cards = objects("clientCards").filter { it.get("IdGolfer").asInt == idGolfer }.map { card ->
                val capacity = card.get("Capacity").asInt
                val balances = card.getAsJsonArray("Courses").map { it.asInt }.map { idCourse ->
                    obj("CourseName" to course(idCourse).str("Name"), "IdCourseTT" to idCourse).apply {
                        for (day in 0 until 7) {
                            val from = monday + day * DAY
                            val used = booked.count { it.get("CourseId").asInt == idCourse && it.get("StartTime").asLong in from until from + DAY }
                            addProperty("Day${day + 1}", maxOf(0, capacity - used))
                        }
                    }
                }
                obj("Name" to card.str("Name"), "Capacity" to "$capacity", "Balances" to array(balances))
            }
            obj("Data" to array(cards))
        }
    }
}
