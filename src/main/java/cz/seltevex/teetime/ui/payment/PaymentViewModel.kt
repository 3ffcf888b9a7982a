/*
 * Builds the payment page URL from a Payable's cart id, total price and currency, and cancels
 * reservations. paymentUrl stores the provider that cancel reads later, so paymentUrl must run
 * before cancel.
 */
package cz.seltevex.teetime.ui.payment

import android.app.Application
import cz.seltevex.teetime.data.Payable
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.utils.asMD5

class PaymentViewModel(application: Application) : BasicViewModel(application) {

    lateinit var provider: Payable
    private val baseUrl = "https://old.payments.example/_MobileServicePage.aspx?" +
            "idShopCart=%s&totalPrice=%s&currency=%s&brand=%s&checksum=%s"

    /**
     * Returns null if any of the three values is null. Otherwise it fills the template with cart
     * id, price, currency, the fixed brand "VISA" and the checksum.
     */
    fun paymentUrl (provider: Payable): String? {
        this.provider = provider
        val idShopCart = provider.idShopCart
        val totalPrice = provider.totalPrice
        val currency = provider.currency
        if (idShopCart != null && totalPrice != null && currency != null) {
            // The checksum is asMD5 of the three values joined without separators. For example,
            // cart 12, price 500 and currency CZK hash the text "12500CZK".
            val checksum = "$idShopCart$totalPrice$currency".asMD5()
            // Falls back to baseUrl when no payment URL is configured
            val format = if ("https://api.booking.example/v2/firms/FIRM_ID/langs/cs-CZ/modules/booking/payment?shopCartId=%s&price=%s&currency=%s&brand=%s&checksum=%s" != "")
                "https://api.booking.example/v2/firms/FIRM_ID/langs/cs-CZ/modules/booking/payment?shopCartId=%s&price=%s&currency=%s&brand=%s&checksum=%s"
            else baseUrl
            return String.format(format, idShopCart.toString(), totalPrice.toString(), currency, "VISA", checksum)
        }
        return null
    }

    /**
     * Only a ReservationProvider with a non-null reservationId triggers deleteWholeReservation,
     * with an empty callback. Any other provider does nothing.
     */
    fun cancel() {
        provider.let {
            when (it) {
                is ReservationProvider -> it.reservationId?.let { id ->
                    ApiCalls.deleteWholeReservation(id, {})
                }
            }
        }
    }
}
