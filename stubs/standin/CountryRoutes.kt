// Stand-in web service routes of countries and the golfer's home country (first start, settings).
package standin

import standin.StandInServer.Companion.obj

object CountryRoutes {
    fun register(server: StandInServer) = with(server) {
        route("GetRegions") { obj("Data" to list("countries")) }
        route("SetHomeCountry") { call ->
            val idUser = call.int("idUser")
            val idCountry = call.int("idCountry")
            if (list("countries").none { it.asJsonObject.get("IdCountry").asInt == idCountry }) throw Refusal("unknown country $idCountry")
            val golfer = golferOfUser(idUser)
            golfer.addProperty("IdHomeCountry", idCountry)
            obj()
        }
    }
}
