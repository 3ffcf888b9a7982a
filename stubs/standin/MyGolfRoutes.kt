// Stand-in web service routes of My Golf: own games, the personal page, handicap history, the federation card, golfers, invitations, the birdie card.
package standin

object MyGolfRoutes {
    fun register(server: StandInServer) = with(server) {
    }
}
