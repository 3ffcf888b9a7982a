/*
 * An AppEvent carrying a tournament id, posted through BusProvider to subscribers.
 */
package cz.seltevex.teetime.services.bus

class CategoriesEditedEvent(val tournamentId: Int) : AppEvent()
