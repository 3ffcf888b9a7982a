// Stand-in for the Facebook SDK login (com.facebook.login: needs the Facebook app/servers, which
// can't be had here). A login grants the asked permissions at once for the stand-in profile
// (`standInProfile`, which a test may replace) and reports to the callbacks registered last.
package com.facebook.login

import android.os.Handler
import android.os.Looper
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.CallbackManagerImpl
import com.facebook.FacebookCallback
import java.util.UUID

class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)

class LoginManager private constructor() {
    /** The profile the stand-in login signs in as (Graph field names). */
    var standInProfile: Map<String, String> = mapOf(
        "id" to "1000000000000001",
        "name" to "Stand In",
        "first_name" to "Stand",
        "last_name" to "In",
        "email" to "standin@example.com"
    )

    var currentAccessToken: AccessToken? = null
        private set

    private var callbackManager: CallbackManagerImpl? = null

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        (callbackManager as CallbackManagerImpl).callbacks.add(callback)
        this.callbackManager = callbackManager
    }

    fun logOut() {
        currentAccessToken = null
    }

    /** Signs the stand-in profile in with the given permissions; the result comes on the main looper. */
    fun logIn(permissions: Collection<String>) {
        val granted = permissions.toSet()
        val token = AccessToken("standin-" + UUID.randomUUID(), standInProfile.getValue("id"), granted, standInProfile)
        currentAccessToken = token
        val callbacks = callbackManager?.callbacks?.toList() ?: emptyList()
        Handler(Looper.getMainLooper()).post {
            @Suppress("UNCHECKED_CAST")
            callbacks.forEach { (it as FacebookCallback<LoginResult>).onSuccess(LoginResult(token, granted)) }
        }
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance(): LoginManager = instance
    }
}
