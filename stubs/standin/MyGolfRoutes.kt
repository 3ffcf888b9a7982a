// Stand-in web service routes of My Golf: own games, the personal page, handicap history, the federation card, golfers, invitations, the birdie card.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import standin.StandInServer.Companion.array
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str
import java.text.Normalizer
import java.time.Instant
import java.time.ZoneOffset
import kotlin.math.roundToInt

object MyGolfRoutes {
    /** The year of a date sent as epoch seconds (the app's dates are UTC days). */
    fun yearOf(epochSeconds: Long) = Instant.ofEpochSecond(epochSeconds).atOffset(ZoneOffset.UTC).year

    fun unaccent(text: String) = Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()


    /** A golfer as others see him: no credentials, no contacts, no balance; the favourite status is seen
     * from the golfer [viewer] (MYFAVORITE: the viewer's favourite, HISFAVORITE: the other way round). */
    fun public(server: StandInServer, golfer: JsonObject, viewer: Int?): JsonObject = with(server) {
        val id = golfer.get("IdGolfer").asInt
        val user = golfer.get("IdUser").asInt
        val viewerUser = viewer?.let { v -> objects("golfers").firstOrNull { it.get("IdGolfer").asInt == v }?.get("IdUser")?.asInt }
        val mine = objects("favoriteGolfers").any { it.get("IdUser").asInt == viewerUser && it.get("IdGolfer").asInt == id }
        val his = objects("favoriteGolfers").any { it.get("IdUser").asInt == user && it.get("IdGolfer").asInt == viewer }
        return golfer.deepCopy().apply {
            listOf("UserName", "Password", "Email", "Mobile", "TeeCoinBalance", "IdUser", "IsActivated").forEach { remove(it) }
            addProperty("FavouriteStatus", if (mine && his) "MUTUAL" else if (mine) "MYFAVORITE" else if (his) "HISFAVORITE" else "N/A")
        }
    }

    /** The golfer's favourite golfers and those who have him among theirs, as he sees them (the profile's PlayMates). */
    fun playMates(server: StandInServer, golfer: JsonObject) = with(server) {
        val id = golfer.get("IdGolfer").asInt
        val user = golfer.get("IdUser").asInt
        val mates = objects("favoriteGolfers").mapNotNull { f ->
            if (f.get("IdUser").asInt == user) f.get("IdGolfer").asInt
            else if (f.get("IdGolfer").asInt == id) golferOfUser(f.get("IdUser").asInt).get("IdGolfer").asInt else null
        }
        array(mates.distinct().map { public(this, golfer(it), id) })
    }

    /** The holes of an own game as its scorecard counts them (NewOwnGameViewModel.calculatePlayingData): each hole of
     * the game's tee with its par, the golfer's handicap strokes, the stored score and its Stableford points; null
     * where the round or its tee is unknown. */
    fun ownGameHoles(server: StandInServer, game: JsonObject): List<JsonObject>? = with(server) {
        fun JsonObject.list(name: String) = getAsJsonArray(name)?.map { it.asJsonObject } ?: listOf()
        val round = objects("stipRounds").firstOrNull { it.get("IdStipRound").asInt == game.get("IdStipulatedRound").asInt } ?: return null
        val teeHoles = round.list("Tees").firstOrNull { it.str("TeeColorCode") == game.str("Tee") }?.list("Holes") ?: return null
        val golfer = golfer(game.get("IdGolfer").asInt)
        val param = round.list("Params").firstOrNull { it.str("TeeColor") == game.str("Tee") && it.str("NormMF") == golfer.str("Sex") }
        // The playing handicap as HcpHelper works it out; a handicap that can't be read counts as 54.
        val hcp = golfer.str("Hcp")?.replace("+", "-")?.replace(",", ".")?.toDoubleOrNull() ?: 54.0
        val playing = param?.let { p ->
            (when (hcp) { 99.9 -> 36.0; -99.9, 100.0 -> 0.0; else -> hcp } * p.get("SR").asInt / 113 * teeHoles.size / 18
                + p.get("CR").asDouble - p.get("Par").asInt).roundToInt()
        } ?: 0
        val holes = teeHoles.map { h -> round.list("Holes").firstOrNull { it.get("HoleIndex").asInt == h.get("HoleIndex").asInt } }
        val strokes = TournamentRoutes.strokes(holes.map { it?.get("HcpIndex")?.asInt ?: 0 }, playing)
        val scores = game.list("Scores")
        teeHoles.mapIndexed { i, h ->
            val score = scores.firstOrNull { it.get("hole").asInt == (holes[i]?.get("IdHole")?.asInt ?: 0) }?.get("value")?.asInt ?: 0
            TournamentRoutes.hole(h.get("HoleIndex").asInt, h.get("Par").asInt, strokes[i], score)
        }
    }

