package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

/**
 * Link row of TYPE_LINK that always shows an action; args is mutable so data can be attached to the
 * link after it is built.
 */
class LinkItem(val text: String, val img: ImageData? = null, var args: Any? = null) :
    FormItem {
    override val type: Int = FormItem.TYPE_LINK
    override val title: String get() = text
    override val image: ImageData? get() = img
    override val description: String? get() = null
    override fun noData(): Boolean = false
    override fun showAction(): Boolean = true


}
