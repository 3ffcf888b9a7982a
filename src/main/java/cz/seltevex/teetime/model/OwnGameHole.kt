/*
 * Stores one hole of a played round as read from JSON, and gives a small map of it that
 * OwnGame.asJson sends out.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OwnGameHole {
    @Expose
    @SerializedName(value = "HoleId")
    var holeId: Int = 0

    @Expose
    @SerializedName(value = "HoleIndex")
    var holeIndex: Int = 0

    @Expose
    @SerializedName(value = "Distance")
    var distance: Int = 0

    @Expose
    @SerializedName(value = "Score")
    var score: Int = 0

    @Expose
    @SerializedName(value = "Par")
    var par: Int = 0

    @Expose
    @SerializedName(value = "MyPar")
    var myPar: Int = 0

    @Expose
    @SerializedName(value = "HcpIndex")
    var hcpIndex: Int = 0

    /**
     * Only holeId and score go out, under the keys "hole" and "value"; for example, hole 7 with
     * score 5 gives {hole=7, value=5}.
     */
    val dict: Map<String, Any?>
        get() {
            return mapOf(
                "hole" to holeId,
                "value" to score,
            )
        }
}
