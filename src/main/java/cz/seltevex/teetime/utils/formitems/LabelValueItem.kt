package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

/**
 * Read-only label and value row of TYPE_LABEL_VALUE; clickable alone decides whether an action is shown.
 */
class LabelValueItem(val label: String,
                     val value: String?,
                     val secondLine: String? = null,
                     val img: ImageData? = null,
                     val clickable: Boolean = false) : FormItem {
    override val type: Int = FormItem.TYPE_LABEL_VALUE
    override val description: String? get() = value
    override val title: String get() = label
    override val image: ImageData? get() = img
    override fun showAction(): Boolean = clickable
    override fun noData(): Boolean = false
}
