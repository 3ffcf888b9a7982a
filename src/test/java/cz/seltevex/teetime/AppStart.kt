/*
 * Runs one cold start of the app from end to end under Robolectric. StandIn's server is started
 * and given a location answer, and the launcher activity runs until it starts its next activity.
 * That activity is then built from the recorded intent and allowed to settle until the server has
 * logged two requests. Its window is measured, laid out, walked for visible texts and drawn to a
 * PNG. The test idles the main looper by hand between steps, because work posted to the main
 * thread runs here only when the test idles the looper.
 */
package cz.seltevex.teetime

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cz.seltevex.teetime.ui.SplashActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not part of the test suite: its name doesn't end in Test): starts the
 * web-service stand-in, starts the launcher activity under Robolectric as a user does, follows it to
 * the screen it opens, prints the texts on that screen and writes a PNG of the window to
 * target/screenshots/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        val server = StandIn.start()
        // The server is stopped in finally, so a failing step does not leave it running.
        try {
            println("stand-in web service at ${server.address}")
            StandIn.serveLocation()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // One second of simulated time lets delayed main-thread callbacks fire; without it
            // nextStartedActivity could still be null and the !! below would throw.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val next = shadowOf(splash).nextStartedActivity
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            // Holds back until at least two requests were answered, so the texts and the picture
            // show loaded data.
            StandIn.waitFor("the start's requests") { server.log.size >= 2 }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val root = screen.window.decorView
            // 1080 by 1920 pixels is the configured 360 by 640 dp at xxhdpi's factor of 3;
            // measuring and laying out by hand gives the decor view a size before it is walked and
            // drawn.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            shadowOf(Looper.getMainLooper()).idle()
            val texts = mutableListOf<String>()
            fun walk(v: View) {
                // Hidden views and their whole subtrees are skipped, so only texts a user could
                // see are printed.
                if (!v.isShown) return
                if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            println("${screen.javaClass.simpleName} shows:\n  " + texts.joinToString("\n  "))
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // mkdirs creates target/screenshots when it is absent; the path is relative to the
            // working directory.
            val out = File("target/screenshots/start.png").apply { parentFile.mkdirs() }
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${out.absolutePath}")
            server.log.forEach { println("stand-in answered: $it") }
        } finally { server.stop() }
    }
}
