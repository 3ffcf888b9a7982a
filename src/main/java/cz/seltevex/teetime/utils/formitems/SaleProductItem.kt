/*
 * Sale product picker row that shows the selected product's value under its title and never shows
 * an image.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.ui.ImageData

class SaleProductItem(override var selector: ListableFormItem<SaleProduct>) :
    ListableItem<SaleProduct>(selector) {
    override fun noData(): Boolean = selector.items.isEmpty()
    /**
     * No data is shown only when both the list and the selection are empty; otherwise a missing
     * selection asks for a product.
     */
    override val title: String?
        get() = if (noData() && selector.selected == null) {
            TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
        } else if (selector.selected == null) {
            TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_PRODUCT)
        } else super.title
    override val description: String?
        get() = selector.selected?.value
    /**
     * Null here drops the base class's icon text.
     */
    override val image: ImageData?
        get() = null
}
