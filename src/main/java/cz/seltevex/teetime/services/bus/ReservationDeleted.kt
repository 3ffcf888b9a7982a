/*
 * An AppEvent with no payload, delivered to subscribers by its type.
 */
package cz.seltevex.teetime.services.bus

class ReservationDeleted : AppEvent()
