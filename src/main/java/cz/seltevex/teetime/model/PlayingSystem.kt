/*
 * Scoring systems of a competition, each carrying the short code used for it in data. Gson maps
 * codes through the annotations, fromSystem maps them by hand, and title builds a localized label.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

enum class PlayingSystem(val short: String) {
        unknown("?"),
        /**
         * Neither this nor unknown has a Gson annotation, so Gson matches them only by constant
         * name, and "GS" reaches gameSystemHeader only through fromSystem.
         */
        gameSystemHeader("GS"),
        @SerializedName("STABLE")
        stable("STABLE"),
        @SerializedName("STROKE")
        strokes("STROKE"),
        @SerializedName("SUMSTBL")
        stableSum("SUMSTBL"),
        @SerializedName("RYDERSTBL")
        stableRyder("RYDERSTBL"),
        @SerializedName("SUMSTROKE")
        strokesSum("SUMSTROKE"),
        @SerializedName("RYDERSTROKE")
        strokesRyder("RYDERSTROKE");

        /**
         * Sum and Ryder variants join two labels; for example, stableSum gives the SUM text, a
         * dash, then the STABLEFORD text, and unknown falls to the empty string.
         */
        val title: String get() = when (this) {
                stable -> localized(R.string.STABLEFORD)
                strokes -> localized(R.string.STROKES_SYSTEM)
                stableSum -> "${localized(R.string.SUM)} - ${localized(R.string.STABLEFORD)}"
                strokesSum -> "${localized(R.string.SUM)} - ${localized(R.string.STROKES_SYSTEM)}"
                stableRyder -> "Ryder cup - ${localized(R.string.STABLEFORD)}"
                strokesRyder -> "Ryder cup - ${localized(R.string.STROKES_SYSTEM)}"
                gameSystemHeader -> localized(R.string.GAME_SYSTEM)
                else -> ""
        }

        companion object {
                /**
                 * Exact, case-sensitive match on short codes: "SUMSTBL" gives stableSum, while
                 * "stable" or "?" give unknown.
                 */
                fun fromSystem(string: String): PlayingSystem = when (string) {
                        stable.short -> stable
                        strokes.short -> strokes
                        stableSum.short -> stableSum
                        strokesSum.short -> strokesSum
                        stableRyder.short -> stableRyder
                        strokesRyder.short -> strokesRyder
                        gameSystemHeader.short -> gameSystemHeader
                        else -> unknown
                }
        }
}
