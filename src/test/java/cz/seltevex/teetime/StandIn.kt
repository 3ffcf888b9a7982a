package cz.seltevex.teetime

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The web-service stand-in the tests run against, one a test class, and waiting on the main looper. */
object StandIn {
    fun start(): StandInServer = StandInServer().start().also { System.setProperty("teetime.server", it.address) }

    /** Runs the main looper until [done] holds (Volley answers on it), for at most ten seconds. */
    fun waitFor(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("timed out waiting for $what", done())
    }
}
