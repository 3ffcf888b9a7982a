/*
 * Named capacity with per-course balances, shown as a basic list item with no image; id always
 * reads as the name's hash, so assigning it changes nothing.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData

class CapacityOverview(
        @Expose @SerializedName("Balances") val balances: List<CapacityCourseOverview>? = null,
        @Expose @SerializedName("Name") override var name: String = "",
        @Expose @SerializedName("Capacity") val capacity: String? = null
) : IBasicItem {
    //user prop
    override var id: Int = 0
        get() = name.hashCode()
    /**
     * Capacity text with "x" appended, for example "3" gives "3x".
     */
    override val value: String
        get() = "$capacity" + "x"
    override val image: ImageData?
        get() = null
}
