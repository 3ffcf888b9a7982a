/*
 * An AppEvent without fields; its class alone identifies the notification.
 */
package cz.seltevex.teetime.services.bus

class GooglePayFailed : AppEvent()
