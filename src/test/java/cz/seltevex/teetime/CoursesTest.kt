/*
 * Robolectric tests for the course screens, run against a StandInServer that starts once per class
 * and is shared by every test. The tests cover the booking gateway, the list and its filters, the
 * map markers, the course detail with contacts and favourites, and the playing-handicap screen and
 * its arithmetic. Most tests seed or trim the server's lists under its lock before navigating.
 * They drive the UI through the StandIn helpers and wait for rows by text, because data arrives
 * asynchronously. After that they assert on the visible texts, on ReservationProvider.shared, and
 * on the server's request log.
 */
package cz.seltevex.teetime

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.StipRoundHole
import cz.seltevex.teetime.model.StipRoundParam
import cz.seltevex.teetime.ui.RadioSelectorFragment
import cz.seltevex.teetime.ui.courses.CourseDetailFragment
import cz.seltevex.teetime.ui.courses.MapFragment
import cz.seltevex.teetime.ui.golfer.fragment.PlayingHcpFragment
import cz.seltevex.teetime.ui.reservation.fragment.CourseSelectionFragment
import cz.seltevex.teetime.ui.reservation.fragment.NewReservationFragment
import cz.seltevex.teetime.utils.HcpHelper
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
import java.time.ZoneOffset

/** Courses: jobs 7 (course selection for booking), 13 (map), 14 (course detail, favourites), 15 (playing hcp). */
@RunWith(RobolectricTestRunner::class)
class CoursesTest {
    @get:Rule val leaving = StandIn.Leaving()

