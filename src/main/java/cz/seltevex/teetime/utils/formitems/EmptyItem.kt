package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

/**
 * Placeholder row with no content and no action.
 */
class EmptyItem : FormItem {
    override val type: Int = FormItem.TYPE_EMPTY
    override fun getTitle(): String? = null
    override fun getDescription(): String? = null
    override fun getImage(): ImageData? = null
    override fun showAction(): Boolean = false
}
