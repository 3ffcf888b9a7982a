// Stand-in for Firebase Cloud Messaging (needs Google Play services and Google's servers): hands out
// one device token a process, as the real service hands one to an installation.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val deviceToken = "standin-" + UUID.randomUUID()

    val token: Task<String> get() = Task(deviceToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
