// Stand-in web service routes of my reservations, joining a booking, self check-in and capacities.
package standin

object ReservationRoutes {
    fun register(server: StandInServer) = with(server) {
    }
}
