/*
 * Selector row over DateValue entries: the title is always the localized DATE string, and the
 * description is the selected entry's text, or null when nothing is selected.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.DateValue
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class DateValueItem(override var selector: ListableFormItem<DateValue>) : ListableItem<DateValue>(selector) {
    override val title: String? get() {
        return R.string.DATE.localized()
    }

    override val description: String? get() {
        return selector.selected?.text
    }

    override val image: ImageData? get() {
        return null
    }

    /**
     * Never reports empty, even with no items.
     */
    override fun noData(): Boolean {
        return false
    }

    override fun showAction(): Boolean {
        return true
    }
}
