/*
 * Resource picker row with a fixed resource icon that prompts for a resource while nothing is
 * selected.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.ui.ImageData

class ResourceItem(override var selector: ListableFormItem<Resource>) :
    ListableItem<Resource>(selector) {
    override val image: ImageData
        get() = ImageData(R.drawable.ic_resource)

    override fun noData(): Boolean = selector.items.isEmpty()
    /**
     * No data needs both an empty list and no selection, so a kept selection still shows its name.
     */
    override val title: String?
        get() = if (noData() && selector.selected == null) {
            TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
        } else if (selector.selected == null) {
            TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_RESOURCE)
        } else super.title
}
