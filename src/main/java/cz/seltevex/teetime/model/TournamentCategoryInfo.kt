/*
 * Holds one tournament category's settings as read from JSON through Gson, and turns its two flags
 * into localized text; headerMode switches both text properties from yes/no values to column
 * titles.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

data class TournamentCategoryInfo(
    @Expose @SerializedName("GameWithCorrection") var gameWithCorrection: Boolean = false,
    @Expose @SerializedName("GameWithHcp") var gameWithHcp: Boolean = false,
    @Expose @SerializedName("Name") var name: String = "",
    @Expose @SerializedName("PlayingSystem") var playingSystem: String = ""
) {
    /**
     * Starts false, so an instance shows values until a caller sets it to true.
     */
    var headerMode: Boolean = false

    val gameWithHcpStr: String
        get() = (if (!headerMode) {
            if (gameWithHcp) {
                R.string.YES
            } else {
                R.string.NO
            }
        } else {
            R.string.WITH_HCP
        }).localized()

    /**
     * Follows the same rule as gameWithHcpStr, ignoring gameWithCorrection in header mode.
     */
    val gameWithCorrectionStr: String
        get() = (if (!headerMode) {
            if (gameWithCorrection) {
                R.string.YES
            } else {
                R.string.NO
            }
        } else {
            R.string.WITH_CORRECTION
        }).localized()
}
