package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.DateValue
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class DateValueItem(override var selector: ListableFormItem<DateValue>) : ListableItem<DateValue>(selector) {
    override fun getTitle(): String? {
        // The title is always the localized date label, and the chosen value is shown as the
        // description.
        return R.string.DATE.localized()
    }

    override fun getDescription(): String? {
        return selector.selected?.text
    }

    override fun getImage(): ImageData? {
        return null
    }

    override fun noData(): Boolean {
        // This row never reports no data, even with an empty list.
        return false
    }

    override fun showAction(): Boolean {
        return true
    }
}
