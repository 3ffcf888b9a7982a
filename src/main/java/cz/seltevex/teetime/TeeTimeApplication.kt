/*
 * Application subclass that stores itself in a static field when constructed, so
 * applicationContext() works from anywhere. On startup it forces light mode, creates a push
 * installation id if none exists, and initializes Firebase, the push helper and the ThreeTen
 * Android backport. The database opens lazily on first access.
 */
package cz.seltevex.teetime

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.FirebaseApp
import com.google.gson.reflect.TypeToken
import com.jakewharton.threetenabp.AndroidThreeTen
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.TeeTimeDatabase
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.push.PushHelper
import cz.seltevex.teetime.services.internet.GsonFactory
import java.util.UUID

class TeeTimeApplication : Application() {
    val database: TeeTimeDatabase by lazy {
        TeeTimeDatabase.getInstance(applicationContext)
    }

    companion object {
        private var instance: TeeTimeApplication? = null

        fun applicationContext(): Context {
            // Throws NullPointerException if called before the application instance is
            // constructed.
            return instance!!.applicationContext
        }

        /**
         * The reified anonymous TypeToken keeps generic arguments, such as List<Foo>, for Gson.
         */
        inline fun <reified T> fromJson(json: String) : T =
        GsonFactory.forJsonDateFormat.fromJson(json, object: TypeToken<T>() {}.type)
    }

    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()

        val context = applicationContext()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // A new id is created only when none is stored, so an existing id is kept.
        if (Storage.Push.installationId == null)
            Storage.Push.installationId = UUID.randomUUID().toString()

        FirebaseApp.initializeApp(context);

        PushHelper.init(context)

        if (UserManager.isLogged()) {
            System.out.print("logged")
        }

        AndroidThreeTen.init(this);
    }
}
