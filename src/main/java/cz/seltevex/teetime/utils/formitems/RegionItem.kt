/*
 * Country picker row with a fixed map icon and a title that prompts for a choice until a region is
 * selected.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.Region
import cz.seltevex.teetime.ui.ImageData

class RegionItem(override var selector: ListableFormItem<Region>) : ListableItem<Region>(selector) {

    override val image: ImageData
        get() = ImageData(R.drawable.ic_map)

    override fun noData(): Boolean = selector.items.isEmpty()
    /**
     * An empty list is checked first, so it hides any selected region.
     */
    override val title: String?
        get() = if (noData()) {
            TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
        } else if (selector.selected == null) {
            TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_COUNTRY)
        } else super.title

}
