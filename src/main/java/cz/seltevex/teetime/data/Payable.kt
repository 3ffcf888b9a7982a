/*
 * Base for payable items: subclasses give price, currency and clear(), while cart id and payment
 * method live here.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.model.PaymentMethod

abstract class Payable {
    abstract val totalPrice: Double?
    abstract val currency: String?

    var idShopCart: Int? = null
    var paymentMethod: PaymentMethod? = null

    abstract fun clear()
}
