package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

/**
 * Day-type row with an empty title, sharing TYPE_DAY with DaySelectorItem.
 */
class DaySelectorRequestItem : FormItem {
    override fun getTitle(): String? {
        return ""
    }

    override val type: Int = FormItem.TYPE_DAY
    override fun getDescription(): String? = null
    override fun getImage(): ImageData? = null
    override fun showAction(): Boolean = true
}
