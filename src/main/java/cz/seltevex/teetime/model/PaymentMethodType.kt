/*
 * Lists the payment options; isPrepayMode is true only for card and googlePay.
 */
package cz.seltevex.teetime.model

enum class PaymentMethodType {
    finish,
    reception,
    card,
    googlePay,
    ;

    val isPrepayMode: Boolean
        get() = when (this) {
            googlePay,
            card,
            -> true

            else -> false
        }
}
