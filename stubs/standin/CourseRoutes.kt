// Stand-in web service routes of course selection, the map, course detail, favourites and the playing handicap.
package standin

object CourseRoutes {
    fun register(server: StandInServer) = with(server) {
    }
}
