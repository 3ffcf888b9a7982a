/*
 * Lists the game types, each with a Gson key, an API value and a label from toString. Most labels
 * come from localized resources, but unselected returns a fixed constant.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

enum class GameType(val value: String) {
    @Expose @SerializedName("0") unselected("?") {
        override fun toString(): String {
            return "CHOOSE_GAME_TYPE"
        }
    },
    @Expose @SerializedName("SIM") simulator("SIM") {
        override fun toString(): String {
            return localized(R.string.SIMULATOR)
        }
    },
    @Expose @SerializedName("9") nine("9") {
        override fun toString(): String {
            return "9 ${localized(R.string.HOLES)}"
        }
    },
    @Expose @SerializedName("18") eighteen("18") {
        override fun toString(): String {
            return "18 ${localized(R.string.HOLES)}"
        }
    };

    /**
     * Simulator is sent unchanged, and every other type gets a G prefix: nine gives "G9", eighteen
     * gives "G18" and unselected gives "G?".
     */
    fun apiOutput(): String {
        return if (this == simulator)
            this.value else ("G" + this.value)
    }
}
