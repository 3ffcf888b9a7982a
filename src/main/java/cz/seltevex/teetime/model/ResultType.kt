/*
 * Lists the scoring results of a hole together with the wire names Gson reads. Each result maps to
 * Android color resource ids for the background and text of a displayed score.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R

enum class ResultType(val value: String) {
    @SerializedName("HOLEINONE")   holeinone("HOLEINONE"),
    /**
     * The wire name and value are spelled ALBATROS, so the JSON must use that spelling to match
     * this constant.
     */
    @SerializedName("ALBATROS")    albatross("ALBATROS"),
    @SerializedName("EAGLE")       eagle("EAGLE"),
    @SerializedName("BIRDIE")      birdie("BIRDIE"),
    @SerializedName("PAR")         par("PAR"),
    @SerializedName("BOGEY")       bogey("BOGEY"),
    @SerializedName("DBOGEY")      doubleBogey("DBOGEY"),
    @SerializedName("TBOGEY")      tripleBogey("TBOGEY"),
    @SerializedName("OTHER")       other("OTHER"),
    @SerializedName("NONE")        none("NONE")
    ;
    /**
     * Every result except none has its own color; the else branch is reached only by none, which
     * gets almost-white.
     */
    fun getBackgroundColor(): Int {
        return when(this){
            ResultType.holeinone -> R.color.hole_in_one
            ResultType.albatross -> R.color.albatros
            ResultType.eagle -> R.color.eagle
            ResultType.birdie -> R.color.birdie
            ResultType.par -> R.color.par
            ResultType.bogey -> R.color.bogey
            ResultType.doubleBogey -> R.color.d_bogey
            ResultType.tripleBogey -> R.color.t_bogey
            ResultType.other -> R.color.other
            else -> R.color.almostWhite
        }
    }
    /**
     * Only other gets white text, presumably against its own background; every remaining result,
     * including none, uses black.
     */
    fun getForegroundColor(): Int {
        return when(this){
            ResultType.other -> R.color.colorWhite
            else -> R.color.colorBlack
        }
    }
}
