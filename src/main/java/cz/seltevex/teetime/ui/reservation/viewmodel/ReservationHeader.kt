package cz.seltevex.teetime.ui.reservation.viewmodel

import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.ReservationItem

import org.threeten.bp.LocalDateTime

/**
 * Header row of one reservation in the list of my reservations: the first item of the reservation
 * (its id, whether it can be deleted) and the course, start, game type and resource shown above the
 * reservation's golfers.
 */
class ReservationHeader {
    lateinit var reservvation: ReservationItem
    var courseName: String? = null
    var start: LocalDateTime? = null
    var gameType: GameType = GameType.unselected
    var resourceName: String? = null
}
