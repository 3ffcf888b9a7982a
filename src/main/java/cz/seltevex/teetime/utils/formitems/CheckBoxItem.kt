package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

/**
 * Checkbox row whose title is the text; label and tag are optional and default to null.
 */
class CheckBoxItem(val text: String, val selected: Boolean, val label: String? = null, val tag: String? = null) : FormItem {
    override fun getTitle() = text
    override val type: Int = FormItem.TYPE_CHECKBOX
    override fun getDescription(): String? = null
    override fun getImage(): ImageData? = null
    override fun showAction(): Boolean = true
}
