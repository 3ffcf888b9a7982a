// Stand-in web service routes of course selection, the map, course detail, favourites and the playing handicap.
package standin

import com.google.gson.JsonObject
import standin.StandInServer.Companion.array
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str
import java.time.LocalDate

object CourseRoutes {
    fun register(server: StandInServer) = with(server) {

        // The courses of a country (-1: of every country) that can be chosen for the given purpose:
        // simulators (courseType IN, target INDOOR), bookable courses (everything but simulators) or
        // courses with holes to play (tournaments, own games).
        route("GetCoursesSimple") { call ->
            val country = call.int("idCountry")
            val kind: (String?) -> Boolean = when (call.params.get("courseType")?.asString ?: call.string("target")) {
                "IN", "INDOOR" -> { type -> type == "IN" }
                "RESERVATION", "RESERVATION_CSOB" -> { type -> type != "IN" }
                "TOURNAMENT", "OWNGAME" -> { type -> type == "OUT" }
                else -> throw Refusal("unknown target ${call.params}")
            }
            obj("Data" to array(objects("courses").filter { (country == -1 || it.get("IdCountry").asInt == country) && kind(it.str("Type")) }))
        }
        // The CGK courses' counts on the given day: the entries whose days of the week (Days, 1 Monday
        // to 7 Sunday) hold the day's.
        route("GetCgkSummary") { call ->
            val date = call.string("date").toLongOrNull() ?: throw Refusal("date is not a number")
            val day = LocalDate.ofEpochDay(Math.floorDiv(date, 86_400L)).dayOfWeek.value
            obj("Data" to array(objects("cgkSummary").filter { entry -> entry.getAsJsonArray("Days").any { it.asInt == day } }
                .map { entry -> entry.deepCopy().apply { remove("Days") } }))
        }
        // The courses inside the box from the top-left corner (latStart, lonStart) to the bottom-right one.
        route("GetCoursesInRange") { call ->
            val north = call.string("latStart").toDouble()
            val south = call.string("latEnd").toDouble()
            val west = call.string("lonStart").toDouble()
            val east = call.string("lonEnd").toDouble()
            obj("Data" to array(objects("courses").filter {
                val lat = it.str("Latitude")!!.toDouble()
                val lon = it.str("Longitude")!!.toDouble()
                lat in south..north && lon in west..east
            }))
        }
        // Any course of the lists, with what it offers: booking when it is online, the playing hcp when
        // its rounds are rated; its contacts, price list and description where seeded.
        route("GetCoursesDetail") { call ->
            val id = call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("no course id")
            val detail = course(id).deepCopy()
            detail.addProperty("CanReserve", detail.get("IsOnline")?.asBoolean == true)
            detail.addProperty("CanCalculateHcp", objects("stipRounds").any { it.get("IdCourse").asInt == id })
            objects("courseDetails").firstOrNull { it.get("IdCourse").asInt == id }
                ?.entrySet()?.forEach { (key, value) -> detail.add(key, value) }
            obj("Data" to detail)
        }
        // The user's favourite courses become exactly the given ones; the profile carries them.
        route("SetPersonalFavoriteCourses") { call ->
            val idUser = call.int("idUser")
            val golfer = golferOfUser(idUser)
            val ids = call.string("idCourses").split(",").filter { it.isNotBlank() }
                .map { it.trim().toIntOrNull() ?: throw Refusal("idCourses: $it is not a number") }
            golfer.add("FavoriteCourses", array(ids.map { id ->
                val course = course(id)
                JsonObject().apply { listOf("IdCourse", "Name", "IdCountry", "IdRegion").forEach { add(it, course.get(it)) } }
            }))
            obj()
        }
        // The course's rounds with their tees, holes and the rating of each tee.
        route("GetStipRoundParams") { call ->
            val id = call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("no course id")
            course(id)
            obj("Data" to array(objects("stipRounds").filter { it.get("IdCourse").asInt == id }))
        }
    }
}
