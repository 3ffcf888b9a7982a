package cz.seltevex.teetime

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import cz.seltevex.teetime.services.location.BGLocationService
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The web-service stand-in the tests run against, one a test class, and waiting on the main looper. */
object StandIn {
    fun start(): StandInServer = StandInServer().start().also { System.setProperty("teetime.server", it.address) }

    /** Lets MainActivity bind the location service, as the device does (Robolectric binds nothing by itself). */
    fun serveLocation(): BGLocationService {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(BGLocationService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BGLocationService::class.java), service.onBind(Intent()))
        return service
    }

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
