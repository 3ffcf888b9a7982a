package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.GameDiscount
import cz.seltevex.teetime.ui.ImageData

class GameDiscountItem(override var selector: ListableFormItem<GameDiscount>) : ListableItem<GameDiscount>(selector) {
    override fun getTitle(): String? {
        return when {
            // Checks for no data before checking the selection, so an empty list wins over a kept
            // selection.
            noData() -> {
                TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            }
            selector.selected == null -> {
                TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_DISCOUNT)
            }
            else -> {
                super.getTitle()
            }
        }
    }

    override fun getDescription(): String? {
        return selector.selected?.value
    }

    override fun getImage(): ImageData? {
        val res = R.drawable.ic_discount
        val img = selector.selected?.image
        // Uses the discount's own image when it has one and the generic discount icon otherwise,
        // including when nothing is selected.
        return if (img == null) ImageData(res) else img
    }

    override fun noData(): Boolean {
        return selector.items.isEmpty()
    }
}
