// Stand-in web service routes of tournaments, live scoring and refreshments.
package standin

object TournamentRoutes {
    fun register(server: StandInServer) = with(server) {
    }
}
