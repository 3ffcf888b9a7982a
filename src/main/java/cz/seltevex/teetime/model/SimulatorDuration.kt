/*
 * Describes a simulator booking length in minutes with its price, read from JSON, and presents it
 * as an IBasicItem.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.localized

data class SimulatorDuration(

    @field:Expose
    @field:SerializedName("Duration")
    val minutes: Int,

    @field:Expose
    @field:SerializedName("Price")
    val price: Double

) : IBasicItem {

    /**
     * Uses minutes as the id, so two durations with equal minutes share an id.
     */
    override var id: Int = minutes

    /**
     * The setter ignores writes, so name always follows minutes; e.g. 60 gives "60 " plus the
     * localized MINUTES word.
     */
    override var name: String
        get() = "$minutes ${R.string.MINUTES.localized()}"
        set(_) {}

    override val image: ImageData?
        get() = null

    override val value: String
        get() {
            // Currency comes from the shared ReservationProvider flight, not from this item, and
            // is read on each access.
            return price.formatted(currency = ReservationProvider.shared.flight?.currency)
        }
}
