/*
 * Names three overview periods. Each gives a localized label through toString for display and a
 * separate fixed string for requests.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

enum class ManagerOverviewType {
    day,

    month,

    year;

    override fun toString(): String {
        return when (this) {
            day -> localized(R.string.DAY)

            month -> localized(R.string.MONTH)

            year -> localized(R.string.YEAR)

        }
    }

    /**
     * Stays the same in every locale, unlike toString.
     */
    val apiValue: String
        get() = when (this) {
            day -> "DAY"

            month -> "MONTH"

            year -> "YEAR"
        }
}
