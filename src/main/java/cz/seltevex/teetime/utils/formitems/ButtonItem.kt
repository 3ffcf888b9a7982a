/*
 * Form row shown as a button: its title is the given text, with no description or image, and its
 * action shown.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

class ButtonItem(val text: String) : FormItem {
    override val title get() = text
    override val type: Int = FormItem.TYPE_BUTTON
    override val description: String? get() = null
    override val image: ImageData? get() = null
    override fun showAction(): Boolean = true
}
