/*
 * Builds the list of rows for a driving-range purchase summary screen and handles the order and
 * payment calls behind it. Selected product, count and payment method live in LiveData, and each
 * observer rebuilds the rows through setupForm. Choices are also copied into the shared
 * DrivingProvider, whose totalPrice steers the automatic payment choice and the buttons. The
 * reservation must run before pushNativePaymentToken, because only the reservation stores the
 * idShopCart that the token push needs.
 */
package cz.seltevex.teetime.ui.driving

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PaymentMethod
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.model.ProductCount
import cz.seltevex.teetime.model.SaleProduct
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.GooglePayHelper
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class DrivingSummaryViewModel(application: Application) : BasicViewModel(application) {

    /**
     * Stays null until the first successful download, so the product selection row is hidden until
     * then.
     */
    var products: List<SaleProduct>? = null

    val provider = DrivingProvider.shared
    val paymentMethod = MutableLiveData<PaymentMethod?>(null)
    /**
     * Read once at construction; if it is null, there is no course row and no download.
     */
    val course = provider.course
    val saleProduct = MutableLiveData<SaleProduct?>(null)
    val rows = MutableLiveDataNonnull(listOf<ViewType>())
    val count = MutableLiveData<ProductCount?>(null)
    val counts = mutableListOf<ProductCount>()

    /**
     * Offers counts 1 to 10 and preselects 1, so the count observer triggers the first download.
     */
    init {
        for (i in 1..10) {
            counts.add(ProductCount(i))
        }

        count.value = counts.firstOrNull()
        viewModelScope.launch {
            // Fires for the current count too, so every count change both rebuilds the rows and
            // downloads the products again.
            count.observeForever {
                provider.count = it
                setupForm()
                downloadProducts()
            }
            paymentMethod.observeForeverFreshly({
                setupForm()
            })
            saleProduct.observeForeverFreshly({
                provider.product = it
                setupForm()
            })
        }
        setupForm()
    }

    private fun downloadProducts() {
        course?.run {
            startLoading()
            // Every path ends loading: stopLoading() after a response, with or without data, or
            // stopLoading(it) on failure.
            ApiCalls.getSaleProducts(this.id, {
                it.data?.let { products ->
                    this@DrivingSummaryViewModel.products = products
                    // A lone product is picked automatically, and its observer then stores it on
                    // the provider.
                    if (products.size == 1) {
                        saleProduct.value = products.first()
                    }
                    setupForm()
                }
                stopLoading()
            }, { stopLoading(it) })
        }
    }

    /**
     * Rebuilds the whole row list from current state on each call; there is no incremental update.
     */
    fun setupForm() {
        val rows = mutableListOf<ViewType>()
        rows.add(ViewType.empty())

        val saleProduct = saleProduct.value
        course?.name?.let { rows.add(ViewType.value(localized(R.string.COURSE), it)) }
        products?.let { rows.add(ViewType.productSelection(ListableFormItem(saleProduct, it))) }
        if (saleProduct != null) {
            rows.add(ViewType.header(localized(R.string.CHOOSE_PRODUCT_COUNT)))
            rows.add(ViewType.productCount(ListableFormItem(count.value, counts)))
            rows.add(ViewType.header(localized(if (paymentMethod.value != null) R.string.PAYMENT else R.string.PROCEED_PAY_SELECTION)))

            val paymentMethods = this.paymentMethods
            // For a free order with no chosen method, the finish method is picked silently, and no
            // selection row is shown on this pass.
            if (paymentMethods.isNotEmpty() && provider.totalPrice == 0.0 && paymentMethod.value == null) {
                paymentMethod.value = paymentMethods.firstOrNull { it.type == PaymentMethodType.finish }
            } else if (paymentMethods.isNotEmpty() && paymentMethods.firstOrNull { it.type == PaymentMethodType.finish } == null) {
                rows.add(ViewType.paymentSelection(ListableFormItem(paymentMethod.value, paymentMethods)))
            }

            val price = saleProduct.price
            val count = count.value?.count
            val currency = saleProduct.currency
            // For example, price 250.0 and count 3 give 750.0, formatted in the product's
            // currency.
            if (count != null) {
                rows.add(ViewType.value(localized(R.string.TOTAL_PRICE), (price * count).formatted(currency)))
                rows.add(ViewType.empty())
            }

            paymentMethod.value?.let {
                // Button choice: finish, reception or a zero provider total give FINISH; Google
                // Pay gets its own button type; anything else gives PURCHASE.
                if (it.type == PaymentMethodType.finish) {
                    rows.add(ViewType.paymentButton(localized(R.string.FINISH), it))
                } else if (it.type == PaymentMethodType.reception || provider.totalPrice == 0.0) {
                    rows.add(ViewType.paymentButton(localized(R.string.FINISH), it))
                } else if (it.type == PaymentMethodType.googlePay) {
                    rows.add(ViewType.googlePayButton(localized(R.string.PURCHASE), it))
                } else {
                    rows.add(ViewType.paymentButton(localized(R.string.PURCHASE), it))
                }
            }
        }

        rows.add(ViewType.empty())
        this.rows.value = rows
    }

    /**
     * The type is the adapter view type; productSelection and productCount both use TYPE_LINK, so
     * they differ only by class.
     */
    sealed class ViewType(val type: Int) {
        class empty : ViewType(TYPE_EMPTY)
        class paymentSelection(val selector: ListableFormItem<PaymentMethod>) : ViewType(TYPE_PAYMENT_SELECTION)
        class productSelection(val selector: ListableFormItem<SaleProduct>) : ViewType(TYPE_LINK)
        class productCount(val selector: ListableFormItem<ProductCount>) : ViewType(TYPE_LINK)
        class header(val title: String) : ViewType(TYPE_HEADER)
        class value(val label: String, val value: String) : ViewType(TYPE_LABELVALUE)
        class paymentButton(val title: String, val method: PaymentMethod) : ViewType(TYPE_BUTTON)
        class googlePayButton(val title: String, val method: PaymentMethod) : ViewType(TYPE_GOOGLEPAY)

        companion object {
            const val TYPE_GOOGLEPAY = 10
            const val TYPE_HEADER = 11
            const val TYPE_EMPTY = -1
            const val TYPE_PAYMENT_SELECTION = 3
            const val TYPE_BUTTON = 4
            const val TYPE_LINK = 5
            const val TYPE_LABELVALUE = 6
        }
    }

    /**
     * A missing product or count gives 0.0, which makes paymentMethods offer only finish.
     */
    val totalPrice: Double get() = (saleProduct.value?.price ?: 0.0) * (count.value?.count ?: 0)

    /**
     * A new list is built on every read: finish alone when the total is 0.0, otherwise card first,
     * then possibly Google Pay.
     */
    val paymentMethods: List<PaymentMethod>
        get() {
            val paymentMethods = mutableListOf<PaymentMethod>()
            if (totalPrice == 0.0) {
                paymentMethods.add(PaymentMethod(PaymentMethodType.finish))
            } else {
                paymentMethods.add(PaymentMethod(PaymentMethodType.card))
                // Google Pay is offered only when no payment URL template is configured
                if (GooglePayHelper.isGooglePayEnabled && TextUtils.isEmpty("https://api.backend.example/v2/firms/100000/langs/cs-CZ/modules/tee-time/payment?shopCartId=%s&price=%s&currency=%s&brand=%s&checksum=%s")) {
                    paymentMethods.add(PaymentMethod(PaymentMethodType.googlePay))
                }
            }
            return paymentMethods
        }

    /**
     * Routes a picked item to the matching LiveData, whose observer rebuilds the form; other
     * IBasicItem types are ignored.
     */
    fun select(item: IBasicItem) {
        when (item) {
            is SaleProduct -> saleProduct.value = item
            is PaymentMethod -> paymentMethod.value = item
            is ProductCount -> count.value = item
        }
    }

    /**
     * Without a method, count or product, this returns at once and completion is never called.
     */
    fun makeReservation(completion: (Int) -> Unit) {
        val method = paymentMethod.value ?: return
        val count = count.value ?: return
        val product = saleProduct.value ?: return
        // The choices are written to the provider before the order is sent, so they are kept even
        // if the order fails.
        provider.paymentMethod = method
        provider.count = count
        startLoading()
        ApiCalls.orderProduct(product, count.count, {
            stopLoading()
            // The completion runs only when the response has a shop cart id, and that id is stored
            // for pushNativePaymentToken.
            it.data?.idShopCart?.let {
                provider.idShopCart = it
                completion(it)
            }
        }, { stopLoading(it) })
    }

    fun pushNativePaymentToken(token: String, completion: (Boolean, String?) -> Unit) {
        val idShopCart = provider.idShopCart

        if (idShopCart != null) {
            startLoading()
            ApiCalls.pushNativePaymentToken(idShopCart, token,
                    { stopLoading(); completion(true, it.data?.data?.redirectUri) },
                    { stopLoading(it); completion(false, null) })
        } else {
            // Without a shop cart id, the call fails at once and still calls stopLoading.
            stopLoading()
            completion(false, null)
        }
    }
}
