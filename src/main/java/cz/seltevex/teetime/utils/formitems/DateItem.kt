/*
 * Date-picker row backed by a MutableLiveData; its title formats the current value with shortDate
 * on every read, so it is null until a date is set.
 */
package cz.seltevex.teetime.utils.formitems

import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.shortDate
import org.threeten.bp.LocalDate

class DateItem(val date: MutableLiveData<LocalDate?>, val minDate: LocalDate?, val maxDate: LocalDate?, val placeholder: String?) : FormItem {
    override val title: String? get() {
        return date.value?.shortDate()
    }

    override val type: Int = FormItem.TYPE_DATE
    override val description: String? get() = null
    override val image: ImageData? get() = null
    override fun showAction(): Boolean = false
}
