/*
 * Shows a refreshment screen with two tabs, offers and orders, for the course whose id comes in
 * the fragment arguments. onCreateView wires the RefreshmentsViewModel to the layout, starts an
 * offers download and feeds every rows update into RefreshmentsAdapter. The segmented control and
 * swipe-to-refresh reload whichever tab is active. Adapter taps come back through onClick, which
 * toggles an offer or places the order.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRefreshmentsBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.RefreshmentsViewModel

class RefreshmentsFragment : BasicFragment(), ClickListener<RefreshmentsViewModel.ViewType> {

    lateinit var viewModel: RefreshmentsViewModel

    lateinit var adapter: RefreshmentsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentRefreshmentsBinding>(inflater, R.layout.fragment_refreshments, container, false)
        // The delegate is declared locally, then stored in the lateinit property so that onClick
        // and onResume can use the same instance.
        val viewModel: RefreshmentsViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // If there are no arguments, the course id is set to -1.
        viewModel.courseId = arguments?.getInt(COURSE_ID_EXTRA) ?: -1
        viewModel.downloadOffers()

        adapter = RefreshmentsAdapter(this, requireContext())
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        binding.root.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
            .setOnRefreshListener {
                // Reloads the checked tab. If neither radio button is checked, a swipe does
                // nothing.
                if (requireView().findViewById<RadioButton>(R.id.offersButton).isChecked) viewModel.downloadOffers()
                else if (requireView().findViewById<RadioButton>(R.id.ordersButton).isChecked) viewModel.downloadOrders()
            }

        if (viewModel.viewType == RefreshmentsViewModel.RefreshmentsViewType.offers) {
            binding.segmentedControl.check(cz.seltevex.blackbridge.R.id.offersButton)
        } else {
            binding.segmentedControl.check(cz.seltevex.blackbridge.R.id.ordersButton)
        }
        // The isPressed check means only a tab the user taps triggers a download. A check() call
        // from code leaves the button unpressed. The options menu is invalidated on every change,
        // whether or not a download ran.
        binding.segmentedControl.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == cz.seltevex.blackbridge.R.id.offersButton && requireView().findViewById<RadioButton>(R.id.offersButton).isPressed) {
                viewModel.viewType = RefreshmentsViewModel.RefreshmentsViewType.offers
                viewModel.downloadOffers()
            } else if (checkedId == cz.seltevex.blackbridge.R.id.ordersButton && requireView().findViewById<RadioButton>(R.id.ordersButton).isPressed) {
                viewModel.viewType = RefreshmentsViewModel.RefreshmentsViewType.orders
                viewModel.downloadOrders()
            }
            activity?.invalidateOptionsMenu()
        }

        // Rows are observed with the view lifecycle, so updates stop when the view is destroyed.
        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        return binding.root
    }

    override fun onClick(value: RefreshmentsViewModel.ViewType) {
        if (value is RefreshmentsViewModel.ViewType.Offer) {
            // Toggles the offer between 0 and 1. Any non-zero amount, such as 3, goes back to 0.
            // The item is changed in place, so setupRows is called afterward.
            if (value.item.amount == 0) value.item.amount = 1
            else value.item.amount = 0
            viewModel.setupRows()
        } else if (value is RefreshmentsViewModel.ViewType.Button) {
            viewModel.orderRefresments()
        }
    }

    override fun onResume() {
        super.onResume()
        // The tabs are hidden for users who are not logged in. This is checked again on each
        // resume.
        requireView().findViewById<RadioGroup>(R.id.segmentedControl).visibility = if (UserManager.isLogged()) View.VISIBLE else View.GONE
        // Orders are reloaded on every resume while the orders tab is active. Offers are only
        // loaded in onCreateView or by a tab change or refresh.
        if (viewModel.viewType == RefreshmentsViewModel.RefreshmentsViewType.orders) {
            viewModel.downloadOrders()
        }
    }

    companion object {
        /**
         * This is the argument key that callers use to pass the course id, which is read in
         * onCreateView.
         */
        val COURSE_ID_EXTRA: String = "COURSE_EXTRA"
    }
}
