// Stand-in web service routes of communities and community tournaments.
package standin

object CommunityRoutes {
    fun register(server: StandInServer) = with(server) {
    }
}
