/*
 * Selector row for choosing a GolfOrganization, with no image.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.GolfOrganization
import cz.seltevex.teetime.ui.ImageData

class FederationItem(override var selector: ListableFormItem<GolfOrganization>) : ListableItem<GolfOrganization>(selector) {
    /**
     * Unlike CountryItem, an empty list shows NO_DATA even when something is selected; with items
     * but no selection it prompts CHOOSE_FEDERATION, and otherwise it defers to ListableItem.
     */
    override val title: String? get() {
        return when {
            noData() -> {
                TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            }
            selector.selected == null -> {
                TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_FEDERATION)
            }
            else -> {
                super.title
            }
        }
    }

    override val image: ImageData? get() {
        return null
    }

    override fun noData(): Boolean {
        return selector.items.isEmpty()
    }
}
