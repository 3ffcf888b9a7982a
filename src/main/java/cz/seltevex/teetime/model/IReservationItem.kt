package cz.seltevex.teetime.model

import java.io.Serializable

import org.threeten.bp.LocalDateTime

/**
 * Interface model of one reservation in the list of user's tee times
 */
interface IReservationItem : Serializable {
	/**
	 * ID of reservation (IDentificator)
	 */
	val idReservationItem: Int
	/**
	 * Date and time of reservation
	 */
	val time: LocalDateTime?
	/**
	 * Game type / format
	 */
	val gameType: GameType
	/**
	 * Name of course
	 */
	val courseName: String?
}
