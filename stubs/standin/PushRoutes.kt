// Stand-in web service routes of push registration (BASE_URL_PUSH): devices and their
// notification registrations, kept in the server's state ("devices", "pushRegistrations").
package standin

import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str

object PushRoutes {
    fun register(server: StandInServer) = with(server) {
        // One device per installation key: registering it again updates its user.
        route("RegisterAndroidDeviceInfo") { call ->
            val key = call.string("DeviceKey")
            val userId = call.int("UserId")
            val device = objects("devices").firstOrNull { it.str("DeviceKey") == key }
                ?: obj("DeviceId" to nextId("devices", "DeviceId"), "DeviceKey" to key).also { list("devices").add(it) }
            device.addProperty("UserId", userId)
            device.addProperty("Model", call.params.get("Model")?.asString)
            obj("DeviceId" to device.get("DeviceId").asInt)
        }
        route("RegisterAndroidNotifications") { call ->
            val deviceId = call.int("DeviceId")
            if (list("devices").none { it.asJsonObject.get("DeviceId").asInt == deviceId }) throw Refusal("unknown device $deviceId")
            val token = call.string("RegKey")
            val appCode = call.string("AppCode")
            val registrations = list("pushRegistrations")
            registrations.removeAll { it.asJsonObject.get("DeviceId").asInt == deviceId && it.str("AppCode") == appCode }
            val id = nextId("pushRegistrations", "RegistrationId")
            registrations.add(obj("RegistrationId" to id, "DeviceId" to deviceId, "RegKey" to token, "AppCode" to appCode))
            obj("RegId" to id)
        }
        route("UnregisterAndroidNotifications") { call ->
            val id = call.int("regId")
            if (!list("pushRegistrations").removeAll { it.asJsonObject.get("RegistrationId").asInt == id }) throw Refusal("unknown registration $id")
            obj()
        }
    }
}
