/*
 * Placeholder row of TYPE_EMPTY with no title, description or image and no action shown.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

class EmptyItem : FormItem {
    override val type: Int = FormItem.TYPE_EMPTY
    override val title: String? get() = null
    override val description: String? get() = null
    override val image: ImageData? get() = null
    override fun showAction(): Boolean = false
}
