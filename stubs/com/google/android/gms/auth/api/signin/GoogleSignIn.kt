// Stand-in for Google Sign-In (play-services-auth: needs Google Play services and Google's
// servers, which can't be had here). The sign-in intent opens StandInSignInActivity, which at once
// answers with the stand-in account (`GoogleSignIn.standInAccount`, which a test may replace); the
// account travels back in the result intent, where getSignedInAccountFromIntent reads it. Like the
// real library's sign-in activity, StandInSignInActivity needs an <activity> entry in the manifest.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

class GoogleSignInAccount(
    val id: String?,
    val email: String?,
    val givenName: String?,
    val familyName: String?
) {
    internal fun putInto(intent: Intent, options: GoogleSignInOptions): Intent = intent
        .putExtra(EXTRA_ID, if (options.requestsId) id else null)
        .putExtra(EXTRA_EMAIL, if (options.requestsEmail) email else null)
        .putExtra(EXTRA_GIVEN_NAME, givenName)
        .putExtra(EXTRA_FAMILY_NAME, familyName)

    internal companion object {
        const val EXTRA_ID = "standin.signin.id"
        const val EXTRA_EMAIL = "standin.signin.email"
        const val EXTRA_GIVEN_NAME = "standin.signin.givenName"
        const val EXTRA_FAMILY_NAME = "standin.signin.familyName"
    }
}

class GoogleSignInOptions private constructor(val requestsEmail: Boolean, val requestsId: Boolean) {
    class Builder(options: GoogleSignInOptions) {
        private var email = options.requestsEmail
        private var id = options.requestsId

        fun requestEmail() = apply { email = true }
        fun requestId() = apply { id = true }
        fun build() = GoogleSignInOptions(email, id)
    }

    companion object {
        /** Id and basic profile, no e-mail. */
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions(requestsEmail = false, requestsId = true)
    }
}

class GoogleSignInClient internal constructor(private val context: Context, private val options: GoogleSignInOptions) {
    val signInIntent: Intent
        get() = GoogleSignIn.standInAccount.putInto(Intent(context, StandInSignInActivity::class.java), options)
}

object GoogleSignIn {
    /** The account the stand-in sign-in hands back. */
    var standInAccount = GoogleSignInAccount("100000000000000000001", "standin@example.com", "Stand", "In")

    /** Status code of a sign-in the user left (as GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    const val SIGN_IN_CANCELLED = 12501

    @JvmStatic
    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient(activity, options)

    /** The account carried by the sign-in result; none there means the sign-in was cancelled. */
    @JvmStatic
    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val id = data?.getStringExtra(GoogleSignInAccount.EXTRA_ID)
            ?: return Task(null, ApiException(SIGN_IN_CANCELLED))
        return Task(GoogleSignInAccount(
            id,
            data.getStringExtra(GoogleSignInAccount.EXTRA_EMAIL),
            data.getStringExtra(GoogleSignInAccount.EXTRA_GIVEN_NAME),
            data.getStringExtra(GoogleSignInAccount.EXTRA_FAMILY_NAME)
        ))
    }
}

/** Answers the sign-in intent at once with the account it carries. */
class StandInSignInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent(intent))
        finish()
    }
}
