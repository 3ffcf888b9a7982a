package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

/**
 * Form row that always shows its action; it has no description or image, and its title is the
 * given text.
 */
class ButtonItem(val text: String) : FormItem {
    override fun getTitle() = text
    override val type: Int = FormItem.TYPE_BUTTON
    override fun getDescription(): String? = null
    override fun getImage(): ImageData? = null
    override fun showAction(): Boolean = true
}
