package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData

/**
 * Header row of TYPE_HEADER; the optional actions and icon are only stored here and never affect
 * showAction, which stays false.
 */
class HeaderItem(val header: String, val action1: (() -> Unit)? = null, val action2: (() -> Unit)? = null, val action1Icon: Int? = R.drawable.ic_edit) : FormItem {
    override val type: Int = FormItem.TYPE_HEADER
    override val title: String get() = header
    override val description: String? get() = null
    override val image: ImageData? get() = null
    override fun showAction(): Boolean = false
    override fun noData(): Boolean = false
}
