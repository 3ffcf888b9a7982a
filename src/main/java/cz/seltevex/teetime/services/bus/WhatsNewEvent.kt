/*
 * An AppEvent carrying a text string to subscribers through BusProvider.
 */
package cz.seltevex.teetime.services.bus

class WhatsNewEvent(val text: String) : AppEvent()
