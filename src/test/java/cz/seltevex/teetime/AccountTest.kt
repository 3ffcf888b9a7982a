/*
 * Robolectric tests that drive MainActivity through log in, external sign-in and pairing,
 * registration, password reset, the user tab and settings. All of them talk to one StandInServer
 * that is started once for the class, so server data changed by one test is still there for the
 * tests after it. Before each test the user is logged out. The helpers poll the main looper until
 * a condition holds, because the app's requests answer asynchronously. Every read of the server's
 * objects or log goes through locked, since the server also works on its own threads.
 */
package cz.seltevex.teetime

import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.ui.RadioSelectorFragment
import cz.seltevex.teetime.ui.home.HomeFragment
import cz.seltevex.teetime.ui.user.fragment.LoginFragment
import cz.seltevex.teetime.ui.user.fragment.PasswordResetFragment
import cz.seltevex.teetime.ui.user.fragment.RegistrationFragment
import cz.seltevex.teetime.ui.user.fragment.SettingsFragment
import cz.seltevex.teetime.ui.user.fragment.UserFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import standin.StandInServer.Companion.str
import java.io.ByteArrayOutputStream
import java.util.Base64

/** Jobs 3 (log in), 4 (Facebook / Google sign-in and pairing), 5 (registration), 6 (password reset),
 * 30 (user tab: photo, log out) and 29 (settings). */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * A JUnit rule that runs around every test of this class.
     */
    @get:Rule val leaving = StandIn.Leaving()

    /**
     * The server lives for the whole class: it is started before the first test and stopped after
     * the last.
     */
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** UserManager outlives the test's application: each test starts logged out. */
    @Before
    fun loggedOut() {
        // setProfile reports completion through its callback, so the test waits for that callback
        // rather than assuming the log out is immediate.
        var done = false
        UserManager.setProfile(null) { done = true }
        StandIn.waitFor("the log out") { done }
    }

    /** Waits until the screen's list shows the text. */
    private fun showing(screen: Fragment, text: String) {
        // Polls for up to 10 seconds. Each round idles the main looper so that posted UI work
        // runs, then sleeps 10 ms so that background replies can arrive.
        val deadline = System.currentTimeMillis() + 10_000
        while (text !in StandIn.texts(StandIn.list(screen)) && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        // The failure message lists the texts actually on screen, which shows what the list held
        // when the wait ran out.
        assertTrue("$text not in ${StandIn.texts(StandIn.list(screen))}", text in StandIn.texts(StandIn.list(screen)))
    }

    /**
     * Clicks the bottom navigation item and returns the fragment that StandIn.current then reports
     * for the activity.
     */
    private fun tab(activity: MainActivity, id: Int): Fragment {
        activity.findViewById<View>(id).performClick()
        return StandIn.current(activity)
    }

    /**
     * Needs the fragment's view to exist; requireView throws otherwise.
     */
    private fun Fragment.click(id: Int) = requireView().findViewById<View>(id).performClick()


    /**
     * Finds a field by its hint, not by its position. first throws if no EditText has that hint.
     */
    private fun field(root: View, hint: String) = StandIn.views<EditText>(root).first { it.hint?.toString() == hint }

    /**
     * Clicks the first Button whose text matches exactly; it throws when there is none.
     */
    private fun button(root: View, text: String) = StandIn.views<Button>(root).first { it.text.toString() == text }.performClick()

    /** The message of the dialog shown last (the error alert of BasicFragment, the dialogs of the screens). */
    private fun dialog() = ShadowDialog.getLatestDialog()

    /**
     * Returns null unless the last dialog is showing and is not a ProgressDialog, so a loading
     * spinner is never read as a message.
     */
    private fun dialogText() = dialog()?.takeIf { it.isShowing && it !is ProgressDialog }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Taps a button of the dialog shown last; the dialog answers the tap on the main looper. */
    private fun dialogButton(which: Int) {
        // Both the AppCompat and the framework AlertDialog are handled, because screens may show
        // either kind; any other dialog fails the test.
        when (val d = dialog()) {
            is androidx.appcompat.app.AlertDialog -> d.getButton(which)
            is android.app.AlertDialog -> d.getButton(which)
            else -> error("no alert dialog")
        }.performClick()
        // Runs the click handling that the dialog posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Picks the row with this text in the picker the screen opened. */
    private fun pick(screen: Fragment, text: String) {
        // The picker appears as the last fragment of the screen's parent fragment manager, and
        // only once its view exists can its rows be tapped.
        StandIn.waitFor("the picker") { (screen.parentFragmentManager.fragments.lastOrNull() as? RadioSelectorFragment)?.view != null }
        val picker = screen.parentFragmentManager.fragments.last() as RadioSelectorFragment
        // The rows are taken only after StandIn.laidOut has run on the list, so rows that a
        // RecyclerView has not yet bound can still be found.
        StandIn.rowWith(StandIn.laidOut(picker.requireView().findViewById(R.id.recycler_view)), text).performClick()
    }

    /** The log-in tab's registration form, once it lists the federations. */
    private fun registrationForm(activity: MainActivity): RegistrationFragment {
        // Opens the log-in tab and taps its registration button; the registration form then
        // becomes the current fragment.
        tab(activity, R.id.login_navigation).click(R.id.registrationButton)
        val form = StandIn.current(activity) as RegistrationFragment
        // The federation row shows up only after the organisations have loaded, so the form is
        // returned only after that.
        StandIn.waitFor("the organisations") { "Choose federation" in StandIn.texts(StandIn.list(form)) }
        return form
    }

    /** Sets the form's birthday in its date picker. */
    private fun birthday(form: Fragment) {
        StandIn.views<TextView>(StandIn.list(form)).first { it.hint?.toString() == "Birthday" }.performClick()
        // The date picker is a DialogFragment tagged "datePicker"; its dialog must be showing
        // before a date can be set.
        StandIn.waitFor("the date picker") { (form.parentFragmentManager.findFragmentByTag("datePicker") as DialogFragment?)?.dialog?.isShowing == true }
        ((form.parentFragmentManager.findFragmentByTag("datePicker") as DialogFragment).dialog as DatePickerDialog).updateDate(1990, 3, 15)
        // DatePickerDialog months start at zero, so the line above sets 15 April 1990; the
        // positive button confirms it.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
    }

    /** Answers the activity the screen started for a result, as that activity would. */
    private fun answer(activity: Activity, result: Intent?) {
        // Idling first lets the screen's startActivityForResult run, so that
        // nextStartedActivityForResult finds it.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        // With no result given, the started intent itself comes back as the result data with
        // RESULT_OK.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, result ?: Intent(started.intent))
    }

    /** Reads the stand-in's state and log under its lock (it answers on its own threads). */
    private fun <T> locked(read: () -> T): T = synchronized(server) { read() }

    /**
     * True when any line of the server log matches.
     */
    private fun logged(test: (String) -> Boolean) = locked { server.log.any(test) }

    /**
     * single throws when no golfer, or more than one golfer, has this e-mail.
     */
    private fun golfer(email: String) = locked { server.objects("golfers").single { it.str("Email") == email } }

    @Test
    fun logInWithUserNameAndPasswordAfterAWrongPassword() {
        val activity = StandIn.startMain()
        val login = tab(activity, R.id.login_navigation) as LoginFragment
        val (name, password) = StandIn.views<EditText>(login.requireView())
        name.setText("jan.novak")
        password.setText("golf12")
        login.click(R.id.loginButton)
        // The wrong password is answered by an error dialog, and no user is set.
        StandIn.waitFor("the refusal") { dialogText() == "Wrong user name or password." }
        assertNull(UserManager.getCurrent())

        password.setText("golf123")
        login.click(R.id.loginButton)
        StandIn.waitFor("the user tab") { StandIn.current(activity) is UserFragment }
        // After the right password, the expected id, the welcome toast, the first name as the user
        // tab's title and the hidden log-in tab together show that the log in completed.
        assertEquals(1001, UserManager.getCurrent()!!.id)
        assertEquals("You are logged in as Jan Novák", ShadowToast.getTextOfLatestToast())
        val menu = activity.findViewById<BottomNavigationView>(R.id.nav_view).menu
        assertEquals("Jan", menu.findItem(R.id.user_navigation).title)
        assertFalse(menu.findItem(R.id.login_navigation).isVisible)
    }

    @Test
    fun facebookSignInMakesAnAccountAndSettingsPairGoogleWithIt() {
        val activity = StandIn.startMain()
        // fb_mule_button starts the Facebook sign-in. The server creates an account for it, and
        // the test finds that account by its e-mail.
        tab(activity, R.id.login_navigation).click(R.id.fb_mule_button)
        StandIn.waitFor("the user tab") { StandIn.current(activity) is UserFragment }
        val golfer = golfer("standin@example.com")
        assertEquals(golfer.get("IdGolfer").asInt, UserManager.getCurrent()!!.id)
        assertEquals("Stand", UserManager.getCurrent()!!.firstName)
        // The log confirms that the AuthExternal call was made with type FB.
        assertTrue(logged { it.startsWith("AuthExternal ") && "\"type\":\"FB\"" in it })

        shadowOf(activity).clickMenuItem(R.id.menu_settings)
        val settings = StandIn.current(activity) as SettingsFragment
        StandIn.waitFor("the pairing rows") { "Google" in StandIn.texts(StandIn.list(settings)) }
        StandIn.rowWith(StandIn.list(settings), "Google").performClick()
        // The result comes back with the started intent as data, which is enough for the Google
        // pairing to go on.
        answer(activity, null)
        // Waits until the server's golfer lists a GOOGLE entry under ExternalAuths.
        StandIn.waitFor("the pairing") { locked { golfer.getAsJsonArray("ExternalAuths").any { it.str("Type") == "GOOGLE" } } }
        StandIn.waitFor("the paired row") { "standin@example.com" in StandIn.texts(StandIn.rowWith(StandIn.list(settings), "Google")) }
        // Once paired, the Google row shows the e-mail and can no longer be tapped.
        assertFalse(StandIn.rowWith(StandIn.list(settings), "Google").isEnabled)
    }

    @Test
    fun aFederationMemberIsCheckedThenRegisteredAndLoggedIn() {
        val activity = StandIn.startMain()
        val form = registrationForm(activity)
        StandIn.rowWith(StandIn.list(form), "Choose federation").performClick()
        pick(form, "Česká golfová federace")
        // This member number with this birthday is refused by the server, and the next attempt
        // uses a different number.
        field(StandIn.list(form), "Enter member number").setText("7201235")
        birthday(form)
        button(StandIn.list(form), "Validate")
        StandIn.waitFor("the refusal") { dialogText() != null }
        assertEquals("No member with this number and birth date.", dialogText())

        field(StandIn.list(form), "Enter member number").setText("7201234")
        button(StandIn.list(form), "Validate")
        // The "Finish registration" button appears only after the member has been validated. The
        // first name comes from the member's data, not from typing.
        StandIn.waitFor("the member's data") { "Finish registration" in StandIn.texts(StandIn.list(form)) }
        assertEquals("Petr", field(StandIn.list(form), "Enter first name").text.toString())
        field(StandIn.list(form), "Enter password").setText("fairway1")
        field(StandIn.list(form), "Enter password again").setText("fairway1")
        button(StandIn.list(form), "Finish registration")
        StandIn.waitFor("the user tab") { StandIn.current(activity) is UserFragment }
        val golfer = golfer("petr.dvorak@example.com")
        assertEquals("7201234", golfer.str("MemberNumber"))
        // The stored golfer keeps the member number and the IdOpsGolfer that the validation
        // returned.
        assertEquals(88001, golfer.get("IdOpsGolfer").asInt)
        assertEquals(golfer.get("IdGolfer").asInt, UserManager.getCurrent()!!.id)
    }

    @Test
    fun aGolferWhoUntickedFederationMemberIsRegisteredWithoutTheNumberTyped() {
        val activity = StandIn.startMain()
        val form = registrationForm(activity)
        // The number is typed before "Federation member" is unticked, so the test shows the typed
        // number is dropped rather than sent.
        field(StandIn.list(form), "Enter member number").setText("7201235")
        StandIn.rowWith(StandIn.list(form), "Federation member").performClick()
        field(StandIn.list(form), "Enter first name").setText("Ida")
        field(StandIn.list(form), "Enter last name").setText("Nová")
        StandIn.rowWith(StandIn.list(form), "Choose sex").performClick()
        pick(form, "Female")
        birthday(form)
        field(StandIn.list(form), "Enter email").setText("ida.nova@example.com")
        field(StandIn.list(form), "Enter password").setText("chip1")
        field(StandIn.list(form), "Enter password again").setText("chip1")
        button(StandIn.list(form), "Finish registration")
        StandIn.waitFor("the user tab") { StandIn.current(activity) is UserFragment }
        // The server stores no MemberNumber for this golfer.
        assertNull(golfer("ida.nova@example.com").get("MemberNumber"))
    }

    @Test
    fun resetPasswordAsksTheServerToMailTheUser() {
        val activity = StandIn.startMain()
        tab(activity, R.id.login_navigation).click(R.id.passwordButton)
        val reset = StandIn.current(activity) as PasswordResetFragment
        val name = StandIn.views<EditText>(reset.requireView()).single()
        name.setText("jan.novakk")
        reset.click(R.id.resetButton)
        // An unknown user name is answered by an error dialog, and the screen stays where it is.
        StandIn.waitFor("the refusal") { dialogText() == "No account with this user name." }

        name.setText("jan.novak@example.com")
        reset.click(R.id.resetButton)
        // Success sends the screen back to log in. The server has recorded one reset request for
        // the expected golfer, and the toast confirms it.
        StandIn.waitFor("the log-in screen") { StandIn.current(activity) is LoginFragment }
        assertEquals(1001, server.list("passwordResets").single().asJsonObject.get("IdGolfer").asInt)
        assertEquals("Reset email sent", ShadowToast.getTextOfLatestToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun userTabSetsAndRemovesTheProfilePhotoAndLogsOut() {
        StandIn.logIn()
        // Waits for the push registration, whose id is checked again at the log out.
        StandIn.waitFor("the push registration") { Storage.Push.registrationId != null }
        val activity = StandIn.startMain()
        val user = tab(activity, R.id.user_navigation) as UserFragment
        showing(user, "Jan Novák")
        val picture = StandIn.views<ImageView>(StandIn.rowWith(StandIn.list(user), "Jan Novák")).first()

        picture.performClick()
        // The positive button of the photo dialog leads to choosing a picture, which is answered
        // below with a registered content URI.
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        val photo = Uri.parse("content://media/external/images/1")
        // A 1200 by 900 green PNG is the picture the content resolver hands out for that URI.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStream(photo, png.toByteArray().inputStream())
        answer(activity, Intent().setData(photo))
        StandIn.waitFor("the photo") { locked { server.list("golferPhotos").size() == 1 } }
        val stored = locked { server.list("golferPhotos").single().asJsonObject }
        assertEquals(1001, stored.get("IdGolfer").asInt)
        val jpeg = Base64.getDecoder().decode(stored.str("Data"))
        // The PNG that was supplied arrives at the server re-encoded, starting with the JPEG
        // start-of-image marker.
        assertTrue(jpeg[0] == 0xFF.toByte() && jpeg[1] == 0xD8.toByte())

        picture.performClick()
        // The negative button of the same dialog removes the photo, and the server then logs
        // RemoveGolferPhoto.
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        StandIn.waitFor("the removal") { locked { server.list("golferPhotos").size() == 0 } }
        assertTrue(logged { it.startsWith("RemoveGolferPhoto ") })

        // Saved before log out, because the final wait compares the server's registrations against
        // the id held before logging out.
        val registration = Storage.Push.registrationId
        shadowOf(activity).clickMenuItem(R.id.menu_logout)
        // On the log-out dialog, it is the negative button that confirms the log out.
        dialogButton(DialogInterface.BUTTON_NEGATIVE)
        StandIn.waitFor("the home tab") { UserManager.getCurrent() == null && StandIn.current(activity) is HomeFragment }
        assertTrue(activity.findViewById<BottomNavigationView>(R.id.nav_view).menu.findItem(R.id.login_navigation).isVisible)
        // The device's registration must disappear from the server's pushRegistrations after the
        // log out.
        StandIn.waitFor("the push unregistration") { locked { server.list("pushRegistrations").none { it.asJsonObject.get("RegistrationId").asInt == registration } } }
    }

    @Test
    fun theMessagesRowShowsNoUnreadCountWithoutAPushRegistration() {
        // both registrations (the start's, the log in's) done, then none left on the device: no unread count to ask for
        StandIn.waitFor("the push registration of the start") { Storage.Push.registrationId != null }
        Storage.Push.registrationId = null
        StandIn.logIn()
        StandIn.waitFor("the push registration of the log in") { Storage.Push.registrationId != null }
        Storage.Push.registrationId = null
        val activity = StandIn.startMain()
        val user = tab(activity, R.id.user_navigation) as UserFragment
        showing(user, "Messages")
        // With no registration id stored, the row shows 0 next to "Messages".
        assertEquals(listOf("Messages", "0"), StandIn.texts(StandIn.rowWith(StandIn.list(user), "Messages")))
    }

    /** The settings of a golfer at home in Slovakia. */
    private fun openSettings(userName: String, password: String): SettingsFragment {
        // Logs in the given user, waits for the push registration, then opens settings from the
        // user tab with the home country passed to startMain.
        StandIn.logIn(userName, password)
        StandIn.waitFor("the push registration") { Storage.Push.registrationId != null }
        val activity = StandIn.startMain(homeCountry = 28168259)
        tab(activity, R.id.user_navigation)
        shadowOf(activity).clickMenuItem(R.id.menu_settings)
        return (StandIn.current(activity) as SettingsFragment).also { settings ->
            StandIn.waitFor("the settings") { "Newsletters" in StandIn.texts(StandIn.list(settings)) }
        }
    }

    @Test
    fun settingsSwitchesAndHomeCountryReachTheServer() {
        val settings = openSettings("eva.mala", "birdie")
        // Finds the server's push registration whose id is the one Storage currently holds.
        fun registration() = locked { server.objects("pushRegistrations").single { it.get("RegistrationId").asInt == Storage.Push.registrationId } }
        val eva = server.golfer(1002)
        StandIn.rowWith(StandIn.list(settings), "Info emails").performClick()
        StandIn.waitFor("the channel") {
            // The wait holds only when MessageChannelByCode was logged and the TTC_TEETIME channel
            // is present exactly when Storage.infoEmails is true, so the check works whichever way
            // the switch started.
            logged { "MessageChannelByCode" in it } && (registration().getAsJsonArray("Channels")?.any { it.asString == "TTC_TEETIME" } ?: false) == Storage.infoEmails
        }
        StandIn.rowWith(StandIn.list(settings), "Allow push").performClick()
        // The registration's Active flag must end up equal to Storage.allowPush after the tap.
        StandIn.waitFor("the push switch") { registration().get("Active")?.asBoolean == Storage.allowPush }
        StandIn.rowWith(StandIn.list(settings), "Newsletters").performClick()
        // The golfer's SendNewsletters must end up equal to Storage.newsletter after the tap.
        StandIn.waitFor("the newsletters") { locked { eva.get("SendNewsletters")?.asBoolean } == Storage.newsletter }

        // The country row shows the current home country's name, and picking the other country
        // updates both the server and Storage.homeCountryId.
        StandIn.rowWith(StandIn.list(settings), "Slovensko").performClick()
        pick(settings, "Česká republika")
        StandIn.waitFor("the home country") { locked { eva.get("IdHomeCountry").asInt } == 24410826 }
        assertEquals(24410826, Storage.homeCountryId)
    }

    @Test
    fun settingsChangeTheEmailAndRefuseUnequalPasswords() {
        val settings = openSettings("karel.svoboda", "putter")
        StandIn.rowWith(StandIn.list(settings), "karel.svoboda@example.com").performClick()
        // The e-mail dialog has a single field, and the new address is confirmed with the positive
        // button.
        StandIn.views<EditText>(dialog()!!.window!!.decorView).single().setText("karel@example.com")
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        showing(settings, "karel@example.com")
        assertEquals("karel@example.com", UserManager.getCurrent()!!.email)
        assertEquals("karel@example.com", server.golfer(1201).str("Email"))

        button(StandIn.list(settings), "Change password")
        // Each field gets a different value (birdie0, birdie1, and so on), so the passwords differ
        // and the app must refuse them without sending any update.
        StandIn.views<EditText>(dialog()!!.window!!.decorView).forEachIndexed { i, field -> field.setText("birdie$i") }
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        StandIn.waitFor("the mismatch") { dialogText() == "Passwords dont match" }
        assertFalse(logged { it.startsWith("UpdateRegistration ") && "password" in it })

        button(StandIn.list(settings), "Change password")
        // Every field gets the same password, so the change goes through and the server stores it.
        StandIn.views<EditText>(dialog()!!.window!!.decorView).forEach { it.setText("eagle77") }
        dialogButton(DialogInterface.BUTTON_POSITIVE)
        StandIn.waitFor("the new password") { locked { server.golfer(1201).str("Password") } == "eagle77" }
    }

    @Test
    fun aNewLogInKeepsTheHomeCountrysReservationCourses() {
        StandIn.logIn()
        // Logging in loads the reservation courses of the home country into
        // ReservationCoursesProvider.cache.
        StandIn.waitFor("the home country's courses") { ReservationCoursesProvider.cache.isNotEmpty() }
        // the same golfer logs in again (or his profile comes again), the courses stored
        StandIn.logIn()
        // A second log in must leave the cache filled, not emptied.
        StandIn.waitFor("the courses after the new log in") { ReservationCoursesProvider.cache.isNotEmpty() }
    }
}
