/*
 * Name and value pair for one subtotal row of a golfer's live result; the value is nullable text.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GolferLiveSubtotal(
    @Expose
    @SerializedName("Name")
    var name: String = "",
    @Expose
    @SerializedName("Value")
    var value: String? = null
)
