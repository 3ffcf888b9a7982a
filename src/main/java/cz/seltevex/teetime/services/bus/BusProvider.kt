/*
 * Holds one shared Otto bus, confined to the main thread, that delivers posted AppEvent objects to
 * registered subscribers.
 */
package cz.seltevex.teetime.services.bus

import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

object BusProvider {

    private val bus: Bus = Bus(ThreadEnforcer.MAIN)

    fun postEvent(appEvent: AppEvent) {
        bus.post(appEvent)
    }

    fun register(registrator: Any) {
        // Errors from register are printed and swallowed, whereas errors from unregister
        // propagate.
        try {
            bus.register(registrator)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun unregister(registrator: Any) {
        bus.unregister(registrator)
    }


}
