package cz.seltevex.teetime

import cz.seltevex.teetime.data.Storage
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (not part of the test suite: its name doesn't end in Test): starts the
 * web-service stand-in, lets Robolectric start the application against it and prints what the start
 * did. The launcher activity joins here once MainActivity's screens are in the build.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val server = StandIn.start()
        try {
            println("stand-in web service at ${server.address}")
            StandIn.waitFor("the push registration") { Storage.Push.registrationId != null }
            println("application started: installation ${Storage.Push.installationId}, push registration ${Storage.Push.registrationId}")
            server.log.forEach { println("stand-in answered: $it") }
        } finally { server.stop() }
    }
}
