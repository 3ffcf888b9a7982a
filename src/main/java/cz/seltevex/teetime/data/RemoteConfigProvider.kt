/*
 * Fetches Firebase Remote Config and turns a language-specific news entry into a one-time "what's
 * new" event. One shared instance sets the minimum fetch interval when it is created. makeFetch
 * fetches and activates values. On success, newsText reads the entry and marks it shown in
 * Storage, and the text is then posted to the bus through the main thread.
 */
package cz.seltevex.teetime.data

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import cz.seltevex.teetime.R
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.WhatsNewEvent
import cz.seltevex.teetime.utils.localized

class RemoteConfigProvider {

    val mFirebaseRemoteConfig: FirebaseRemoteConfig =
        FirebaseRemoteConfig.getInstance()


    companion object {
        var instance: RemoteConfigProvider = RemoteConfigProvider()
    }

    init {
        val configSettings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        // Limits real network fetches to one per 3600 seconds; calls inside that window reuse
        // cached values.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings)
    }

    fun makeFetch() {
        val task: Task<Boolean> = mFirebaseRemoteConfig.fetchAndActivate()
        task.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val text = newsText()
                if (text!=null) Handler(Looper.getMainLooper()).post {
                    BusProvider.postEvent(WhatsNewEvent(text))
                }

            }
        }
    }

    fun newsText():String? {

        val keyShownFor = "220428"
        val keyFetch = localized(R.string.LANG_CODE)+"220428android"

        val string: String = mFirebaseRemoteConfig.getString(keyFetch)

        // The flag is set before returning, so the text comes back at most once per key even when
        // fetches repeat.
        if (!Storage.newsShownFor(keyShownFor) && string.isNotEmpty()) {
            Storage.setNewsShownFor(keyShownFor)
            // Each " * " separator becomes a line break, so "A * B" yields two lines.
            val strings = string.replace(" * ","\n")
            return strings
        }
        return null
    }
}
