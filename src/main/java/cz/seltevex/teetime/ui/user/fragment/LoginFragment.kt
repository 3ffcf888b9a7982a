/*
 * Login screen that offers password login through LoginViewModel plus Facebook and Google sign-in,
 * where both external flows end in viewModel.authWith with the provider's user data. onCreate
 * registers a Facebook callback on the shared LoginManager and builds the Google sign-in client.
 * onCreateView creates the view model and binding, and onViewCreated wires the buttons. Both
 * external flows return through onActivityResult: callbackManager receives every result, and
 * results with the Google request code go on to handleSignInResult. The callbacks dereference the
 * lateinit viewModel, so they depend on onCreateView having run first.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentLoginBinding
import cz.seltevex.teetime.model.ExternalIdentityType
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.user.viewmodel.LoginViewModel
import cz.seltevex.teetime.utils.localized

open class LoginFragment : BasicFragment() {

    /**
     * Assigned in onCreateView; the Facebook and Google callbacks would throw if they were
     * delivered before that.
     */
    lateinit var viewModel: LoginViewModel
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Request code that marks Google sign-in results in onActivityResult; any result arriving with
     * 123 is handled as a Google sign-in.
     */
    private val RC_SIGN_IN = 123
    /**
     * The registered Facebook callback fires only when onActivityResult forwards results into this
     * manager.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Clears any Facebook login already held by LoginManager before the callback is
        // registered.
        LoginManager.getInstance().logOut()
        LoginManager.getInstance()
            .registerCallback(callbackManager, object :
                FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult?) {
                    result?.let {
                        // Continues only if this login granted the email permission; otherwise it
                        // reports the no-email error without starting loading.
                        if (it.recentlyGrantedPermissions.contains("email")) {
                            viewModel.startLoading()

                            // The Graph "me" request runs asynchronously, and every path through
                            // its callback either calls authWith or stops loading with an error.
                            val request = GraphRequest.newMeRequest(it.accessToken) { `object`, response ->
                                if (`object` == null) {
                                    // A null object means the request returned no user data, which
                                    // is reported as the same no-email error.
                                    viewModel.stopLoading(
                                        ApiError(
                                            ApiErrorType.RUNTIME,
                                            R.string.LOGIN_EXTERNAL_NO_EMAIL.localized()
                                        )
                                    )
                                    return@newMeRequest
                                }

                                // getString throws when a field is missing, for example a user
                                // without an email, and the catch turns that into the no-email
                                // error.
                                try {
                                    val id = `object`.getString("id")
                                    val email = `object`.getString("email")
                                    val firstName = `object`.getString("first_name")
                                    val lastName = `object`.getString("last_name")

                                    // The Facebook access token is sent as the credential, and the
                                    // Graph id is sent as the external id.
                                    viewModel.authWith(
                                        ExternalIdentityType.facebook,
                                        it.accessToken.token,
                                        id,
                                        firstName,
                                        lastName,
                                        email
                                    )
                                } catch (e: Exception) {
                                    viewModel.stopLoading(
                                        ApiError(
                                            ApiErrorType.RUNTIME,
                                            R.string.LOGIN_EXTERNAL_NO_EMAIL.localized()
                                        )
                                    )
                                }
                            }

                            // The fields requested here must include id, email, first_name and
                            // last_name because they are read above.
                            val parameters = Bundle().apply {
                                putString(
                                    "fields",
                                    "id,name,first_name,last_name,email"
                                )
                            }
                            request.parameters = parameters
                            request.executeAsync()
                        } else {
                            // Sets error directly instead of calling stopLoading, because loading
                            // was never started on this branch.
                            viewModel.error.value = ApiError(
                                ApiErrorType.RUNTIME,
                                R.string.LOGIN_EXTERNAL_NO_EMAIL.localized()
                            )
                        }
                    }
                }

                // A cancelled Facebook login leaves the screen unchanged.
                override fun onCancel() {}

                override fun onError(error: FacebookException?) {
                    error?.let {
                        // Errors without a localized message produce no visible error.
                        it.localizedMessage?.let { message ->
                            viewModel.error.value = ApiError(
                                ApiErrorType.RUNTIME,
                                message
                            )
                        }
                    }
                }
            })


        // Requests email and id so that those account fields are filled in for handleSignInResult.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestId()
            .build()

        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentLoginBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false)

        // The viewModels() delegate scopes the view model to this fragment, and the field copy
        // lets the callbacks reach it.
        val viewModel: LoginViewModel by viewModels()
        this.viewModel = viewModel
        setupLoading(viewModel)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Both external-login containers start hidden.
        binding.googleButtonWrap.visibility = View.GONE
        binding.fbContainer.visibility = View.GONE

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<Button>(R.id.loginButton)
            .setOnClickListener {
                viewModel.login()
            }
        view.findViewById<Button>(R.id.registrationButton)
            .setOnClickListener {
                navigateTo(R.id.navigation_registration)
            }

        view.findViewById<Button>(R.id.passwordButton)
            .setOnClickListener {
                navigateTo(R.id.navigation_password_reset)
            }

        // Launches Google's sign-in activity; its result comes back through onActivityResult under
        // RC_SIGN_IN.
        view.findViewById<Button>(R.id.google_mule_button)
            .setOnClickListener {
                val signInIntent = mGoogleSignInClient.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }

        // Forwards the click to the SDK LoginButton, whose result returns through callbackManager
        // to the callback registered in onCreate.
        view.findViewById<Button>(R.id.fb_mule_button)
            .setOnClickListener {
                this@LoginFragment.view!!.findViewById<LoginButton>(R.id.fb_button)
                    .performClick()
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called for every request code; the Facebook manager receives Google results as well.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            viewModel.startLoading()
            // getResult throws ApiException when sign-in fails or is cancelled, and the catch then
            // stops loading without an error message.
            val account = completedTask.getResult(ApiException::class.java)

            // A null account ends loading silently.
            if (account == null) {
                viewModel.stopLoading()
                return
            }

            val id = account.id
            val email = account.email
            val givenName = account.givenName
            val familyName = account.familyName

            // The Google id is passed both as the token and as the external id.
            viewModel.authWith(ExternalIdentityType.googleId, id, id, givenName, familyName, email)
        } catch (e: ApiException) {
            viewModel.stopLoading()
        }
    }
}
