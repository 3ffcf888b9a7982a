// Stand-in web service routes of booking a tee time and paying for it.
package standin

object BookingRoutes {
    fun register(server: StandInServer) = with(server) {
    }
}
