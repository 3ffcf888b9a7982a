/*
 * A Gson-mapped hole of a round: its id, par, position, handicap index and length, each left at 0
 * when the JSON omits it.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class StipRoundHole {
    @SerializedName("IdHole")
    @Expose
    var holeId: Int = 0

    @SerializedName("Par")
    @Expose
    var par: Int = 0

    @SerializedName("HoleIndex")
    @Expose
    var holeIndex: Int = 0

    @SerializedName("HcpIndex")
    @Expose
    var hcpIndex: Int = 0

    @SerializedName("Length")
    @Expose
    var length: Int = 0
}
