/*
 * Drives the booking flow end to end under Robolectric against one StandInServer shared by the
 * class. toSummary walks from log in through the course's resources, the tee times, an optional
 * favourite playmate and the flight's prices to the summary. Each test then takes a payment path
 * through pay, toCardPaymentPage or payWithGooglePay. Assertions read back the server's stored
 * reservations list and the request lines in its log, not only what the screens show. freshBooking
 * resets the reservations, the shared ReservationProvider and the added favourite before each
 * test, and unpaid clears the Google Pay answer after it.
 */
package cz.seltevex.teetime

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.PaymentMethod
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.ui.RadioSelectorFragment
import cz.seltevex.teetime.ui.payment.PaymentFragment
import cz.seltevex.teetime.ui.payment.ThreeDSFragment
import cz.seltevex.teetime.ui.reservation.fragment.FlightFragment
import cz.seltevex.teetime.ui.reservation.fragment.NewReservationFragment
import cz.seltevex.teetime.ui.reservation.fragment.ReservationFailFragment
import cz.seltevex.teetime.ui.reservation.fragment.SuccessFragment
import cz.seltevex.teetime.ui.reservation.fragment.SimulatorFragment
import cz.seltevex.teetime.ui.reservation.fragment.TermsFragment
import cz.seltevex.teetime.ui.reservation.fragment.FlightPreselectionFragment
import cz.seltevex.teetime.ui.reservation.fragment.TimeSelection2ndFragment
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import cz.seltevex.teetime.ui.reservation.fragment.SummaryFragment
import cz.seltevex.teetime.ui.reservation.fragment.TimeSelectionFragment
import cz.seltevex.teetime.ui.reservation.viewmodel.ReservationSummaryViewModel
import cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelection2ndViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.JsonObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import org.junit.Before
import standin.StandInServer

/** Jobs 8 (book a tee time) and 9 (pay for it), from the home tab's new reservation button. */
@RunWith(RobolectricTestRunner::class)
class BookingTest {
    /**
     * Annotated on the getter so that JUnit, which reads public fields or methods, finds the rule
     * behind the Kotlin property.
     */
    @get:Rule val leaving = StandIn.Leaving()

    /**
     * One server serves the whole class: it starts before the first test and stops after the last,
     * so its lists outlive each test and freshBooking has to clear them.
     */
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Set by toSummary or by a test that starts MainActivity itself; every screen lookup below
     * reads it, so no helper works before it is set.
     */
    private lateinit var activity: MainActivity

    /**
     * Looked up anew on each call because every navigation step replaces the shown fragment.
     */
    private fun screen(): Fragment = StandIn.current(activity)

    private fun list(): RecyclerView = StandIn.list(screen())

    /**
     * Every step of the flow advances through this button, so it must exist on whatever screen is
     * shown when called.
     */
    private fun next() = screen().requireView().findViewById<Button>(R.id.nextButton).performClick()

