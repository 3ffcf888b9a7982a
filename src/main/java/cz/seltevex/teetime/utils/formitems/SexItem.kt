/*
 * Form row for choosing a SexClass from a selector; its image follows the selected option.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class SexItem(override var selector: ListableFormItem<SexClass>) : ListableItem<SexClass>(selector) {
    override val title: String?
        get() = when {
            noData() -> TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            selector.selected == null -> localized(R.string.CHOOSE_SEX)
            else -> super.title
        }

    override val image: ImageData?
        get() = selector.selected?.image
    override fun noData() = selector.items.isEmpty()
}
