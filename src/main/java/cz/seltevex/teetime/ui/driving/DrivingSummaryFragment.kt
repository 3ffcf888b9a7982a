/*
 * Shows a driving reservation summary as a list and drives its payment. Rows come from the view
 * model's LiveData into the adapter. Selector rows open a picker, and the chosen item goes back to
 * the view model. The pay buttons make a reservation and then route by price and payment method.
 * Google Pay results arrive over the event bus, which the fragment only listens to between onStart
 * and onStop. The uploaded token's outcome then picks the 3DS, back, success or failure screen.
 */
package cz.seltevex.teetime.ui.driving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.wallet.PaymentDataRequest
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PaymentMethodType
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.GooglePayFailed
import cz.seltevex.teetime.services.bus.GooglePayTokenReceived
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.driving.DrivingSummaryViewModel.ViewType
import cz.seltevex.teetime.ui.payment.PaymentFragment
import cz.seltevex.teetime.ui.payment.ThreeDSFragment
import cz.seltevex.teetime.utils.GooglePayHelper

class DrivingSummaryFragment : BasicFragment(), ClickListener<ViewType>, RadioSelectorListener {
    private lateinit var viewModel: DrivingSummaryViewModel

    private lateinit var adapter: DrivingSummaryAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        val view = binding.root
        val viewModel by viewModels<DrivingSummaryViewModel>()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = DrivingSummaryAdapter(this, requireContext())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setupLoading(viewModel)

        this.viewModel = viewModel
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, and each emission
        // replaces the adapter's whole data set.
        this.viewModel.rows.observe(viewLifecycleOwner) { rows ->
            adapter.setData(rows)
        }
        return view
    }



    /**
     * This is delivered by the bus only while the fragment is registered, which means between
     * onStart and onStop.
     */
    @Subscribe
    fun onGooglePaySuccess(event: GooglePayTokenReceived) {
        uploadToken(event.token)
    }

    @Subscribe
    fun onGooglePayFailed(event: GooglePayFailed) {
        navigateTo(R.id.navigation_driving_fail)
    }

    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregister in onStop, so bus handlers never run on a
        // stopped fragment.
        BusProvider.register(this)
    }

    override fun onStop() {
        super.onStop()
        BusProvider.unregister(this)
    }

    override fun onClick(value: ViewType) {
        // All three selector rows open the same picker with this fragment as listener, so the
        // result of each comes back through onSelected.
        when (value) {
            is ViewType.productSelection -> {
                openPicker(value.selector.items, this)
            }
            is ViewType.productCount -> {
                openPicker(value.selector.items, this)
            }
            is ViewType.paymentSelection -> {
                openPicker(value.selector.items, this)
            }
            is ViewType.paymentButton , is ViewType.googlePayButton -> {
                // After the reservation the shared provider state decides the route. With no
                // payment method nothing happens. A missing or 0.0 price, or a missing currency,
                // goes straight to success even if card is chosen. Otherwise card opens card
                // payment and googlePay starts a Google Pay request, while any other type does
                // nothing.
                viewModel.makeReservation {
                    val totalPrice = DrivingProvider.shared.totalPrice
                    val currency = DrivingProvider.shared.currency
                    val paymentMethod = DrivingProvider.shared.paymentMethod
                    if (paymentMethod == null)
                        return@makeReservation
                    if (totalPrice == null || totalPrice == 0.0 || currency == null) {
                        navigateTo(R.id.navigation_driving_success)
                        return@makeReservation
                    }
                    else if (paymentMethod.type == PaymentMethodType.card) {
                        navigateTo(R.id.navigation_card_payment, bundleOf(PaymentFragment.IS_DRIVING to true))
                    } else if (paymentMethod.type == PaymentMethodType.googlePay) {
                            requestGPayment()
                        }
                    }
                }
                else -> {}
            }
        }

    fun requestGPayment() {
        // If the helper returns null, no payment is started and the user stays on this screen.
        val payJson = GooglePayHelper.getPaymentDataRequest(DrivingProvider.shared) ?: return
        val request = PaymentDataRequest.fromJson(payJson.toString())
        GooglePayHelper.beginPayment(request)
    }

    private fun uploadToken(token: String) {
        // On success, a 3DS URL takes priority and opens the 3DS screen. Otherwise the IoT flow
        // navigates up and any other flow shows success. Any failure shows the failure screen.
        viewModel.pushNativePaymentToken(token) { success, threeDSUrl ->
            if (success) {
                if (threeDSUrl != null) {
                    navigateTo(R.id.navigation_payment_3ds, bundleOf(ThreeDSFragment.THREE_DS_URL to threeDSUrl, ThreeDSFragment.IS_DRIVING to true))
                } else if (DrivingProvider.shared.iotFlow) {
                    navigateUp()
                }
                else {
                    navigateTo(R.id.navigation_driving_success)
                }
            } else {
                navigateTo(R.id.navigation_driving_fail)
            }
        }
    }

    override fun onSelected(item: IBasicItem) {
        // Only the picked item is passed on, not which selector opened the picker.
        viewModel.select(item)
    }
}
