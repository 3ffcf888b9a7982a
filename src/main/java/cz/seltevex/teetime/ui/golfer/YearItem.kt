package cz.seltevex.teetime.ui.golfer

import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ImageData

/**
 * A year offered in the year picker; the year is both the id and, as text, the name.
 */
class YearItem(override var id: Int, override var name: String) : IBasicItem {
    override val value: String? = null
    override val image: ImageData? = null
}
