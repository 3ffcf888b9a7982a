/*
 * Picker row for payment methods whose image and title come from the selected method, with prompts
 * shown while none is chosen.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.PaymentMethod
import cz.seltevex.teetime.ui.ImageData

class PaymentItem(override var selector: ListableFormItem<PaymentMethod>) :
    ListableItem<PaymentMethod>(selector) {
    override val image: ImageData?
        get() = selector.selected?.image
    override fun noData(): Boolean = selector.items.isEmpty()
    /**
     * A selection keeps its name even when items is empty, because no data needs both no items and
     * no selection.
     */
    override val title: String?
        get() = if (noData() && selector.selected == null) {
            TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
        } else if (selector.selected == null) {
            TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_PAYMENT_METHOD)
        } else super.title
}
