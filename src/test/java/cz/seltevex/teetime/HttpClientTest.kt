/*
 * Checks how failed API calls reach the error callback, driving ApiCalls against the shared
 * StandIn server, a port with nothing listening on it, or a one-off JDK HttpServer. Each test
 * points the client at a base URL through the "teetime.server" system property. It then makes a
 * call whose callbacks either set the answered flag or store the ApiError, and polls with
 * awaitError. The property is cleared after every test so one test's address does not carry into
 * the next.
 */
package cz.seltevex.teetime

import com.sun.net.httpserver.HttpServer
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.ApiErrorType
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HttpClient's error paths, which every job rests on, through ApiCalls as the app calls it. */
@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    /**
     * Set only by the error callback and read by awaitError; answered is set only by the success
     * callback.
     */
    private var error: ApiError? = null
    private var answered = false

    @After fun forgetServer() { System.clearProperty("teetime.server") }

    private fun awaitError(): ApiError {
        // Waits until either callback has fired; asserting that answered is still false turns an
        // unexpected success into a clear failure before error is dereferenced.
        StandIn.waitFor("the answer") { answered || error != null }
        assertEquals(false, answered)
        return error!!
    }

    @Test
    fun aResultCodeOtherThanOkReachesTheErrorCallbackWithTheServersMessage() {
        val server = StandIn.start()
        try {
            ApiCalls.unregisterDeviceFromPushNotification(999, { answered = true }, { error = it })
            val error = awaitError()
            assertEquals(ApiErrorType.RUNTIME, error.type)
            assertEquals("unknown registration 999", error.description)
        } finally { server.stop() }
    }

    @Test
    fun aServerThatDoesNotAnswerGivesANetworkError() {
        // Binds an ephemeral port and closes the socket at once, which leaves a port number with
        // nothing listening on it, so the connection fails before any HTTP exchange.
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty("teetime.server", "http://127.0.0.1:$closedPort")
        ApiCalls.unregisterDeviceFromPushNotification(1, { answered = true }, { error = it })
        assertEquals(ApiErrorType.NETWORK, awaitError().type)
    }

    @Test
    fun aJsonPostAnswerWithoutResultCodeIsAnError() {
        // Port 0 lets the OS pick a free port; the handler answers every path with HTTP 200 and a
        // JSON body that lacks any result code field.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        server.createContext("/") { exchange ->
            val body = """{"DeviceId":7}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            System.setProperty("teetime.server", "http://127.0.0.1:${server.address.port}")
            ApiCalls.registerDeviceForPushNotification(-1, "device", { answered = true }, { error = it })
            val error = awaitError()
            assertEquals(ApiErrorType.RUNTIME, error.type)
            // A 200 status alone is not success: with no result code in the answer, the error is
            // RUNTIME and carries no server message.
            assertNull(error.description)
        } finally { server.stop(0) }
    }
}
