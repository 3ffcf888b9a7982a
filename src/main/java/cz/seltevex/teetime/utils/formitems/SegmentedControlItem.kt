/*
 * Segmented-control form row holding a header, its options and a chosen index; title, image and
 * description stay null.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

open class SegmentedControlItem(
    val header: String,
    val items: List<Any>,
    var selected: Int?
) : FormItem {
    override val title: String? = null
    override val image: ImageData? = null

    override val type = FormItem.TYPE_SEGMENTER

    override val description: String? = null

    override fun showAction() = false

    override fun noData() = false
}
