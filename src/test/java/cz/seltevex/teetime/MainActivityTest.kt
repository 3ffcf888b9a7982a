package cz.seltevex.teetime

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.ui.home.HomeFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startServer() { server = StandIn.start() }
        @AfterClass @JvmStatic fun stopServer() = server.stop()
    }

    @Test
    fun startsOnTheHomeTab() {
        Storage.firstUse = false
        Storage.homeCountryId = 24410826
        StandIn.serveLocation()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(R.id.home_navigation, nav.selectedItemId)
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        assertEquals(HomeFragment::class.java, host.childFragmentManager.primaryNavigationFragment!!.javaClass)
    }
}
