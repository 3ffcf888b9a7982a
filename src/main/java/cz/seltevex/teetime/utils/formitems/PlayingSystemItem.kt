/*
 * Picker row for playing systems that takes its image from the selected system and picks its title
 * from the list state, with the prompt text from the localized helper.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.PlayingSystemClass
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class PlayingSystemItem(override var selector: ListableFormItem<PlayingSystemClass>) :
    ListableItem<PlayingSystemClass>(selector) {
    override val image: ImageData?
        get() = selector.selected?.image
    override fun noData(): Boolean = selector.items.isEmpty()
    /**
     * An empty list shows no data even when a system is selected.
     */
    override val title: String?
        get() = if (noData()) {
            TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
        } else if (selector.selected == null) {
            R.string.GAME_SYSTEM.localized()
        } else super.title
}
