// Stand-in web service routes of tournaments, live scoring and refreshments.
// Tournaments keep their dates as days from today (DayOffset, StartMinutes, DaysCount) in the seed
// data; they are turned into the app's epoch seconds when the server starts, so the data stays
// current. Registrations are kept per tournament category, live scores per golfer and hole.
// Community tournaments (CommunityRoutes: no DayOffset) are served too, from their own category,
// round and start list lists; the tournament lists show only the seeded ones.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import standin.StandInServer.Companion.array
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

object TournamentRoutes {
    private fun JsonElement.int(name: String) = asJsonObject.get(name).asInt
    private fun seconds(time: LocalDateTime) = time.toEpochSecond(ZoneOffset.UTC)

    /** Stableford points of a hole played in [score] strokes (0: not played, -1: picked up) where the golfer's par is [par]. */
    /** A golfer as the registration and team lists show him. */
    fun StandInServer.listedGolfer(idGolfer: Int) = golfer(idGolfer).let {
        obj("IdGolfer" to idGolfer, "Name" to it.str("Name"), "Firstname" to it.str("Firstname"), "Hcp" to it.str("Hcp"), "ClubName" to it.str("ClubName"))
    }

    fun stableford(par: Int, score: Int) = if (score > 0) maxOf(0, 2 + par - score) else 0

    /** The golfer's handicap strokes on each hole: [playingHcp] handed out one a hole, the hardest hole (lowest
     * [hcpIndexes]) first, round after round, as the app's own-game scorecard does. */
    fun strokes(hcpIndexes: List<Int>, playingHcp: Int): List<Int> {
        val order = hcpIndexes.indices.sortedBy { hcpIndexes[it] }
        return hcpIndexes.indices.map { if (playingHcp <= 0) 0 else playingHcp / hcpIndexes.size + if (order.indexOf(it) < playingHcp % hcpIndexes.size) 1 else 0 }
    }

    /** A hole of a result as its scorecard shows it: par, handicap strokes, score and Stableford points. */
    fun hole(index: Int, par: Int, strokes: Int, score: Int) =
        obj("HoleIndex" to index, "Par" to par, "PlayingHcp" to strokes, "Btto" to score, "Stableford" to stableford(par + strokes, score))

