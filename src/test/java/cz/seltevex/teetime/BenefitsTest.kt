/*
 * Exercises the user tab's benefits wallet, the course manager's overview and the driving range
 * flow through MainActivity under Robolectric, against one StandIn server shared by all tests of
 * the class. Tests seed or read the server's stored objects inside synchronized(server) blocks,
 * log in through StandIn and start the main activity. They then navigate by clicking rows found by
 * their text and poll with StandIn.waitFor until the expected screen or value appears. Private
 * helpers wrap the repeated paths: opening a user-tab row, tapping an option in the newest picker
 * dialog, filling the card-pairing login form and reaching the driving balance screen.
 */
package cz.seltevex.teetime

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorFragment
import cz.seltevex.teetime.ui.driving.DrivingBalanceFragment
import cz.seltevex.teetime.ui.driving.DrivingFailFragment
import cz.seltevex.teetime.ui.driving.DrivingQrFragment
import cz.seltevex.teetime.ui.driving.DrivingSummaryAdapter
import cz.seltevex.teetime.ui.driving.DrivingSummaryFragment
import cz.seltevex.teetime.ui.driving.DrivingSummaryViewModel.ViewType
import cz.seltevex.teetime.ui.manager.fragment.ManagerOverviewFragment
import cz.seltevex.teetime.ui.payment.PaymentFragment
import cz.seltevex.teetime.ui.user.fragment.BenefitsFragment
import cz.seltevex.teetime.ui.user.fragment.LoginGopassFragment
import cz.seltevex.teetime.ui.user.fragment.WalletDetailFragment
import cz.seltevex.teetime.utils.formitems.DateValueItem
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import standin.StandInServer
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str

/** Benefits and wallet cards (job 32), the manager overview (job 35) and the driving range (job 37). */
@RunWith(RobolectricTestRunner::class)
class BenefitsTest {
    @get:Rule val leaving = StandIn.Leaving()

    companion object {
        // lateinit: set by startServer before any test runs; reading it earlier throws
        // UninitializedPropertyAccessException.
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }


    /**
     * True when text is among what StandIn.texts reports for the current list; this is the polling
     * condition of most waits below.
     */
    private fun shown(activity: MainActivity, text: String) = text in StandIn.texts(StandIn.list(activity))

    /** The value of the list's label-value row [label]. */
    private fun valueOf(activity: MainActivity, label: String) =
        StandIn.rowWith(StandIn.list(activity), label).findViewById<TextView>(R.id.valueView).text.toString()

    /** The user tab, then its row with [row]. */
    private fun openUserRow(activity: MainActivity, row: String) {
        activity.findViewById<View>(R.id.user_navigation).performClick()
        // The wait holds back the click until the row has appeared, since rowWith needs the row to
        // be in the list.
        StandIn.waitFor("the user tab's $row row") { shown(activity, row) }
        StandIn.rowWith(StandIn.list(activity), row).performClick()
    }

    /** Taps [text] in the picker dialog the screen opened. */
    private fun pick(activity: MainActivity, text: String) {
        // Fragment commits run later on the main thread, so idling first lets the picker the click
        // asked for join the host's child fragments.
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        // last picks the most recently added picker and throws NoSuchElementException when none is
        // open.
        val picker = host.childFragmentManager.fragments.filterIsInstance<RadioSelectorFragment>().last()
        StandIn.rowWith(picker.requireView().findViewById(R.id.recycler_view), text).performClick()
    }

    private fun gopassLogIn(activity: MainActivity, password: String) {
        StandIn.logIn()
        openUserRow(activity, "MY BENEFITS")
        assertTrue(StandIn.current(activity) is BenefitsFragment)
        // Both card rows must be listed before one of them is clicked.
        StandIn.waitFor("the wallet") { shown(activity, "MULTISPORT") && shown(activity, "GOPASS") }
        StandIn.rowWith(StandIn.list(activity), "GOPASS").performClick()
        pick(activity, "Pair gopass card")
        val login = StandIn.current(activity).requireView()
        assertTrue(StandIn.current(activity) is LoginGopassFragment)
        login.findViewById<EditText>(R.id.usernameField).setText("jan.novak@example.com")
        // The two tests that use this helper differ only in the password: one ends with a paired
        // card, the other with the server's error dialog.
        login.findViewById<EditText>(R.id.passwordField).setText(password)
        login.findViewById<Button>(R.id.loginButton).performClick()
    }

