/*
 * Groups one golfer's live scorecard as Gson reads it: the per-hole scores and the named
 * subtotals, both nullable lists that default to null.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GolferLiveResult(
    @Expose
    @SerializedName("Results")
    var results: List<GolferLiveHoleScore>? = null,
    @Expose
    @SerializedName("IdGolfer")
    var idGolfer: Int = 0,
    @Expose
    @SerializedName("SubTotal")
    var subtotal: List<GolferLiveSubtotal>? = null
)