    fun register(server: StandInServer) = with(server) {
        fun all() = objects("tournaments")
        fun tournaments() = all().filter { it.has("DayOffset") }
        fun tournament(id: Int) = all().firstOrNull { it.int("IdTournament") == id } ?: throw Refusal("unknown tournament $id")
        fun ofTournament(name: String, t: JsonObject) = objects(name).filter { it.int("IdTournament") == t.int("IdTournament") }
        fun categories(t: JsonObject) = t.getAsJsonArray("Categories")?.map { it.asJsonObject } ?: ofTournament("tournamentCategories", t)
        fun tournamentOfCategory(id: Int) = all().firstOrNull { t -> categories(t).any { it.int("IdTournamentCategory") == id } }
            ?: throw Refusal("unknown category $id")
        fun rounds(t: JsonObject) = t.getAsJsonArray("Rounds")?.map { it.asJsonObject } ?: ofTournament("tournamentRounds", t).sortedBy { it.int("RoundNum") }
        fun roundOf(id: Int): Pair<JsonObject, JsonObject> {
            tournaments().forEach { t -> rounds(t).firstOrNull { it.int("IdTournamentRound") == id }?.let { return t to it } }
            throw Refusal("unknown round $id")
        }
        fun registrations(idTournament: Int) = objects("tournamentRegistrations").filter { it.int("IdTournament") == idTournament }
        fun isRegistered(idTournament: Int, idGolfer: Int?) = registrations(idTournament).any { it.int("IdGolfer") == idGolfer }
        fun start(t: JsonObject) = LocalDate.now().plusDays(t.int("DayOffset").toLong()).atStartOfDay().plusMinutes(t.int("StartMinutes").toLong())

        // The dates of the seed data, relative to today.
        tournaments().forEach { t ->
            val day = LocalDate.now().plusDays(t.int("DayOffset").toLong()).atStartOfDay()
            t.addProperty("Date", seconds(start(t)))
            t.addProperty("DateTo", seconds(day.plusDays(t.int("DaysCount").toLong()).minusMinutes(1)))
            t.addProperty("DateRegistrationFrom", seconds(day.minusDays(30)))
            t.addProperty("DateRegistrationTo", seconds(day.minusDays(1)))
        }

        /** A tournament as the lists show it, with the golfer's registration. */
        fun listItem(t: JsonObject, idGolfer: Int?) = obj(
            "IdTournament" to t.int("IdTournament"), "Name" to t.str("Name"), "NumRounds" to t.int("NumRounds"),
            "CourseName" to t.str("CourseName"), "Federation" to t.str("Federation"), "Date" to t.get("Date").asLong,
            "Registered" to isRegistered(t.int("IdTournament"), idGolfer), "OpenedReg" to (t.get("OpenedReg")?.asBoolean ?: false),
            "IsLive" to (t.get("IsLive")?.asBoolean ?: false))

        // Tournaments starting between the filter's days (dateTo's day included), in the filter's
        // country; the golfer's favourites (idTournaments) are listed whatever their dates.
        route("GetTournaments") { call ->
            val from = call.string("dateFrom").toLong()
            val to = call.string("dateTo").toLong() + 24 * 3600
            val country = call.params.get("idCountry")?.asInt
            val favourites = call.params.get("idTournaments")?.asString?.split(",")?.mapNotNull { it.toIntOrNull() } ?: listOf()
            val golfer = call.params.get("idLoggedGolfer")?.asInt
            val found = tournaments().filter { t ->
                t.int("IdTournament") in favourites ||
                    (t.get("Date").asLong in from until to && (country == null || t.int("IdCountry") == country))
            }.sortedBy { it.get("Date").asLong }
            obj("Data" to array(found.map { listItem(it, golfer) }))
        }
        route("GetTournamentPersonalRegistrations") { call ->
            val golfer = call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("idGolfer is missing")
            golfer(golfer)
            obj("Data" to array(tournaments().filter { isRegistered(it.int("IdTournament"), golfer) }.sortedBy { it.get("Date").asLong }.map { listItem(it, golfer) }))
        }
        // The live tournaments of the given day (the epoch seconds of its midnight) that the golfer plays.
        route("GetOnlineTournaments") { call ->
            val day = call.string("date").toLong()
            val golfer = call.params.get("idGolfer")?.asInt
            obj("Data" to array(tournaments().filter { t ->
                t.get("IsLive")?.asBoolean == true && day in t.get("Date").asLong / 86_400 * 86_400..t.get("DateTo").asLong &&
                    (golfer == null || isRegistered(t.int("IdTournament"), golfer))
            }.map { listItem(it, golfer) }))
        }
        route("GetTournamentDetail") { call ->
            val t = tournament(call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("idTournament is missing"))
            val golfer = call.params.get("idGolfer")?.asInt
            val detail = JsonObject()
            listOf("Name", "Description", "Organizer", "StartMethod", "Fees", "IdCourse", "Date", "DateTo", "DateRegistrationFrom",
                "DateRegistrationTo", "DaysCount", "OnlineScoringPresent", "OnlineScoringActive", "IsOrderingAvailable").forEach { key ->
                t.get(key)?.let { detail.add(key, it) }
            }
            if (!t.has("Date")) { detail.add("Date", t.get("DateActionFrom")); detail.add("DateTo", t.get("DateActionTo")) }
            detail.addProperty("Course", t.str("CourseName") ?: rounds(t).firstOrNull()?.str("CourseName"))
            detail.addProperty("FederationCode", t.str("Federation"))
            detail.addProperty("OpenedRegistration", t.get("OpenedReg")?.asBoolean ?: false)
            detail.addProperty("IsRegistered", isRegistered(t.int("IdTournament"), golfer))
            detail.add("TournamentCategories", array(categories(t).map {
                obj("Name" to it.str("Name"), "PlayingSystem" to it.str("PlayingSystem"), "GameWithHcp" to (it.get("GameWithHcp") ?: it.get("HcpPlay")).asBoolean)
            }))
            detail.add("TournamentRoundTees", array(rounds(t).map {
                obj("RoundNum" to it.int("RoundNum"), "IdTournamentRound" to it.int("IdTournamentRound"), "Closed" to (it.get("Closed")?.asBoolean ?: false),
                    "TournTeeDetail" to JsonArray())
            }))
            obj("Data" to detail)
        }
        route("GetTournamentCategories") { call ->
            val t = tournament(call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("idTournament is missing"))
            val registered = registrations(t.int("IdTournament"))
            obj("Data" to array(categories(t).map { c ->
                obj("IdTournamentCategory" to c.int("IdTournamentCategory"), "Name" to c.str("Name"), "Capacity" to c.get("Capacity")?.asInt,
                    "OnlyForMembers" to false, "CountRegistered" to registered.count { it.get("IdTournamentCategory")?.asInt == c.int("IdTournamentCategory") })
            }))
        }
        // The golfer joins the first category of the tournament with a free place.
        route("TournamentRegisterGolfer") { call ->
            val t = tournament(call.int("idTournament"))
            val idGolfer = call.int("idGolfer")
            golfer(idGolfer)
            if (t.get("OpenedReg")?.asBoolean != true) throw Refusal("Registration to ${t.str("Name")} is closed.")
            if (isRegistered(t.int("IdTournament"), idGolfer)) throw Refusal("You are already registered.")
            val registered = registrations(t.int("IdTournament"))
            val category = categories(t).firstOrNull { c -> registered.count { it.int("IdTournamentCategory") == c.int("IdTournamentCategory") } < c.int("Capacity") }
                ?: throw Refusal("The tournament is full.")
            list("tournamentRegistrations").add(obj("IdTournament" to t.int("IdTournament"), "IdTournamentCategory" to category.int("IdTournamentCategory"), "IdGolfer" to idGolfer))
            obj()
        }
        route("TournamentUnregisterGolfer") { call ->
            val t = tournament(call.int("idTournament"))
            val idGolfer = call.int("idGolfer")
            if (t.get("OpenedReg")?.asBoolean != true) throw Refusal("Registration to ${t.str("Name")} is closed.")
            val registration = registrations(t.int("IdTournament")).firstOrNull { it.int("IdGolfer") == idGolfer } ?: throw Refusal("You are not registered.")
            list("tournamentRegistrations").remove(registration)
            obj()
        }
        // Registrations of one category, or of all (-1).
        route("GetTournamentRegistrationsWithAttachments") { call ->
            val t = tournament(call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("idTournament is missing"))
            val category = call.int("idTournCat")
            val found = registrations(t.int("IdTournament")).filter { category == -1 || it.get("IdTournamentCategory")?.asInt == category }
            obj("Data" to obj("Registrations" to array(found.map { listedGolfer(it.int("IdGolfer")) }), "Attachments" to t.getAsJsonArray("Attachments")))
        }
        // One entry a round: its flights, with only the golfers of the category (all: -1); a
        // community tournament's rounds answer their generated flights whole.
        route("GetStartList") { call ->
            val t = tournament(call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("idTournament is missing"))
            val category = call.int("idTournCat")
            val inCategory = registrations(t.int("IdTournament")).filter { category == -1 || it.get("IdTournamentCategory")?.asInt == category }.map { it.int("IdGolfer") }
            obj("Data" to array(rounds(t).map { round ->
                if (!t.has("DayOffset")) return@map obj("Date" to round.get("PlayingDate").asLong, "Flights" to (objects("startLists")
                    .firstOrNull { it.int("IdTournamentRound") == round.int("IdTournamentRound") }?.get("Flights") ?: JsonArray()))
                val day = start(t).toLocalDate().plusDays(round.int("RoundNum") - 1L).atStartOfDay()
                val flights = round.getAsJsonArray("Flights").map { it.asJsonObject }.mapNotNull { f ->
                    val golfers = f.getAsJsonArray("Golfers").map { it.asInt }.filter { it in inCategory }
                    if (golfers.isEmpty()) return@mapNotNull null
                    JsonObject().apply {
                        addProperty("FlightNumber", f.int("FlightNum").toString())
                        addProperty("StartHole", f.str("StartHole"))
                        addProperty("StartTime", seconds(day.plusMinutes(f.int("StartMinutes").toLong())))
                        golfers.forEachIndexed { i, id ->
                            addProperty("Golfer${i + 1}", golfer(id).let { "${it.str("Name")} ${it.str("Firstname")}" })
                            addProperty("IdGolfer${i + 1}", id)
                        }
                    }
                }
                obj("Date" to seconds(day.plusMinutes(t.int("StartMinutes").toLong())), "Flights" to array(flights))
            }))
        }

        /** Strokes of a result's rounds. */
        fun totals(result: JsonObject) = result.getAsJsonArray("Rounds").map { r -> r.asJsonObject.getAsJsonArray("Scores").sumOf { it.asInt } }
        // The category's results, best (fewest strokes) first; equal totals share their place.
        route("GetCategoryResultWithAttachments") { call ->
            val idCategory = call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("idTournCat is missing")
            val t = tournamentOfCategory(idCategory)
            val results = objects("tournamentResults").filter { it.int("IdTournamentCategory") == idCategory }
                .sortedBy { totals(it).sum() }
            val rows = results.map { r ->
                val total = totals(r).sum()
                val from = results.indexOfFirst { totals(it).sum() == total } + 1
                val to = results.indexOfLast { totals(it).sum() == total } + 1
                val g = golfer(r.int("IdTTGolfer"))
                obj("IdGolfer" to r.int("IdGolferFed"), "GolferName" to "${g.str("Name")} ${g.str("Firstname")}", "HcpBefore" to r.str("HcpBefore"),
                    "HcpAfter" to r.str("HcpAfter"), "OrderFrom" to from, "OrderTo" to to, "OrderStr" to if (from == to) "$from." else "T$from",
                    "Score" to total.toString(), *totals(r).mapIndexed { i, s -> "Scr${i + 1}" to s.toString() }.toTypedArray())
            }
            obj("Data" to obj("Results" to array(rows), "Attachments" to t.getAsJsonArray("Attachments")))
        }
        // A golfer's result of a tournament, by federation id (IsGolferFederationId Y) or TeeTime id, or of his
        // own game (its id and his TeeTime id); a result recording a playing handicap (PlayingHcp) gets its strokes
        // on the holes of the tournament's HcpIndexes.
        route("GetResultDetail") { call ->
            val id = call.int("idTournament")
            val fed = call.string("IsGolferFederationId") == "Y"
            fun detail(g: JsonObject, date: Long, name: String?, rounds: List<JsonObject>) = obj("Data" to obj("Club" to g.str("ClubName"),
                "Date" to date / 86400 * 86400, "FullName" to "${g.str("Firstname")} ${g.str("Name")}", "Tournament" to name, "Results" to array(rounds)))
            val own = objects("ownGames").firstOrNull { !fed && it.int("IdOwnGame") == id && it.int("IdGolfer") == call.int("idGolfer") }
            if (own != null) {
                val g = golfer(own.int("IdGolfer"))
                val holes = MyGolfRoutes.ownGameHoles(this, own) ?: throw Refusal("unknown round ${own.int("IdStipulatedRound")}")
                return@route detail(g, own.get("Date").asLong, own.str("Name"), listOf(obj("Btto" to 1, "CourseName" to own.str("CourseName"),
                    "HcpBefore" to g.str("Hcp"), "idTTGolfer" to g.int("IdGolfer"), "Note" to own.str("Note")?.ifBlank { null }, "Scores" to array(holes))))
            }
            val t = tournament(id)
            val key = if (fed) "IdGolferFed" else "IdTTGolfer"
            val result = objects("tournamentResults")
                .firstOrNull { it.int("IdTournament") == t.int("IdTournament") && it.int(key) == call.int("idGolfer") }
                ?: throw Refusal("No result of this golfer.")
            val pars = t.getAsJsonArray("Pars").map { it.asInt }
            detail(golfer(result.int("IdTTGolfer")), t.get("Date").asLong, t.str("Name"), result.getAsJsonArray("Rounds").map { it.asJsonObject }.map { r ->
                val strokes = r.get("PlayingHcp")?.let { strokes(t.getAsJsonArray("HcpIndexes").map { it.asInt }, it.asInt) } ?: pars.map { 0 }
                obj("Btto" to r.int("Btto"), "CourseName" to t.str("CourseName"), "HcpBefore" to result.str("HcpBefore"),
                    "HcpAfter" to result.str("HcpAfter"), "idTTGolfer" to result.int("IdTTGolfer"),
                    "Scores" to array(r.getAsJsonArray("Scores").mapIndexed { i, s -> hole(i + 1, pars[i], strokes[i], s.asInt) }))
            })
        }
        route("GetTournamentAttachments") { call ->
            val t = tournament(call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("idTournament is missing"))
            obj("Data" to t.getAsJsonArray("Attachments"))
        }
        // Teams of a tournament's team category (all: -1).
        route("GetTeams") { call ->
            val t = tournament(call.int("idTournament"))
            val category = call.int("idTeamCategory")
            obj("Data" to array(objects("tournamentTeams")
                .filter { it.int("IdTournament") == t.int("IdTournament") && (category == -1 || it.int("IdTeamCategory") == category) }
                .map { obj("IdTeam" to it.int("IdTeam"), "Name" to it.str("Name")) }))
        }

        // Live scoring. The flights of a round; the golfers of the asking golfer's flight are his
        // to score (he marks his flight).
        route("GetScoringFlights") { call ->
            val (t, round) = roundOf(call.int("idTournamentRound"))
            if (t.int("IdTournament") != call.int("idTournament")) throw Refusal("unknown round ${call.int("idTournamentRound")}")
            val asking = call.int("idGolfer")
            obj("Data" to array(round.getAsJsonArray("Flights").map { it.asJsonObject }.map { f ->
                val ids = f.getAsJsonArray("Golfers").map { it.asInt }
                obj("IdFlight" to f.str("IdFlight"), "FlightNum" to f.int("FlightNum"), "FlightGolfers" to array(ids.map { id ->
                    val g = golfer(id)
                    obj("IdGolfer" to id, "FirstName" to g.str("Firstname"), "LastName" to g.str("Name"), "HCP" to g.str("Hcp"), "Editable" to (asking in ids))
                }))
            }))
        }
        fun score(round: Int, golfer: Int, hole: Int) = objects("liveScores")
            .firstOrNull { it.int("IdTournRound") == round && it.int("IdGolfer") == golfer && it.int("HoleNumber") == hole }
        // Every hole of the round for each golfer asked for (idGolfer1..4), 0 where no score is
        // posted, with the subtotals of the played holes.
        route("GetFlightScore") { call ->
            val idRound = call.int("idTournamentRound")
            val (t, _) = roundOf(idRound)
            val pars = t.getAsJsonArray("Pars").map { it.asInt }
            val golfers = (1..4).mapNotNull { call.params.get("idGolfer$it")?.asInt }
            obj("Data" to array(golfers.map { id ->
                golfer(id)
                val scores = pars.indices.map { score(idRound, id, it + 1)?.int("Score") ?: 0 }
                fun sub(holes: IntRange) = holes.filter { scores[it] > 0 }.sumOf { scores[it] }.toString()
                obj("IdGolfer" to id, "Results" to array(pars.indices.map { i ->
                    obj("IdGolfer" to id, "HoleNumber" to i + 1, "IdHole" to t.int("IdTournament") * 100 + i + 1, "Par" to pars[i],
                        "PersonalPar" to pars[i], "Score" to scores[i], "StableFord" to stableford(pars[i], scores[i]))
                }), "SubTotal" to array(listOf(obj("Name" to "Out", "Value" to sub(0..8)), obj("Name" to "In", "Value" to sub(9..17)),
                    obj("Name" to "Total", "Value" to sub(pars.indices)))))
            }))
        }
        // A score of one hole (-1: picked up, 0: cleared), posted by a golfer of the same flight.
        route("PostScore") { call ->
            val idRound = call.int("idTournamentRound")
            val (t, round) = roundOf(idRound)
            val idGolfer = call.int("idGolfer")
            val hole = call.int("holeIndex")
            val value = call.int("score")
            if (round.get("Closed").asBoolean) throw Refusal("The round is closed.")
            if (hole !in 1..t.getAsJsonArray("Pars").size()) throw Refusal("unknown hole $hole")
            if (value !in -1..25) throw Refusal("Wrong score $value.")
            val flight = round.getAsJsonArray("Flights").map { f -> f.asJsonObject.getAsJsonArray("Golfers").map { it.asInt } }.firstOrNull { idGolfer in it }
                ?: throw Refusal("The golfer does not play this round.")
            if (call.params.get("idLoggedGolfer")?.asInt !in flight) throw Refusal("You may only score your own flight.")
            score(idRound, idGolfer, hole)?.let { list("liveScores").remove(it) }
            list("liveScores").add(obj("IdTournRound" to idRound, "IdGolfer" to idGolfer, "HoleNumber" to hole, "Score" to value))
            obj()
        }
        // The category's golfers with a score, fewest strokes over par first, over one round or all
        // (-1); equal results share their place.
        route("GetLeaderBoard") { call ->
            val idCategory = call.int("idTournamentCategory")
            val idRound = call.int("idTournamentRound")
            val t = tournamentOfCategory(idCategory)
            val pars = t.getAsJsonArray("Pars").map { it.asInt }
            val roundIds = rounds(t).map { it.int("IdTournamentRound") }.filter { idRound == -1 || it == idRound }
            val rows = registrations(t.int("IdTournament")).filter { it.int("IdTournamentCategory") == idCategory }.map { it.int("IdGolfer") }.mapNotNull { id ->
                val played = objects("liveScores").filter { it.int("IdGolfer") == id && it.int("IdTournRound") in roundIds && it.int("Score") > 0 }
                if (played.isEmpty()) null else Triple(id, played.sumOf { it.int("Score") - pars[it.int("HoleNumber") - 1] }, played.size)
            }.sortedBy { it.second }
            obj("Data" to array(rows.map { (id, toPar, holes) ->
                val g = golfer(id)
                obj("IdGolfer" to id, "FirstName" to g.str("Firstname"), "LastName" to g.str("Name"), "Name" to "${g.str("Name")} ${g.str("Firstname")}",
                    "HcpBefore" to g.str("Hcp"), "OrderFrom" to rows.indexOfFirst { it.second == toPar } + 1, "OrderTo" to rows.indexOfLast { it.second == toPar } + 1,
                    "PlayedHole" to holes.toString(), "FinalResult" to obj("Name" to "To par", "Value" to when {
                        toPar == 0 -> "E"; toPar > 0 -> "+$toPar"; else -> "$toPar" }))
            }))
        }

        // Refreshments on the course (order service) and golfers' positions (geo service).
        route("UpdateGolferPosition") { call ->
            val idGolfer = call.int("IdGolfer")
            golfer(idGolfer)
            list("golferPositions").removeAll { it.int("IdGolfer") == idGolfer }
            list("golferPositions").add(obj("IdGolfer" to idGolfer, "IdCourse" to call.int("IdCourse"),
                "GpsLatitude" to call.string("GpsLatitude"), "GpsLongitude" to call.string("GpsLongitude")))
            obj()
        }
        route("GetProductList") { call ->
            val course = call.int("IdCourse")
            obj("Data" to array(objects("refreshmentProducts").filter { it.int("IdCourse") == course }
                .map { it.deepCopy().apply { remove("IdCourse"); addProperty("Amount", 0) } }))
        }
        route("LoadListByCourseAndGolfer") { call ->
            val golfer = call.int("IdGolfer")
            val course = call.int("IdCourse")
            obj("Data" to array(objects("refreshmentOrders").filter { it.int("IdCustomer") == golfer && it.int("IdCourse") == course }.reversed()))
        }
        // An order of the course's products, delivered to where the golfer stands.
        route("CreateOrderWithItems") { call ->
            val golfer = call.int("IdCustomer")
            golfer(golfer)
            val course = call.int("IdCourse")
            val products = objects("refreshmentProducts").filter { it.int("IdCourse") == course }
            val items = call.params.getAsJsonArray("Items")?.map { it.asJsonObject } ?: listOf()
            if (items.isEmpty()) throw Refusal("The order is empty.")
            val ordered = items.map { item ->
                val product = products.firstOrNull { it.int("IdCatalogueItem") == item.int("IdCatalogueItem") }
                    ?: throw Refusal("unknown product ${item.int("IdCatalogueItem")}")
                if (item.int("Amount") < 1) throw Refusal("Wrong amount of ${product.str("ProductName")}.")
                obj("IdCatalogueItem" to product.int("IdCatalogueItem"), "Amount" to item.int("Amount"), "UnitPrice" to product.get("UnitPrice").asDouble)
            }
            list("refreshmentOrders").add(obj("IdOrder" to nextId("refreshmentOrders", "IdOrder"), "IdCustomer" to golfer, "IdCourse" to course,
                "DateCreatedFormatted" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("d.M.yyyy HH:mm")), "StateCode" to "NEW",
                "Items" to array(ordered), "Currency" to call.string("Currency"),
                "GPSLatitude" to call.string("GPSLatitude"), "GPSLongitude" to call.string("GPSLongitude")))
            obj()
        }
    }
}
