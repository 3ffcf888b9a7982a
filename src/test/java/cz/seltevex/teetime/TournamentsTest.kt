package cz.seltevex.teetime

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.CalendarContract
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import cz.seltevex.teetime.ui.tournaments.fragments.AttachmentFragment
import cz.seltevex.teetime.ui.tournaments.fragments.RegistrationsFragmentTournament
import cz.seltevex.teetime.ui.tournaments.fragments.ResultDetailFragment
import cz.seltevex.teetime.ui.tournaments.fragments.ResultsBasedFragmentTournament
import cz.seltevex.teetime.ui.tournaments.fragments.StartlistBasedFragmentTournament
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentAttachmentsFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentDetailFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentFilterFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentsFragment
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
import standin.StandInServer
import java.time.LocalDate

/** Tournaments from the home tab: job 16 (list, filter, detail, registration, registrations, results). */
@RunWith(RobolectricTestRunner::class)
class TournamentsTest {
    /**
     * Pauses each activity a test started once that test ends.
     */
    @get:Rule val leaving = StandIn.Leaving()

    companion object {
        lateinit var server: StandInServer

        // Shared by every test, so any change to its data lasts until it is changed back.
        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()


        /** Taps the row showing [text], or its button when the row is one. */
        fun tap(list: RecyclerView, text: String) = StandIn.rowWith(list, text).let { it.findViewById<View>(R.id.button) ?: it }.performClick()

        /** The home tab's Tournaments row, or a row of the tournament list, as a user taps it. */
        fun openFromHome(activity: MainActivity, row: String): Fragment {
            // The home list loads asynchronously; without this wait, rowWith would find no
            // matching row and fail.
            StandIn.waitFor("the home row $row") { row in StandIn.texts(StandIn.list(StandIn.current(activity))) }
            tap(StandIn.list(StandIn.current(activity)), row)
            return StandIn.current(activity)
        }

        /** Selects a tab of the tournament's pager and gives its page. */
        inline fun <reified T : Fragment> page(tab: Fragment, title: String): T {
            val tabs = tab.requireView().findViewById<TabLayout>(R.id.tabLayout)
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
            // Idling runs the work that the selection posted, so the page is attached before it is
            // looked up among the children.
            shadowOf(Looper.getMainLooper()).idle()
            return tab.childFragmentManager.fragments.filterIsInstance<T>().first()
        }
    }

    /**
     * The texts of a screen's list, laid out so that every row is bound.
     */
    private fun shown(screen: Fragment) = StandIn.texts(StandIn.list(screen))

    /** Logs Jan in and opens Spring Open from the tournaments of the home tab. */
    private fun openSpringOpen(): MainActivity {
        StandIn.logIn()
        val activity = StandIn.startMain()
        val tournaments = openFromHome(activity, "Tournaments")
        StandIn.waitFor("the list") { "Spring Open" in shown(tournaments) }
        tap(StandIn.list(tournaments), "Spring Open")
        return activity
    }

    @Test
    fun theFilterDatesChooseTheListedTournaments() {
        // This test starts the activity without calling logIn.
        val activity = StandIn.startMain()
        val tournaments = openFromHome(activity, "Tournaments") as TournamentsFragment
        StandIn.waitFor("the list") { "Spring Open" in shown(tournaments) }
        // With the default dates, one tournament is listed and another that lies outside them is
        // not.
        assertTrue("Live Cup" in shown(tournaments))
        assertFalse("Club Championship" in shown(tournaments))
        // A favourite tournament leads the list from its next download.
        tap(StandIn.list(tournaments), "Spring Open")
        assertTrue(StandIn.current(activity) is TournamentTabFragment)
        // Marks the open tournament as a favourite through the toolbar menu, then goes back to the
        // list.
        shadowOf(activity).clickMenuItem(R.id.add_favorite)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(StandIn.current(activity) is TournamentsFragment)

        shadowOf(activity).clickMenuItem(R.id.filter)
        val filter = StandIn.current(activity) as TournamentFilterFragment
        // The form's rows are bound only after it loads, and the date field sits at adapter
        // position 2.
        StandIn.waitFor("the form") { StandIn.list(filter).findViewHolderForAdapterPosition(2) != null }
        StandIn.list(filter).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.dateField).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val to = LocalDate.now().plusDays(25)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePickerDialog counts months from 0, hence monthValue - 1.
            updateDate(to.year, to.monthValue - 1, to.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        shadowOf(Looper.getMainLooper()).idle()
        tap(StandIn.list(filter), "Execute filter")

        val again = StandIn.current(activity) as TournamentsFragment
        StandIn.waitFor("the filtered list") { "Club Championship" in shown(again) }
        // Spring Open's index must be at least 0 and below Live Cup's, so it is listed and comes
        // first of the two.
        assertTrue(shown(again).indexOf("Spring Open") in 0 until shown(again).indexOf("Live Cup"))
        // Reads the last GetTournaments request while holding the server's monitor.
        val request = synchronized(server) { server.log.last { it.startsWith("GetTournaments") } }
        // The favourite's id is sent with the request.
        assertTrue("\"idTournaments\":\"7001\"" in request)
        // The chosen day is sent as the epoch seconds of its midnight UTC.
        assertTrue(request.contains("\"dateTo\":\"${to.atStartOfDay().toEpochSecond(java.time.ZoneOffset.UTC)}\""))
    }

