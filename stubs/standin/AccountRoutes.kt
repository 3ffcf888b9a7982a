// Stand-in web service routes of log in, third-party sign-in, registration, password reset, the user tab
// and settings.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str

object AccountRoutes {
    /** The profile the app keeps of a golfer: the golfer's record less its credentials. */
    fun profile(golfer: JsonObject) = golfer.deepCopy().apply { remove("UserName"); remove("Password") }

    fun register(server: StandInServer) = with(server) {
        route("LogOn") { call ->
            val golfer = list("golfers").map { it.asJsonObject }
                .firstOrNull { it.str("UserName") == call.string("username") && it.str("Password") == call.string("password") }
                ?: throw Refusal("Wrong user name or password.")
            obj("Data" to obj("Profile" to profile(golfer), "Token" to "token-${golfer.get("IdGolfer").asInt}", "ExternalAuths" to JsonArray()))
        }
    }
}
