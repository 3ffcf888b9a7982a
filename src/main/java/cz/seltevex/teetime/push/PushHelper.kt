/*
 * Registers this device for push messages by first fetching the Firebase token. submitRegistration
 * then makes two chained API calls: the first returns a device id, and the second returns a
 * registration id that is kept in Storage.Push for a later deregister. init and
 * resubmitRegistration differ only in that init also logs the token.
 */
package cz.seltevex.teetime.push

import android.content.Context
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.services.internet.ApiCalls

object PushHelper {
    fun init(context: Context) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("MAIN", "getInstanceId failed", task.exception)
                // When the token fetch fails, nothing is sent and no retry is made.
                return@OnCompleteListener
            }
            val deviceToken = task.result
            Log.w("MAIN", "new token: " + deviceToken)
            submitRegistration(deviceToken)
        })
    }

    fun resubmitRegistration() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("MAIN", "getInstanceId failed", task.exception)
                return@OnCompleteListener
            }
            val deviceToken = task.result
            submitRegistration(deviceToken)
        })
    }

    fun deregister() {
        val regId = Storage.Push.registrationId
        if (regId != null) {
            ApiCalls.unregisterDeviceFromPushNotification(regId, { _ -> })
        }
    }

    fun submitRegistration(token: String) {
        // Storage.Push.installationId must already be set, or the !! throws; with no current user,
        // the user id sent is -1.
        ApiCalls.registerDeviceForPushNotification(UserManager.getCurrent()?.idUser ?: -1, Storage.Push.installationId!!, { devRegModel ->
            val deviceId = devRegModel.deviceId
            // A null id from either call ends the chain silently, and the stored registration id
            // stays unchanged.
            if (deviceId != null) {
                ApiCalls.registerDeviceForPushNotification(token, deviceId, "CRS_BLACK_BRIDGE", { regModel ->
                    val registrationId = regModel.registrationId
                    if (registrationId != null) {
                        Storage.Push.registrationId = registrationId
                    }
                })
            }
        })
    }
}
