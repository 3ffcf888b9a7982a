/*
 * Drives the live tournament screens end to end under Robolectric against one StandInServer shared
 * by the whole class. A logged-in golfer with a simulated GPS fix opens the day's live tournament,
 * enters hole scores through a wheel dialog, reads the leaderboard, survives an activity
 * recreation and places a refreshments order. The helpers wait on two sources: the texts of
 * laid-out RecyclerViews, and the server's call log, which shows what the app has already
 * requested. The server starts once before all tests and stops after the last one.
 */
package cz.seltevex.teetime

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.TournamentsTest.Companion.page
import cz.seltevex.teetime.TournamentsTest.Companion.tap
import cz.seltevex.teetime.ui.LiveScoreEntryFragment
import cz.seltevex.teetime.ui.tournaments.fragments.LiveFlightFragment
import cz.seltevex.teetime.ui.tournaments.fragments.LiveLeaderboardFragment
import cz.seltevex.teetime.ui.tournaments.fragments.LiveScoringFragment
import cz.seltevex.teetime.ui.tournaments.fragments.RefreshmentsFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentDetailFragment
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringViewModel
import io.itimetraveler.widget.picker.WheelPicker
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
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.time.Duration
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The live tournament of the day from its home row: jobs 17 (live scoring, leaderboard) and 18 (refreshments). */
@RunWith(RobolectricTestRunner::class)
class LiveScoringTest {
    @get:Rule val leaving = StandIn.Leaving()

