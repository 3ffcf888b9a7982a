package cz.seltevex.teetime

import android.Manifest
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.databinding.RvCapacityCourseBinding
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.reservation.fragment.MyReservationsFragment
import cz.seltevex.teetime.ui.reservation.fragment.NewReservationFragment
import cz.seltevex.teetime.ui.reservation.fragment.ReservationDetailFragment
import cz.seltevex.teetime.ui.reservation.fragment.SelfCheckinFragment
import cz.seltevex.teetime.ui.reservation.fragment.TimeSelectionFragment
import cz.seltevex.teetime.ui.user.fragment.CapacitiesOverviewFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import standin.StandInServer

/** My reservations tab, self check-in and capacities: jobs 10 (list, detail with the code, cancel, move),
 * 12 (self check-in) and 36 (capacities overview), for jan.novak and the bookings of
 * stubs/standin-data/reservations.json. */
@RunWith(RobolectricTestRunner::class)
class MyReservationsTest {
    /**
     * Declared as a rule so that it runs after every test; it pauses each activity the test
     * started, so no resumed activity carries its layout listener into the next test.
     */
    @get:Rule val leaving = StandIn.Leaving()

    companion object {
        // Shared by every test of the class, so any change one test makes to the bookings stays
        // for the tests that run after it.
        lateinit var server: StandInServer

        // StandIn.start also sets the teetime.server system property to the service's address
        // before any test starts the app.
        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    /**
     * Finds a booking item by IdReservationItem in the service's current data; it gives null once
     * the item is gone, which the cancel test waits for.
     */
    private fun item(id: Int): JsonObject? =
        server.objects("reservations").firstOrNull { it.get("IdReservationItem").asInt == id }


    /** The logged-in golfer's my-reservations tab, once its list shows [text]. */
    private fun myReservations(text: String): MainActivity {
        StandIn.logIn()
        val activity = StandIn.startMain()
        // The tab's list fills asynchronously, so the wait below looks for a known text rather
        // than for the view.
        activity.findViewById<View>(R.id.myres_navigation).performClick()
        StandIn.waitFor("the reservations") { text in StandIn.texts(StandIn.list(activity)) }
        return activity
    }

    /** The dialog on top once it shows, past the loading one. */
    private fun dialog(): AlertDialog {
        // The latest dialog may still be a loading dialog or one already dismissed, so the wait
        // holds until an AlertDialog is actually showing.
        StandIn.waitFor("a dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /** Presses the dialog's button; the dialog answers it on the main looper. */
    private fun AlertDialog.press(which: Int) {
        getButton(which).performClick()
        // Idling runs what the click posted, such as the navigation the dialog starts, before the
        // caller inspects the screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theListGroupsTheGolfersBookingsAndACheckedInItemShowsItsCode() {
        val activity = myReservations("Golf Club Praha Motol")
        val shown = StandIn.texts(StandIn.list(activity))
        // headers (course, resource) over their golfers; Eva's place in Jan's booking is listed too
        assertTrue(shown.toString(), shown.containsAll(listOf("Golf Resort Karlštejn", "Karlštejn 1–18", "Eva Malá", "Motol")))
        // The list came from the service's GetGolferReservations call, as the request log shows.
        assertTrue(server.log.any { it.startsWith("GetGolferReservations") })

        // The row of a checked-in item opens a dialog, and its positive button leads to the item's
        // detail.
        StandIn.rowWith(StandIn.list(activity), "Cart").performClick()
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        val detail = StandIn.current(activity) as ReservationDetailFragment
        val rows = StandIn.laidOut(detail.requireView().findViewById(R.id.recycler_view))
        assertTrue("Golf Resort Karlštejn" in StandIn.texts(rows))
        // single() fails unless exactly one row of the detail carries an image, and that image is
        // the code.
        val code = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<ImageView>(R.id.imageView) }.single()
        // the code carries the item's id
        val bitmap = (code.drawable as BitmapDrawable).bitmap
        // getPixels copies ARGB ints row by row with a stride equal to the width, which is the
        // layout RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // HybridBinarizer turns the luminance into black and white and QRCodeReader decodes the
        // matrix; the decoded text must equal the item's IdReservationItem.
        assertEquals("70031", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text)
    }

    @Test
    fun cancellingAnItemOrAWholeBookingRemovesItFromTheStandIn() {
        val activity = myReservations("Eva Malá")
        // On an item's row, the first dialog's negative button starts the cancelling and the
        // second dialog's positive button confirms it.
        StandIn.rowWith(StandIn.list(activity), "Eva Malá").performClick()
        dialog().press(DialogInterface.BUTTON_NEGATIVE)
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        // Only the tapped item goes; the other item of the same booking must stay.
        StandIn.waitFor("the cancelled item to go") { item(70012) == null }
        assertNotNull(item(70011))

        // A booking's header row goes through the same two dialogs, but it cancels the whole
        // booking.
        StandIn.rowWith(StandIn.list(activity), "Golf Club Bernolákovo").performClick()
        dialog().press(DialogInterface.BUTTON_NEGATIVE)
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        StandIn.waitFor("the list without the booking") { "Golf Club Bernolákovo" !in StandIn.texts(StandIn.list(activity)) }
        assertTrue(server.list("reservations").none { it.asJsonObject.get("IdReservation").asInt == 7005 })
        // This holds only if every remaining row of the second golfer belonged to the cancelled
        // booking.
        assertFalse("Eva Malá" in StandIn.texts(StandIn.list(activity)))
    }

    @Test
    fun movingABookingTakesTheTimeChosenInTheTimeList() {
        val activity = myReservations("Golf Club Praha Motol")
        StandIn.rowWith(StandIn.list(activity), "Golf Club Praha Motol").performClick()
        // The positive button here starts the move, which opens the time list.
        dialog().press(DialogInterface.BUTTON_POSITIVE)
        // the home tab's time list of the booking's day, without its own 14:10 tee time: 07:30 comes first
        StandIn.waitFor("the time list") { StandIn.current(activity) is TimeSelectionFragment && StandIn.current(activity).requireView().findViewById<Button>(R.id.nextButton).isEnabled }
        // The wait above needed this button enabled, so the times have loaded before the label is
        // checked.
        val next = StandIn.current(activity).requireView().findViewById<Button>(R.id.nextButton)
        assertEquals("Move here", next.text.toString())
        // Truncates the Unix seconds to midnight UTC of the booking's day: 1,000,050,000 / 86,400
        // is 11,574, and 11,574 × 86,400 gives 999,993,600.
        val day = item(70021)!!.get("StartTime").asLong / 86_400 * 86_400
        next.performClick()
        // 7 h 30 min is 27,000 s, so for that day the moved StartTime must read 1,000,020,600.
        StandIn.waitFor("the moved booking") { item(70021)!!.get("StartTime").asLong == day + 7 * 3600 + 30 * 60 } // 07:30 that day
        StandIn.waitFor("my reservations again") { StandIn.current(activity) is MyReservationsFragment }
    }

    @Test
    fun selfCheckinIsRefusedAwayFromTheCourseAndChecksInThere() {
        // the tee time of the checkable booking is now
        val now = LocalDateTime.now().withSecond(0).toEpochSecond(ZoneOffset.UTC)
        // Seconds are zeroed so that the start falls on a whole minute, and the local clock is
        // read as UTC epoch seconds; the SelfCheckin TeeTime is set to the same value.
        item(70041)!!.apply { addProperty("StartTime", now); getAsJsonObject("SelfCheckin").addProperty("TeeTime", now) }
        val app = RuntimeEnvironment.getApplication()
        // Location access is granted up front, so no permission request stands in front of the
        // check-in screen.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // as in a fresh process: the location helper keeps the first location service it is given (an earlier test's)
        LocationHelper::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        StandIn.logIn()
        val activity = StandIn.startMain()
        // The helper exists only once MainActivity has bound the location service that
        // StandIn.startMain provides.
        StandIn.waitFor("the location service") { LocationHelper.instance != null }
        // This is the shadow of the service's LocationManager, through which test fixes reach the
        // app.
        val gps = shadowOf(LocationHelper.instance!!.service.getSystemService(LocationManager::class.java))
        // later is in milliseconds and moves both the wall-clock time and elapsedRealtimeNanos
        // forward, so 60_000 gives a fix one minute newer (60,000,000,000 ns).
        fun standAt(latitude: Double, longitude: Double, later: Long) = gps.simulateLocation(Location(LocationManager.GPS_PROVIDER)
            .apply { this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis() + later; elapsedRealtimeNanos = later * 1_000_000 })
        standAt(50.0874, 14.4213, 0) // Prague, 23 km from Karlštejn

        // The check-in button appears on the booking's row only after the list has loaded.
        StandIn.waitFor("the self check-in row") { StandIn.list(activity).findViewById<View>(R.id.selfcheckButton) != null }
        StandIn.list(activity).findViewById<View>(R.id.selfcheckButton).performClick()
        val screen = StandIn.current(activity) as SelfCheckinFragment
        val button = screen.requireView().findViewById<Button>(R.id.nextButton)
        // The screen's list shows the check-in rules; with the first fix the distance rule fails,
        // so the button stays disabled.
        StandIn.waitFor("the check-in rules") { "You are too far, 23.4 km" in StandIn.texts(StandIn.list(activity)) }
        assertTrue(StandIn.texts(StandIn.list(activity)).containsAll(listOf("Golf Resort Karlštejn", "Now")))
        assertFalse(button.isEnabled)

        // A newer fix at the course makes the rules be checked again, and the button enables once
        // they all pass.
        standAt(49.9401, 14.1890, 60_000)
        StandIn.waitFor("the check-in rules at the course") { button.isEnabled }
        assertTrue("Satisfying" in StandIn.texts(StandIn.list(activity)))
        // The app sent the new latitude in its GetAutoDispatchGps request.
        assertTrue(server.log.last { it.startsWith("GetAutoDispatchGps") }.contains("49.9401"))
        // Checking in marks the item dispatched, removes its SelfCheckin object and opens the
        // booking's detail.
        button.performClick()
        StandIn.waitFor("the checked-in booking's code") { StandIn.current(activity) is ReservationDetailFragment }
        assertTrue(item(70041)!!.get("IsDispatch").asBoolean)
        assertNull(item(70041)!!.get("SelfCheckin"))
        assertTrue(server.log.last { it.startsWith("DoAutoDispatchGps") }.contains("70041"))
    }

    @Test
    fun capacitiesShowTheGamesLeftADayAndADayOpensANewReservationOnIt() {
        // with(MONDAY) moves to the Monday of the current week, which is the same day or earlier;
        // adding seven gives next week's Monday, the week that the right arrow opens.
        val monday = LocalDate.now().with(DayOfWeek.MONDAY).plusDays(7)
        val mondayAt10 = monday.atTime(10, 0).toEpochSecond(ZoneOffset.UTC)
        // one of the card's two games a day at Karlštejn is taken next Monday
        server.list("reservations").add(item(70031)!!.deepCopy().apply {
            // This is a copy of a booking item with new ids, not checked in, placed at 10:00 UTC
            // on that Monday.
            addProperty("IdReservation", 7099); addProperty("IdReservationItem", 70991); addProperty("StartTime", mondayAt10); addProperty("IsDispatch", false)
        })
        StandIn.logIn()
        val activity = StandIn.startMain()
        activity.findViewById<View>(R.id.user_navigation).performClick()
        // The capacities screen is reached by navigating from the user tab's host, not by tapping
        // a row.
        StandIn.current(activity).findNavController().navigate(R.id.navigation_capacities)
        val screen = StandIn.current(activity) as CapacitiesOverviewFragment
        StandIn.waitFor("the card") { "Golf Club Praha Motol" in StandIn.texts(StandIn.list(activity)) }
        assertTrue(StandIn.texts(screen.requireView()).containsAll(listOf("Season card Praha")))

        // The arrow moves to the next week, and the app then requests that week, starting at the
        // Monday's midnight in epoch seconds.
        screen.requireView().findViewById<View>(R.id.arrowRight).performClick()
        val date = monday.atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        StandIn.waitFor("next week") { server.log.any { it.startsWith("GetClientCardsWithWeekBallance") && "$date" in it } }
        // A course row shows its name and then one count per weekday from Monday; index 1 is
        // Monday, which now has one game left instead of two.
        StandIn.waitFor("next week's games") { StandIn.texts(StandIn.rowWith(StandIn.list(activity), "Golf Resort Karlštejn"))[1] == "1" }
        // The other course's card is untouched, so each of its seven days still shows 2.
        assertEquals(listOf("Golf Club Praha Motol", "2", "2", "2", "2", "2", "2", "2"), StandIn.texts(StandIn.rowWith(StandIn.list(activity), "Golf Club Praha Motol")))

        // day1 is the row's Monday cell; tapping it opens a new reservation preset to that day and
        // that course.
        DataBindingUtil.getBinding<RvCapacityCourseBinding>(StandIn.rowWith(StandIn.list(activity), "Golf Club Praha Motol"))!!.day1.performClick()
        StandIn.waitFor("the new reservation") { StandIn.current(activity) is NewReservationFragment }
        assertEquals(monday, StandIn.current(activity).requireArguments().getSerializable(NewReservationFragment.PRESET_DATE))
        // The tapped course becomes the course of the shared ReservationProvider.
        assertEquals(138224301, ReservationProvider.shared.course?.id)
    }
}
