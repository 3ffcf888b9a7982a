/*
 * Gson-mapped parameters for one tee colour, holding par, SR, CR and the NormMF sex norm; they
 * default to zero and Sex.unselected.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StipRoundParam {
    @SerializedName("TeeColor")
    @Expose
    var teeColor : String = ""

    @SerializedName("Par")
    @Expose
    var par : Int = 0

    @SerializedName("SR")
    @Expose
    var sr : Int = 0

    @SerializedName("CR")
    @Expose
    var cr : Double = 0.toDouble()

    @SerializedName("NormMF")
    @Expose
    var norm : Sex = Sex.unselected

}
