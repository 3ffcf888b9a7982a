/*
 * Checks where SplashActivity leads. Nothing starts while the splash is shown; after one second of
 * the main looper it finishes and starts the next screen. With the storage a fresh test begins
 * with, that screen is the tutorial; once firstUse is false, it is MainActivity, which receives
 * the launch intent's extras.
 */
package cz.seltevex.teetime

import android.content.Intent
import android.os.Looper
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.ui.SplashActivity
import cz.seltevex.teetime.ui.tutorial.TutorialActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The start: the launcher shows its screen for a second, then the tutorial on first use, else MainActivity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    private fun nextAfterSplash(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // This is checked before idling, so it proves that the next screen waits for the delay.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        // Advances the main looper's clock by one second and runs whatever the splash posted for
        // that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the splash is done with, so back from the next screen doesn't return to it
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstUseOpensTheTutorialLaterStartsOpenMainActivityWithTheNotificationExtras() {
        // The first run uses the storage a fresh test begins with, and that storage must count as
        // first use.
        assertEquals(TutorialActivity::class.java.name, nextAfterSplash(Intent()).component!!.className)

        Storage.firstUse = false
        // The category extra is the kind a notification brings when it opens the app, and it must
        // reach MainActivity unchanged.
        val next = nextAfterSplash(Intent().putExtra("category", "MESSAGE"))
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("MESSAGE", next.getStringExtra("category"))
    }
}
