/*
 * Base picker row behaviour that is read from the current selector on every access, so assigning a
 * new selector changes what the row shows.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.INamedItem
import cz.seltevex.teetime.ui.ImageData

/**
 * Base for picker rows of TYPE_SELECTOR; subclasses redeclare selector so each keeps its own typed
 * reference.
 */
abstract class ListableItem<T : INamedItem>(open var selector: ListableFormItem<T>) : FormItem {
    override val type: Int = FormItem.TYPE_SELECTOR
    /**
     * Falls back from the selected item's name to the placeholder, then to the no-data string.
     */
    override val title: String?
        get() = selector.selected?.name ?: selector.placeholder ?: TeeTimeApplication.applicationContext().getString(
            R.string.NO_DATA
        )
    override val image: ImageData? get() = if (selector.icon != null) ImageData(null, selector.icon) else null
    override val description: String?
        get() = null

    /**
     * The three clauses reduce to a non-empty list: two items, one selected item or one unselected
     * item all give true, and zero items gives false.
     */
    override fun showAction(): Boolean = selector.items.size > 1 || selector.selected != null && selector.items.size == 1 || selector.selected == null && selector.items.isNotEmpty()
}
