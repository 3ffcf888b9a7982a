// Stand-in web service routes of news, messages and partner offers.
package standin

object MessageRoutes {
    fun register(server: StandInServer) = with(server) {
    }
}
