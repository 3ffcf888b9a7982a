/*
 * Shares TYPE_DAY with DaySelectorItem but carries no date; its title is empty and its action
 * shown.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

class DaySelectorRequestItem : FormItem {
    override val title: String? get() {
        return ""
    }

    override val type: Int = FormItem.TYPE_DAY
    override val description: String? get() = null
    override val image: ImageData? get() = null
    override fun showAction(): Boolean = true
}
