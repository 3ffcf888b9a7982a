// Stand-in web service routes of the home tab, the loyalty badge and the about page: nearest
// courses, unread messages, self check-in, course news, TCoin balance, settings (live tournaments: TournamentRoutes).
package standin

import com.google.gson.JsonObject
import standin.StandInServer.Companion.array
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object HomeRoutes {
    /** Great-circle distance in kilometres. */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val rad = Math.PI / 180
        val a = sin((lat2 - lat1) * rad / 2).pow(2) + cos(lat1 * rad) * cos(lat2 * rad) * sin((lon2 - lon1) * rad / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }

    fun register(server: StandInServer) = with(server) {
        route("GetSettings") { obj("Data" to state.getAsJsonObject("settings")) }
        // The ten courses nearest to the given point, nearest first.
        route("GetNearestCourses") { call ->
            val lat = call.string("latitude").toDouble()
            val lon = call.string("longitude").toDouble()
            val near = objects("courses")
                .sortedBy { distance(lat, lon, it.str("Latitude")!!.toDouble(), it.str("Longitude")!!.toDouble()) }.take(10)
            obj("Data" to array(near))
        }
        // Unread messages of the golfer whose device holds this push registration.
        route("GetNumberOfUnreadMessages") { call ->
            val regId = call.int("regId")
            // Messages belong to the golfer.
            val golfer = golferOfRegistration(regId)?.get("IdGolfer")?.asInt
            obj("Count" to list("messages").count { it.asJsonObject.get("IdGolfer").asInt == golfer && !it.asJsonObject.get("Read").asBoolean })
        }
        // The golfer's reservation that can be checked in, if any, as it stands for the golfer's position now.
        route("GetAutoDispatchGps") { call ->
            val golfer = call.int("idGolfer")
            val item = objects("reservations").firstOrNull { it.get("IdGolfer").asInt == golfer && it.has("SelfCheckin") }
            if (item == null) obj() else obj("Data" to ReservationRoutes.selfCheckin(this, item, call.string("latitude").toDouble(), call.string("longitude").toDouble()))
        }
        // One page of the course news: pageSize items of page pageNum (the first is 1).
        route("news") { call ->
            val size = call.int("pageSize")
            val page = call.int("pageNum")
            if (page < 1 || size < 1) throw Refusal("pageNum and pageSize start at 1")
            obj("news" to array(objects("courseNews").drop((page - 1) * size).take(size)))
        }
        route("GetTTCoinBalance") { call -> obj("Data" to obj("Amount" to (golfer(call.int("idGolfer")).get("TeeCoinBalance")?.asInt ?: 0))) }
    }
}