    /** Taps the button showing [text], or else the row showing it. */
    private fun tap(text: String) {
        // The row is matched by its texts; its views are then searched depth first for a Button
        // whose label equals text exactly, and the row itself is clicked only when no such button
        // exists.
        val row = StandIn.rowWith(list(), text)
        // Recursion goes into every ViewGroup child and returns the first match, so a nested
        // button is found however deep it sits in the row.
        fun button(v: View): Button? = (v as? Button)?.takeIf { it.text.toString() == text }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { button(g.getChildAt(it)) } }
        (button(row) ?: row).performClick()
    }

    /** The message of the error alert the screen shows. */
    private fun alert(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Before
    fun freshBooking() {
        // Empties the reservations list in place one entry at a time, because booking() later
        // calls single() and needs exactly the one reservation the current test makes.
        server.list("reservations").apply { while (size() > 0) remove(0) }
        // A new shared provider drops the course, flight and choices left from the previous test.
        ReservationProvider.shared = ReservationProvider()
        // Drops the favourite that aFavouriteGolferPreselectedForTheFlightIsBookedAsThePlaymate
        // adds for user 501, so other tests do not see the extra playmate.
        server.list("favoriteGolfers").removeAll { it.asJsonObject.get("IdUser").asInt == 501 }
    }

    /** Google Pay answers unpaid again after a test that set its payment. */
    @After
    fun unpaid() { PaymentsClient.paymentDataJson = null }

    /** Logs in, taps New reservation on the home tab, books [players] on the first free tee time of
     * Karlštejn 1–18, does [atFlight] on the flight's prices and comes to the summary. */
    private fun toSummary(players: Int = 2, playmate: String? = null, atFlight: () -> Unit = {}) {
        // Log in comes before MainActivity starts, so the activity opens already logged in and
        // shows the home rows.
        StandIn.logIn()
        activity = StandIn.startMain()
        StandIn.waitFor("the home rows") { "New reservation" in StandIn.texts(list()) }
        tap("New reservation")
        StandIn.waitFor("the course's resources") { screen() is NewReservationFragment && "Karlštejn 1–18" in StandIn.texts(list()) }
        // One player needs no tap; any other count is tapped by its label, e.g. players = 2 taps
        // the element showing "2".
        if (players != 1) tap("$players")
        next()
        // An enabled next button on TimeSelectionFragment is taken as the sign that the tee times
        // have arrived, so the next tap books a real time.
        StandIn.waitFor("the tee times") { (screen() as? TimeSelectionFragment)?.requireView()?.findViewById<Button>(R.id.nextButton)?.isEnabled == true }
        next()
        // Only with a playmate does the flow pass the favourite golfers screen; its row must be
        // picked and confirmed before the flight screen appears.
        if (playmate != null) {
            StandIn.waitFor("the favourite golfers") { screen() is FlightPreselectionFragment && playmate in StandIn.texts(list()) }
            StandIn.rowWith(list(), playmate).performClick()
            next()
        }
        // The label carries two spaces as the screen writes it; waiting for the last player's row
        // means every player's price row is listed before atFlight runs.
        StandIn.waitFor("the flight's prices") { screen() is FlightFragment && "Player  $players" in StandIn.texts(list()) }
        // atFlight runs on the flight screen before next, so whatever it changes, such as a
        // voucher, is already in the prices the summary shows.
        atFlight()
        next()
        StandIn.waitFor("the payment methods") { screen() is SummaryFragment && "Total price" in StandIn.texts(list()) }
    }

    /** Picks a payment method in the summary's picker. */
    private fun pay(method: String) {
        // The picker row is found by whichever label it currently shows: the prompt before any
        // choice, or the chosen method's name after one.
        val methods = listOf("Choose payment method", "Card payment", "Reception payment")
        StandIn.shownRows(list()).first { row -> StandIn.texts(row).any { it in methods } }.performClick()
        // The picker is a RadioSelectorFragment in the same fragment manager; single() fails when
        // none or more than one is present.
        val picker = screen().parentFragmentManager.fragments.filterIsInstance<RadioSelectorFragment>().single()
        // The list id comes from the blackbridge library's resources, and laidOut is applied so
        // the picker's rows exist before one is matched.
        StandIn.rowWith(StandIn.laidOut(picker.requireView().findViewById(cz.seltevex.blackbridge.R.id.recycler_view)), method).performClick()
        StandIn.waitFor("the chosen method") { method in StandIn.texts(list()) }
    }

    /**
     * single() throws unless exactly one reservation is stored, which holds only because
     * freshBooking empties the list and each test books once.
     */
    private fun booking(): JsonObject = server.list("reservations").single().asJsonObject

    @Test
    fun twoPlayersBookAtTheReceptionAndTheStandInHoldsTheirReservation() {
        // Two players at the reception: the stored Price of 2400 is twice the 1200 that the
        // single-player card test sends as price=1200.0.
        toSummary(players = 2)
        pay("Reception payment")
        tap("Finish")
        StandIn.waitFor("the success screen") { screen() is SuccessFragment }
        assertTrue("My reservations" in StandIn.texts(list()))
        val booked = booking()
        assertEquals(2, booked.get("CountGolfers").asInt)
        assertEquals(2001, booked.get("DeviceId").asInt)
        assertEquals(1001, booked.get("IdGolfer").asInt)
        assertEquals(2400.0, booked.get("Price").asDouble, 0.0)
        // Paying at the reception must send prepay false in the MakeReservation body; the card
        // test later checks Prepay true instead.
        assertTrue(server.log.any { it.startsWith("MakeReservation ") && "\"prepay\":\"false\"" in it })
    }

    @Test
    fun thePlayersOwnVoucherPaysHisGameAndAnUnknownOneIsRefused() {
        toSummary(players = 2) {
            fun enterVoucher(code: String) {
                val rows = StandIn.shownRows(list())
                // The row right after the first player's name row is his price row; tapping it
                // opens a dialog whose neutral button leads to the voucher entry dialog.
                rows[rows.indexOfFirst { "Player  1" in StandIn.texts(it) } + 1].performClick()
                (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
                // Idling the main looper lets the second dialog show, so getLatestDialog returns
                // it and not the first one.
                shadowOf(Looper.getMainLooper()).idle()
                val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
                StandIn.views<EditText>(dialog.window!!.decorView).single().setText(code)
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
                shadowOf(Looper.getMainLooper()).idle()
            }
            // An unknown code goes first so the refusal alert is checked before a valid code
            // replaces it.
            enterVoucher("KAR-0000")
            StandIn.waitFor("the refusal") { alert() == "No voucher found" }
            enterVoucher("KAR-2041")
            // The free game shows as the price "0" in the row after the first player while "18
            // holes" stays listed.
            StandIn.waitFor("the voucher's free game") { StandIn.texts(list()).let { "18 holes" in it && it[it.indexOf("Player  1") + 1] == "0" } }
        }
        pay("Reception payment")
        tap("Finish")
        StandIn.waitFor("the success screen") { screen() is SuccessFragment }
        // 1200 equals the two-player total of 2400 minus the one game the voucher makes free.
        assertEquals(1200.0, booking().get("Price").asDouble, 0.0)
        assertTrue(server.objects("vouchers").first { it.get("Code").asString == "KAR-2041" }.get("Applied").asBoolean)
        // The refused code was still sent to the server as voucherCode1 when prices were fetched.
        assertTrue(server.log.any { it.startsWith("GetFlightReservationData") && "\"voucherCode1\":\"KAR-0000\"" in it })
    }

    @Test
    fun aTeeTimeTakenInBetweenAnswersWithTheServersMessage() {
        toSummary(players = 2)
        // The flight time is converted in UTC to epoch seconds so that the inserted reservation's
        // StartTime matches the booked tee time.
        val time = ReservationProvider.shared.flight!!.time!!.toEpochSecond(org.threeten.bp.ZoneOffset.UTC)
        // Another golfer books three of the four places meanwhile.
        server.list("reservations").add(StandInServer.obj("IdReservation" to 77, "IdReservationItem" to 771, "IdGolfer" to 1002,
            "DeviceId" to 2001, "StartTime" to time, "CountGolfers" to 3, "Players" to com.google.gson.JsonArray()))
        // Three places taken, two players asked: the server refuses, and its message names the 4 −
        // 3 = 1 free place.
        pay("Reception payment")
        tap("Finish")
        StandIn.waitFor("the refusal") { alert() == "The tee time ${ReservationProvider.shared.flight!!.time!!.toLocalTime()} has only 1 free place left." }
        // After the refusal the screen stays on the summary, and the list keeps only the
        // reservation inserted above.
        assertTrue(screen() is SummaryFragment)
        assertEquals(1, server.list("reservations").size())
    }

    /** Books one player paying by card and comes to the payment page's web view. */
    private fun toCardPaymentPage(): WebView {
        toSummary(players = 1)
        pay("Card payment")
        // Card payment labels the summary's final button "Purchase" rather than "Finish".
        tap("Purchase")
        StandIn.waitFor("the payment page") { screen() is PaymentFragment }
        return screen().requireView().findViewById(R.id.webView)
    }

    /** Books one player and pays with Google Pay. The summary offers Google Pay only when its
     * condition allows (a fixed address is never empty), so the picker's own select() chooses it. */
    private fun payWithGooglePay() {
        toSummary(players = 1)
        val summary = screen() as SummaryFragment
        // The method is selected on the summary's view model directly instead of through the
        // picker.
        ViewModelProvider(summary).get(ReservationSummaryViewModel::class.java).select(PaymentMethod(PaymentMethodType.googlePay))
        // The Google Pay button appears inside the summary's list once the selection is applied.
        StandIn.waitFor("the Google Pay button") { list().findViewById<View>(R.id.googlePayButton) != null }
        list().findViewById<View>(R.id.googlePayButton).performClick()
    }

    @Test
    fun aCardPaymentOnThePaymentPageEndsOnTheSuccessScreen() {
        val web = toCardPaymentPage()
        val cart = booking().get("IdShopCart").asInt
        // The payment page URL carries the shop cart id the server stored, the price 1200.0 for
        // one player and the currency.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.contains("shopCartId=$cart&price=1200.0&currency=CZK"))
        // Robolectric's WebView loads no page, so the redirect to the success URL is simulated by
        // calling the client's onPageStarted directly.
        shadowOf(web).webViewClient.onPageStarted(web, "https://pay.example/CrdOK.aspx?shopCartId=$cart", null)
        StandIn.waitFor("the success screen") { screen() is SuccessFragment }
        // A completed card payment leaves the stored reservation marked as prepaid.
        assertTrue(booking().get("Prepay").asBoolean)
    }

    @Test
    fun aFailedCardPaymentCancelsTheReservation() {
        val web = toCardPaymentPage()
        // The failure URL must lead to the fail screen and cancel the reservation on the server.
        shadowOf(web).webViewClient.onPageStarted(web, "https://pay.example/CrdNOK.aspx", null)
        StandIn.waitFor("the fail screen") { screen() is ReservationFailFragment }
        // Cancellation is awaited separately because the fail screen can appear before the
        // CancelReservation call has been handled.
        StandIn.waitFor("the cancellation") { server.list("reservations").size() == 0 }
        assertTrue(server.log.any { it.startsWith("CancelReservation ") })
    }

    @Test
    fun googlePayWithThreeDSecureEndsOnTheSuccessScreen() {
        // The Google Pay answer carries this token, which the following steps expect to see posted
        // and stored.
        PaymentsClient.paymentDataJson = """{"paymentMethodData":{"tokenizationData":{"token":"tok_visa_3ds"}}}"""
        payWithGooglePay()
        StandIn.waitFor("the bank's page") { screen() is ThreeDSFragment }
        assertTrue(server.log.any { it.startsWith("PostNativePaymentToken ") })
        assertEquals("tok_visa_3ds", booking().get("PaymentToken").asString)
        val web = screen().requireView().findViewById<WebView>(R.id.webView)
        // The 3-D Secure step loads the bank's verification page into the ThreeDSFragment's web
        // view.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://3ds.bank.example/verify"))
        // Reaching the payokrest URL ends the bank step and must lead to the success screen.
        shadowOf(web).webViewClient.onPageStarted(web, "https://pay.example/payokrest.aspx", null)
        StandIn.waitFor("the success screen") { screen() is SuccessFragment }
    }

    @Test
    fun aCancelledGooglePayCancelsTheReservation() {
        // With paymentDataJson left null by unpaid, Google Pay answers with no payment data and
        // the booking must be cancelled.
        payWithGooglePay()
        StandIn.waitFor("the fail screen") { screen() is ReservationFailFragment }
        StandIn.waitFor("the cancellation") { server.list("reservations").size() == 0 }
    }

    @Test
    fun aSimulatorIsBookedForTheChosenDurationAtItsPrice() {
        StandIn.logIn()
        activity = StandIn.startMain()
        // As the course selection opens an indoor course.
        ReservationProvider.shared.course = Course().apply { id = 138224355; name = "Indoor Golf Praha" }
        // The course is set first because the indoor view type needs
        // ReservationProvider.shared.course when the new reservation screen opens.
        screen().findNavController().navigate(R.id.navigation_new_reservation, bundleOf(NewReservationFragment.VIEW_TYPE to CourseViewType.indoor))
        StandIn.waitFor("the simulators") { screen() is NewReservationFragment && "Simulator 1" in StandIn.texts(list()) }
        next()
        StandIn.waitFor("the free hours") { (screen() as? TimeSelectionFragment)?.requireView()?.findViewById<Button>(R.id.nextButton)?.isEnabled == true }
        next()
        StandIn.waitFor("the durations") { screen() is SimulatorFragment && "Reservation duration" in StandIn.texts(list()) }
        // The duration row shows 60 Minutes before any choice; tapping it opens the picker, where
        // 120 Minutes is chosen.
        StandIn.rowContaining(list(), "60 Minutes").performClick()
        val picker = screen().parentFragmentManager.fragments.filterIsInstance<RadioSelectorFragment>().single()
        StandIn.rowContaining(StandIn.laidOut(picker.requireView().findViewById(cz.seltevex.blackbridge.R.id.recycler_view)), "120 Minutes").performClick()
        next()
        StandIn.waitFor("the summary") { screen() is SummaryFragment && "Total price" in StandIn.texts(list()) }
        pay("Reception payment")
        tap("Finish")
        StandIn.waitFor("the success screen") { screen() is SuccessFragment }
        val booked = booking()
        // 120 minutes times 60 gives the 7200 seconds between the stored StartTime and EndTime.
        assertEquals(7200, booked.get("EndTime").asLong - booked.get("StartTime").asLong)
        assertEquals(900.0, booked.get("Price").asDouble, 0.0)
    }

    @Test
    fun eighteenHolesOnANineHoleCourseBookTheSecondNineAndNeedTheTermsAgreed() {
        StandIn.logIn()
        activity = StandIn.startMain()
        ReservationProvider.shared.course = Course().apply { id = 138224301; name = "Golf Club Praha Motol" }
        screen().findNavController().navigate(R.id.navigation_new_reservation, bundleOf(NewReservationFragment.VIEW_TYPE to CourseViewType.common))
        // On this course the holes are chosen by label, and 18 holes adds a second tee time for
        // the second nine.
        StandIn.waitFor("the holes") { screen() is NewReservationFragment && "18 Holes" in StandIn.texts(list()) }
        tap("18 Holes")
        next()
        StandIn.waitFor("the tee times") { (screen() as? TimeSelectionFragment)?.requireView()?.findViewById<Button>(R.id.nextButton)?.isEnabled == true }
        next()
        // The second nine's screen has no enabled-button signal here, so the wait reads the
        // selected time from its view model.
        StandIn.waitFor("the second nine's times") { (screen() as? TimeSelection2ndFragment)?.let { ViewModelProvider(it).get(TimeSelection2ndViewModel::class.java).selectedTime.value } != null }
        next()
        StandIn.waitFor("the flight's prices") { screen() is FlightFragment && "Player  1" in StandIn.texts(list()) }
        next()
        StandIn.waitFor("the summary") { screen() is SummaryFragment && "I agree with terms" in StandIn.texts(list()) }
        pay("Reception payment")
        tap("Finish")
        // Finishing without ticking the terms is refused with this message, and no reservation is
        // made.
        StandIn.waitFor("the refusal") { alert() == "Agree required" }
        tap("Show terms")
        val web = (screen() as TermsFragment).requireView().findViewById<WebView>(R.id.webView)
        // The terms come as HTML through loadDataWithBaseURL, and their text must reach the web
        // view.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("Soft spikes only."))
        // navigateUp goes back to the summary, which is rebuilt, so the wait below checks for its
        // rows again.
        screen().findNavController().navigateUp()
        StandIn.waitFor("the summary again") { screen() is SummaryFragment && "I agree with terms" in StandIn.texts(list()) }
        tap("I agree with terms")
        tap("Finish")
        StandIn.waitFor("the success screen") { screen() is SuccessFragment }
        val booked = booking()
        // The second nine is booked on its own resource, stored as DeviceIdSecond.
        assertEquals(2011, booked.get("DeviceIdSecond").asInt)
        // The second start must come at least 120 × 60 = 7200 seconds after the first.
        assertTrue(booked.get("StartTimeSecond").asLong >= booked.get("StartTime").asLong + 120 * 60)
    }

    @Test
    fun aFavouriteGolferPreselectedForTheFlightIsBookedAsThePlaymate() {
        // Eva among Jan's favourite golfers, which the log in hands to the app as his playmates.
        server.list("favoriteGolfers").add(StandInServer.obj("IdUser" to 501, "IdGolfer" to 1002))
        // The playmate must be present among the favourites before toSummary reaches the
        // preselection screen; freshBooking removes this favourite again.
        toSummary(players = 2, playmate = "Malá Eva")
        pay("Reception payment")
        tap("Finish")
        StandIn.waitFor("the success screen") { screen() is SuccessFragment }
        // The booker's golfer id comes first in Players and the preselected playmate second.
        assertEquals(listOf(1001, 1002), booking().getAsJsonArray("Players").map { it.asJsonObject.get("IdGolfer").asInt })
    }
}