    @Test
    fun registeringShowsInTheRegistrationsTabAndUnregisteringRemovesIt() {
        val activity = openSpringOpen()
        val tab = StandIn.current(activity) as TournamentTabFragment
        // The tab screen's title is the tournament's name.
        assertEquals("Spring Open", (activity as AppCompatActivity).supportActionBar!!.title)
        val detail = page<TournamentDetailFragment>(tab, "Detail")
        StandIn.waitFor("the register button") { "Tournament register" in shown(detail) }
        tap(StandIn.list(detail), "Tournament register")

        StandIn.waitFor("the unregister button") { "Tournament unregister" in shown(detail) }
        // The service now holds a registration of golfer 1001 for tournament 7001 in category
        // 7101.
        assertTrue(server.list("tournamentRegistrations").any { it.asJsonObject.let { r -> r["IdTournament"].asInt == 7001 && r["IdGolfer"].asInt == 1001 && r["IdTournamentCategory"].asInt == 7101 } })
        // The registration is offered to the calendar.
        val calendar = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_EDIT, calendar.action)
        assertEquals("Spring Open", calendar.getStringExtra(CalendarContract.Events.TITLE))
        val registrations = page<RegistrationsFragmentTournament>(tab, "Registered people")
        StandIn.waitFor("the registration") { shown(registrations).any { "Novák" in it } }
        assertTrue(shown(registrations).any { "Malá" in it })

        // Switches back to the Detail tab before tapping in its list.
        page<TournamentDetailFragment>(tab, "Detail")
        tap(StandIn.list(detail), "Tournament unregister")
        StandIn.waitFor("the register button again") { "Tournament register" in shown(detail) }
        page<RegistrationsFragmentTournament>(tab, "Registered people")
        // Only the golfer's own registration goes; the other golfer's registration stays.
        StandIn.waitFor("the registration removed") { shown(registrations).none { "Novák" in it } }
        assertTrue(shown(registrations).any { "Malá" in it })
    }

    @Test
    fun myRegistrationsLeadToTheResultsAndAResultDetail() {
        StandIn.logIn()
        val activity = StandIn.startMain()
        val tournaments = openFromHome(activity, "Tournaments")
        // as the golfer does, once the list has come (else its late answer would replace the registrations)
        StandIn.waitFor("the tournaments") { "Spring Open" in shown(tournaments) }
        // isPressed is set before the click, as a touch would set it.
        tournaments.requireView().findViewById<View>(R.id.myReservationsButton).apply { isPressed = true; performClick() }
        StandIn.waitFor("my registrations") { "Autumn Trophy" in shown(tournaments) }
        assertTrue("Live Cup" in shown(tournaments))
        // The list now shows the golfer's registrations instead of all tournaments.
        assertFalse("Spring Open" in shown(tournaments))
        tap(StandIn.list(tournaments), "Autumn Trophy")

        val tab = StandIn.current(activity)
        val startlist = page<StartlistBasedFragmentTournament>(tab, "Startlist")
        StandIn.waitFor("the start list") { shown(startlist).containsAll(listOf("09:00", "Novák Jan", "Malá Eva")) }
        val attachments = page<TournamentAttachmentsFragment>(tab, "Attachments")
        StandIn.waitFor("the attachments") { "Results sheet" in shown(attachments) }
        tap(StandIn.list(attachments), "Results sheet")
        val viewer = StandIn.current(activity) as AttachmentFragment
        // The attachment opens in the WebView through a document viewer, with the file's address
        // URL-encoded as the viewer's url parameter.
        assertEquals("https://docs.google.com/viewer?url=https%3A%2F%2Fwww.golfbooking.example%2Ffiles%2Fautumn-trophy.pdf",
            shadowOf(viewer.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back leaves the viewer and returns to the very same tab fragment, not a new one.
        assertTrue(StandIn.current(activity) === tab)
        val results = page<ResultsBasedFragmentTournament>(tab, "Results")
        StandIn.waitFor("the results") { "Malá Eva" in shown(results) }
        // Filtering down to the known texts keeps their order: rank, name and score for each
        // golfer, with the lower score first.
        assertEquals(listOf("1.", "Novák Jan", "83", "2.", "Malá Eva", "91"), shown(results).filter { it in setOf("1.", "2.", "Novák Jan", "Malá Eva", "83", "91") })
        tap(StandIn.list(results), "Novák Jan")

        val detail = StandIn.current(activity) as ResultDetailFragment
        // This value is shown only once the result detail's answer has arrived.
        StandIn.waitFor("the result detail") { "18.9" in shown(detail) }
        assertEquals("Jan Novák", (activity as AppCompatActivity).supportActionBar!!.title)
        assertTrue(shown(detail).containsAll(listOf("Autumn Trophy", "Golf Resort Karlštejn", "18.4")))
        // The detail was requested with IsGolferFederationId set to Y.
        assertTrue("\"IsGolferFederationId\":\"Y\"" in server.log.last { it.startsWith("GetResultDetail") })
    }

    @Test
    fun aRegistrationClosedMeanwhileShowsTheServersMessage() {
        val activity = openSpringOpen()
        val detail = page<TournamentDetailFragment>(StandIn.current(activity), "Detail")
        StandIn.waitFor("the register button") { "Tournament register" in shown(detail) }
        // Closes registration on the service's own copy of the tournament after the button has
        // shown, so the app still offers the button.
        val springOpen = server.objects("tournaments").first { it["IdTournament"].asInt == 7001 }
        springOpen.addProperty("OpenedReg", false)
        // finally reopens registration even when the wait fails, because the service and its data
        // are shared by the whole class.
        try {
            tap(StandIn.list(detail), "Tournament register")
            // The message may arrive in any shown dialog, so each dialog's decor view is searched
            // for the service's text.
            StandIn.waitFor("the message") { ShadowDialog.getShownDialogs().any { "Registration to Spring Open is closed." in StandIn.texts(it.window!!.decorView) } }
        } finally {
            springOpen.addProperty("OpenedReg", true)
        }
        // The refused registration leaves the register button in place.
        assertTrue("Tournament register" in shown(detail))
    }
}
