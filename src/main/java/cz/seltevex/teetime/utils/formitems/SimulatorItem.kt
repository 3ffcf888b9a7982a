/*
 * Form row for choosing a SimulatorDuration; its description is the selected value, and it has no
 * image.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.SimulatorDuration
import cz.seltevex.teetime.ui.ImageData

class SimulatorItem(override var selector: ListableFormItem<SimulatorDuration>) :
    ListableItem<SimulatorDuration>(selector) {
    override val title: String?
        get() = when {
            // No-data text needs both an empty list and no selection; a selection kept on an empty
            // list still uses the parent title.
            noData() && selector.selected == null -> TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            else -> super.title
        }

    override val description: String?
        get() = selector.selected?.value
    override val image: ImageData? = null
    override fun noData() = selector.items.isEmpty()
}
