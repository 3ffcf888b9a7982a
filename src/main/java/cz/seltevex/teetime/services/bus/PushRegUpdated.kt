/*
 * An AppEvent without fields; subscribers match it by class, not payload.
 */
package cz.seltevex.teetime.services.bus

class PushRegUpdated : AppEvent()
