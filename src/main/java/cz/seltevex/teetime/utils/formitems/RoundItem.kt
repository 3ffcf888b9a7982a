/*
 * Round picker row whose image follows the selected round and is null when no round is chosen.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.utils.localized

class RoundItem(override var selector: ListableFormItem<StipRound>) :
    ListableItem<StipRound>(selector) {

    override val image get() = selector.selected?.image
    override fun noData(): Boolean = selector.items.isEmpty()
    /**
     * Checks for an empty list first, then shows the localized choose-round prompt, then falls
     * back to the base title.
     */
    override val title: String?
        get() = if (noData()) {
            TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
        } else if (selector.selected == null) {
            R.string.CHOOSE_ROUND.localized()
        } else super.title
}
