/*
 * A Gson-mapped tee identified by a colour code string, with an optional list of holes. As an
 * IBasicItem, both its name and its image are worked out from that code on every read: the name is
 * a localized colour name, and the image is a ColorImageData built from the matching colour
 * resource. It has no value text.
 */
package cz.seltevex.teetime.model

import androidx.core.content.ContextCompat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.ui.ColorImageData
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class StipRoundTee(@SerializedName("TeeColorCode")
                   @Expose
                   var color: String = "") : IBasicItem {

    @SerializedName("Holes")
    @Expose
    var holes: List<StipRoundHole>? = null

    private var nameField: String = ""
    /**
     * Codes are matched exactly and with case, so "orange" or any code not listed, including the
     * empty default, yields an empty name.
     */
    override var name: String
        get() = when (color) {
            "ORANGE" -> localized(R.string.ORANGE)
            "SILVER" -> localized(R.string.SILVER)
            "YELLOW" -> localized(R.string.YELLOW)
            "RED" -> localized(R.string.RED)
            "BLUE" -> localized(R.string.BLUE)
            "GOLD" -> localized(R.string.GOLD)
            "JADE" -> localized(R.string.JADE)
            "BLACK" -> localized(R.string.BLACK)
            "GREEN" -> localized(R.string.GREEN)
            "WHITE" -> localized(R.string.WHITE)
            "BRONZE" -> localized(R.string.BRONZE)
            else -> ""
        }
        set(value) {
            nameField = value
        }
    /**
     * The id is computed once, at construction, from the colour passed in; assigning color
     * afterwards does not change id.
     */
    override var id: Int = color.hashCode()


    override val value: String?
        get() = null

    override val image: ImageData
        get() {
            // Unknown codes fall back to colorWhite, while WHITE itself maps to almostWhite.
            val colorRes: Int = when (color) {
                "ORANGE" -> R.color.orange
                "SILVER" -> R.color.silver
                "YELLOW" -> R.color.yellow
                "RED" -> R.color.red
                "BLUE" -> R.color.blue
                "GOLD" -> R.color.gold
                "JADE" -> R.color.jade
                "BLACK" -> R.color.black
                "GREEN" -> R.color.green
                "WHITE" -> R.color.almostWhite
                "BRONZE" -> R.color.bronze
                else -> R.color.colorWhite
            }
            // The resource id is resolved to a colour int through the application context on each
            // read.
            return ColorImageData(ContextCompat.getColor(TeeTimeApplication.applicationContext(), colorRes))
        }

}
