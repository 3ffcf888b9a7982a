/*
 * Wraps a PaymentMethodType as an IBasicItem for selection lists. The id, name and icon are all
 * derived from the type.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import cz.seltevex.teetime.utils.localized

class PaymentMethod(
    val type: PaymentMethodType,
) : IBasicItem {
    /**
     * Uses the enum ordinal, so finish is 0, reception 1, card 2 and googlePay 3; reordering the
     * enum changes these ids.
     */
    override var id: Int = type.ordinal

    /**
     * The getter recomputes the localized label from type on every read and never returns the
     * stored string.
     */
    override var name: String = ""
        get() = when (type) {
            PaymentMethodType.reception -> R.string.RECEPTION_PAYMENT.localized()
            PaymentMethodType.finish -> R.string.FINISH.localized()
            PaymentMethodType.card -> R.string.CARD_PAYMENT.localized()
            PaymentMethodType.googlePay -> R.string.GOOGLE_PAY.localized()
        }

    override val value: String? = null

    /**
     * Reception and finish share the reception icon, and only Google Pay uses an untinted image.
     */
    override val image: ImageData?
        get() = when (type) {
            PaymentMethodType.reception,
            PaymentMethodType.finish,
            -> ImageData(resourceId = R.drawable.ic_reception)

            PaymentMethodType.card -> ImageData(resourceId = R.drawable.ic_card)

            PaymentMethodType.googlePay -> NonTintedImageData(resourceId = R.drawable.gpay)
        }
}
