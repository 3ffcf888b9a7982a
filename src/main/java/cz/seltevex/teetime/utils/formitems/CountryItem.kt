package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData

/**
 * Country picker row whose title falls back from no-data to a choose-country prompt to the
 * selection.
 */
class CountryItem(override var selector: ListableFormItem<Country>) : ListableItem<Country>(selector) {
    override val title: String? get() {
        return when {
            noData() && selector.selected == null -> {
                TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            }
            selector.selected == null -> {
                TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_COUNTRY)
            }
            else -> {
                super.title
            }
        }
    }

    override val image: ImageData? get() {
        // A country without a known flag gives no image at all, not a placeholder.
        return getFlagResource(selector.selected)?.let {
            NonTintedImageData(it)
        }
    }

    override fun noData(): Boolean {
        return selector.items.isEmpty()
    }
}
