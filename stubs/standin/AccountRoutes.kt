// Stand-in web service routes of log in, third-party sign-in, registration, password reset, the user tab
// and settings.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str
import java.time.LocalDate
import java.util.Base64

object AccountRoutes {
    /** The profile the app keeps of a golfer: the golfer's record less its credentials and pairings, with his
     * favourite golfers (PlayMates). */
    fun StandInServer.profile(golfer: JsonObject) = golfer.deepCopy().apply {
        remove("UserName"); remove("Password"); remove("ExternalAuths")
        add("PlayMates", MyGolfRoutes.playMates(this@profile, golfer))
    }

    /** The answer of a log in: the profile, a token and the third-party accounts paired with it. */
    fun StandInServer.loginData(golfer: JsonObject) = obj("Profile" to profile(golfer), "Token" to "token-${golfer.get("IdGolfer").asInt}",
        "ExternalAuths" to identities(golfer))

    fun identities(golfer: JsonObject): JsonArray = golfer.getAsJsonArray("ExternalAuths") ?: JsonArray().also { golfer.add("ExternalAuths", it) }

    /** The channel codes of PushNotificationChannel. */
    private val channels = setOf("TTC_FAVPLAYERS", "TTC_RESERVATION", "TTC_TEETIME", "TTC_FAVCOURSES")