    @Test
    fun aPairedGopassCardJoinsTheWalletAndShowsItsBarcode() {
        val activity = StandIn.startMain()
        gopassLogIn(activity, "gopass1")
        // Besides the screen type, the wait checks that the card row shows the account holder's
        // name, which appears only once the paired card is back in the wallet.
        StandIn.waitFor("the wallet with the GoPass card") {
            StandIn.current(activity) is BenefitsFragment && shown(activity, "GOPASS") && "Jan Novák" in StandIn.texts(StandIn.rowWith(StandIn.list(activity), "GOPASS"))
        }
        // Read under synchronized(server) like the other accesses to its stored objects here;
        // single fails unless exactly one card of that wallet type was stored.
        val card = synchronized(server) { server.objects("walletCards").single { it.str("WalletType") == "GOPASS" } }
        assertEquals("GP-7700112233", card.str("BarCode"))
        assertEquals(1001, card.get("IdGolfer").asInt)

        StandIn.rowWith(StandIn.list(activity), "GOPASS").performClick()
        assertTrue(StandIn.current(activity) is WalletDetailFragment)
        assertTrue("GP-7700112233" in StandIn.texts(StandIn.current(activity).requireView()))
    }

    @Test
    fun aWrongGopassPasswordShowsTheServersMessage() {
        val activity = StandIn.startMain()
        gopassLogIn(activity, "wrong")
        // as? and the safe calls keep the condition false while no dialog is showing, or while the
        // latest one is not an AlertDialog.
        StandIn.waitFor("the server's message") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "Wrong GoPass user name or password."
        }
        // The failed login leaves the form on screen.
        assertTrue(StandIn.current(activity) is LoginGopassFragment)
    }

    @Test
    fun aCourseManagerSeesTodaysFiguresOfHisCourse() {
        // Date is today's start of day as epoch seconds at offset zero.
        val today = obj("IdCourse" to 138224277, "Date" to LocalDate.now().atStartOfDay().toEpochSecond(ZoneOffset.UTC), "DisCntGpPaidGolfer" to 7, "DisCntBuggy" to 2)
        // Seeded before login and start, so the first figures request already finds this record.
        synchronized(server) { server.list("managerDays").add(today) }
        StandIn.logIn("marek.kral", "fairway")
        val activity = StandIn.startMain()
        openUserRow(activity, "OWNER MANAGER")
        assertTrue(StandIn.current(activity) is ManagerOverviewFragment)
        StandIn.waitFor("the figures") { shown(activity, "Mgr total paying players") }
        assertEquals("7", valueOf(activity, "Mgr total paying players"))
        assertEquals("2", valueOf(activity, "Mgr rented buggies"))
        assertEquals("23", valueOf(activity, "Mgr actual golfers"))

        // two more pay later on: the month up to today counts them
        synchronized(server) { today.addProperty("DisCntGpPaidGolfer", 9) }
        // Choosing Month makes the screen load its figures again. The wait below therefore also
        // needs the new value 9, because the label alone was already on screen.
        StandIn.views<RadioButton>(StandIn.list(activity)).first { it.text == "Month" }.performClick()
        StandIn.waitFor("the month's figures") { shown(activity, "Mgr total paying players") && valueOf(activity, "Mgr total paying players") == "9" }
        // The latest logged figures request must name the month period; last throws if no such
        // request was logged.
        assertTrue(server.log.last { it.startsWith("GetCourseManagerStat") }.contains("MONTH"))
    }

    @Test
    fun aRotationClosesTheManagersDayAndMonthPickersAndKeepsTheOverview() {
        StandIn.logIn("marek.kral", "fairway")
        var activity = StandIn.startMain()
        openUserRow(activity, "OWNER MANAGER")
        // Each round picks the period type and opens its date picker from the list's DateValueItem
        // row. It then recreates the activity and expects the overview back with no dialog
        // fragment left.
        for (type in listOf("Day", "Month")) {
            StandIn.waitFor("the figures") { shown(activity, "Mgr total paying players") }
            StandIn.views<RadioButton>(StandIn.list(activity)).first { it.text == type }.performClick()
            val list = StandIn.list(activity)
            // indexOfFirst gives -1 when no DateValueItem is listed; the holder lookup then yields
            // null and !! fails the test.
            list.findViewHolderForAdapterPosition((list.adapter as FormAdapter).items.indexOfFirst { it is DateValueItem })!!.itemView.performClick()
            // Lets the picker's fragment transaction commit before the dialog is looked for.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(StandIn.current(activity).parentFragmentManager.fragments.any { it is DialogFragment })
            // activity is reassigned because recreate returns the new instance, which the next
            // round must use.
            activity = StandIn.recreate(activity)
            assertTrue(StandIn.current(activity) is ManagerOverviewFragment)
            assertFalse(StandIn.current(activity).parentFragmentManager.fragments.any { it is DialogFragment })
        }
    }

    @Test
    fun theManagerRowIsOnlyForCourseManagers() {
        // A plain login rather than the manager account's, so the manager row must stay absent.
        StandIn.logIn()
        val activity = StandIn.startMain()
        activity.findViewById<View>(R.id.user_navigation).performClick()
        StandIn.waitFor("the user tab") { shown(activity, "MY BENEFITS") }
        assertFalse(shown(activity, "OWNER MANAGER"))
    }

    /** The driving range, hidden on the home tab (showDriving = false): its course screen opened
     * directly, the course chosen, then the balance screen. */
    private fun openDrivingBalance(): MainActivity {
        StandIn.logIn()
        // Cleared before the activity starts, so the flow begins without data left in
        // DrivingProvider.shared from earlier in the run.
        DrivingProvider.shared.clear()
        val activity = StandIn.startMain()
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController.navigate(R.id.navigation_driving_config)
        StandIn.waitFor("the driving courses") { shown(activity, "Golf Resort Karlštejn") }
        StandIn.rowWith(StandIn.list(activity), "Golf Resort Karlštejn").performClick()
        assertTrue(StandIn.current(activity) is DrivingBalanceFragment)
        StandIn.waitFor("the balance") { shown(activity, "Balls basket") }
        return activity
    }

    /**
     * The balance comes back as the shown text; callers convert it with toInt.
     */
    private fun balance(activity: MainActivity) = valueOf(activity, "Balls basket")

    /** The summary's row of the given kind. */
    private inline fun <reified T : ViewType> summaryRow(activity: MainActivity): View {
        val list = StandIn.list(activity)
        // reified lets the is check test the type argument at run time; with no matching item the
        // position is -1 and the !! below fails.
        val position = (list.adapter as DrivingSummaryAdapter).items.indexOfFirst { it is T }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun aBoughtBasketGoesToTheCardPageAndAFailedPaymentShowsTheFailScreen() {
        val activity = openDrivingBalance()
        StandIn.current(activity).requireView().findViewById<Button>(R.id.nextButton).performClick()
        assertTrue(StandIn.current(activity) is DrivingSummaryFragment)
        // The product row is clicked only once the adapter lists it.
        StandIn.waitFor("the products") { (StandIn.list(activity).adapter as DrivingSummaryAdapter).items.any { it is ViewType.productSelection } }
        summaryRow<ViewType.productSelection>(activity).performClick()
        pick(activity, "Ten baskets of 30 balls")
        summaryRow<ViewType.paymentSelection>(activity).performClick()
        pick(activity, "Card payment")
        StandIn.waitFor("the total") { shown(activity, "Purchase") }
        // The click goes to the Purchase row's own button, found inside the row.
        StandIn.rowWith(StandIn.list(activity), "Purchase").findViewById<Button>(R.id.button).performClick()

        StandIn.waitFor("the card payment page") { StandIn.current(activity) is PaymentFragment }
        // Exactly one purchase must be stored, and it must still be unpaid when the card page
        // opens.
        val purchase = synchronized(server) { server.list("purchases").single().asJsonObject }
        assertEquals(502, purchase.get("IdProduct").asInt)
        assertFalse(purchase.get("Paid").asBoolean)
        val page = StandIn.current(activity).requireView().findViewById<WebView>(R.id.webView)
        // The page URL must carry the stored cart id together with price and currency, tying the
        // page to the purchase the server recorded.
        assertTrue(shadowOf(page).lastLoadedUrl.contains("shopCartId=${purchase.get("IdShopCart").asInt}&price=500.0&currency=CZK"))

        // Calls the page's WebViewClient directly, as if loading of this outcome URL had started;
        // the assertions then expect the fail screen in response.
        shadowOf(page).webViewClient.onPageStarted(page, "https://payments.example/CrdNOK.aspx", null)
        assertTrue(StandIn.current(activity) is DrivingFailFragment)
        assertTrue("The payment did not go through." in StandIn.texts(StandIn.current(activity).requireView()))
    }

    @Test
    fun withdrawingBallsAtAMachineTakesABasketFromTheCredit() {
        val activity = openDrivingBalance()
        // Balance before the withdrawal, kept to compare with the value afterwards.
        val before = balance(activity).toInt()
        // Granting the camera beforehand lets the click go straight to the scanner screen without
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        StandIn.rowWith(StandIn.list(activity), "Withdraw balls").findViewById<Button>(R.id.button).performClick()
        assertTrue(StandIn.current(activity) is DrivingQrFragment)
        StandIn.waitFor("the machines") { shown(activity, "Ball machine 1") }
        StandIn.rowWith(StandIn.list(activity), "Ball machine 1").performClick()

        // Waits for the return to the balance screen showing one basket fewer, for example 4 after
        // a starting 5.
        StandIn.waitFor("the balance screen") { StandIn.current(activity) is DrivingBalanceFragment && shown(activity, "Balls basket") && balance(activity) == "${before - 1}" }
        // The server stored exactly one drawing, made with the tapped machine's id.
        assertEquals("KAR-M1", synchronized(server) { server.list("drawings").single().str("MachineId") })
    }

    @Test
    fun withdrawingBallsAsksForTheCameraAndOpensTheScannerOnceItIsGranted() {
        // location allowed, so that the start asks for nothing and the camera request is the only one
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = openDrivingBalance()
        StandIn.rowWith(StandIn.list(activity), "Withdraw balls").findViewById<Button>(R.id.button).performClick()
        // The request the activity made; only the camera may be in it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The grant is set first, then the result is delivered by hand with the request's own
        // code, as the platform would after the user allowed it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(StandIn.current(activity) is DrivingQrFragment)
    }
}
