package cz.seltevex.teetime

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.BGLocationService
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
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

    /** Logs a stand-in golfer in as LoginViewModel does (LogOn, then UserManager.setProfile), before a test
     * starts the screens that need a user. */
    fun logIn(userName: String = "jan.novak", password: String = "golf123") {
        var done = false
        ApiCalls.login(userName, password, success = { UserManager.setProfile(it.data!!.profile) { done = true } })
        waitFor("the log in") { done }
    }

    private val started = mutableListOf<ActivityController<MainActivity>>()

    /** Starts MainActivity as a later start does (past the tutorial), with its location service. */
    fun startMain(homeCountry: Int = 24410826, intent: Intent? = null): MainActivity {
        Storage.firstUse = false
        Storage.homeCountryId = homeCountry
        serveLocation()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { started.add(it) }.get()
    }

    /** Re-creates the activity, as a rotation does: its screens and dialogs come back from their saved state. */
    fun recreate(activity: MainActivity): MainActivity = started.single { it.get() === activity }.recreate().get()

    /** Pauses the MainActivity each test started once the test ends, as leaving the app does, so that its
     * layout listener (removed in onPause) can't run into the next test of the class. */
    class Leaving : ExternalResource() {
        override fun after() {
            started.filter { it.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }.forEach { it.pause() }
            started.clear()
        }
    }

    /** The screen the shown tab's navigation host shows now. */
    fun current(activity: FragmentActivity): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    /** Every text shown in the view and its children, in order. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOf()
    }

    /** Lays the list out on a tall screen, so that all its rows are bound. */
    fun laidOut(list: RecyclerView) = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }

    /** The list (recycler_view) of a screen, laid out; of an activity, the list of its current screen. */
    fun list(screen: Fragment): RecyclerView = laidOut(screen.requireView().findViewById(R.id.recycler_view))

    fun list(activity: FragmentActivity): RecyclerView = list(current(activity))

    /** The rows of the list, laid out. */
    fun shownRows(list: RecyclerView): List<View> = (0 until laidOut(list).childCount).map { list.getChildAt(it) }

    fun rowWith(list: RecyclerView, text: String): View = shownRows(list).first { text in texts(it) }

    /** The row with a text that holds [part]. */
    fun rowContaining(list: RecyclerView, part: String): View = shownRows(list).first { row -> texts(row).any { part in it } }

    /** The view and every view in it, in order. */
    fun allViews(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else listOf()

    inline fun <reified T : View> views(root: View): List<T> = allViews(root).filterIsInstance<T>()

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