    fun register(server: StandInServer) = with(server) {
        fun registration(regId: Int) = objects("pushRegistrations").firstOrNull { it.get("RegistrationId").asInt == regId }
            ?: throw Refusal("unknown registration $regId")

        route("LogOn") { call ->
            val golfer = objects("golfers")
                .firstOrNull { it.str("UserName") == call.string("username") && it.str("Password") == call.string("password") }
                ?: throw Refusal("Wrong user name or password.")
            obj("Data" to loginData(golfer))
        }
        // Signs in with a Facebook or Google account: the golfer paired with it, else the golfer with its
        // e-mail (now paired), else a new golfer made from the account.
        route("AuthExternal") { call ->
            val type = call.string("type")
            val email = call.string("email")
            val profileId = call.params.get("profileId")?.asString
            if (call.string("token").isBlank()) throw Refusal("No sign-in token.")
            val golfer = objects("golfers").firstOrNull { g -> identities(g).any { it.str("Type") == type && (it.str("ProfileId") == profileId || it.str("Email") == email) } }
                ?: objects("golfers").firstOrNull { it.str("Email") == email }
                ?: obj("IdGolfer" to nextId("golfers", "IdGolfer"), "IdUser" to nextId("golfers", "IdUser"),
                    "Firstname" to (call.params.get("firstName")?.asString ?: ""), "Name" to (call.params.get("lastName")?.asString ?: ""),
                    "Email" to email, "IdHomeCountry" to call.int("homeCountryId"), "IsActivated" to true, "TeeCoinBalance" to 0)
                    .also { list("golfers").add(it) }
            if (identities(golfer).none { it.str("Type") == type }) identities(golfer).add(obj("Type" to type, "Email" to email, "ProfileId" to profileId))
            obj("Data" to loginData(golfer))
        }
        route("GetProfile") { call -> obj("Data" to loginData(golferOfUser(call.int("idUser")))) }
        // Pairs a Facebook or Google account with the user, unless another golfer has it.
        route("PairExternal") { call ->
            val type = call.string("type")
            val email = call.string("email")
            if (call.string("token").isBlank()) throw Refusal("No sign-in token.")
            val golfer = golferOfUser(call.int("idUser"))
            if (objects("golfers").any { g -> g !== golfer && identities(g).any { it.str("Type") == type && it.str("Email") == email } })
                throw Refusal("This account is paired with another golfer.")
            identities(golfer).removeAll { it.str("Type") == type }
            identities(golfer).add(obj("Type" to type, "Email" to email))
            obj()
        }
        // Sends a reset e-mail to the account with this user name or e-mail (kept in "passwordResets").
        route("ResetPassword") { call ->
            val name = call.rest.firstOrNull() ?: throw Refusal("user name is missing")
            val golfer = objects("golfers").firstOrNull { it.str("UserName") == name || it.str("Email") == name }
                ?: throw Refusal("No account with this user name.")
            list("passwordResets").add(obj("IdGolfer" to golfer.get("IdGolfer").asInt, "Email" to golfer.str("Email")))
            obj()
        }
        route("GetGolfOrganizations") { obj("Data" to list("golfOrganizations")) }
        // The federation's member with this number and birth date (epoch seconds of its UTC midnight).
        route("GetMemberInfoForRegistration") { call ->
            val born = LocalDate.ofEpochDay(call.string("born").toLong() / 86400).toString()
            val member = objects("federationMembers").firstOrNull {
                it.get("IdGolfOrganization").asInt == call.int("idGolfOrganization") && it.str("MemberNumber") == call.string("memberNumber") && it.str("Born") == born
            } ?: throw Refusal("No member with this number and birth date.")
            obj("Data" to member)
        }
        // A new golfer whose user name is the e-mail; a federation member keeps the number and federation.
        route("MakeRegistration") { call ->
            val email = call.string("email")
            if (objects("golfers").any { it.str("Email") == email || it.str("UserName") == email }) throw Refusal("An account with this e-mail already exists.")
            val golfer = obj("IdGolfer" to (call.params.get("idGolfer")?.asInt ?: nextId("golfers", "IdGolfer")), "IdUser" to nextId("golfers", "IdUser"),
                "UserName" to email, "Password" to call.string("password"), "Firstname" to call.string("firstName"), "Name" to call.string("surname"),
                "Email" to email, "Sex" to call.string("sex"), "Born" to LocalDate.ofEpochDay(call.string("born").toLong() / 86400).toString(),
                "SendNewsletters" to (call.string("sendNewsLetter") == "Y"), "IdHomeCountry" to 0, "IsActivated" to false, "TeeCoinBalance" to 0)
            call.params.get("memberNumber")?.let { golfer.add("MemberNumber", it) }
            call.params.get("idGolfOrganization")?.let { golfer.add("IdFederation", it) }
            call.params.get("idOpsGolfer")?.let { golfer.add("IdOpsGolfer", it) }
            list("golfers").add(golfer)
            obj("Data" to profile(golfer))
        }
        // The golfer's photo, kept as Base64 in "golferPhotos".
        route("SetGolferPhoto") { call ->
            val id = golfer(call.int("idGolfer")).get("IdGolfer").asInt
            val bytes = try { Base64.getMimeDecoder().decode(call.string("imgData")) } catch (e: IllegalArgumentException) { throw Refusal("The photo is not Base64.") }
            if (bytes.isEmpty()) throw Refusal("The photo is empty.")
            list("golferPhotos").removeAll { it.asJsonObject.get("IdGolfer").asInt == id }
            list("golferPhotos").add(obj("IdGolfer" to id, "Data" to Base64.getEncoder().encodeToString(bytes)))
            obj()
        }
        route("RemoveGolferPhoto") { call ->
            val id = golfer(call.rest.firstOrNull()?.toIntOrNull() ?: throw Refusal("golfer id is missing")).get("IdGolfer").asInt
            list("golferPhotos").removeAll { it.asJsonObject.get("IdGolfer").asInt == id }
            obj()
        }
        // Changes the e-mail, phone or password the call names; answers the changed profile.
        route("UpdateRegistration") { call ->
            val golfer = golfer(call.int("idGolfer"))
            call.params.get("email")?.asString?.let { email ->
                if (objects("golfers").any { it !== golfer && it.str("Email") == email }) throw Refusal("This e-mail is used by another account.")
                golfer.addProperty("Email", email)
            }
            call.params.get("cellPhone")?.asString?.let { golfer.addProperty("Mobile", it) }
            call.params.get("password")?.asString?.let { golfer.addProperty("Password", it) }
            obj("Data" to profile(golfer))
        }
        route("ActivateNotifications") { call -> obj().also { registration(call.int("regId")).addProperty("Active", true) } }
        route("DeactivateNotifications") { call -> obj().also { registration(call.int("regId")).addProperty("Active", false) } }
        // The channels a registration receives, kept in its "Channels".
        route("SelectMessageChannelByCode") { call ->
            val code = call.string("channelCode").takeIf { it in channels } ?: throw Refusal("unknown channel ${call.string("channelCode")}")
            val selected = registration(call.int("regId")).let { it.getAsJsonArray("Channels") ?: JsonArray().also { a -> it.add("Channels", a) } }
            if (selected.none { it.asString == code }) selected.add(code)
            obj()
        }
        route("UnselectMessageChannelByCode") { call ->
            val code = call.string("channelCode").takeIf { it in channels } ?: throw Refusal("unknown channel ${call.string("channelCode")}")
            registration(call.int("regId")).getAsJsonArray("Channels")?.removeAll { it.asString == code }
            obj()
        }
        route("SetNewsletterSending") { call ->
            golferOfUser(call.int("idUser")).addProperty("SendNewsletters", call.string("sendNewsLetter").toBoolean())
            obj()
        }
    }
}
