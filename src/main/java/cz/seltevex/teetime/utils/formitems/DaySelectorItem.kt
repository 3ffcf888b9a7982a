/*
 * Row for one fixed day, shown as its shortDate text under TYPE_DAY with the action visible; the
 * date cannot change after construction.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.shortDate
import org.threeten.bp.LocalDate

class DaySelectorItem(val date: LocalDate) : FormItem {
    override val title: String? get() {
        return date.shortDate()
    }

    override val type: Int = FormItem.TYPE_DAY
    override val description: String? get() = null
    override val image: ImageData? get() = null
    override fun showAction(): Boolean = true
}
