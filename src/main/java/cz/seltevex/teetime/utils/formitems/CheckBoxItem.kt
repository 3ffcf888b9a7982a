/*
 * Checkbox form row titled by its text; the selected state, label and tag are only carried here,
 * for the code that renders or handles it.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

class CheckBoxItem(val text: String, val selected: Boolean, val label: String? = null, val tag: String? = null) : FormItem {
    override val title get() = text
    override val type: Int = FormItem.TYPE_CHECKBOX
    override val description: String? get() = null
    override val image: ImageData? get() = null
    override fun showAction(): Boolean = true
}
