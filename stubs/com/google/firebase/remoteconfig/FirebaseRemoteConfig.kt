// Stand-in for Firebase Remote Config (needs Google's servers): the values a fetch activates are kept
// in memory; nothing is published here unless a test or run puts values into `values`.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task

class FirebaseRemoteConfig private constructor() {
    val values = mutableMapOf<String, String>()
    var settings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(configSettings: FirebaseRemoteConfigSettings): Task<Void?> {
        settings = configSettings
        return Task(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Task(true)

    fun getString(key: String): String = values[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var interval = 43200L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { interval = seconds }

        fun build() = FirebaseRemoteConfigSettings(interval)
    }
}