    companion object {
        // Shared by all tests in the class, so a list changed by one test stays changed unless the
        // test restores it, as the map test does with its removed course.
        lateinit var server: StandInServer

        // Runs once before the first test; the matching stop below runs after the last one.
        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /** The device stands in Prague's centre with the location permission granted. */
    private fun startInPrague(): MainActivity {
        // Both permissions are granted and GPS is enabled before the fix is simulated, so the
        // activity started afterwards can read a location without a permission prompt.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // The fix uses a 5 m accuracy and the current time.
            latitude = 50.0755; longitude = 14.4378; accuracy = 5f; time = System.currentTimeMillis()
        })
        return StandIn.startMain()
    }

    private fun open(activity: MainActivity, destination: Int, vararg args: Pair<String, Any?>) {
        // The controller comes from whatever fragment is current. The vararg pairs become the
        // destination's argument bundle, so an argument name that is spelled wrong reaches the
        // fragment as absent.
        StandIn.current(activity).findNavController().navigate(destination, bundleOf(*args))
    }


    /**
     * The text doubles as the wait's label, so a timeout names the row that never appeared.
     */
    private fun waitForRow(activity: MainActivity, text: String) =
        StandIn.waitFor(text) { text in StandIn.texts(StandIn.list(activity)) }

    @Test
    fun aNearbyCourseOrOneFoundInTheListOpensTheNewReservation() {
        val activity = startInPrague()
        open(activity, R.id.navigation_res_course_sel_gateway)
        waitForRow(activity, "Nearest courses")
        val shown = StandIn.texts(StandIn.list(activity))
        // The nearby section must list the indoor venue ahead of the Motol course. The message
        // prints every row if the order differs.
        assertTrue(shown.toString(), shown.indexOf("Indoor Golf Praha") < shown.indexOf("Golf Club Praha Motol"))
        assertFalse("Golf Club Bernolákovo" in shown)

        StandIn.rowWith(StandIn.list(activity), "Choose from list").performClick()
        assertTrue(StandIn.current(activity) is CourseSelectionFragment)
        waitForRow(activity, "Golf Club Beroun")
        StandIn.rowWith(StandIn.list(activity), "All").performClick()
        // The region picker is a RadioSelectorFragment added to the same fragment manager;
        // single() fails when none or more than one is open.
        val picker = StandIn.current(activity).parentFragmentManager.fragments.filterIsInstance<RadioSelectorFragment>().single()
        StandIn.rowWith(picker.requireView().findViewById(R.id.recycler_view), "Středočeský kraj").performClick()
        // The region filter is done only when an in-region course is shown and an out-of-region
        // one has gone.
        StandIn.waitFor("the region's courses") { StandIn.texts(StandIn.list(activity)).let { "Golf Resort Karlštejn" in it && "Golf Club Praha Motol" !in it } }
        // The search text narrows the region's list further and drops the other in-region course.
        StandIn.current(activity).requireView().findViewById<EditText>(R.id.searchField).setText("ber")
        waitForRow(activity, "Golf Club Beroun")
        assertFalse("Golf Resort Karlštejn" in StandIn.texts(StandIn.list(activity)))

        StandIn.rowWith(StandIn.list(activity), "Golf Club Beroun").performClick()
        assertTrue(StandIn.current(activity) is NewReservationFragment)
        // The picked course is published through ReservationProvider.shared, which the new
        // reservation screen reads.
        assertEquals(138224510, ReservationProvider.shared.course?.id)
        // The course list was fetched in reservation mode, as the logged request body shows.
        assertTrue(server.log.any { it.startsWith("GetCoursesSimple") && "RESERVATION" in it })
    }

    @Test
    fun theIndoorListHasOnlyTheSimulators() {
        val activity = StandIn.startMain()
        // This skips the gateway and opens the list directly, with the indoor view type as an
        // argument.
        open(activity, R.id.navigation_res_course_selection, CourseSelectionFragment.RESERVATION_MODE to true,
            CourseSelectionFragment.VIEW_TYPE to CourseViewType.indoor)
        waitForRow(activity, "Indoor Golf Praha")
        assertFalse("Golf Club Praha Motol" in StandIn.texts(StandIn.list(activity)))
        // The indoor view type reaches the service as the "IN" course type in the request body.
        assertTrue(server.log.any { it.startsWith("GetCoursesSimple") && "\"courseType\":\"IN\"" in it })
    }

    @Test
    fun theCgkMembersFavouritesAndCgkCountsShowOnceTheCoursesAreKnown() {
        // Motol counts on every day but today
        val today = LocalDate.now()
        // Days are ISO weekday numbers, 1 for Monday to 7 for Sunday. Leaving out today's number
        // means Motol has counts every day except today, which the last assertion relies on.
        synchronized(server) { server.list("cgkSummary").add(StandInServer.obj("IdCourse" to 138224301, "CgkCount" to 5.0, "Category" to "P", "Days" to (1..7).filter { it != today.dayOfWeek.value })) }
        StandIn.logIn("petr.dvorak", "eagle")
        val activity = startInPrague()
        open(activity, R.id.navigation_res_course_sel_gateway)
        waitForRow(activity, "Nearest courses")
        // The summary request carries today's midnight as UTC epoch seconds.
        assertTrue(server.log.any { it.startsWith("GetCgkSummary") && "${today.atStartOfDay().toEpochSecond(ZoneOffset.UTC)}" in it })
        StandIn.rowWith(StandIn.list(activity), "Choose from list").performClick()
        waitForRow(activity, "Golf Club Beroun")

        // A fresh gateway marks the known courses with the counts and lists the favourite.
        open(activity, R.id.navigation_res_course_sel_gateway)
        waitForRow(activity, "Favorite courses")
        val shown = StandIn.texts(StandIn.list(activity))
        // The favourite must be the first row after its section header.
        assertEquals(shown.toString(), "Golf Club Beroun", shown[shown.indexOf("Favorite courses") + 1])
        StandIn.rowWith(StandIn.list(activity), "Choose from list").performClick()
        waitForRow(activity, "Golf Club Beroun")
        val beroun = StandIn.texts(StandIn.rowWith(StandIn.list(activity), "Golf Club Beroun"))
        // The expected count depends on whether today is a weekday (ISO value 1 to 5) or a weekend
        // day.
        assertTrue(beroun.toString(), (if (today.dayOfWeek.value < 6) "3x" else "4x") in beroun)
        assertFalse("5x" in StandIn.texts(StandIn.rowWith(StandIn.list(activity), "Golf Club Praha Motol")))
    }

    @Test
    fun aMarkerInViewOpensTheNewReservationAndTheFilterKeepsOneKind() {
        // The map's courses in range come without the driving range, so that filter leaves the map empty.
        val courses = server.list("courses")
        // The list holds JSON elements; the course is picked by its "Type" field.
        val driving = courses.first { it.asJsonObject.get("Type").asString == "DRIVING" }
        // Changes to the server's lists are made while holding the server's monitor, as in every
        // other test here.
        synchronized(server) { courses.remove(driving) }
        val activity = startInPrague()
        open(activity, R.id.navigation_res_course_sel_gateway)
        waitForRow(activity, "Choose from map")
        StandIn.rowWith(StandIn.list(activity), "Choose from map").performClick()
        val fragment = StandIn.current(activity) as MapFragment
        StandIn.waitFor("the markers") { fragment.map?.markers?.any { it.title == "Golf Club Praha Motol" } == true }
        // The removed course is put back once the markers have loaded, so the server's list is
        // whole again.
        synchronized(server) { courses.add(driving) }
        val map: GoogleMap = fragment.map!!
        assertFalse(map.markers.any { it.title == "Golf Club Bernolákovo" })
        assertTrue(server.log.any { it.startsWith("GetCoursesInRange") })

        activity.findViewById<View>(R.id.indoorsButton).performClick()
        // Exactly one marker, the indoor one, remains under the indoor filter.
        StandIn.waitFor("the indoor filter") { map.markers.map { it.title } == listOf("Indoor Golf Praha") }
        activity.findViewById<View>(R.id.drivingsButton).performClick()
        // No markers remain, because the driving range was missing from the loaded courses.
        StandIn.waitFor("no markers") { map.markers.isEmpty() }

        activity.findViewById<View>(R.id.allButton).performClick()
        // More than one marker must come back, so the "all" filter restores the full set.
        StandIn.waitFor("all markers") { map.markers.size > 1 }
        val motol = map.markers.first { it.title == "Golf Club Praha Motol" }
        map.performMarkerClick(motol)
        // A marker click alone does not navigate; the info-window click is what opens the new
        // reservation.
        map.performInfoWindowClick(motol)
        assertTrue(StandIn.current(activity) is NewReservationFragment)
        assertEquals(138224301, ReservationProvider.shared.course?.id)
    }

    /** Taps the map's marker of [course], then its info window. */
    private fun openMarker(activity: MainActivity, course: String) {
        // The cast fails unless the map is the current fragment, so callers must be on the map
        // first.
        val fragment = StandIn.current(activity) as MapFragment
        StandIn.waitFor("the markers") { fragment.map?.markers?.any { it.title == course } == true }
        val marker = fragment.map!!.markers.first { it.title == course }
        fragment.map!!.performMarkerClick(marker)
        fragment.map!!.performInfoWindowClick(marker)
    }

    @Test
    fun aMarkerOpensTheCourseDetailWithContactsAndTheFavouriteReachesTheService() {
        StandIn.logIn()
        val activity = startInPrague()
        open(activity, R.id.navigation_map)
        // a course with no seeded contacts still shows what it offers
        openMarker(activity, "Golf Club Praha Motol")
        waitForRow(activity, "Reserve")
        // The Motol detail lists what the course offers but has no playing handicap row.
        assertFalse("Playing hcp" in StandIn.texts(StandIn.list(activity)))
        // Going back returns to the map, so the next marker can be opened.
        activity.onBackPressedDispatcher.onBackPressed()
        openMarker(activity, "Golf Resort Karlštejn")
        assertTrue(StandIn.current(activity) is CourseDetailFragment)
        waitForRow(activity, "Contacts")
        assertTrue(StandIn.texts(StandIn.list(activity)).containsAll(listOf("Reserve", "Playing hcp", "golf@karlstejn.example", "1 800 Kč")))

        StandIn.rowWith(StandIn.list(activity), "+420 311 604 999").performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dial URI keeps the number exactly as shown, spaces included.
        assertEquals("tel:+420 311 604 999", dial.data.toString())

        // The test polls the server's stored golfer record directly, so it sees only what reached
        // the service.
        val golfer = server.golfer(1001)
        shadowOf(activity).clickMenuItem(R.id.add_favorite)
        StandIn.waitFor("the favourite") { golfer.get("FavoriteCourses")?.toString()?.contains("138224277") == true }
        shadowOf(activity).clickMenuItem(R.id.remove_favorite)
        // Removing the favourite leaves an empty array rather than dropping the field.
        StandIn.waitFor("no favourite") { golfer.getAsJsonArray("FavoriteCourses").size() == 0 }

        StandIn.rowWith(StandIn.list(activity), "Reserve").performClick()
        StandIn.waitFor("the new reservation") { StandIn.current(activity) is NewReservationFragment }
        // Reserving from the detail publishes the detail's course, not one from an earlier screen.
        assertEquals(138224277, ReservationProvider.shared.course?.id)
    }

    @Test
    fun thePlayingHcpOfTheGolferAndOfATypedHcp() {
        StandIn.logIn("petr.dvorak", "eagle")
        val activity = startInPrague()
        // The home list is laid out before the course button is pressed, so its rows exist.
        StandIn.laidOut(activity.findViewById(R.id.recycler_view))
        activity.findViewById<View>(R.id.courseButton).performClick()
        waitForRow(activity, "Playing hcp")
        StandIn.rowWith(StandIn.list(activity), "Playing hcp").performClick()
        assertTrue(StandIn.current(activity) is PlayingHcpFragment)
        // Yellow tees for a man: 12.0 * 130 / 113 on nine holes + CR 35.8 - par 36 = 7 strokes.
        waitForRow(activity, "+7 Additional shots (43)")
        assertTrue("3070m" in StandIn.texts(StandIn.list(activity)))

        // The row showing the golfer's index opens a dialog for typing a different one.
        StandIn.rowWith(StandIn.list(activity), "12.0").performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.editText)!!.setText("18.4")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // 18.4 × 130 / 113 ≈ 21.17, which is halved for nine holes to about 10.58. Adding 35.8 −
        // 36 gives 10.38, which rounds to 10, and 36 + 10 = 46.
        waitForRow(activity, "+10 Additional shots (46)")
        assertTrue(server.log.any { it.startsWith("GetStipRoundParams") })
    }

    @Test
    fun theHcpRules() {
        // Builds a round from par, slope and course rating with the given number of empty holes.
        // The defaults make slope and rating neutral, so the index passes through unchanged.
        fun hcp(golfer: Double?, holes: Int = 18, par: Int = 72, sr: Int = 113, cr: Double = 72.0) =
            HcpHelper.getPlayingHcp(StipRoundParam().also { it.par = par; it.sr = sr; it.cr = cr }, golfer, List(holes) { StipRoundHole() })
        assertEquals(20, hcp(20.0))
        // 20 × 130 / 113 ≈ 23.01, halved to about 11.5, plus 36.6 − 36 gives 12.1, which rounds to
        // 12.
        assertEquals(12, hcp(20.0, holes = 9, par = 36, sr = 130, cr = 36.6))
        assertEquals(-2, hcp(-2.0))
        // A missing index is counted as 54. The next three lines pin how out-of-range indexes come
        // out, as the helper produces them.
        assertEquals(54, hcp(null))
        assertEquals(36, hcp(99.9))
        assertEquals(0, hcp(-99.9))
        assertEquals(1, hcp(100.0, cr = 73.0))
        // Without round parameters the helper returns 0.
        assertEquals(0, HcpHelper.getPlayingHcp(null, 20.0, List(18) { StipRoundHole() }))
    }

    @Test
    fun aCourseTheServiceDoesNotKnowShowsItsMessage() {
        val activity = StandIn.startMain()
        // Course id 5 has no course on the server, so the detail should show the service's error
        // text in a dialog.
        open(activity, R.id.navigation_course_detail, CourseDetailFragment.COURSE_ID to 5)
        StandIn.waitFor("the message") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() == "unknown course 5"
        }
    }
}
