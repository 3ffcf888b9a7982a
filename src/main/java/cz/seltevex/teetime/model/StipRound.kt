/*
 * A Gson-mapped round with id, name, game type and optional lists of tees, holes and params;
 * fields the JSON omits keep their initial values, so the lists stay null. As an IBasicItem it
 * shows no value text, and its image is a hole-count icon chosen from type.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

class StipRound : IBasicItem {

    @SerializedName("IdStipRound")
    @Expose
    override var id: Int = 0

    @SerializedName("Name")
    @Expose
    override var name: String = ""

    @SerializedName("Type")
    @Expose
    var type: GameType = GameType.unselected

    @SerializedName("Tees")
    @Expose
    var tees: List<StipRoundTee>? = null

    @SerializedName("Holes")
    @Expose
    var holes: List<StipRoundHole>? = null

    @SerializedName("Params")
    @Expose
    var params: List<StipRoundParam>? = null


    override val value: String?
        get() = null
    /**
     * Only nine and eighteen map to an icon; unselected or any other type yields no image.
     */
    override val image: ImageData?
        get() = when (type) {
            GameType.nine -> NonTintedImageData(R.drawable.ic_holes_9)
            GameType.eighteen -> NonTintedImageData(R.drawable.ic_holes_18)
            else -> null
        }
}