    companion object {
        // Static so the @BeforeClass and @AfterClass methods can set and stop it; every test in
        // the class talks to this one server.
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun shown(list: RecyclerView) = StandIn.texts(StandIn.laidOut(list))

    /** Jan, logged in and standing on the course, opens the live tournament's detail from the home tab. */
    private fun openLiveCup(): Pair<MainActivity, TournamentDetailFragment> {
        StandIn.logIn()
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the activity starts, and the fix carries the current
        // time and 5 m accuracy. Its latitude is what the order test later finds as GPSLatitude,
        // and its longitude is what appears in golferPositions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 49.9342; longitude = 14.1850; accuracy = 5f; time = System.currentTimeMillis()
        })
        val activity = StandIn.startMain()
        // The home list fills only after a network answer, so the row is awaited before it is
        // tapped.
        StandIn.waitFor("the live tournament row") { "Live Cup" in shown(StandIn.list(StandIn.current(activity))) }
        tap(StandIn.list(StandIn.current(activity)), "Live Cup")
        val detail = page<TournamentDetailFragment>(StandIn.current(activity), "Detail")
        // Once the Refreshments row is listed, the detail's rows are loaded, which both the
        // Scorecard and Refreshments taps in the tests rely on.
        StandIn.waitFor("the detail") { "Refreshments" in shown(StandIn.list(detail)) }
        return activity to detail
    }

    /** The row in the middle of a column of the wheel. */
    private fun middle(wheel: WheelPicker, column: Int): View {
        // Runs half a second of main-looper time so the wheel's layout and any pending scroll
        // settle before the rows are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val rows = wheel.getChildAt(column) as RecyclerView
        // Picks the child whose vertical centre is nearest the column's centre; in a 300 px column
        // a row spanning 120 to 180 has distance 0 and wins.
        return (0 until rows.childCount).map { rows.getChildAt(it) }.minByOrNull { kotlin.math.abs((it.top + it.bottom) / 2 - rows.height / 2) }!!
    }

    /** Turns a column of the wheel to a row, as a finger does, and lets it settle. */
    private fun turn(wheel: WheelPicker, column: Int, row: Int) {
        val rows = wheel.getChildAt(column) as RecyclerView
        val shown = middle(wheel, column)
        // Distance = rows to move × row height + the offset of the current middle row's centre
        // from the column centre. With position 0 centred in a 300 px column, target row 4 and 50
        // px rows, that is 4 × 50 + 0 = 200 px.
        rows.smoothScrollBy(0, (row - rows.getChildAdapterPosition(shown)) * shown.height + (shown.top + shown.bottom) / 2 - rows.height / 2)
        // Three seconds of looper time lets the smooth scroll and any snapping finish, so the
        // wheel rests on the target row.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    /** Enters Jan's score of a hole through the score entry dialog. */
    private fun enterScore(flight: LiveFlightFragment, hole: Int, score: Int) {
        // The row at adapter position hole is tapped; findViewHolderForAdapterPosition needs the
        // list laid out, hence laidOut first.
        StandIn.laidOut(StandIn.list(flight)).findViewHolderForAdapterPosition(hole)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The entry dialog is looked up in the flight's parent fragment manager; last() takes the
        // most recently added one.
        val entry = flight.parentFragmentManager.fragments.filterIsInstance<LiveScoreEntryFragment>().last()
        val wheel = entry.requireView().findViewById<WheelPicker>(R.id.wheel_picker)
        // the wheel opens at Jan's score of the hole: none yet, the blank row
        assertEquals(listOf(" "), StandIn.texts(middle(wheel, 0)))
        // Row 0 of the wheel is the blank row, so a score s sits at row s + 1: entering 3 turns to
        // row 4.
        turn(wheel, 0, score + 1)
        entry.requireView().findViewById<View>(R.id.submitButton).performClick()
        StandIn.waitFor("the posted score") {
            val log = server.log.toList()
            // Finds the logged request carrying this hole's holeIndex, then requires a
            // GetFlightScore after it, so the flight's scores on screen are read after the post.
            val posted = log.indexOfFirst { "\"holeIndex\":\"$hole\"" in it }
            posted >= 0 && log.drop(posted + 1).any { it.startsWith("GetFlightScore") }
        }
    }

    /**
     * The leaderboard opened from the scorecard's menu once the scorecard has the categories that it
     * hands on, and shown once its own answer comes (the flight's calls may come after it).
     */
    private fun leaderboard(activity: MainActivity): List<String> {
        // The menu item is clicked only once the LiveScoringViewModel for the current screen holds
        // at least one category.
        StandIn.waitFor("the categories") { ViewModelProvider(StandIn.current(activity)).get(LiveScoringViewModel::class.java).categories.value!!.isNotEmpty() }
        // The log size before the click marks where this opening's requests begin, so a
        // GetLeaderBoard from an earlier opening does not count.
        val asked = server.log.size
        shadowOf(activity).clickMenuItem(R.id.leaderboard)
        val board = StandIn.current(activity) as LiveLeaderboardFragment
        StandIn.waitFor("the leaderboard") {
            "Malá Eva" in shown(StandIn.list(board)) && server.log.drop(asked).any { it.startsWith("GetLeaderBoard") }
        }
        // Blank cells are dropped so the assertions compare only the filled texts, row by row.
        return shown(StandIn.list(board)).filter { it.isNotBlank() }
    }

    @Test
    fun scoresOfTwoHolesShowInTheFlightAndMoveTheLeaderboard() {
        val (activity, detail) = openLiveCup()
        tap(StandIn.list(detail), "Scorecard")
        val scoring = StandIn.current(activity) as LiveScoringFragment
        assertEquals(listOf("1.", "Malá Eva", "2", "+1"), leaderboard(activity))
        // Back from the leaderboard must land on the scorecard again, not on the detail.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(StandIn.current(activity) is LiveScoringFragment)

        // The flight is a child fragment of the scorecard; waiting for its view ensures its list
        // exists before it is searched.
        StandIn.waitFor("the flight") { scoring.childFragmentManager.fragments.any { it is LiveFlightFragment && it.view != null } }
        val flight = scoring.childFragmentManager.fragments.filterIsInstance<LiveFlightFragment>().first()
        StandIn.waitFor("the flight's scores") { "Total" in shown(StandIn.list(flight)) }
        enterScore(flight, 1, 3)
        enterScore(flight, 2, 4)
        // 7 is the sum of the two entered scores, 3 + 4.
        StandIn.waitFor("Jan's total") { shown(StandIn.list(flight)).containsAll(listOf("Total", "7", "9")) }

        // After the two entries the entered golfer moves to first place at -1 and the earlier
        // leader drops to second, so the leaderboard reflects the posted scores.
        assertEquals(listOf("1.", "Novák Jan", "2", "-1", "2.", "Malá Eva", "2", "+1"), leaderboard(activity))
    }

    @Test
    fun aRotationClosesTheScoreEntryAndKeepsTheScorecard() {
        val (activity, detail) = openLiveCup()
        tap(StandIn.list(detail), "Scorecard")
        val scoring = StandIn.current(activity) as LiveScoringFragment
        StandIn.waitFor("the flight") { scoring.childFragmentManager.fragments.any { it is LiveFlightFragment && it.view != null } }
        val flight = scoring.childFragmentManager.fragments.filterIsInstance<LiveFlightFragment>().first()
        StandIn.waitFor("the flight's scores") { "Total" in shown(StandIn.list(flight)) }
        // Opens the score entry for hole 1 without entering anything, so the dialog is open at the
        // moment of recreation.
        StandIn.laidOut(StandIn.list(flight)).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(flight.parentFragmentManager.fragments.any { it is LiveScoreEntryFragment })
        // recreate returns the new activity; its current screen must again be the scorecard, with
        // no entry dialog among its children.
        val rotated = StandIn.current(StandIn.recreate(activity))
        assertTrue(rotated is LiveScoringFragment)
        assertFalse(rotated.childFragmentManager.fragments.any { it is LiveScoreEntryFragment })
    }

    @Test
    fun anOrderFromTheCourseAppearsInTheOrdersList() {
        val (activity, detail) = openLiveCup()
        tap(StandIn.list(detail), "Refreshments")
        val refreshments = StandIn.current(activity) as RefreshmentsFragment
        StandIn.waitFor("the offer") { "Espresso" in shown(StandIn.list(refreshments)) }
        tap(StandIn.list(refreshments), "Espresso")
        tap(StandIn.list(refreshments), "Order items")
        StandIn.waitFor("the order") { ShadowToast.getTextOfLatestToast() == "Order sent" }
        val order = server.list("refreshmentOrders").last().asJsonObject
        assertEquals(1001, order["IdCustomer"].asInt)
        assertEquals("49.9342", order["GPSLatitude"].asString)

        // The button is set pressed before the click, as a real touch would leave it.
        refreshments.requireView().findViewById<View>(R.id.ordersButton).apply { isPressed = true; performClick() }
        // Dates in the orders list use d.M.yyyy without zero padding, so today's date in that form
        // finds the new order's row.
        val today = LocalDate.now().format(DateTimeFormatter.ofPattern("d.M.yyyy"))
        StandIn.waitFor("the orders list") { shown(StandIn.list(refreshments)).any { it.startsWith(today) } }
        assertTrue("New" in StandIn.texts(StandIn.rowContaining(StandIn.list(refreshments), today)))

        // From the detail's first opening on, the golfer's position is sent to the course every minute.
        val deadline = System.currentTimeMillis() + 15_000
        while (server.list("golferPositions").size() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // The simulated longitude 14.1850 arrives as "14.185", the trailing zero gone in the
        // number's string form.
        assertEquals("14.185", server.list("golferPositions").last().asJsonObject["GpsLongitude"].asString)
    }
}
