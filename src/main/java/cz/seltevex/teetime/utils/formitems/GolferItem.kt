package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.model.Golfer

class GolferItem(override var selector: ListableFormItem<Golfer>) :
    ListableItem<Golfer>(selector) {
    override fun noData(): Boolean = selector.items.isEmpty()
    /**
     * TYPE_GOLFER overrides the base TYPE_SELECTOR, so golfers get their own row kind.
     */
    override val type: Int get() = FormItem.TYPE_GOLFER
    override val image get() = selector.selected?.image
    /**
     * Null when nothing is selected; unlike the base, this falls back to neither the placeholder
     * nor the no-data text.
     */
    override val title: String? get() = selector.selected?.fullNameReversed

}
