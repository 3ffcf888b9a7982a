/*
 * Shows a 3-D Secure payment page in a web view and turns its final redirect into app navigation.
 * The page address and the driving or reservation flags come from the fragment arguments. The
 * address is loaded once the activity exists, and handlesUrl maps success or failure addresses to
 * the matching screen. While the view lives, back asks before leaving.
 */
package cz.seltevex.teetime.ui.payment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.ui.WebViewFragment

class ThreeDSFragment: WebViewFragment() {

    /**
     * Matched as substrings anywhere in a requested URL.
     */
    val PAYMENT_OK_URL = "payokrest.aspx"
    val PAYMENT_FAIL_URL = "payfailedrest.aspx"

    /**
     * Keys the caller uses in the arguments bundle.
     */
    companion object {
        val THREE_DS_URL = "THREE_DS_URL"
        val IS_RESERVATION = "IS_RESERVATION"
        val IS_DRIVING = "IS_DRIVING"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                AlertDialog.Builder(v?.context).apply {
                    setTitle(R.string.WHAT_TO_DO)
                    setPositiveButton(R.string.CANCEL_PAYMENT) { _, _ ->
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                    setNegativeButton(R.string.CONTINUE_IN_PAYMENT) { _, _ ->
                        //just dismiss
                    }
                }.show()
            }

        })
        return v
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.getString(THREE_DS_URL)?.let {
            view!!.findViewById<WebView>(R.id.webView).loadUrl(it)
        }
    }

    /**
     * Success is checked before failure. A matching URL returns true even when neither flag is
     * set, and then nothing navigates.
     */
    override fun handlesUrl(url: String): Boolean {
        if (url.contains(PAYMENT_OK_URL)) {
            if (isDriving()) {
                if (DrivingProvider.shared.iotFlow) {
                    // In the iot flow, two destinations are popped instead of opening a success
                    // screen.
                    navigateUp()
                    navigateUp()
                } else {
                    navigateTo(R.id.navigation_driving_success)
                }
            } else if (isReservation()) {
                navigateTo(R.id.navigation_reservation_success)
            }
            return true
        }
        if (url.contains(PAYMENT_FAIL_URL)) {
            if (isDriving()) {
                navigateTo(R.id.navigation_driving_fail)
            } else if (isReservation()) {
                navigateTo(R.id.navigation_reservation_fail)
            }
            return true
        }
        return false
    }

    fun isDriving(): Boolean {
        // Missing arguments or a missing key both give false.
        return arguments?.getBoolean(IS_DRIVING, false) ?: false
    }

    fun isReservation(): Boolean {
        return arguments?.getBoolean(IS_RESERVATION, false) ?: false
    }
}
