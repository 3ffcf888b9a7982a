/*
 * Selector row over ProductCount values that never shows an image.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.ProductCount
import cz.seltevex.teetime.ui.ImageData

class CountItem(override var selector: ListableFormItem<ProductCount>) : ListableItem<ProductCount>(selector) {
    /**
     * Shows the NO_DATA string only when the list is empty and nothing is selected; in every other
     * case, even an empty list with a selection, ListableItem supplies the title.
     */
    override val title: String? get() {
        if (noData() && selector.selected == null) {
            return TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
        }
        return super.title
    }

    override val image: ImageData? get() {
        return null
    }

    override fun noData(): Boolean {
        return selector.items.isEmpty()
    }
}
