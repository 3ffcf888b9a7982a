package cz.seltevex.teetime

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.ui.messages.MessageDetailFragment
import cz.seltevex.teetime.ui.messages.MessagesFragment
import cz.seltevex.teetime.ui.news.NewsFragment
import cz.seltevex.teetime.ui.news.fragment.NewsDetailFragment
import cz.seltevex.teetime.ui.reservation.fragment.TimeSelectionFragment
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
import standin.StandInServer
import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId

/** News (job 26), the messages inbox (job 27) and joining a friend's booking from a message (job 11). */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @get:Rule val leaving = StandIn.Leaving()

    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()

        const val WELCOME = "Book your first tee time in the app."
        const val FRIEND = "Eva Malá has room in her flight at Golf Resort Karlštejn."
        const val CONFIRMED = "Saturday 8:00 at Golf Resort Karlštejn is confirmed."
    }


    /**
     * Looks up a stored message by IdMessage while holding the server's lock; gives null once the
     * message is deleted.
     */
    private fun message(id: Int) = synchronized(server) { server.objects("messages").firstOrNull { it.get("IdMessage").asInt == id } }

    /** Logs Jan Novák in and waits until his device's push registration names him (the inbox is the registration's). */
    private fun logInWithInbox() {
        // The registration made at app start must exist first, so that the login can attach the
        // user to it.
        StandIn.waitFor("the start's push registration") { Storage.Push.registrationId != null }
        StandIn.logIn()
        // The registration is found by the stored RegistrationId; its DeviceId must then name a
        // device whose UserId is 501, and only then is the inbox the logged-in golfer's.
        StandIn.waitFor("the golfer's push registration") {
            synchronized(server) {
                val registration = server.objects("pushRegistrations").firstOrNull { it.get("RegistrationId").asInt == Storage.Push.registrationId }
                registration != null && server.objects("devices")
                    .any { it.get("DeviceId").asInt == registration.get("DeviceId").asInt && it.get("UserId").asInt == 501 }
            }
        }
    }

    /** Home tab -> the messages row -> the inbox, once the stand-in's messages are listed. */
    private fun openInbox(): MainActivity {
        logInWithInbox()
        val activity = StandIn.startMain()
        // The home row appears only after the home data has loaded.
        StandIn.waitFor("the messages row") { StandIn.texts(StandIn.list(activity)).contains("Welcome back") }
        StandIn.rowWith(StandIn.list(activity), "Welcome back").performClick()
        assertTrue(StandIn.current(activity) is MessagesFragment)
        // The inbox counts as ready once the WELCOME message is listed.
        StandIn.waitFor("the inbox") { WELCOME in StandIn.texts(StandIn.list(activity)) }
        return activity
    }

    /**
     * The message body is loaded with loadDataWithBaseURL; the shadow records the last such load,
     * or null if none has happened yet.
     */
    private fun shownHtml(activity: MainActivity): String? =
        shadowOf(StandIn.current(activity).requireView().findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL?.data

    @Test
    fun openingAMessageShowsItsTextMarksItReadAndLowersTheUnreadCount() {
        val activity = openInbox()
        // Newest first, each row showing the message's short text.
        assertEquals(listOf(WELCOME, FRIEND, CONFIRMED), StandIn.texts(StandIn.list(activity)).filter { it in listOf(WELCOME, FRIEND, CONFIRMED) })

        StandIn.rowWith(StandIn.list(activity), WELCOME).performClick()
        assertTrue(StandIn.current(activity) is MessageDetailFragment)
        StandIn.waitFor("the message text") { shownHtml(activity)?.contains("Book your first tee time in the app.") == true }
        // The read flag is checked on the server's stored message 1, so the mark has actually been
        // sent, not just shown.
        StandIn.waitFor("the message marked read") { message(1)!!.get("Read").asBoolean }

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(StandIn.current(activity) is MessagesFragment)
        // Second back leaves the inbox for the home tab, whose row must then show 0 unread once
        // the count is refreshed.
        activity.onBackPressedDispatcher.onBackPressed()
        StandIn.waitFor("the home tab's unread count") {
            StandIn.current(activity) !is MessagesFragment && StandIn.texts(StandIn.rowWith(StandIn.list(activity), "Welcome back")).contains("0")
        }
    }

    @Test
    fun deletingASelectedMessageRemovesIt() {
        val activity = openInbox()
        // In edit mode a row tap selects the row instead of opening the message.
        shadowOf(activity).clickMenuItem(R.id.editButton)
        StandIn.rowWith(StandIn.list(activity), CONFIRMED).performClick()
        StandIn.current(activity).requireView().findViewById<Button>(R.id.deleteButton).performClick()

        // Checked without waiting: the row leaves the list at once, before the server confirms the
        // deletion.
        assertFalse(CONFIRMED in StandIn.texts(StandIn.list(activity)))
        // Message 2 is the CONFIRMED one; messages 1 and 3 must remain.
        StandIn.waitFor("the deletion") { message(2) == null }
        assertTrue(message(1) != null && message(3) != null)
    }

    @Test
    fun aTappedNotificationOpensItsMessage() {
        // An intent shaped like a tapped notification: a category, the message id as a string and
        // a title; the activity opens the message detail straight away under that title.
        val tap = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("category", "TTC_TEETIMENEWS").putExtra("id", "1").putExtra("title", "Welcome to TeeTime")
        val activity = StandIn.startMain(intent = tap)

        assertTrue(StandIn.current(activity) is MessageDetailFragment)
        assertEquals("Welcome to TeeTime", activity.supportActionBar!!.title)
        StandIn.waitFor("the message text") { shownHtml(activity)?.contains("Welcome to TeeTime!") == true }
        // The text request carries messageId "1", taken from the intent's id extra.
        assertTrue(server.log.any { it.startsWith("GetMessageText ") && it.contains("\"messageId\":\"1\"") })
    }

    @Test
    fun theNewsListOpensANewsItemsDetail() {
        val activity = StandIn.startMain()
        StandIn.waitFor("the course news") { "Show all news" in StandIn.texts(StandIn.list(activity)) }
        // The tap goes to the button inside the row, not to the row itself.
        StandIn.rowWith(StandIn.list(activity), "Show all news").findViewById<Button>(R.id.button).performClick()
        assertTrue(StandIn.current(activity) is NewsFragment)
        StandIn.waitFor("the news list") { "New driving range mats" in StandIn.texts(StandIn.list(activity)) }

        StandIn.rowWith(StandIn.list(activity), "New driving range mats").performClick()
        assertTrue(StandIn.current(activity) is NewsDetailFragment)
        val web = StandIn.current(activity).requireView().findViewById<WebView>(R.id.webView)
        // News text is loaded with plain loadData, so lastLoadData is read here rather than
        // lastLoadDataWithBaseURL.
        StandIn.waitFor("the news text") { shadowOf(web).lastLoadData?.data?.contains("All 24 bays") == true }
        assertEquals("New driving range mats", activity.supportActionBar!!.title)
    }

    @Test
    fun aFriendsBookingMessageJoinsItsFlightOnTheTimeList() {
        val activity = openInbox()
        StandIn.rowWith(StandIn.list(activity), FRIEND).performClick()
        val join = StandIn.current(activity).requireView().findViewById<Button>(R.id.actionButton)
        // The join button is visible for the friend's booking message.
        assertEquals(View.VISIBLE, join.visibility)
        join.performClick()

        StandIn.waitFor("the time list") { StandIn.current(activity) is TimeSelectionFragment }
        // The join sets ReservationProvider.shared to join mode, course 138224277 and the
        // message's day.
        assertEquals(ReservationProvider.ReservationMode.join, ReservationProvider.shared.mode)
        assertEquals(138224277, ReservationProvider.shared.course!!.id)
        // The day is derived from epoch second 2065507200 in the system zone, so the check holds
        // in any time zone the tests run in.
        assertEquals(LocalDateTime.ofInstant(Instant.ofEpochSecond(2065507200), ZoneId.systemDefault()).toLocalDate(), ReservationProvider.shared.day)
        // The time list has asked for the course's resources.
        assertTrue(server.log.any { it.startsWith("GetCourseResources ") })
    }
}