    fun register(server: StandInServer) = with(server) {

        /** The golfer's games of a year: the recorded ones and his own games, as PlayedGame. */
        fun playedGames(golfer: Int, year: Int): List<JsonObject> {
            val recorded = objects("playedGames").filter { it.get("IdGolfer").asInt == golfer }
            val own = objects("ownGames").filter { it.get("IdGolfer").asInt == golfer }.map { game ->
                obj("Date" to game.get("Date"), "GameType" to "R", "IdTournament" to game.get("IdOwnGame"),
                    "CourseName" to game.get("CourseName"), "idCourse" to game.get("IdCourse"),
                    "IdtipulatedRound" to game.get("IdStipulatedRound"), "TeeColor" to game.get("Tee"),
                    "Note" to game.get("Note"), "Name" to game.get("Name"),
                    "StablefordScore" to (ownGameHoles(server, game)?.takeIf { h -> h.any { it.get("Btto").asInt > 0 } }?.sumOf { it.get("Stableford").asInt } ?: -1),
                    "BttoScore" to (game.getAsJsonArray("Scores").sumOf { it.asJsonObject.get("value").asInt }.takeIf { it > 0 } ?: -1))
            }
            return (recorded + own).filter { yearOf(it.get("Date").asLong) == year }.sortedByDescending { it.get("Date").asLong }
        }

        // The federation card: the golfer's club memberships, the home club apart.
        route("GetCGFCard") { call ->
            val golfer = golfer(call.int("idGolfer"))
            val clubs = objects("clubMemberships").filter { it.get("IdGolfer").asInt == golfer.get("IdGolfer").asInt }
            val home = clubs.firstOrNull { it.get("Home")?.asBoolean == true } ?: throw Refusal("The golfer has no federation card.")
            fun club(c: JsonObject) = c.deepCopy().apply { remove("IdGolfer"); remove("Home") }
            obj("Data" to obj("FullName" to "${golfer.str("Firstname")} ${golfer.str("Name")}", "HCP" to golfer.str("Hcp"),
                "BackGroundUrl" to state.getAsJsonObject("federation")?.str("CardBackground"),
                "HomeClub" to club(home), "Clubs" to array(clubs.filter { it !== home }.map { club(it) })))
        }

        route("GetPlayedGames") { call ->
            golfer(call.int("idGolfer"))
            obj("Data" to array(playedGames(call.int("idGolfer"), call.int("year"))))
        }

        // The personal page of a year, worked out from the golfer's played games and handicap records.
        route("GetPersonalPage") { call ->
            val id = call.int("idGolfer")
            val info = public(server, golfer(id), null)
            if (call.string("basic") == "true") return@route obj("Data" to obj("GolferInfo" to info))
            val year = call.int("year")
            val games = playedGames(id, year)
            val official = games.filter { it.str("GameType") == "O" }
            val stats = official.mapNotNull { it.getAsJsonObject("HoleStats") }
            val holeStats = JsonObject().apply {
                listOf("Birdie", "Bogey", "Dbogey", "Eagle", "Other", "Par", "Tbogey").forEach { k -> addProperty(k, stats.sumOf { it.get(k)?.asInt ?: 0 }) }
            }
            fun perPar(key: String) = JsonObject().apply {
                val items = official.mapNotNull { it.getAsJsonObject(key) }
                listOf("Par3", "Par4", "Par5").forEach { k -> addProperty(k, if (items.isEmpty()) 0.0 else items.sumOf { it.get(k).asDouble } / items.size) }
            }
            val hcpEvents = objects("hcpRecords").filter { it.get("IdGolfer").asInt == id && yearOf(it.get("Date").asLong) == year }
                .sortedBy { it.get("Date").asLong }
                .map { obj("Date" to it.get("Date"), "HcpStringValue" to it.str("WHSHI"), "HcpNumericValue" to it.str("WHSHI")!!.replace(",", ".").toDouble()) }
            val courses = games.groupingBy { it.str("CourseName") ?: "" }.eachCount().entries.sortedByDescending { it.value }.take(5)
                .map { obj("CourseName" to it.key, "Counter" to it.value.toString()) }
            val history = obj("FrequentCourses" to array(courses), "HcpEvents" to array(hcpEvents), "HcpRank" to info.str("HcpRank"),
                "MaxStbl" to (official.maxOfOrNull { it.get("StablefordScore").asInt } ?: 0),
                "MinBtto" to (official.mapNotNull { it.get("BttoScore").asInt.takeIf { b -> b > 0 } }.minOrNull() ?: 0),
                "PlayedTourns" to official.size, "PlayedTourns9" to 0)
            obj("Data" to obj("GolferInfo" to info, "HoleStats" to holeStats, "ParStats" to perPar("ParStats"),
                "StableStats" to perPar("StableStats"), "PlayingHistory" to history))
        }

        route("GetHcpHistory") { call ->
            val golfer = golfer(call.int("idGolfer"))
            val records = objects("hcpRecords").filter { it.get("IdGolfer").asInt == golfer.get("IdGolfer").asInt }
                .sortedByDescending { it.get("Date").asLong }.map { it.deepCopy().apply { remove("IdGolfer") } }
            obj("Data" to obj("HCP" to golfer.str("Hcp"), "HomeClub" to golfer.str("ClubName"), "HcpRecords" to array(records)))
        }

        route("SetPersonalFavoriteGolfer") { call ->
            val user = golferOfUser(call.int("idUser")).get("IdUser").asInt
            val friend = golfer(call.int("idGolfer")).get("IdGolfer").asInt
            if (objects("favoriteGolfers").none { it.get("IdUser").asInt == user && it.get("IdGolfer").asInt == friend })
                list("favoriteGolfers").add(obj("IdUser" to user, "IdGolfer" to friend))
            obj()
        }

        route("RemovePersonalFavoriteGolfer") { call ->
            val user = golferOfUser(call.int("idUser")).get("IdUser").asInt
            val friend = call.int("idGolfer")
            val item = list("favoriteGolfers").firstOrNull { it.asJsonObject.get("IdUser").asInt == user && it.asJsonObject.get("IdGolfer").asInt == friend }
                ?: throw Refusal("The golfer is not among your favourites.")
            list("favoriteGolfers").remove(item)
            obj()
        }

        // Golfers whose name holds the searched text (accents and case aside), the searcher left out.
        route("GetGolfer") { call ->
            val term = unaccent(call.string("searchString").trim())
            if (term.length < 2) throw Refusal("Enter at least two letters.")
            val searcher = call.int("idGolfer")
            val found = objects("golfers").filter { it.get("IdGolfer").asInt != searcher }
                .filter { unaccent("${it.str("Firstname")} ${it.str("Name")}").contains(term) || unaccent("${it.str("Name")} ${it.str("Firstname")}").contains(term) }
            obj("Data" to array(found.map { public(server, it, searcher) }))
        }

        route("CreateOwnGame") { call ->
            val golfer = golfer(call.int("idGolfer")).get("IdGolfer").asInt
            val name = call.string("name").trim()
            if (name.isEmpty()) throw Refusal("The game has no name.")
            val date = call.string("date").toLongOrNull() ?: throw Refusal("date is not a number")
            if (date > Instant.now().epochSecond) throw Refusal("The game can't be played in the future.")
            val round = call.int("idStipulatedRound")
            // The course of the round, where the stand-in's course data holds the round (IdStipRound, as the app's
            // StipRound reads it): in a course's own list or in a list of rounds naming their IdCourse.
            fun holds(value: JsonElement) = value.isJsonArray && value.asJsonArray.any { it.isJsonObject && it.asJsonObject.get("IdStipRound")?.asInt == round }
            val course = objects("courses").firstOrNull { c -> c.entrySet().any { holds(it.value) } }?.get("IdCourse")?.asInt
                ?: objects("stipRounds").firstOrNull { it.get("IdStipRound")?.asInt == round }?.get("IdCourse")?.asInt
            val id = nextId("ownGames", "IdOwnGame")
            list("ownGames").add(obj("IdOwnGame" to id, "IdGolfer" to golfer, "IdStipulatedRound" to round, "Date" to date,
                "Tee" to call.string("tee"), "Name" to name, "Note" to (call.params.get("note")?.asString ?: ""),
                "IdCourse" to course, "CourseName" to objects("courses").firstOrNull { it.get("IdCourse").asInt == course }?.str("Name"),
                "Scores" to JsonArray()))
            obj("Data" to obj("IdOwnGame" to id))
        }

        // The scores of an own game, one {hole, value} a hole, replacing those written before.
        route("WriteOwnGameScorePost") { call ->
            val id = call.int("idOwnGame")
            val game = objects("ownGames").firstOrNull { it.get("IdOwnGame").asInt == id } ?: throw Refusal("unknown own game $id")
            if (game.get("IdGolfer").asInt != call.int("idGolfer")) throw Refusal("The game belongs to another golfer.")
            val scores = call.params.get("holesScoreData").let { if (it.isJsonArray) it.asJsonArray else JsonParser.parseString(it.asString).asJsonArray }
            if (scores.any { it.asJsonObject.get("value").asInt < 0 }) throw Refusal("A score can't be negative.")
            game.add("Scores", scores)
            game.addProperty("Note", call.params.get("note")?.asString ?: "")
            obj()
        }

        route("DeleteOwnGame") { call ->
            val id = call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("no own game id")
            val game = list("ownGames").firstOrNull { it.asJsonObject.get("IdOwnGame").asInt == id } ?: throw Refusal("unknown own game $id")
            list("ownGames").remove(game)
            obj()
        }

        route("GetInvitations") { call ->
            val user = golferOfUser(call.int("idUser")).get("IdUser").asInt
            obj("Data" to array(objects("invitations").filter { it.get("IdUser").asInt == user }
                .map { obj("EmailTo" to it.get("EmailTo"), "State" to it.get("State")) }))
        }

        route("SendInvitation") { call ->
            val user = golferOfUser(call.int("idUser")).get("IdUser").asInt
            val email = call.params.get("emailTo")?.asString?.trim() ?: ""
            if (email.isEmpty()) throw Refusal("Enter your friend's e-mail.")
            if (!Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email)) throw Refusal("$email is not an e-mail address.")
            if (objects("golfers").any { it.str("Email").equals(email, ignoreCase = true) }) throw Refusal("$email already plays with us.")
            if (objects("invitations").any { it.get("IdUser").asInt == user && it.str("EmailTo").equals(email, ignoreCase = true) })
                throw Refusal("$email has been invited already.")
            list("invitations").add(obj("IdUser" to user, "EmailTo" to email, "State" to "NEW"))
            obj()
        }

        // The course's birdie card page (the full address the app names ends in birdie-card).
        route("birdie-card") { obj("golfCourse" to (state.get("birdieCard") ?: throw Refusal("no birdie card"))) }
    }
}
