/*
 * Maps a range of age, handicap and sex to a tee and formats those ranges as display text. The
 * getters rebuild their string on each call; with headerMode set, the age and handicap getters
 * return column labels instead, so one instance can fill a header row.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

data class TournamentTee(

    @Expose
    @SerializedName("IdTournamentRoundTeeRule")
    var idRule: Int? = null,

    @Expose
    @SerializedName("AgeFrom")
    var ageFrom: Int? = null,

    @Expose
    @SerializedName("AgeTo")
    var ageTo: Int? = null,

    @Expose
    @SerializedName("HcpFrom")
    var hcpFrom: String? = null,

    @Expose
    @SerializedName("HcpTo")
    var hcpTo: String? = null,

    @Expose
    @SerializedName("Sex")
    var sex: Sex = Sex.unselected,

    @Expose
    @SerializedName("Tee")
    var color: String? = null
) : java.io.Serializable {

    // when set, the string getters return column header labels instead of values
    var headerMode: Boolean = false

    var roundMode: Boolean = false

    /**
     * A null ageFrom gives an empty string; otherwise ages 0 and 100 give "0 - 100".
     */
    val ageStr: String get() {
        if (headerMode) return localized(R.string.AGE)
        ageFrom ?: return ""
        return "$ageFrom - $ageTo"
    }

    /**
     * Only male and female get a label; any other value, including unselected, gives an empty
     * string whether or not headerMode is set.
     */
    val sexStr: String get() {
        val mySex = when (sex) {
            Sex.male -> localized(R.string.MEN)
            Sex.female -> localized(R.string.WOMEN)
            else -> ""
        }
        return mySex
    }

    val hcpInterval: String get() {
        if (headerMode) return "HCP"
        hcpFrom ?: return ""
        return "$hcpFrom - $hcpTo"
    }

    companion object {

        /**
         * Builds a rule whose getters show "0 - 100" for age and "+9 - 54" for handicap.
         */
        fun makeDefault(): TournamentTee {
            val result = TournamentTee()
            result.ageFrom = 0
            result.ageTo = 100
            result.hcpFrom = "+9"
            result.hcpTo = "54"
            return result
        }
    }
}
