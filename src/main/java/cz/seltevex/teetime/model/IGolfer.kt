/*
 * Golfer contract built on IBasicItem, adding name parts, club, handicap, favourite status and
 * membership data.
 */
package cz.seltevex.teetime.model

import org.threeten.bp.LocalDate

interface IGolfer : IBasicItem {
    /**
     * Implementers supply both name orderings; the interface leaves how name and firstName are
     * combined to them.
     */
    val fullNameReversed: String
    val fullName: String

    var clubName: String?
    override var name: String
    var firstName: String

    var registeredFrom: LocalDate?

    var hcp: String?
    var hcpRank: String?

    var favoriteStatus: FavoriteStatus?

    var memberNumber: String?
    var _sex: String?

    override var id: Int
}
