// Stand-in for the Facebook SDK core (com.facebook: needs the Facebook app/servers and an app id,
// which can't be had here): an access token, the callback plumbing and the Graph "me" request. The
// "me" request answers with the stand-in profile the token was issued for (see LoginManager).
package com.facebook

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

class FacebookException(message: String? = null) : RuntimeException(message)

/** A token granted by the stand-in login, with the profile it belongs to. */
class AccessToken(
    val token: String,
    val userId: String,
    val permissions: Set<String>,
    internal val profile: Map<String, String>
)

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT?)
    fun onCancel()
    fun onError(error: FacebookException?)
}

/** Keeps the callbacks registered with it; the stand-in login reports to them. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        fun create(): CallbackManager = CallbackManagerImpl()
    }
}

internal class CallbackManagerImpl : CallbackManager {
    val callbacks = mutableListOf<FacebookCallback<*>>()

    /** The stand-in login finishes without an activity, so no activity result is its own. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}

class GraphResponse(val jsonObject: JSONObject?, val error: FacebookException?)

/** A Graph API request; only the "me" request is stood in for. */
class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val callback: GraphJSONObjectCallback
) {
    var parameters: Bundle = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    /** Answers on the main looper with the token's profile, cut down to the asked "fields". */
    fun executeAsync() {
        Handler(Looper.getMainLooper()).post {
            if (accessToken == null) {
                callback.onCompleted(null, GraphResponse(null, FacebookException("No access token")))
                return@post
            }
            val fields = parameters.getString("fields")?.split(",")?.map { it.trim() }
            val json = JSONObject()
            accessToken.profile.forEach { (key, value) ->
                // The e-mail is only given out when the "email" permission was granted.
                if ((fields == null || key in fields) && (key != "email" || "email" in accessToken.permissions)) {
                    json.put(key, value)
                }
            }
            callback.onCompleted(json, GraphResponse(json, null))
        }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback) =
            GraphRequest(accessToken, callback)
    }
}
