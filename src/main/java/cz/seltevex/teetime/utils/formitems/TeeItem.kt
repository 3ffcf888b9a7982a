/*
 * Form row for choosing a StipRoundTee from a selector; its image follows the selected tee.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.StipRoundTee
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class TeeItem(override var selector: ListableFormItem<StipRoundTee>) : ListableItem<StipRoundTee>(selector) {
    override val title: String?
        get() = when {
            // Checked first, so an empty list shows no-data text even when a tee is still
            // selected.
            noData() -> TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            selector.selected == null -> localized(R.string.CHOOSE_TEE)
            else -> super.title
        }

    override val image: ImageData?
        get() = selector.selected?.image
    override fun noData() = selector.items.isEmpty()
}
