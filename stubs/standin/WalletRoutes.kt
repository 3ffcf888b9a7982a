// Stand-in web service routes of benefits and wallet cards, the manager overview and the driving range.
package standin

object WalletRoutes {
    fun register(server: StandInServer) = with(server) {
    }
}
