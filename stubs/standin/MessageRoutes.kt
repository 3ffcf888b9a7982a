// Stand-in web service routes of news, messages and partner offers.
package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import standin.StandInServer.Companion.obj
import standin.StandInServer.Companion.str

object MessageRoutes {
    fun register(server: StandInServer) = with(server) {
        // The golfer whose device holds this push registration (the device is registered under
        // the user id, messages belong to the golfer).
        fun golferOf(regId: Int): Int =
            golferOfRegistration(regId)?.get("IdGolfer")?.asInt ?: throw Refusal("no golfer signed in on this device")

        fun message(id: Int) = objects("messages").firstOrNull { it.get("IdMessage").asInt == id }
            ?: throw Refusal("unknown message $id")

        fun messageOf(regId: Int, id: Int) = message(id).also { if (it.get("IdGolfer").asInt != golferOf(regId)) throw Refusal("message $id is not yours") }

        // The ids of the JSON body's "Messages", each one of the registration's golfer.
        fun messagesOf(call: Call): List<JsonObject> {
            val regId = call.int("RegId")
            val ids = call.params.get("Messages")?.takeIf { it.isJsonArray }?.asJsonArray ?: throw Refusal("Messages is missing")
            return ids.map { messageOf(regId, it.asInt) }
        }

        // The inbox of the registration's golfer, newest first; deleted messages are no longer kept.
        route("GetUserNotifications") { call ->
            val golfer = golferOf(call.int("regId"))
            val kept = if (call.string("cancelled") == "0") objects("messages") else listOf()
            val mine = kept.filter { it.get("IdGolfer").asInt == golfer }.sortedByDescending { it.get("Date")?.asLong ?: 0 }
            obj("Notifications" to JsonArray().apply {
                mine.forEach {
                    add(obj("Id" to it.get("IdMessage").asInt, "State" to if (it.get("Read").asBoolean) "Read" else "Unread",
                        "Title" to it.str("Title"), "Description" to it.str("Description"), "Sender" to it.str("Sender"),
                        "Category" to it.str("Category"), "Date" to it.get("Date")?.asLong).apply {
                        add("CustomData", it.get("CustomData") ?: JsonArray())
                    })
                }
            })
        }
        route("GetMessageText") { call -> obj("Result" to (message(call.int("messageId")).str("Text") ?: "")) }
        route("ReadUserMessage") { call ->
            messageOf(call.int("regId"), call.int("messageId")).addProperty("Read", true)
            obj()
        }
        route("ReadUserMessages") { call ->
            messagesOf(call).forEach { it.addProperty("Read", true) }
            obj()
        }
        route("CancelUserMessages") { call ->
            val gone = messagesOf(call)
            list("messages").removeAll { it in gone }
            obj()
        }

        // Partner offers of the content service: a bare array.
        arrayRoute("banners.php") { list("partnerOffers") }

        // Course news detail: each news item's detail address is named by its last part.
        objects("courseNews").forEach { news ->
            val address = news.str("detailUrl") ?: return@forEach
            route(address.substringBefore("?").trimEnd('/').substringAfterLast("/")) {
                obj("newie" to obj("title" to news.str("title"), "body" to news.str("body")).apply {
                    add("image", JsonArray().apply { news.str("imageUrl")?.let { add(obj("thumb" to it, "full" to it)) } })
                })
            }
        }
    }
}
