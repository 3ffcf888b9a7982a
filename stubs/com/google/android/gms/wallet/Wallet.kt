// Stand-in for Google Pay (play-services-wallet: needs Google Play services and Google's servers).
// It answers "not ready to pay" and pays nothing, unless a test's own call sets `readyToPay` or
// `paymentDataJson`; the JSON requests the app builds are kept for a test to read.
package com.google.android.gms.wallet

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

object Wallet {
    fun getPaymentsClient(activity: Activity, options: WalletOptions) = PaymentsClient(options)

    class WalletOptions private constructor(val environment: Int) {
        class Builder {
            private var environment = WalletConstants.ENVIRONMENT_TEST
            fun setEnvironment(value: Int) = apply { environment = value }
            fun build() = WalletOptions(environment)
        }
    }
}

object WalletConstants {
    const val ENVIRONMENT_PRODUCTION = 1
    const val ENVIRONMENT_TEST = 3
}

class PaymentsClient(val options: Wallet.WalletOptions) {
    fun isReadyToPay(request: IsReadyToPayRequest): Task<Boolean> = Task(readyToPay)

    /** Unpaid (cancelled, no data) unless a test set [paymentDataJson]. */
    fun loadPaymentData(request: PaymentDataRequest): Task<PaymentData> {
        lastPaymentRequest = request.json
        return paymentDataJson?.let { Task(PaymentData(it)) } ?: Task(null, ApiException(CANCELED))
    }

    companion object {
        const val CANCELED = 16
        var readyToPay = false
        var paymentDataJson: String? = null
        var lastPaymentRequest: String? = null
    }
}

class IsReadyToPayRequest private constructor(val json: String) {
    companion object {
        @JvmStatic fun fromJson(json: String) = IsReadyToPayRequest(json)
    }
}

class PaymentDataRequest private constructor(val json: String) {
    companion object {
        @JvmStatic fun fromJson(json: String) = PaymentDataRequest(json)
    }
}

class PaymentData(private val json: String) {
    fun toJson(): String? = json

    companion object {
        private const val EXTRA = "com.google.android.gms.wallet.PaymentData"

        @JvmStatic fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA)?.let { PaymentData(it) }

        fun putInto(intent: Intent, data: PaymentData): Intent = intent.putExtra(EXTRA, data.json)
    }
}

/** Hands the outcome of a payment task to the activity's onActivityResult, as the real helper does. */
object AutoResolveHelper {
    const val RESULT_ERROR = 1

    @JvmStatic
    fun <T> resolveTask(task: Task<T>, activity: Activity, requestCode: Int) {
        task.addOnCompleteListener { done ->
            val data = Intent()
            val result = if (done.isSuccessful) {
                (done.result as? PaymentData)?.let { PaymentData.putInto(data, it) }
                Activity.RESULT_OK
            } else Activity.RESULT_CANCELED
            val method = Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            method.isAccessible = true
            method.invoke(activity, requestCode, result, data)
        }
    }

    @JvmStatic
    fun getStatusFromIntent(data: Intent?): Status? = data?.let { Status(it.getIntExtra("status", 0)) }
}

class Status(val statusCode: Int)
