package cz.seltevex.teetime

import com.google.firebase.messaging.FirebaseMessaging
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import standin.StandInServer.Companion.str

/** Job 28 and the start: TeeTimeApplication.onCreate registers the device for push in the background;
 * logging out unregisters it. */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun startRegistersTheDeviceAndLogoutUnregistersIt() {
        // Robolectric creates the application for each test, so its onCreate has already started
        // the registration; the test only waits for the answer.
        val installationId = Storage.Push.installationId
        assertNotNull(installationId)
        StandIn.waitFor("the push registration") { Storage.Push.registrationId != null }

        val device = server.list("devices").single { it.str("DeviceKey") == installationId }.asJsonObject
        // No login happens in this test, and the device is stored with UserId -1.
        assertEquals(-1, device.get("UserId").asInt)
        val registration = server.list("pushRegistrations").single().asJsonObject
        assertEquals(Storage.Push.registrationId, registration.get("RegistrationId").asInt)
        assertEquals(device.get("DeviceId").asInt, registration.get("DeviceId").asInt)
        assertEquals(FirebaseMessaging.getInstance().token.result, registration.str("RegKey"))

        var loggedOut = false
        UserManager.setProfile(null) { loggedOut = true }
        // The wait needs both the callback and the emptied list on the service, because the
        // callback alone says nothing about the service's data.
        StandIn.waitFor("the log out") { loggedOut && server.list("pushRegistrations").size() == 0 }
    }
}
