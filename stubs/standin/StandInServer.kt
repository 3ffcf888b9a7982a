// Stand-in for the golf booking web service (its real back end can't be had here): a small HTTP
// server on this machine, on the JDK's built-in server, written from the app's own calls
// (services/internet: Router, ApiCalls, HttpClient). It keeps its state in memory, seeded from
// stubs/standin-data.json, answers in the envelope the app parses ({Message, ResultCode, Code,
// Data}) and does the work each request asks for. The app reaches it through the system property
// teetime.server (see Router.url).
package standin

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

/** A request as the routes see it: the path parts after the route name and every parameter. */
class Call(val rest: List<String>, val params: JsonObject) {
    fun string(name: String): String = params.get(name)?.takeIf { !it.isJsonNull }?.asString
        ?: throw Refusal("$name is missing")

    fun int(name: String): Int = string(name).toIntOrNull() ?: throw Refusal("$name is not a number")
}

/** Answers the call with ResultCode "ERROR" and this message. */
class Refusal(message: String) : Exception(message)

class StandInServer(dataFile: File = File("stubs/standin-data.json"), port: Int = 0) {
    val state: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject.also { state ->
        // Each area may keep its seed data in its own file beside: stubs/standin-data/*.json.
        File(dataFile.parentFile, "standin-data").listFiles { f -> f.name.endsWith(".json") }?.sorted()?.forEach { file ->
            JsonParser.parseString(file.readText()).asJsonObject.entrySet().forEach { (key, value) ->
                if (state.get(key)?.isJsonArray == true && value.isJsonArray) state.getAsJsonArray(key).addAll(value.asJsonArray) else state.add(key, value)
            }
        }
    }
    private val routes = mutableMapOf<String, (Call) -> JsonObject>()
    private val arrayRoutes = mutableMapOf<String, (Call) -> com.google.gson.JsonArray>()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)

    /** The address to give the app in the system property teetime.server. */
    val address: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> answer(exchange) }
        PushRoutes.register(this)
        HomeRoutes.register(this)
        CountryRoutes.register(this)
        AccountRoutes.register(this)
        CourseRoutes.register(this)
        BookingRoutes.register(this)
        ReservationRoutes.register(this)
        TournamentRoutes.register(this)
        MyGolfRoutes.register(this)
        CommunityRoutes.register(this)
        MessageRoutes.register(this)
        WalletRoutes.register(this)
    }

    fun route(name: String, handler: (Call) -> JsonObject) {
        routes[name] = handler
    }

    /** A route that answers a bare JSON array, outside the envelope (the content service's banners.php). */
    fun arrayRoute(name: String, handler: (Call) -> com.google.gson.JsonArray) {
        arrayRoutes[name] = handler
    }

    fun list(name: String) = state.getAsJsonArray(name) ?: com.google.gson.JsonArray().also { state.add(name, it) }

    /** The objects of the list [name]. */
    fun objects(name: String) = list(name).map { it.asJsonObject }

    fun golfer(id: Int) = objects("golfers").firstOrNull { it.get("IdGolfer").asInt == id }
        ?: throw Refusal("unknown golfer $id")

    /** The golfer of the user account [idUser]. */
    fun golferOfUser(idUser: Int) = objects("golfers").firstOrNull { it.get("IdUser").asInt == idUser }
        ?: throw Refusal("unknown user $idUser")

    /** The golfer signed in on the device of the push registration [regId], if any (the device is
     * registered under the user id). */
    fun golferOfRegistration(regId: Int): JsonObject? {
        val registration = objects("pushRegistrations").firstOrNull { it.get("RegistrationId").asInt == regId }
            ?: throw Refusal("unknown registration $regId")
        val device = objects("devices").first { it.get("DeviceId").asInt == registration.get("DeviceId").asInt }
        return objects("golfers").firstOrNull { it.get("IdUser").asInt == device.get("UserId").asInt }
    }

    fun course(id: Int) = objects("courses").firstOrNull { it.get("IdCourse").asInt == id } ?: throw Refusal("unknown course $id")

    /** The next free id of a list whose items keep their id under [key]. */
    fun nextId(list: String, key: String) = (list(list).maxOfOrNull { it.asJsonObject.get(key).asInt } ?: 0) + 1

    fun start(): StandInServer = apply { server.start() }

    fun stop() = server.stop(0)

    /** Lists the requests the server has answered, newest last: "Route param=value ...". */
    val log: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    private fun answer(exchange: HttpExchange) {
        val body: JsonElement = try {
            val (name, rest) = routeOf(exchange.requestURI.path)
            val call = Call(rest, params(exchange))
            synchronized(this) { log.add("$name ${call.params}") }
            val arrayHandler = arrayRoutes[name]
            if (arrayHandler != null) synchronized(this) { arrayHandler(call) } else {
                val handler = routes[name] ?: throw Refusal("unknown route $name")
                envelope(synchronized(this) { handler(call) }, "OK", "")
            }
        } catch (refusal: Refusal) {
            envelope(JsonObject(), "ERROR", refusal.message ?: "")
        }
        val bytes = Gson().toJson(body).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun envelope(answer: JsonObject, resultCode: String, message: String) = answer.apply {
        if (!has("Message")) addProperty("Message", message)
        if (!has("ResultCode")) addProperty("ResultCode", resultCode)
        if (!has("Code")) addProperty("Code", if (resultCode == "OK") 0 else 3)
    }

    /** "/wsTTcloud/TTCloud.svc/GetMessageText/5" -> ("GetMessageText", ["5"]); the part after the
     * service (.svc, webservices) names the route. */
    private fun routeOf(path: String): Pair<String, List<String>> {
        val parts = path.split("/").filter { it.isNotEmpty() }
        val service = parts.indexOfFirst { it.endsWith(".svc") || it == "webservices" }
        // A full address outside the services (course news) is named by its last part.
        val tail = if (service < 0) parts.takeLast(1) else parts.drop(service + 1)
        if (tail.isEmpty()) throw Refusal("no route in $path")
        return tail[0] to tail.drop(1)
    }

    private fun params(exchange: HttpExchange): JsonObject {
        val params = JsonObject()
        fun form(text: String?) = text?.split("&")?.filter { it.contains("=") }?.forEach {
            val (key, value) = it.split("=", limit = 2)
            params.addProperty(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"))
        }
        form(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (exchange.requestHeaders.getFirst("Content-Type")?.contains("json") == true && body.isNotBlank()) {
            JsonParser.parseString(body).asJsonObject.entrySet().forEach { (key, value) -> params.add(key, value) }
        } else {
            form(body)
        }
        return params
    }

    companion object {
        /** Starts a server on the given port (a free one without it) and prints its address, for the
         * system property teetime.server. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = StandInServer(port = args.firstOrNull()?.toInt() ?: 0).start()
            println("stand-in web service at ${server.address}")
        }

        fun JsonObject.int(name: String): Int = get(name).asInt
        fun obj(vararg pairs: Pair<String, Any?>) = Gson().toJsonTree(mapOf(*pairs)).asJsonObject
        /** A JSON array of [items]: JSON values as they are, other values as Gson writes them. */
        fun array(items: Iterable<Any?>) = com.google.gson.JsonArray().apply { items.forEach { add(it as? JsonElement ?: Gson().toJsonTree(it)) } }
        fun JsonElement.str(name: String): String? = asJsonObject.get(name)?.takeIf { !it.isJsonNull }?.asString
    }
}
