/*
 * Robolectric tests of MainActivity's home tab. They check that the dashboard rows depend on the
 * home country, that the remote-config release note shows once, that the live tournament row is
 * limited to its players, the TCoin badge, and the web pages reached from the tab. Each test
 * starts MainActivity through StandIn, often with a home country id. It then waits for
 * asynchronously loaded text before asserting on the visible texts, dialogs, fragment arguments or
 * the shared server's request log.
 */
package cz.seltevex.teetime

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.ui.AboutFragment
import cz.seltevex.teetime.ui.EasyWebViewFragment
import cz.seltevex.teetime.ui.home.HomeViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import standin.StandInServer
import java.time.LocalDate
import java.time.ZoneOffset

/** The home tab of MainActivity: jobs 2 (dashboard, what's new), 31 (TCoin badge), 39 (course web content), 40 (about). */
@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @get:Rule val leaving = StandIn.Leaving()

    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }


    @Test
    fun dashboardShowsTheHomeCountrysRowsAndTheCourseNews() {
        // The tournaments row and the course news both depend on this home country.
        val activity = StandIn.startMain(homeCountry = 24410826)
        StandIn.waitFor("the course news") { "Spring aeration finished" in StandIn.texts(StandIn.list(activity)) }
        val shown = StandIn.texts(StandIn.list(activity))
        assertTrue(shown.toString(), "Tournaments" in shown)
        assertTrue("New driving range mats" in shown)
        // The news feed request is logged with a "news " prefix.
        assertTrue(server.log.any { it.startsWith("news ") })
    }

    @Test
    fun theWhatsNewTextFromTheRemoteConfigShowsOnceAsADialog() {
        // The value is set before startup so the home tab finds it on its first read.
        FirebaseRemoteConfig.getInstance().values["EN220428android"] = "Faster booking * New map"
        StandIn.startMain(homeCountry = 24410826)
        StandIn.waitFor("the dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        // Each " * " separator in the config text becomes a line break in the dialog.
        assertEquals("Faster booking\nNew map", dialog.message.toString())
        // Storage records the note as shown, which is what keeps it from appearing a second time.
        assertTrue(Storage.newsShownFor("220428"))
    }

    @Test
    fun theTournamentsRowIsOnlyForTheHomeCountriesThatHaveThem() {
        // This country lacks the tournaments row even though the course news still loads.
        val activity = StandIn.startMain(homeCountry = 851436)
        StandIn.waitFor("the course news") { "Spring aeration finished" in StandIn.texts(StandIn.list(activity)) }
        assertFalse("Tournaments" in StandIn.texts(StandIn.list(activity)))
    }

    @Test
    fun theLiveTournamentRowIsOnlyForItsPlayers() {
        StandIn.logIn("karel.svoboda", "putter")
        var answers = 0
        // the stand-in answers only once the home tab's live tournament is watched
        val activity = synchronized(server) {
            StandIn.startMain(homeCountry = 24410826).also {
                // The observer is attached to the current fragment's HomeViewModel and counts
                // every delivery.
                ViewModelProvider(StandIn.current(it))[HomeViewModel::class.java].liveTournament.observeForever { answers++ }
            }
        }
        // Waiting for a second delivery means a value arrived after the observer was attached.
        StandIn.waitFor("the live tournaments") { answers > 1 }
        assertFalse("Live Cup" in StandIn.texts(StandIn.list(activity)))
        val today = LocalDate.now().atStartOfDay().toEpochSecond(ZoneOffset.UTC)
        // The request carries today's midnight as UTC epoch seconds together with the logged-in
        // golfer's id.
        assertTrue(server.log.any { it.startsWith("GetOnlineTournaments") && "{\"date\":\"$today\",\"idGolfer\":\"1201\"}" in it })
    }

    @Test
    fun theBadgeShowsTheGolfersTCoinBalanceAndOpensTheLoyaltyPage() {
        var stored = false
        // The profile is stored asynchronously; the test waits for the callback so the badge reads
        // it when the activity starts.
        UserManager.setProfile(Profile().apply { id = 1001; idUser = 501; firstName = "Jan"; name = "Novák" }) { stored = true }
        StandIn.waitFor("the stored profile") { stored }
        val activity = StandIn.startMain(homeCountry = 24410826)
        val label = activity.findViewById<TextView>(R.id.tCoinBalanceLabel)
        StandIn.waitFor("the balance") { label.text.toString() == "120" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tCoinBalanceWrap).visibility)

        activity.findViewById<View>(R.id.tCoinBalanceWrap).performClick()
        val page = StandIn.current(activity) as EasyWebViewFragment
        // The loyalty URL ends with the user parameter and the iframe flag.
        assertTrue(page.requireArguments().getString(EasyWebViewFragment.URL)!!.endsWith("idUser=NTAx&iframe=true"))
    }

    @Test
    fun thePriceListRowOpensTheCoursesPriceListPage() {
        val activity = StandIn.startMain(homeCountry = 24410826)
        val list = StandIn.list(activity)
        StandIn.rowWith(list, "Pricelist").performClick()
        val page = StandIn.current(activity) as EasyWebViewFragment
        val web = page.requireView().findViewById<WebView>(R.id.webView)
        // The page loads exactly the pricelist URL from CourseAppConfiguration.
        assertEquals(CourseAppConfiguration.getCoursePricelistUrl(), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun theLogoOpensAboutWithTheHotlineFromTheSettings() {
        val activity = StandIn.startMain(homeCountry = 24410826)
        activity.findViewById<View>(R.id.logo).performClick()
        val about = StandIn.current(activity) as AboutFragment
        val hotline = about.requireView().findViewById<TextView>(R.id.hotlineLabel)
        // The hotline text arrives with the settings, so its number is awaited before the prefix
        // is checked.
        StandIn.waitFor("the settings") { "+420 222 333 444" in hotline.text }
        assertTrue(hotline.text.startsWith("Mon–Fri 9:00–17:00"))
    }

    @Test
    fun backOnTheHomeTabSendsTheAppToTheBackgroundEachTime() {
        val activity = StandIn.startMain()
        // Two presses check that back keeps moving the task to the background without finishing
        // the activity.
        repeat(2) {
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(shadowOf(activity).isTaskMovedToBack)
            assertFalse(activity.isFinishing)
            // the golfer comes back to the app
            ReflectionHelpers.setField(shadowOf(activity), "isTaskMovedToBack", false)
        }
    }
}
