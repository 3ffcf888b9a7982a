/*
 * Robolectric tests of the first launch and the login screen's saved credentials. The first test
 * walks the whole flow in order. The splash activity's delayed start opens the tutorial, and
 * choosing no login loads the home countries. Picking a country stores it and starts MainActivity,
 * whose home rows depend on that choice. Each activity is built from the intent that the previous
 * one started. The second test seeds the shared preferences before the tutorial is created and
 * checks what the tutorial leaves in them afterwards.
 */
package cz.seltevex.teetime

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.ui.SplashActivity
import cz.seltevex.teetime.ui.tutorial.TutorialActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Job 1: the first start walks the tutorial and the home country choice, then opens MainActivity. */
@RunWith(RobolectricTestRunner::class)
class FirstStartTest {
    companion object {
        lateinit var server: StandInServer

        /**
         * One server serves both tests; the first test's request log is read from it.
         */
        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun tutorialThenHomeCountryThenMainActivity() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advancing the main looper by one second lets the splash activity's delayed work run, so
        // it starts its next activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Building from the started intent passes along any extras the splash put on it.
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        // The text buttons read on the screen: their text stands apart from the window's background.
        val screen = (tutorial.window.decorView.background as ColorDrawable).color
        for (id in listOf(R.id.passwordButton, R.id.registrationButton, R.id.noLoginButton))
            // ColorUtils ratios run from 1 to 21, and each of the three buttons must reach at
            // least 4.5:1 against the background.
            assertTrue(ColorUtils.calculateContrast(tutorial.findViewById<Button>(id).currentTextColor, screen) >= 4.5)

        tutorial.findViewById<View>(R.id.noLoginButton).performClick()
        // Idling the looper lets the click's posted work run before the wait begins.
        shadowOf(Looper.getMainLooper()).idle()
        StandIn.waitFor("the countries") {
            // The list may not exist yet, so a missing view counts as not ready rather than
            // failing.
            tutorial.findViewById<RecyclerView>(R.id.recycler_view)?.let { "Slovensko" in StandIn.texts(StandIn.laidOut(it)) } == true
        }
        val countries = tutorial.findViewById<RecyclerView>(R.id.recycler_view)
        assertTrue("Česká republika" in StandIn.texts(countries))

        StandIn.rowWith(countries, "Slovensko").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Picking the row must persist the country before the next activity is read.
        assertEquals(28168259, Storage.homeCountryId)
        val next = shadowOf(tutorial).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(server.log.any { it.startsWith("GetRegions") })

        // The chosen country's home rows: Slovakia has the tournaments row.
        StandIn.serveLocation()
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        StandIn.waitFor("the home rows") {
            main.findViewById<RecyclerView>(R.id.recycler_view)?.let { "Tournaments" in StandIn.texts(StandIn.laidOut(it)) } == true
        }
    }

    @Test
    fun savedCredentialsFillTheLogInAndThePasswordLeavesThePreferences() {
        val pref = RuntimeEnvironment.getApplication().getSharedPreferences("usr_pref", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the tutorial created next reads both values.
        pref.edit().putString("usr_user_name", "jan.novak").putString("usr_password", "golf123").commit()
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("jan.novak", tutorial.findViewById<EditText>(R.id.usernameField).text.toString())
        assertEquals("golf123", tutorial.findViewById<EditText>(R.id.passwordField).text.toString())
        // Once the fields are filled, the password key is gone from the preferences and only the
        // user name remains.
        assertFalse(pref.contains("usr_password"))
    }
}
