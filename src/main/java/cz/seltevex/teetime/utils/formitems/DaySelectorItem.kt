package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.shortDate
import org.threeten.bp.LocalDate

/**
 * Day row for a fixed date, shown in short date form.
 */
class DaySelectorItem(val date: LocalDate) : FormItem {
    override fun getTitle(): String? {
        return date.shortDate()
    }

    override val type: Int = FormItem.TYPE_DAY
    override fun getDescription(): String? = null
    override fun getImage(): ImageData? = null
    override fun showAction(): Boolean = true
}
