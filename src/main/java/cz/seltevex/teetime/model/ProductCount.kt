/*
 * Shows a piece count as a list item: the id equals the count, and the name is the count followed
 * by the localized pieces label.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

data class ProductCount(val count: Int): IBasicItem {
    override val image: ImageData? = null
    override val value: String? = null
    override var id: Int = this.count
    override var name: String = "${this.count} ${R.string.PCS.localized()}"
}
