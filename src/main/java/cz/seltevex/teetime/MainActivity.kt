/*
 * Hosts the app's four-tab bottom navigation, giving each tab its own navigation graph and
 * tracking the visible tab's NavController through a LiveData so that the action bar and
 * up-navigation follow the current tab. Login, logout, profile-picture and toast events arrive
 * from the bus on @Subscribe methods between registration in onCreate and unregistration in
 * onDestroy. These events update the tab menu, the token balance shown in the custom logo bar, and
 * the selected tab. Notification intents from onCreate and onNewIntent are routed into the home
 * tab, and Google Pay results in onActivityResult are turned back into bus events. A location
 * service is bound from onStart to onStop, and a layout listener active between onResume and
 * onPause hides the bottom bar while the soft keyboard is up.
 */
package cz.seltevex.teetime

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.ui.setupActionBarWithNavController

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pranavpandey.android.dynamic.toasts.DynamicToast
import com.squareup.otto.Subscribe

import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.TournamentCoursesProvider
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.model.PushNotificationType
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.GooglePayFailed
import cz.seltevex.teetime.services.bus.GooglePayTokenReceived
import cz.seltevex.teetime.services.bus.LoggedIn
import cz.seltevex.teetime.services.bus.LoggedOut
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.bus.UpdateProfilePicture
import cz.seltevex.teetime.services.location.BGLocationService
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.services.navigation.setupWithNavController
import cz.seltevex.teetime.ui.EasyWebViewFragment
import cz.seltevex.teetime.ui.MainViewModel
import cz.seltevex.teetime.ui.messages.MessageDetailFragment
import cz.seltevex.teetime.utils.GooglePayHelper
import cz.seltevex.teetime.utils.localized

