/*
 * An AppEvent carrying a Google Pay token string to its subscribers.
 */
package cz.seltevex.teetime.services.bus

class GooglePayTokenReceived(val token: String) : AppEvent()
