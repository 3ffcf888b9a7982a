/*
 * Shows the reservation summary as a list, turns taps on its rows into view-model calls or
 * navigation, and finishes payment. onCreateView binds a fragment-scoped view model and pushes
 * each new list from its rows LiveData into the adapter, while onClick dispatches on the tapped
 * row's type. A payment button starts makeReservation, whose callback reads the total, currency
 * and payment method from the shared ReservationProvider to choose the card screen, Google Pay or
 * the success screen. Google Pay results arrive later as bus events, and a failure or a rejected
 * token calls viewModel.delete() before showing the failure screen.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.material.textfield.TextInputLayout
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.GooglePayFailed
import cz.seltevex.teetime.services.bus.GooglePayTokenReceived
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.payment.PaymentFragment
import cz.seltevex.teetime.ui.payment.ThreeDSFragment
import cz.seltevex.teetime.ui.reservation.adapter.ReservationSummaryAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.ReservationSummaryViewModel
import cz.seltevex.teetime.utils.GooglePayHelper
import cz.seltevex.teetime.utils.localized
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject

class SummaryFragment : BasicFragment(), ClickListener<ReservationSummaryViewModel.ReservationViewItemType>, RadioSelectorListener{

    private lateinit var adapter: ReservationSummaryAdapter
    /**
     * Assigned only in onCreateView, so onClick and the bus handlers must not run before the view
     * exists, or the lateinit access throws.
     */
    private lateinit var viewModel: ReservationSummaryViewModel

    override fun onStart() {
        super.onStart()
        // Registration lasts from onStart to onStop, so Google Pay events posted while the
        // fragment is stopped never reach these handlers.
        BusProvider.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusProvider.unregister(this)
    }

    @Subscribe
    fun onGooglePaySuccess(event: GooglePayTokenReceived) {
        // The Google Pay token is sent to the server through the same path as any native payment
        // token.
        uploadToken(event.token)
    }

    @Subscribe
    fun onGooglePayFailed(event: GooglePayFailed) {
        // An unpaid reservation is cancelled.
        viewModel.delete()
        navigateTo(R.id.navigation_reservation_fail)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        // The viewModels delegate scopes the view model to this fragment; it is stored in the
        // field below once the adapter and loading state are set up.
        val socialViewModel by viewModels<ReservationSummaryViewModel>()
        binding.let {
            it.viewModel = socialViewModel
            // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
            it.lifecycleOwner = this@SummaryFragment
        }

        val view = binding.root

        adapter = ReservationSummaryAdapter(this, requireContext())
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        view.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)

        setupLoading(socialViewModel)

        viewModel = socialViewModel

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; each
        // emitted list replaces the adapter's whole data set.
        viewModel.rows.observe(viewLifecycleOwner) {
            this.adapter.setData(it)
        }

        return view
    }

    private fun showPromoDialog() {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(R.string.ENTER_PROMO_CODE)
        val layout = TextInputLayout(requireContext())
        layout.setPadding(
            resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),
            0,
            resources.getDimensionPixelOffset(R.dimen.activity_horizontal_margin),
            0
        )
        val input = EditText(context)
        layout.addView(input)
        builder.setView(layout)
        // The keyboard is hidden before verification, and the text is sent as typed, including an
        // empty string.
        builder.setPositiveButton(localized(R.string.VERIFY)) { _, _ ->
            val inputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(input.windowToken, 0)
            viewModel.verifyPromocode(input.text.toString())
        }
        builder.setNegativeButton(localized(R.string.CANCEL)) { dialogInterface, _ ->
            dialogInterface.cancel()
        }
        builder.show()
    }

    /**
     * Row types are tested in order, and a type matched by no branch is ignored.
     */
    override fun onClick(value: ReservationSummaryViewModel.ReservationViewItemType) {
        if (value is ReservationSummaryViewModel.ReservationViewItemType.paymentSelection) {
            openPicker(value.selector.items, this)

        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.enterPromoCode) {
            showPromoDialog()
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.termsAgreement) {
            viewModel.agrees.value = !viewModel.agrees.value
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.informFriends) {
            viewModel.informFriends.value = !viewModel.informFriends.value
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.promoCode) {
            // Tapping an existing promo code row reuses verifyPromocode with an empty string
            // rather than calling anything separate.
            viewModel.verifyPromocode("")
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.golferProductSelectable) {
            // The flag is flipped on the selector object held by the row, and the later reload
            // rebuilds the rows from it; only upselling products are first checked against the
            // chosen payment method.
            value.selector.selected = !value.selector.selected
            if (value.selector.product.upsellingProduct) {
                viewModel.checkCollisionOfUpsellWithPayment()
            }
            viewModel.reload()
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.gameProductSelectable) {
            value.selector.selected = !value.selector.selected
            if (value.selector.product.upsellingProduct) {
                viewModel.checkCollisionOfUpsellWithPayment()
            }
            viewModel.reload()
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.termsLink) {
            navigateTo(R.id.navigation_reservation_terms, bundleOf(TermsFragment.TERMS to value.terms))
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.gameProductInfo) {
            navigateTo(
                R.id.navigation_reservation_addon_note,
                bundleOf(
                    AddonNoteFragment.TEXT to value.product.note,
                    AddonNoteFragment.TITLE to value.product.name
                )
            )
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.gameProduct) {
            // Upselling product rows run only the collision check and never open the note screen.
            if (value.product.upsellingProduct) {
                viewModel.checkCollisionOfUpsellWithPayment()
            } else {
                navigateTo(
                    R.id.navigation_reservation_addon_note,
                    bundleOf(
                        AddonNoteFragment.TEXT to value.product.note,
                        AddonNoteFragment.TITLE to value.product.name
                    )
                )
            }
        } else if (value is ReservationSummaryViewModel.ReservationViewItemType.paymentButton || value is ReservationSummaryViewModel.ReservationViewItemType.googlePayButton) {
            // Routing happens inside the block given to makeReservation. For example, a card
            // method with a non-null total and currency opens the card screen, Google Pay with
            // both opens the payment sheet, and any other method, or a missing total or currency,
            // goes straight to success. If no payment method is set, nothing happens.
            viewModel.makeReservation {
                val totalPrice = ReservationProvider.shared.totalPrice
                val currency = ReservationProvider.shared.flight?.currency

                ReservationProvider.shared.paymentMethod?.let {
                    if (totalPrice != null && currency != null && it.type == PaymentMethodType.card) {
                        navigateTo(R.id.navigation_card_payment, bundleOf(PaymentFragment.IS_RESERVATION to true))
                    } else if (totalPrice != null && currency != null && it.type == PaymentMethodType.googlePay) {
                        requestGPayment()
                    } else {
                        navigateTo(R.id.navigation_reservation_success)
                    }
                }
            }
        }
    }

    fun requestGPayment() {
        // When the helper returns no request, the method returns without any navigation; the JSON
        // is re-parsed from its string form by PaymentDataRequest.fromJson.
        val paymentData = GooglePayHelper.getPaymentDataRequest(ReservationProvider.shared) ?: return
        val paymentRequest = PaymentDataRequest.fromJson(paymentData.toString())
        // The outcome comes back as a GooglePayTokenReceived or GooglePayFailed bus event, handled
        // above.
        GooglePayHelper.beginPayment(paymentRequest)
    }

    private fun uploadToken(token: String) {
        // Success with a URL opens the 3-D Secure screen, flagged as a reservation; success
        // without a URL goes to success; a failure deletes the reservation as onGooglePayFailed
        // does.
        viewModel.pushNativePaymentToken(token) { success, url ->
            if (success) {
                if (url != null) {
                    navigateTo(R.id.navigation_payment_3ds, bundleOf(ThreeDSFragment.THREE_DS_URL to url, ThreeDSFragment.IS_RESERVATION to true))
                } else {
                    navigateTo(R.id.navigation_reservation_success)
                }
            } else {
                viewModel.delete()
                navigateTo(R.id.navigation_reservation_fail)
            }
        }
    }

    override fun onSelected(item: IBasicItem) {
        // The choice made in the picker opened for payment selection arrives here, because this
        // fragment is passed to openPicker as its listener.
        viewModel.select(item)
    }
}
