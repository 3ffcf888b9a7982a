// Stand-in web service routes of communities and community tournaments: communities and their
// members, invitations, community tournaments with their categories, team categories, rounds, tee
// rules, registrations and generated start lists.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.StandInServer.Companion.array
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str
import standin.TournamentRoutes.listedGolfer

object CommunityRoutes {
    private fun now() = System.currentTimeMillis() / 1000

    private fun fullName(golfer: JsonObject) = "${golfer.str("Firstname") ?: ""} ${golfer.str("Name") ?: ""}".trim()


    fun register(server: StandInServer) = with(server) {
        fun byId(name: String, key: String, id: Int) = objects(name).firstOrNull { it.get(key).asInt == id }
            ?: throw Refusal("unknown ${key.removePrefix("Id")} $id")
        fun community(id: Int) = byId("communities", "Id", id)
        fun tournament(id: Int) = objects("tournaments").firstOrNull { it.get("IdTournament").asInt == id && it.has("IdCommunity") }
            ?: throw Refusal("unknown community tournament $id")
        fun members(idCommunity: Int) = objects("communityMembers").filter { it.get("IdCommunity").asInt == idCommunity }
        fun isMember(idCommunity: Int, idGolfer: Int) = members(idCommunity).any { it.get("IdGolfer").asInt == idGolfer }
        fun addMember(idCommunity: Int, idGolfer: Int) = list("communityMembers").add(obj(
            "IdCommunityGolfer" to nextId("communityMembers", "IdCommunityGolfer"),
            "IdCommunity" to idCommunity, "IdGolfer" to idGolfer, "MemberFrom" to now()))
        fun registered(idTournament: Int) = objects("tournamentRegistrations").filter { it.get("IdTournament").asInt == idTournament }
        fun register(idTournament: Int, idGolfer: Int) {
            golfer(idGolfer)
            if (registered(idTournament).none { it.get("IdGolfer").asInt == idGolfer })
                list("tournamentRegistrations").add(obj("IdTournament" to idTournament, "IdGolfer" to idGolfer, "Registered" to now()))
        }
        fun name(call: Call) = call.string("name").trim().ifEmpty { throw Refusal("The name is empty") }
        // Only a member of a community (the user idUser) may create and change its tournaments.
        fun member(call: Call, idCommunity: Int) = idCommunity.also {
            if (!isMember(it, golferOfUser(call.int("idUser")).get("IdGolfer").asInt)) throw Refusal("Only a member of the community can change its tournaments")
        }
        fun editable(call: Call, idTournament: Int) = tournament(idTournament).also { member(call, it.get("IdCommunity").asInt) }
        fun editableRound(call: Call, id: Int) = byId("tournamentRounds", "IdTournamentRound", id).also { editable(call, it.get("IdTournament").asInt) }
        fun rules(call: Call) = JsonArray().apply {
            if (listOf("ruleHcpFrom", "ruleHcpTo", "ruleAgeFrom", "ruleAgeTo", "ruleSex").any { call.params.has(it) })
                add(obj("HcpFrom" to call.params.str("ruleHcpFrom"), "HcpTo" to call.params.str("ruleHcpTo"),
                    "AgeFrom" to call.params.str("ruleAgeFrom")?.toInt(), "AgeTo" to call.params.str("ruleAgeTo")?.toInt(),
                    "Sex" to call.params.str("ruleSex")?.takeIf { it != "?" })) // "?": no sex chosen, the rule holds for both
        }
        fun addCategory(list: String, idTournament: Int, name: String, system: String, hcpPlay: Boolean, rules: JsonArray) =
            obj("IdTournamentCategory" to nextId(list, "IdTournamentCategory"), "IdTournament" to idTournament, "Name" to name,
                "PlayingSystem" to system, "HcpPlay" to hcpPlay, "CountRegistered" to 0).also {
                it.add("Rules", rules)
                list(list).add(it)
            }
        fun rounds(idTournament: Int) = objects("tournamentRounds").filter { it.get("IdTournament").asInt == idTournament }
            .sortedBy { it.get("RoundNum").asInt }
        fun setRound(round: JsonObject, call: Call) {
            round.addProperty("IdCourse", course(call.int("idCourse")).get("IdCourse").asInt)
            round.addProperty("CourseName", course(call.int("idCourse")).str("Name"))
            round.addProperty("IdStipulatedRound", call.int("idStipulatedRound"))
            round.addProperty("PlayingDate", call.string("date").toLong())
        }
        fun addRound(idTournament: Int) = obj("IdTournamentRound" to nextId("tournamentRounds", "IdTournamentRound"),
            "IdTournament" to idTournament, "RoundNum" to rounds(idTournament).size + 1).also {
            it.add("TournTeeDetail", JsonArray())
            list("tournamentRounds").add(it)
        }
        // A round's stored start list (its flights under Flights), if it has one.
        fun storedStartList(idRound: Int) = objects("startLists").firstOrNull { it.get("IdTournamentRound").asInt == idRound }
        fun startList(round: JsonObject) = obj("Date" to round.get("PlayingDate").asLong).also { answer ->
            answer.add("Flights", storedStartList(round.get("IdTournamentRound").asInt)?.get("Flights") ?: JsonArray())
        }

        // The communities the golfer belongs to.
        route("GetCommunities") { call ->
            val golfer = call.int("idCommunityGolfer")
            obj("Data" to array(objects("communities").filter { isMember(it.get("Id").asInt, golfer) }))
        }
        route("CreateCommunity") { call ->
            val founder = golferOfUser(call.int("idUser"))
            val id = nextId("communities", "Id")
            list("communities").add(obj("Id" to id, "Name" to name(call), "Description" to call.params.str("description"),
                "IdFounder" to founder.get("IdGolfer").asString, "FounderNickName" to fullName(founder)))
            addMember(id, founder.get("IdGolfer").asInt)
            obj()
        }
        // Only the founder (the user idUser) may change the community and its members.
        fun founded(call: Call) = community(call.int("idCommunity")).also {
            if (it.str("IdFounder") != golferOfUser(call.int("idUser")).get("IdGolfer").asString)
                throw Refusal("Only the founder can change the community")
        }
        route("UpdateCommunity") { call ->
            val community = founded(call)
            community.addProperty("Name", name(call))
            community.addProperty("Description", call.params.str("description"))
            obj()
        }
        route("GetCommunityGolfers") { call ->
            community(call.int("idCommunity"))
            obj("Data" to array(members(call.int("idCommunity")).map { member ->
                val golfer = golfer(member.get("IdGolfer").asInt)
                obj("IdGolfer" to golfer.get("IdGolfer").asInt, "FirstName" to golfer.str("Firstname"), "LastName" to golfer.str("Name"),
                    "HCP" to golfer.str("Hcp"), "MemberFrom" to member.get("MemberFrom").asLong,
                    "IdCommunityGolfer" to member.get("IdCommunityGolfer").asInt)
            }))
        }
        route("RemoveCommunityGolfer") { call ->
            val idCommunity = founded(call).get("Id").asInt
            val member = members(idCommunity).firstOrNull { it.get("IdGolfer").asInt == call.int("idGolfer") }
                ?: throw Refusal("The golfer is no member of the community")
            list("communityMembers").remove(member)
            obj()
        }
        // An invitation of a golfer (idCommunityGolfer) into the community, sent by the user idUser.
        route("SendCommunityInvitation") { call ->
            val community = community(call.int("idCommunity"))
            val idCommunity = community.get("Id").asInt
            val invited = golfer(call.int("idCommunityGolfer"))
            val idGolfer = invited.get("IdGolfer").asInt
            val sender = golferOfUser(call.int("idUser"))
            if (isMember(idCommunity, idGolfer)) throw Refusal("The golfer is already a member")
            if (objects("communityNotifications").any { it.get("IdCommunity").asInt == idCommunity && it.get("IdInvitedGolfer").asInt == idGolfer && it.str("State") == "WAITING" })
                throw Refusal("The golfer is already invited")
            list("communityNotifications").add(obj("IdNotification" to nextId("communityNotifications", "IdNotification"),
                "IdCommunity" to idCommunity, "CommunityName" to community.str("Name"), "IdInvitedGolfer" to idGolfer,
                "InvitedGolferFullName" to fullName(invited), "InvitatorUserName" to sender.str("UserName"),
                "Created" to now(), "State" to "WAITING"))
            obj()
        }
        // The invitations of one community, or those sent to one golfer.
        route("GetCommunityNotifications") { call ->
            val found = if (call.params.has("idCommunity")) objects("communityNotifications").filter { it.get("IdCommunity").asInt == call.int("idCommunity") }
            else objects("communityNotifications").filter { it.get("IdInvitedGolfer").asInt == call.int("idCommunityGolfer") }
            obj("Data" to array(found))
        }
        fun answer(call: Call, state: String): JsonObject {
            val notification = byId("communityNotifications", "IdNotification", call.int("idNotification"))
            if (notification.get("IdInvitedGolfer").asInt != call.int("idCommunityGolfer")) throw Refusal("The invitation is not yours")
            if (notification.str("State") != "WAITING") throw Refusal("The invitation was already answered")
            notification.addProperty("State", state)
            if (state == "ACCEPTED") addMember(notification.get("IdCommunity").asInt, notification.get("IdInvitedGolfer").asInt)
            return obj()
        }
        route("AcceptCommunityNotification") { call -> answer(call, "ACCEPTED") }
        route("RefuseCommunityNotification") { call -> answer(call, "REFUSED") }

        // Community tournaments in the date range, with whether the golfer is registered.
        route("GetCommunityTournaments") { call ->
            val idCommunity = community(call.int("idCommunity")).get("Id").asInt
            val from = call.string("dateFrom").toLong()
            val to = call.string("dateTo").toLong()
            val golfer = call.params.str("idGolfer")?.toInt()
            obj("Data" to array(objects("tournaments").filter { it.get("IdCommunity")?.asInt == idCommunity && it.get("NextDate").asLong in from..to }
                .map { t -> t.deepCopy().apply { addProperty("IsRegistered", registered(t.get("IdTournament").asInt).any { it.get("IdGolfer").asInt == golfer }) } }))
        }
        // A tournament with its first round, the chosen default categories and, on request, every
        // member registered.
        route("CreateCommunityTournament") { call ->
            val idCommunity = member(call, community(call.int("idCommunity")).get("Id").asInt)
            val name = name(call)
            val date = call.string("date").toLong()
            val id = nextId("tournaments", "IdTournament")
            list("tournaments").add(obj("IdTournament" to id, "IdCommunity" to idCommunity, "Name" to name,
                "Description" to call.params.str("description"), "IdCourse" to course(call.int("idCourse")).get("IdCourse").asInt,
                "DateActionFrom" to date, "DateActionTo" to date, "NextDate" to date, "State" to "PLANNED"))
            setRound(addRound(id), call)
            call.params.str("generateCategories")?.split(",")?.forEach { system ->
                addCategory("tournamentCategories", id, system.replace("_", " ").lowercase().replaceFirstChar { it.uppercase() },
                    if (system.startsWith("STABLEFORD")) "STABLE" else "STROKE", system.endsWith("NETTO"), JsonArray())
            }
            if (call.params.str("autoGolfersRegistration") == "true") members(idCommunity).forEach { register(id, it.get("IdGolfer").asInt) }
            obj("Data" to obj("IdTournament" to id))
        }
        route("UpdateCommunityTournament") { call ->
            val tournament = editable(call, call.int("idTournament"))
            tournament.addProperty("Name", name(call))
            tournament.addProperty("Description", call.params.str("description"))
            obj("Data" to obj("IdTournament" to tournament.get("IdTournament").asInt))
        }
        route("DeleteCommunityTournament") { call ->
            editable(call, call.int("idTournament")).addProperty("State", "CANCELED")
            obj()
        }

        // Categories and team categories: created without an id, updated with one.
        for ((kind, store) in listOf("" to "tournamentCategories", "Team" to "tournamentTeamCategories")) {
            fun save(call: Call): JsonObject {
                val idTournament = editable(call, call.int("idTournament")).get("IdTournament").asInt
                val rules = if (call.params.str("autoRuleGeneration") == "true") JsonArray() else rules(call)
                val system = call.params.str("playingSystem") ?: ""
                val hcpPlay = call.params.str("hcpPlay") == "true"
                if (call.params.has("idTournamentCategory")) {
                    val category = byId(store, "IdTournamentCategory", call.int("idTournamentCategory"))
                    category.addProperty("Name", name(call))
                    category.addProperty("PlayingSystem", system)
                    category.addProperty("HcpPlay", hcpPlay)
                    category.add("Rules", rules)
                } else addCategory(store, idTournament, name(call), system, hcpPlay, rules)
                return obj()
            }
            route("CreateCommunityTournament${kind}Category") { call -> save(call) }
            route("UpdateCommunityTournament${kind}Category") { call -> save(call) }
            route("DeleteCommunityTournament${kind}Category") { call ->
                list(store).remove(byId(store, "IdTournamentCategory", call.int("idTournamentCategory")).also { editable(call, it.get("IdTournament").asInt) })
                obj()
            }
            route("GetCommunityTournament${kind}Categories") { call ->
                val idTournament = tournament(call.int("idTournament")).get("IdTournament").asInt
                obj("Data" to array(objects(store).filter { it.get("IdTournament").asInt == idTournament }))
            }
        }

        // Teams, in the tournamentTeams GetTeams answers from: each in one team category, its
        // members' ids in Golfers.
        fun teams(idTournament: Int) = objects("tournamentTeams").filter { it.get("IdTournament").asInt == idTournament }
        fun editableTeam(call: Call) = byId("tournamentTeams", "IdTeam", call.int("idTeam")).also { editable(call, it.get("IdTournament").asInt) }
        fun setTeam(team: JsonObject, call: Call) {
            team.addProperty("Name", name(call))
            team.addProperty("IdTeamCategory", call.string("idTeamCategories").substringBefore(",").toInt())
        }
        route("GetTeamDetail") { call ->
            val team = byId("tournamentTeams", "IdTeam", call.int("idTeam"))
            obj("Data" to obj("Golfers" to array(team.getAsJsonArray("Golfers").map { listedGolfer(it.asInt) }),
                "Categories" to array(objects("tournamentTeamCategories").filter { it.get("IdTournamentCategory").asInt == team.get("IdTeamCategory").asInt })))
        }
        route("GetUnAssignedTeamGolfers") { call ->
            val idTournament = tournament(call.int("idTournament")).get("IdTournament").asInt
            val inTeams = teams(idTournament).flatMap { t -> t.getAsJsonArray("Golfers").map { it.asInt } }
            obj("Data" to array(registered(idTournament).map { it.get("IdGolfer").asInt }.filter { it !in inTeams }.map { listedGolfer(it) }))
        }
        route("CreateCommunityTournamentTeam") { call ->
            val team = obj("IdTeam" to nextId("tournamentTeams", "IdTeam"), "IdTournament" to editable(call, call.int("idTournament")).get("IdTournament").asInt,
                "Golfers" to call.string("idGolfers").split(",").filter { it.isNotBlank() }.map { it.trim().toInt() })
            setTeam(team, call)
            list("tournamentTeams").add(team)
            obj()
        }
        route("UpdateCommunityTournamentTeam") { call ->
            setTeam(editableTeam(call), call)
            obj()
        }
        route("RemoveGolferFromTeam") { call ->
            val golfers = editableTeam(call).getAsJsonArray("Golfers")
            golfers.remove(golfers.firstOrNull { it.asInt == call.int("idGolfer") } ?: throw Refusal("The golfer is no member of the team"))
            obj()
        }

        route("GetCommunityTournamentRounds") { call ->
            obj("Data" to array(rounds(tournament(call.int("idTournament")).get("IdTournament").asInt)))
        }
        route("CreateCommunityTournamentRound") { call ->
            setRound(addRound(editable(call, call.int("idTournament")).get("IdTournament").asInt), call)
            obj()
        }
        route("UpdateCommunityTournamentRound") { call ->
            setRound(editableRound(call, call.int("idTournamentRound")), call)
            obj()
        }
        route("DeleteCommunityTournamentRound") { call ->
            list("tournamentRounds").remove(editableRound(call, call.int("idTournamentRound")))
            obj()
        }
        // Tee rules live in their round's TournTeeDetail.
        fun saveTee(call: Call): JsonObject {
            val round = editableRound(call, call.int("idTournamentRound"))
            val tees = round.getAsJsonArray("TournTeeDetail")
            val rule = (rules(call).firstOrNull()?.asJsonObject ?: obj()).apply { addProperty("Tee", call.string("teeColor")) }
            val id = call.params.str("idTournamentRoundTeeRule")?.toInt()
            if (id != null) tees.remove(tees.firstOrNull { it.asJsonObject.get("IdTournamentRoundTeeRule").asInt == id } ?: throw Refusal("unknown tee rule $id"))
            rule.addProperty("IdTournamentRoundTeeRule", id ?: (objects("tournamentRounds").flatMap { it.getAsJsonArray("TournTeeDetail") }
                .maxOfOrNull { it.asJsonObject.get("IdTournamentRoundTeeRule").asInt } ?: 0) + 1)
            tees.add(rule)
            return obj()
        }
        route("CreateTournamentRoundTeeRule") { call -> saveTee(call) }
        route("UpdateTournamentRoundTeeRule") { call -> saveTee(call) }
        route("DeleteTournamentRoundTeeRule") { call ->
            val id = call.int("idTournamentRoundTeeRule")
            val round = objects("tournamentRounds").firstOrNull { r -> r.getAsJsonArray("TournTeeDetail").any { it.asJsonObject.get("IdTournamentRoundTeeRule").asInt == id } }
                ?: throw Refusal("unknown tee rule $id")
            editable(call, round.get("IdTournament").asInt)
            val tees = round.getAsJsonArray("TournTeeDetail")
            tees.remove(tees.first { it.asJsonObject.get("IdTournamentRoundTeeRule").asInt == id })
            obj()
        }

        // Registrations of several golfers at once, their ids joined by commas.
        route("CommunityTournamentRegisterGolfers") { call ->
            val idTournament = tournament(call.int("idTournament")).get("IdTournament").asInt
            call.string("idGolfers").split(",").filter { it.isNotBlank() }.forEach { register(idTournament, it.trim().toInt()) }
            obj()
        }
        route("CommunityTournamentUnregisterGolfers") { call ->
            val idTournament = tournament(call.int("idTournament")).get("IdTournament").asInt
            val ids = call.string("idGolfers").split(",").filter { it.isNotBlank() }.map { it.trim().toInt() }
            registered(idTournament).filter { it.get("IdGolfer").asInt in ids }.forEach { list("tournamentRegistrations").remove(it) }
            obj()
        }
        // A flight's place n (1 to 4) given to a golfer, or emptied.
        fun place(flight: JsonObject, n: Int, golfer: JsonObject?) {
            if (golfer == null) listOf("Golfer$n", "IdGolfer$n").forEach { flight.remove(it) }
            else { flight.addProperty("Golfer$n", fullName(golfer)); flight.addProperty("IdGolfer$n", golfer.get("IdGolfer").asInt) }
        }
        // The round's registered golfers, by name, in flights of flightSize from the given start
        // (or the round's date), flightInterval minutes apart; answers every round's start list.
        route("GenerateStartList") { call ->
            val round = editableRound(call, call.int("idTournamentRound"))
            val idTournament = round.get("IdTournament").asInt
            val size = call.int("flightSize").takeIf { it in 1..4 } ?: throw Refusal("A flight holds 1 to 4 golfers")
            val interval = call.int("flightInterval")
            val start = call.params.str("date")?.toLong() ?: round.get("PlayingDate").asLong
            val golfers = registered(idTournament).map { golfer(it.get("IdGolfer").asInt) }.sortedBy { it.str("Name") }
            if (golfers.isEmpty()) throw Refusal("No golfers are registered")
            val flights = JsonArray()
            golfers.chunked(size).forEachIndexed { i, flight ->
                flights.add(obj("FlightNumber" to "${i + 1}", "StartHole" to "1", "StartTime" to start + i * interval * 60L).apply {
                    flight.forEachIndexed { n, g -> place(this, n + 1, g) }
                })
            }
            storedStartList(round.get("IdTournamentRound").asInt)?.let { list("startLists").remove(it) }
            list("startLists").add(obj("IdTournamentRound" to round.get("IdTournamentRound").asInt).apply { add("Flights", flights) })
            round.addProperty("PlayingDate", start)
            obj("Data" to array(rounds(idTournament).map { startList(it) }))
        }

        // The admin's changes to a round's flights: a registered golfer put into a flight's free
        // place (a flight number not in the list opens a new flight at date), two placed golfers
        // swapped, a golfer taken out of his flight, a flight moved to another start time (date).
        fun flights(call: Call): JsonArray {
            val id = editableRound(call, call.int("idTournamentRound")).get("IdTournamentRound").asInt
            return (storedStartList(id)
                ?: obj("IdTournamentRound" to id).apply { add("Flights", JsonArray()) }.also { list("startLists").add(it) }).getAsJsonArray("Flights")
        }
        fun flight(flights: JsonArray, number: String) = flights.map { it.asJsonObject }.firstOrNull { it.str("FlightNumber") == number }
        fun placeOf(flights: JsonArray, idGolfer: Int) = flights.map { it.asJsonObject }.flatMap { f -> (1..4).map { f to it } }
            .firstOrNull { (f, n) -> f.get("IdGolfer$n")?.asInt == idGolfer } ?: throw Refusal("The golfer $idGolfer is in no flight")
        route("AddGolferToFlight") { call ->
            val flights = flights(call)
            val idTournament = byId("tournamentRounds", "IdTournamentRound", call.int("idTournamentRound")).get("IdTournament").asInt
            if (registered(idTournament).none { it.get("IdGolfer").asInt == call.int("idGolfer") }) throw Refusal("The golfer is not registered")
            val flight = flight(flights, call.string("flightNum"))
                ?: obj("FlightNumber" to "${flights.size() + 1}", "StartHole" to "1", "StartTime" to call.string("date").toLong()).also { flights.add(it) }
            val n = (listOf(call.int("orderInFlight")) + (1..4)).firstOrNull { !flight.has("IdGolfer$it") } ?: throw Refusal("The flight is full")
            place(flight, n, golfer(call.int("idGolfer")))
            obj()
        }
        route("SwapFlightGolfers") { call ->
            val flights = flights(call)
            val (flight1, n1) = placeOf(flights, call.int("idGolfer1"))
            val (flight2, n2) = placeOf(flights, call.int("idGolfer2"))
            place(flight1, n1, golfer(call.int("idGolfer2")))
            place(flight2, n2, golfer(call.int("idGolfer1")))
            obj()
        }
        route("RemoveGolferFromFlight") { call ->
            val (flight, n) = placeOf(flights(call), call.int("idGolfer"))
            place(flight, n, null)
            obj()
        }
        route("UpdateFlight") { call ->
            (flight(flights(call), call.string("flightNum")) ?: throw Refusal("unknown flight ${call.string("flightNum")}"))
                .addProperty("StartTime", call.string("date").toLong())
            obj()
        }
    }
}
