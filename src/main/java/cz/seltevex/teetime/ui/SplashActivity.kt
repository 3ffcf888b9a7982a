package cz.seltevex.teetime.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.ui.tutorial.TutorialActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val intent: Intent
        // First launch goes to the tutorial; otherwise incoming extras are forwarded to
        // MainActivity.
        if (Storage.firstUse) {
            intent = Intent(this, TutorialActivity::class.java)
        } else {
            intent = Intent(this, MainActivity::class.java)
            this.intent.extras?.let { extras -> intent.putExtras(extras) }
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Starts the next screen after a one-second delay and finishes, so that back from it does
        // not return to the splash.
        Handler().postDelayed({ startActivity(intent); finish() }, 1000)
    }
}
