/*
 * Selector row for a GameDiscount whose description is the selected discount's value.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.GameDiscount
import cz.seltevex.teetime.ui.ImageData

class GameDiscountItem(override var selector: ListableFormItem<GameDiscount>) : ListableItem<GameDiscount>(selector) {
    /**
     * An empty list shows NO_DATA whatever the selection; otherwise no selection prompts
     * CHOOSE_DISCOUNT, and a selection defers to ListableItem.
     */
    override val title: String? get() {
        return when {
            noData() -> {
                TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            }
            selector.selected == null -> {
                TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_DISCOUNT)
            }
            else -> {
                super.title
            }
        }
    }

    override val description: String? get() {
        return selector.selected?.value
    }

    /**
     * Uses the selected discount's own image when it has one, else the ic_discount icon, which
     * also covers the case where nothing is selected.
     */
    override val image: ImageData? get() {
        val res = R.drawable.ic_discount
        val img = selector.selected?.image
        return if (img == null) ImageData(res) else img
    }

    override fun noData(): Boolean {
        return selector.items.isEmpty()
    }
}