import java.nio.charset.Charset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any observer or bus handler can use it; onResume and onLogged
     * call updateTCoins on it.
     */
    private lateinit var viewModel: MainViewModel
    /**
     * Recreated in every onStart; the same instance must reach unbindService in onStop, because
     * unbinding works only with the connection that was bound.
     */
    private lateinit var mServiceConnection: MyServiceConnection
    /**
     * Custom action bar view inflated once in onCreate and shown only on the home destination;
     * updateBalance writes the token balance into it.
     */
    private var homepageView: View? = null
    /**
     * Last keyboard state seen by the layout listener, so the show and hide handlers run only when
     * the state changes.
     */
    private var mKeyboardVisible = false
    /**
     * Tab id stored by trySwitchToLoginTab and read once by onLogged, which then clears it.
     */
    private var loginRedirect: Int? = null

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // onCreate skips the bottom navigation setup when state is restored, so it is done here
        // instead, once the fragment manager has restored the tab fragments it reattaches to.
        super.onRestoreInstanceState(savedInstanceState)
        setupBottomNavigationBar()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Returns false when no tab controller has been set up yet.
        return currentNavController?.value?.navigateUp() ?: false
    }

    /**
     * Null until setupBottomNavigationBar runs; its value changes on every tab switch, so callers
     * read .value at the moment they navigate.
     */
    private var currentNavController: LiveData<NavController>? = null

    private fun setupBottomNavigationBar() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.nav_view)

        // reflectUserPresence expects menu items at indexes 2 and 3 to be the login and profile
        // tabs, which are the third and fourth graphs here.
        val navGraphIds = listOf(
            R.navigation.home_navigation,
            R.navigation.myres_navigation,
            R.navigation.login_navigation,
            R.navigation.user_navigation
        )

        // Setup the bottom navigation view with a list of navigation graphs
        val controller = bottomNavigationView.setupWithNavController(
            navGraphIds = navGraphIds,
            fragmentManager = supportFragmentManager,
            containerId = R.id.nav_host_container,
            intent = intent
        )

        // The home screen shows the logo bar (homepageView), every other screen its title.
        val destinationChangedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            supportActionBar?.setDisplayShowCustomEnabled(destination.id == R.id.navigation_home)
            supportActionBar?.setDisplayShowTitleEnabled(destination.id != R.id.navigation_home)
        }

        // Whenever the selected controller changes, setup the action bar.
        controller.observe(this, Observer { navController ->
            setupActionBarWithNavController(navController)
            // The observer fires every time a controller becomes current, so the listener is
            // removed before being added; without this, a tab revisited three times would run the
            // listener three times per destination change.
            navController.removeOnDestinationChangedListener(destinationChangedListener)
            navController.addOnDestinationChangedListener(destinationChangedListener)
        })

        currentNavController = controller

        // Runs after setup so the login and profile items match the stored user both on first
        // launch and after restore.
        reflectUserPresence()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without a parent; the action bar supplies layout params when the view is set as
        // its custom view below.
        homepageView = inflater.inflate(R.layout.logo_view, null)
        homepageView?.findViewById<ImageView>(R.id.logo)?.setOnClickListener {
            // Opens the about screen in whichever tab is current, with the animations from
            // getNavOptions.
            currentNavController?.value?.navigate(R.id.navigation_about, null, getNavOptions())
        }
        homepageView?.findViewById<ImageView>(R.id.uaLogo)?.visibility = View.GONE

        // The viewModels() delegate is lazy; copying it into the field creates the view model now,
        // scoped to the activity and kept across configuration changes.
        val mainViewModel: MainViewModel by viewModels()
        viewModel = mainViewModel

        // Registered before anything below can post an event, so handlers such as
        // onToastSuccessRequested receive events from this point on.
        BusProvider.register(this)

        TournamentFilterProvider.init()

        // Runs on a fresh start only; after a restore, onRestoreInstanceState performs the setup.
        if (savedInstanceState == null) {
            setupBottomNavigationBar()
        }

        // Requires a theme that provides an action bar; the !! throws if there is none.
        supportActionBar!!.setShowHideAnimationEnabled(false)
        supportActionBar!!.customView = homepageView

        // Runs only when a home country is stored. Reservation course data is always downloaded
        // for it off the main thread, while tournament course data is downloaded only when the
        // tournament filter has courses selected.
        Storage.homeCountryId?.let {
            CoroutineScope(Dispatchers.IO).launch {
                ReservationCoursesProvider.ensureDownloaded(it, true)
                if (Storage.Tournament.filterCourses.isNotEmpty()) {
                    TournamentCoursesProvider.ensureDownloaded(it, true)
                }
            }
        }

        // updateBalance reads the view model's current value itself, so the emitted value is
        // ignored.
        mainViewModel.tcoinBalance.observe(this) { _ ->
            updateBalance()
        }

        Log.d("", "ON CREATE INTENT")
        Log.d("", intent.toString())
        // Handles a notification that launched the activity; later notifications arrive through
        // onNewIntent.
        processEventualNotification(intent)
    }

    private fun openUaSite(view: View?) {
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://svoboduukrajine.cz"))
        startActivity(browserIntent)
    }

    private fun processEventualNotification(intent: Intent?) {
        // Intents without a string "category" extra are ignored. The "id" extra is converted with
        // toInt, so non-numeric text throws, while a missing id passes null to the fragment.
        val type = intent?.extras?.getString("category") ?: return
        Log.d("", type)

        if (type == PushNotificationType.teeTimeNews.value || type == PushNotificationType.courseNews.value) {
            val messageId = intent?.extras?.getString("id")
            val title = intent?.extras?.getString("title")

            trySwitchToHomeTab(
                R.id.navigation_message_detail,
                bundleOf(
                    MessageDetailFragment.MESSAGE_ID to messageId?.toInt(),
                    MessageDetailFragment.MESSAGE_NAME to title
                )
            )
        }
    }

    /**
     * Returns false only when the home tab is already selected and no destination is given.
     * Navigation is posted rather than run directly so that it executes after the tab selection
     * has been handled. For example, from the reservations tab with a message-detail destination,
     * the home tab is selected, true is returned, and the posted navigate runs on the controller
     * current at that later moment.
     */
    fun trySwitchToHomeTab(navigation: Int? = null, bundle: Bundle? = null): Boolean {

        if (findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId != R.id.home_navigation) {
            findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.home_navigation

            // The handler uses the calling thread's looper, and a zero delay queues the work
            // behind the pending selection change.
            Handler().postDelayed(
                {
                    if (navigation != null) {
                        currentNavController?.value?.navigate(navigation, bundle)
                    }
                }, 0
            )
            return true
        }

        // Already on the home tab: the destination is still posted, so it opens on top of the home
        // stack.
        if (navigation != null) {
            Handler().postDelayed(
                {
                    currentNavController?.value?.navigate(navigation, bundle)
                }, 0
            )
            return true
        }


        return false
    }

    /**
     * Returns true only when the selection actually changed.
     */
    fun trySwitchToMyResTab(): Boolean {

        if (findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId != R.id.myres_navigation) {
            findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.myres_navigation
            return true
        }

        return false
    }

    fun trySwitchToLoginTab(redirect: Int? = null): Boolean {

        if (findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId != R.id.login_navigation) {
            findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.login_navigation
            // The redirect is stored only when the tab changes; if the login tab is already
            // selected, any earlier redirect stays in place.
            loginRedirect = redirect
            return true
        }

        return false
    }

    /**
     * Shows or hides the token widget from the view model's current balance and reinstalls its
     * click listener on every call.
     */
    fun updateBalance() {
        val balance = viewModel.tcoinBalance.value
        homepageView?.findViewById<LinearLayout>(R.id.tCoinBalanceWrap)?.let {
            it.setOnClickListener {
                val user = UserManager.getCurrent()
                // Uses user id 0 when nobody is logged in. The id's decimal text is Base64-encoded
                // without line breaks, so id 42 becomes the bytes of "42" and then "NDI=" in the
                // URL.
                val userId = "${user?.idUser ?: 0}".toByteArray(Charset.forName("UTF-8"))
                val userIdInBase64 = Base64.encodeToString(userId, Base64.NO_WRAP)
                trySwitchToHomeTab(
                    R.id.navigation_webview, bundleOf(
                        EasyWebViewFragment.URL to "https://www.teetime.cz/vernostni-program?idUser=$userIdInBase64&iframe=true",
                        EasyWebViewFragment.TITLE to R.string.TCOIN.localized()
                    )
                )
            }
            // Hidden while the balance is null, which onUnlogged sets after logout.
            it.visibility = if (balance == null) View.GONE else View.VISIBLE
            it.findViewById<TextView>(R.id.tCoinBalanceLabel)?.let {
                it.text = balance?.toString()
            }
        }
    }

    companion object {
        val MESSAGE_ID = "MESSAGE_ID"
        val LAUNCH_MODE = "LAUNCH_MODE"

    }

    @Subscribe
    fun onLogged(event: LoggedIn) {

        reflectUserPresence()
        viewModel.updateTCoins()

        loginRedirect?.let {
            loginRedirect = null

            if (it != R.id.home_navigation && it != R.id.myres_navigation) {
                findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.home_navigation
            } else {
                findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = it
            }
        } ?: run {
            findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.user_navigation
        }

        // The localized template takes the user's full name; the resulting toast request is
        // received by this same activity in onToastSuccessRequested.
        val message =
            java.lang.String.format(
                R.string.YOU_ARE_LOGGED.localized(),
                event.profile.fullName
            )
        BusProvider.postEvent(ToastRequestSuccess(message))
    }

    @Subscribe
    fun onUnlogged(event: LoggedOut) {
        reflectUserPresence()

        // Clearing the balance triggers the observer set in onCreate, which hides the token
        // widget.
        viewModel.tcoinBalance.value = null

        trySwitchToHomeTab(R.id.navigation_home)
    }

    @Subscribe
    fun onNewProfilePicture(event: UpdateProfilePicture) {
        reflectUserPresence()
    }

    override fun onNewIntent(intent: Intent?) {
        // Called when the activity already exists and receives a new intent; getIntent() is not
        // replaced, so the new intent is passed along directly.
        super.onNewIntent(intent)
        System.out.print("NEW INTENT")
        System.out.print(intent)
        processEventualNotification(intent)
    }

    private fun reflectUserPresence() {
        // Items are looked up by index rather than by id, so the menu order must keep login at 2
        // and profile at 3.
        val profileItem =
            findViewById<BottomNavigationView>(R.id.nav_view).menu.getItem(3)
        val loginItem =
            findViewById<BottomNavigationView>(R.id.nav_view).menu.getItem(2)

        // Tinting is cleared so the profile picture keeps its own colours; per-item tint settings
        // exist only from API 26 on.
        findViewById<BottomNavigationView>(R.id.nav_view).itemIconTintList = null

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            profileItem.iconTintList = null
            profileItem.iconTintMode = null
        }

        if (UserManager.isLogged()) {
            profileItem.isVisible = true
            loginItem.isVisible = false
            val user = UserManager.getCurrent()
            user?.let {
                profileItem.title = user.firstName
                setUserIcon(user, profileItem)
            }
        } else {
            profileItem.isVisible = false
            loginItem.isVisible = true
        }
    }

    /**
     * Runs only on API 26 and up. Memory and disk caching are both disabled, so each call,
     * including those after UpdateProfilePicture, fetches the image again. The bitmap is cropped
     * to a circle and set as the profile tab's icon.
     */
    private fun setUserIcon(user: Profile, profileItem: MenuItem) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            Glide.with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.ic_user)
                .circleCrop()
                .load(user.image.url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val drawable = BitmapDrawable(resources, resource)
                        profileItem.icon = drawable
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {

                    }
                })
        }
    }


    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (requestCode) {
            GooglePayHelper.LOAD_PAYMENT_DATA_REQUEST_CODE -> {
                when (resultCode) {
                    Activity.RESULT_OK ->
                        data?.let { intent ->
                            PaymentData.getFromIntent(intent)?.let(::handlePaymentSuccess)
                        }

                    Activity.RESULT_CANCELED -> {
                        BusProvider.postEvent(GooglePayFailed())
                    }

                    AutoResolveHelper.RESULT_ERROR -> {
                        AutoResolveHelper.getStatusFromIntent(data)?.let {
                            BusProvider.postEvent(GooglePayFailed())
                        }
                    }

                }
            }
            else -> {
                // Other request codes go to super and also, explicitly, to the fragments nested in
                // the nav host, which the activity's own fragment manager does not list directly.
                super.onActivityResult(requestCode, resultCode, data);
                supportFragmentManager.findFragmentById(R.id.nav_host_container)
                    ?.childFragmentManager?.fragments?.forEach {
                        it.onActivityResult(
                            requestCode,
                            resultCode,
                            data
                        )
                    }
            }
        }

    }

    private fun handlePaymentSuccess(paymentData: PaymentData) {
        // A success event is posted only when handleSuccess returns a non-null value.
        GooglePayHelper.handleSuccess(paymentData)?.let {
            BusProvider.postEvent(GooglePayTokenReceived(it))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Treats the action bar's home arrow as a back press.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item);
    }

    private fun getContentView(): View? {
        return findViewById(android.R.id.content)
    }

    override fun onStart() {
        super.onStart()
        mServiceConnection = MyServiceConnection(this)
        val intent = Intent(this, BGLocationService::class.java)
        // Binding creates the service if needed; the work happens in MyServiceConnection once the
        // binder arrives.
        bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
    }

    override fun onStop() {
        super.onStop()
        unbindService(mServiceConnection)
    }

    /**
     * Once connected, casts the binder to the service's LocalBinder, which works only when the
     * service runs in this process. It then starts the service with the activity and passes it to
     * LocationHelper.
     */
    class MyServiceConnection(val activity: Activity) : ServiceConnection {

        private lateinit var mService: BGLocationService
        private var mBound = false

        override fun onServiceConnected(
            className: ComponentName,
            service: IBinder
        ) {
            val binder = service as BGLocationService.LocalBinder
            mService = binder.getService()
            mBound = true
            mService.start(activity)
            LocationHelper.setupInstance(mService)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Called by the system when the connection is lost unexpectedly, not when
            // unbindService is called.
            mBound = false
        }
    }

    override fun onResume() {
        // Refreshes the balance and preloads Google Pay. The keyboard listener added here is
        // removed in onPause, so it is active only while the activity is resumed. The action bar
        // colour is also reset.
        super.onResume()
        viewModel.updateTCoins()
        GooglePayHelper.preloadGooglePay(this)
        getContentView()?.viewTreeObserver?.addOnGlobalLayoutListener(
            mLayoutKeyboardVisibilityListener
        )
        supportActionBar?.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color.styleColorPrimary,
                    null
                )
            )
        )
    }

    override fun onPause() {
        super.onPause()

        getContentView()?.viewTreeObserver?.removeOnGlobalLayoutListener(
            mLayoutKeyboardVisibilityListener
        )
    }

    /**
     * The keyboard counts as visible when the window's visible bottom edge sits more than 15% of
     * the root height above the bottom. For example, with a root height of 2000, r.bottom 1200
     * gives 800 > 300, so the keyboard is visible, while r.bottom 1900 (a button bar) gives 100,
     * which is not.
     */
    private val mLayoutKeyboardVisibilityListener = ViewTreeObserver.OnGlobalLayoutListener {
        val r = Rect()
        getContentView()?.let {
            it.getWindowVisibleDisplayFrame(r)
            val screenHeight: Int = it.rootView.height
            // r.bottom is the position above soft keypad or device button.
            // If keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight: Int = screenHeight - r.bottom
            val isKeyboardVisible = keypadHeight > screenHeight * 0.15
            // Only changes of state call the handlers; every layout pass still stores the latest
            // value below.
            if (mKeyboardVisible != isKeyboardVisible) {
                if (isKeyboardVisible) {
                    onKeyboardShown()
                } else {
                    onKeyboardHidden()
                }
            }
            mKeyboardVisible = isKeyboardVisible
        }

    }

    private fun onKeyboardShown() {
        // Hides the bottom bar so it does not sit on top of the keyboard; onKeyboardHidden
        // restores it.
        findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.GONE
    }

    private fun onKeyboardHidden() {
        findViewById<BottomNavigationView>(R.id.nav_view).visibility = View.VISIBLE
    }

    @Subscribe
    fun onToastSuccessRequested(args: ToastRequestSuccess) {
        // Shows the message from any ToastRequestSuccess posted on the bus, including the one from
        // onLogged.
        DynamicToast.makeSuccess(this, args.message).show();
    }

    @Subscribe
    fun onToastInfoRequested(args: ToastRequestInfo) {
        DynamicToast.makeWarning(this, args.message).show();
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in onCreate so the bus stops delivering events to a destroyed
        // activity.
        BusProvider.unregister(this)
    }

    /**
     * Supplies the enter, exit and pop animations used when the logo opens the about screen.
     */
    protected fun getNavOptions(): NavOptions? {
        // Use custom navigation animations.
        return NavOptions.Builder()
            .setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            .build()
    }
}
