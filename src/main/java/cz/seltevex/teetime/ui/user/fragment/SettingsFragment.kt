/*
 * Shows the user's settings as a RecyclerView list fed by SettingsViewModel.rows and turns row
 * clicks into a country picker, text or password dialogs, or Facebook and Google account pairing.
 * Both pairing flows end in viewModel.authWith with the provider's user id, names and email.
 * Facebook results reach the callback registered in onCreate through callbackManager, which
 * onActivityResult feeds. Google results come back through startActivityForResult under
 * RC_SIGN_IN. viewModel and adapter are only assigned in onCreateView, so every callback that uses
 * them expects the view to have been created first.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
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
import com.google.android.material.textfield.TextInputLayout
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.ExternalIdentityType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.viewmodel.SettingsViewModel
import cz.seltevex.teetime.utils.localized

/**
 * Acts as the click listener for the settings rows and as the selection listener for the country
 * picker.
 */
class SettingsFragment: BasicFragment(), ClickListener<SettingsViewModel.ViewType>, RadioSelectorListener {

    /**
     * Created in onCreateView with this fragment as its click listener; each rows emission
     * replaces its data.
     */
    lateinit var adapter: SettingsAdapter
    lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val loginManager: LoginManager = LoginManager.getInstance()
        // Ends any current Facebook session each time the fragment is created, before the login
        // callback is registered.
        loginManager.logOut()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult?) {
                loginResult?.let {
                    // Pairing needs the email permission; if the user declined it, an error is set
                    // right away and loading is never started.
                    if(it.recentlyGrantedPermissions.contains("email")) {
                        viewModel.startLoading()
                        // The lambda runs after executeAsync returns data. A null result, or any
                        // of the four keys missing (getString throws), stops loading with the same
                        // no-email error.
                        val request = GraphRequest.newMeRequest(it.accessToken) { `object`, _ ->
                            if (`object` == null) {
                                viewModel.stopLoading(ApiError(ApiErrorType.RUNTIME, localized(R.string.LOGIN_EXTERNAL_NO_EMAIL)))
                            } else {
                                try {
                                    val id = `object`.getString("id")
                                    val email = `object`.getString("email")
                                    val firstName = `object`.getString("first_name")
                                    val lastName = `object`.getString("last_name")
                                    viewModel.authWith(ExternalIdentityType.facebook, it.accessToken.token, id, firstName, lastName, email)
                                } catch (e: Exception) {
                                    viewModel.stopLoading(ApiError(ApiErrorType.RUNTIME, localized(R.string.LOGIN_EXTERNAL_NO_EMAIL)))
                                }
                            }
                        }
                        val parameters = Bundle()
                        // Every key read with getString above must be in this list, or that read
                        // throws and the user sees the no-email error.
                        parameters.putString("fields", "id,name,first_name,last_name,email")
                        request.parameters = parameters
                        request.executeAsync()
                    } else {
                        // Writes the error directly instead of calling stopLoading, because
                        // nothing started loading on this path.
                        viewModel.error.value = ApiError(ApiErrorType.RUNTIME, localized(R.string.LOGIN_EXTERNAL_NO_EMAIL))
                    }
                }
            }

            // Cancel and error change no state; loading only starts once a login succeeds with the
            // email permission.
            override fun onCancel() {}

            override fun onError(exception: FacebookException?) {}
        })
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .build()

        // Built once per fragment and reused by every authGoogle call; requires the fragment to be
        // attached to an activity.
        mGoogleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)

        // The viewModels delegate scopes the model to this fragment, so it survives view
        // recreation.
        val model: SettingsViewModel by viewModels()
        setupLoading(model)
        viewModel = model

        adapter = SettingsAdapter(this, requireContext())

        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        binding.viewModel = model
        binding.lifecycleOwner = this

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each
        // emission resets the whole list.
        model.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return binding.root
    }

    override fun onClick(value: SettingsViewModel.ViewType) {
        when(value) {
            is SettingsViewModel.ViewType.countrySelector -> {
                // The picked item comes back through onSelected(IBasicItem) below and is passed on
                // to the view model.
                this.openPicker(value.selector.items, this)
            }
            is SettingsViewModel.ViewType.facebookPair -> {
                authFacebook()
            }
            is SettingsViewModel.ViewType.googlePair -> {
                authGoogle()
            }
            is SettingsViewModel.ViewType.changeEmail -> {
                // The title joins the localized CHANGE text with a fixed "e-mail" label.
                showEditDialog("${localized(R.string.CHANGE)} e-mail") {
                    viewModel.updateEmail(it)
                }
            }
            is SettingsViewModel.ViewType.changePhone -> {
                showEditDialog("${localized(R.string.CHANGE)} ${localized(R.string.PHONE_NUMBER)}") {
                    viewModel.updatePhone(it)
                }
            }
            is SettingsViewModel.ViewType.changePassword -> {
                showPasswordDialog { p1, p2 -> viewModel.updatePassword(p1, p2) }
            }
            else -> {
                // Any row type not handled above is passed to the view model unchanged.
                viewModel.onSelected(value)
            }
        }
    }

    /**
     * Shows one text field with horizontal margin padding. Submit hides the keyboard and passes
     * the raw text, which may be empty, to the callback. Cancel only closes the dialog.
     */
    private fun showEditDialog(title: String, callback: (String) -> Unit) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(title)

        val textInputLayout = TextInputLayout(requireContext())
        textInputLayout.setPadding(resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 0, resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 0)
        val input = EditText(context)
        textInputLayout.addView(input)

        builder.setView(textInputLayout)

        builder.setPositiveButton(localized(R.string.SUBMIT)) { _, _ ->
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(input.windowToken, 0)
            callback(input.text.toString())

        }
        builder.setNegativeButton(localized(R.string.CANCEL)) { dialog, _ -> dialog.cancel() }

        builder.show()
    }

    /**
     * Shows two password fields and passes both values to the callback. Nothing here checks that
     * they match; that is left to the callback.
     */
    private fun showPasswordDialog(callback: (String, String) -> Unit) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.CHANGE_PASSWORD)

        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL

        val textInputLayout = TextInputLayout(requireContext())
        textInputLayout.setPadding(resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),10, resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 0)
        val password1 = EditText(context)
        password1.hint = localized(R.string.ENTER_PASSWORD)
        // Setting a password inputType switches the EditText to a monospace typeface, so the
        // original font is saved here and put back on both fields.
        val font = password1.typeface
        password1.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        password1.typeface = font
        textInputLayout.addView(password1)

        val input2 = TextInputLayout(requireContext())
        input2.setPadding(resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),10, resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin), 0)
        val password2 = EditText(context)
        password2.hint = localized(R.string.ENTER_PASSWORD_AGAIN)
        password2.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        password2.typeface = font
        input2.addView(password2)

        layout.addView(textInputLayout)
        layout.addView(input2)

        builder.setView(layout)

        builder.setPositiveButton(localized(R.string.SUBMIT)) { _, _ ->
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Both fields sit in the same dialog window, so the first field's token is enough to
            // hide the keyboard.
            imm.hideSoftInputFromWindow(password1.windowToken, 0)
            callback(password1.text.toString(), password2.text.toString())

        }
        builder.setNegativeButton(localized(R.string.CANCEL)) { dialog, _ -> dialog.cancel() }

        builder.show()
    }

    /**
     * Request code for the Google sign-in intent, matched in onActivityResult.
     */
    private val RC_SIGN_IN = 123
    private lateinit var mGoogleSignInClient: GoogleSignInClient

    /**
     * Created when the fragment is constructed, so it already exists when onCreate registers the
     * Facebook callback.
     */
    private val callbackManager = CallbackManager.Factory.create()

    private fun authGoogle() {
        val signInIntent = mGoogleSignInClient.signInIntent
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun authFacebook() {
        // A detached LoginButton is clicked to start the Facebook login. Its result arrives
        // through onActivityResult and callbackManager in the callback registered in onCreate.
        val loginButton = LoginButton(context)
        loginButton.performClick()
    }

    override fun onSelected(item: IBasicItem) {
        viewModel.onSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to callbackManager first so Facebook logins are delivered; only
        // RC_SIGN_IN results are read as Google sign-ins.
        callbackManager.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * Loading starts before the result is read. getResult throws ApiException when sign-in failed
     * or was cancelled, and that exception and a null account both just stop loading without an
     * error.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            viewModel.startLoading()
            val account = completedTask.getResult(ApiException::class.java)

            if (account == null) {
                viewModel.stopLoading()
            } else {
                val userID = account.id
                val email = account.email
                val name = account.givenName
                val surname = account.familyName
                // The Google account id is passed twice, filling both the token and the id
                // arguments of authWith.
                viewModel.authWith(ExternalIdentityType.googleId, userID, userID, name, surname, email)
            }
        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            viewModel.stopLoading()
        }

    }
}
