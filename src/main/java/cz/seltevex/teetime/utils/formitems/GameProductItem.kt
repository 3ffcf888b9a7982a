/*
 * Picker row for game products with a fixed resource icon; it shows the selected product's value
 * as the description and picks the title from the list state.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.GameProduct
import cz.seltevex.teetime.ui.ImageData

class GameProductItem(override var selector: ListableFormItem<GameProduct>) :
    ListableItem<GameProduct>(selector) {

    override val image: ImageData
        get() = ImageData(R.drawable.ic_resource)
    override fun noData(): Boolean = selector.items.isEmpty()
    /**
     * An empty list is checked first, so a selected product with no items still reads as no data.
     */
    override val title: String?
        get() = if (noData()) {
            TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
        } else if (selector.selected == null) {
            TeeTimeApplication.applicationContext().getString(R.string.CREATE)
        } else super.title

    override val description: String?
        get() = selector.selected?.value
}
