package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

/**
 * Text input shown as a popup, TYPE_TEXT_ENTRY_POPUP; the placeholder serves as the title and no action is ever
 * shown.
 */
class PopupTextInputItem(val text: String?, val placeholder: String, val inputType: Int) : FormItem {
    override val type: Int = FormItem.TYPE_TEXT_ENTRY_POPUP
    override val title: String get() = placeholder
    override val description: String? get() = null
    override val image: ImageData? get() = null
    override fun noData(): Boolean = false
    override fun showAction(): Boolean = false
}
