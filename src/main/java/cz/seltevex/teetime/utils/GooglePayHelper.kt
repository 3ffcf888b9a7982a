package cz.seltevex.teetime.utils

import android.app.Activity
import android.util.Log

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants

import cz.seltevex.teetime.data.Payable

import java.math.BigDecimal
import java.math.RoundingMode

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** Singleton Object for accessing and creating requests for Google Pay */
object GooglePayHelper {

    /**
     * Request code that beginPayment passes to AutoResolveHelper; the activity's result handler
     * must match this same value to receive the payment outcome.
     */
    val LOAD_PAYMENT_DATA_REQUEST_CODE = 991

    private lateinit var paymentsClient: PaymentsClient
    /**
     * Divisor for converting micros to units; 2_500_000 micros becomes 2.5 before scaling.
     */
    private val MICROS = BigDecimal(1_000_000.0)

    /**
     * Stays false until the isReadyToPay task completes with true, so checks made right after
     * preloading read false.
     */
    private var isGPayAvailable = false
    private var activity : Activity? = null

    val isGooglePayEnabled : Boolean
        get() = isGPayAvailable


    /**
     * Must run before any other call here, because paymentsClient is lateinit and the other
     * methods use it.
     */
    fun preloadGooglePay(activity: Activity){
        this.activity = activity
        val walletOptions = Wallet.WalletOptions.Builder().setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION).build()
        paymentsClient = Wallet.getPaymentsClient(activity, walletOptions)
        setGooglePayAvailability()
    }

    /**
     * The result arrives asynchronously; on ApiException the previous availability value is kept
     * and only a warning is logged.
     */
    fun setGooglePayAvailability() {
        val task = paymentsClient.isReadyToPay(IsReadyToPayRequest.fromJson(readyToPayRequest().toString()))
        task.addOnCompleteListener { completedTask ->
            try {
                isGPayAvailable = completedTask.getResult(ApiException::class.java)
            } catch (exception: ApiException) {
                Log.w("isReadyToPay failed", exception)
            }
        }
    }

    /** Return the accepted card payment method as a JSON object.  */
    private val baseCardPaymentMethod: JSONObject
        get() {
            // This method is built without a tokenization specification, so it suits the readiness
            // check but not a payment request.
            val allowedCardNetworks = arrayOf("VISA", "MASTERCARD")
            val allowedCardAuthMethods = arrayOf("PAN_ONLY", "CRYPTOGRAM_3DS")
            return JSONObject()
                .put("type", "CARD")
                .put(
                    "parameters", JSONObject()
                        .put("allowedAuthMethods", JSONArray(allowedCardAuthMethods))
                        .put("allowedCardNetworks", JSONArray(allowedCardNetworks))
                )
        }

    /** Return a valid JSON object as a tokenization specification for the given currency  */
    private fun getTokenizationSpec(currency: String): JSONObject = object : JSONObject() {
            init {
                put("type", "PAYMENT_GATEWAY")
                put("parameters", object : JSONObject() {
                    init {
                        put("gateway", "payu")
                        // Only "EUR" gets its own gateway merchant id; every other currency shares
                        // the general one.
                        put("gatewayMerchantId", if (currency == "EUR") "YOUR_EUR_GATEWAY_MERCHANT_ID" else "YOUR_GATEWAY_MERCHANT_ID")
                    }
                })
            }
        }

    /** Return a valid JSON object as a card payment methods specification.  */
    private fun getCardPaymentMethod(currency: String): JSONObject =
        baseCardPaymentMethod.put("tokenizationSpecification", getTokenizationSpec(currency))//Add tokenization into default payment method

    /** Return the base request with the API version  */
    private val baseRequest: JSONObject
        get() = JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0)


    /** Return an object describing the capabilities of the viewer app  */
    fun readyToPayRequest(): JSONObject = baseRequest
        .put("allowedPaymentMethods", JSONArray().put(baseCardPaymentMethod))

    /**
     * Both totalPrice and currency must be non-null, or the !! operators throw
     * NullPointerException.
     */
    fun getTransactionInfo(manager: Payable): JSONObject {
        val transactionInfo = JSONObject()
        // The price goes to micros and back so it ends with two decimals; 12.345 becomes 12345000
        // micros, then "12.34" under HALF_EVEN rounding.
        transactionInfo.put("totalPrice", microsToString(manager.totalPrice!!.times(1_000_000).toLong()))
        transactionInfo.put("totalPriceStatus", "FINAL")
        transactionInfo.put("countryCode", "CZ")
        transactionInfo.put("currencyCode", manager.currency!!)
        return transactionInfo
    }


    private val merchantInfo: JSONObject
        get() {
            val merchantInfo = JSONObject()
            return merchantInfo.put("merchantName", "Example Merchant").put("merchantId", "YOUR_MERCHANT_ID")
        }

    /**
     * Returns null only when building the JSON throws JSONException; a null price or currency
     * still throws instead.
     */
    fun getPaymentDataRequest(manager: Payable): JSONObject? {
        try {
            // baseRequest builds a new object on every read, so adding fields here does not alter
            // later requests.
            val paymentDataRequest = baseRequest
            paymentDataRequest.put(
                "allowedPaymentMethods", JSONArray().put(
                    getCardPaymentMethod(manager.currency!!)
                )
            )
            paymentDataRequest.put("transactionInfo", getTransactionInfo(manager))
            paymentDataRequest.put("merchantInfo", merchantInfo)

            /* An optional shipping address requirement is a top-level property of the PaymentDataRequest
         * JSON object. */paymentDataRequest.put("shippingAddressRequired", false)
            return paymentDataRequest
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Converting micro to string value
     *
     * @param micros the amount in millionths of a unit
     * @return the amount in units with two decimals
     */
    fun microsToString(micros: Long): String =
        BigDecimal(micros).divide(MICROS).setScale(2, RoundingMode.HALF_EVEN).toString()

    /** Starts the payment; the result is delivered to the activity with LOAD_PAYMENT_DATA_REQUEST_CODE  */
    fun beginPayment(request: PaymentDataRequest) {
        // Does nothing if preloadGooglePay has never set an activity.
        activity?.let {
            AutoResolveHelper.resolveTask(
                paymentsClient.loadPaymentData(request),
                it,
                LOAD_PAYMENT_DATA_REQUEST_CODE
            )
        }
    }

    /**
     * Returns the gateway token, or null when the payment data has no JSON or lacks
     * paymentMethodData.tokenizationData.token.
     */
    fun handleSuccess(paymentData: PaymentData) : String? {
        val paymentInformation = paymentData.toJson() ?: return null
        try {
            val paymentMethod = JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val paymentToken = paymentMethod
                .getJSONObject("tokenizationData")
                .getString("token")
            return paymentToken
        } catch (e: JSONException) {
            Log.e("handlePaymentSuccess", "Error: $e")
        }
        return null
    }

}
