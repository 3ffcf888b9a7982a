/*
 * Hosts a web payment page in a WebView and turns the page's result URLs into navigation to the
 * success or failure screens. The IS_DRIVING and IS_RESERVATION arguments pick the flow.
 * onActivityCreated takes the matching shared Payable, asks PaymentViewModel for the payment URL
 * and loads it. handlesUrl classifies the URLs it is given. Back presses open a dialog whose
 * cancel choice calls viewModel.cancel before going to the fail screen. The viewModel field is set
 * in onCreateView and must exist before onActivityCreated, handlesUrl or either dialog uses it.
 */
package cz.seltevex.teetime.ui.payment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.data.Payable
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.ui.WebViewFragment

class PaymentFragment : WebViewFragment() {

    private lateinit var viewModel: PaymentViewModel
    /**
     * Both names are matched with contains, so any URL that holds them anywhere counts as a result
     * page.
     */
    val PAYMENT_OK_URL = "CrdOK.aspx"
    val PAYMENT_FAIL_URL = "CrdNOK.aspx"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // viewModels() scopes the model to this fragment. The local instance goes to setupLoading
        // first and is then kept in the field.
        val viewModel: PaymentViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Here we add a `handleOnBackPressed` to the Fragment's `OnBackPressedDispatcher`
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner /* LifecycleOwner */,
            object : OnBackPressedCallback(true /* enabled by default */) {
                // The callback is bound to viewLifecycleOwner, so it is dropped when this
                // fragment's view is destroyed.
                override fun handleOnBackPressed() {
                    val dialog = AlertDialog.Builder(view?.context)
                    dialog.setTitle(R.string.WHAT_TO_DO)
                    // Cancel first disables this callback, so later back presses are no longer
                    // intercepted. It then cancels and opens the fail screen of the active flow.
                    // With neither flag set, nothing is navigated.
                    dialog.setNegativeButton(R.string.CANCEL_PAYMENT) { _, _ ->
                        isEnabled = false
                        viewModel.cancel()
                        if (isDriving) {
                            navigateTo(R.id.navigation_driving_fail)
                        } else if(isReservation) {
                            navigateTo(R.id.navigation_reservation_fail)
                        }
                    }
                    // The continue listener is empty, so the dialog just closes and the payment
                    // page stays.
                    dialog.setPositiveButton(R.string.CONTINUE_IN_PAYMENT) { _, _ -> }
                    dialog.show()
                }
            })
        return view
    }


    /**
     * Both flags are read from arguments on every access, and missing arguments give false. If
     * both are true, driving wins everywhere because it is always tested first.
     */
    val isDriving: Boolean
        get() = arguments?.getBoolean(IS_DRIVING, false) ?: false

    val isReservation: Boolean
        get() = arguments?.getBoolean(IS_RESERVATION, false) ?: false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The provider is chosen with the same driving-first order. With neither flag, provider is
        // null and no page is loaded.
        val provider: Payable? = if (isDriving) DrivingProvider.shared else if (isReservation) ReservationProvider.shared else null
        if (provider != null) {
            provider.let {
                // paymentUrl gives null when cart id, price or currency is missing, and then the
                // WebView is left empty.
                viewModel.paymentUrl(it)?.let { url ->
                    view!!.findViewById<WebView>(R.id.webView).loadUrl(url)
                }
            }
        }
    }

    /**
     * Returns true only for result URLs, after navigating. The tests run in order: fail page, OK
     * page, "/error", "/ok". The first match wins, so a URL holding both "/error" and "/ok" is
     * treated as a failure.
     */
    override fun handlesUrl(url: String): Boolean {
        if (url.contains(PAYMENT_FAIL_URL)) {
            // A failed payment cancels the unpaid reservation, as cancelling the payment does.
            viewModel.cancel()
            if (isDriving) {
                navigateTo(R.id.navigation_driving_fail)
            } else if(isReservation) {
                navigateTo(R.id.navigation_reservation_fail)
            }
            return true
        } else if (url.contains(PAYMENT_OK_URL)) {
            if (isDriving) {
                // In the IoT driving flow, two navigateUp calls pop two destinations instead of
                // opening the success screen.
                if (DrivingProvider.shared.iotFlow) {
                    navigateUp()
                    navigateUp()
                } else {
                    navigateTo(R.id.navigation_driving_success)
                }
            } else if(isReservation) {
                navigateTo(R.id.navigation_reservation_success)
            }
            return true
        } else if (url.contains("/error")) {
            // A URL containing "/error" is handled like the fail page: the reservation is
            // cancelled and the fail screen opens.
            viewModel.cancel()
            if (isDriving) {
                navigateTo(R.id.navigation_driving_fail)
            } else if(isReservation) {
                navigateTo(R.id.navigation_reservation_fail)
            }
            return true
        } else if (url.contains("/ok")) {
            // A URL containing "/ok" follows the same branches as the OK page.
            if (isDriving) {
                if (DrivingProvider.shared.iotFlow) {
                    navigateUp()
                    navigateUp()
                } else {
                    navigateTo(R.id.navigation_driving_success)
                }
            } else if(isReservation) {
                navigateTo(R.id.navigation_reservation_success)
            }
            return true
        }
        return false
    }

    /**
     * Always returns false, so the attempt itself is refused and the dialog decides. Unlike the
     * back-press dialog, cancel here disables no callback.
     */
    override fun allowBackNavigationAttempt(): Boolean {
        requireContext().let {
            val dialog = AlertDialog.Builder(it)
            dialog.setTitle(R.string.WHAT_TO_DO)
            dialog.setNegativeButton(R.string.CANCEL_PAYMENT) { _, _ ->
                viewModel.cancel()
                if (isDriving) {
                    navigateTo(R.id.navigation_driving_fail)
                } else if(isReservation) {
                    navigateTo(R.id.navigation_reservation_fail)
                }
            }
            dialog.setPositiveButton(R.string.CONTINUE_IN_PAYMENT) { _, _ -> }
            dialog.show()
        }
        return false
    }

    companion object {
        /**
         * Argument keys read by isDriving and isReservation. The caller sets the one for its flow
         * to true.
         */
        val IS_DRIVING = "IS_DRIVING"
        val IS_RESERVATION = "IS_RESERVATION"
    }
}
