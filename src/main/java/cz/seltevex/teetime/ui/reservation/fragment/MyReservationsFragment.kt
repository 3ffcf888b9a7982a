package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedOut
import cz.seltevex.teetime.services.bus.ReservationDeleted
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.reservation.adapter.MyReservationsAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.MyReservationsViewModel
import cz.seltevex.teetime.ui.reservation.viewmodel.MyReservationsViewModel.ViewType
import cz.seltevex.teetime.ui.reservation.viewmodel.ReservationHeader

/**
 * Start screen of the "my reservations" tab: the user's reservations grouped under headers. A
 * reservation row opens its detail or cancels that one item; a header moves the whole reservation
 * (through the time list of the home tab) or cancels it whole.
 */
class MyReservationsFragment : BasicFragment(), ClickListener<ViewType> {

    private val viewModel by viewModels<MyReservationsViewModel>()

    private lateinit var adapter: MyReservationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's lifetime, paired with the unregister in onDestroy.
        BusProvider.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recyclerview, container, false
        )
        setupLoading(viewModel)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        adapter = MyReservationsAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter
        binding.swipeContainer.setOnRefreshListener {
            viewModel.download()
            // Without a user the view model only clears the list and never changes the loading
            // state, so the spinner is stopped here.
            if (!UserManager.isLogged()) {
                binding.swipeContainer.isRefreshing = false
            }
        }

        viewModel.rows.observe(viewLifecycleOwner) { adapter.setData(it) }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume: reservations change on other screens (new, moved, cancelled).
        // A logged-out list is just cleared.
        viewModel.download()
        if (!UserManager.isLogged()) {
            // The login tab brings the user back to this tab once logged in. Posted, so the tab
            // switch does not run inside the transaction that is resuming this fragment.
            view?.post {
                if (isResumed && !UserManager.isLogged()) {
                    (activity as? MainActivity)?.trySwitchToLoginTab(R.id.myres_navigation)
                }
            }
        }
    }

    override fun onClick(value: ViewType) {
        when (value) {
            is ViewType.reservation -> showReservationActions(value.item)
            is ViewType.reservationHeader -> showHeaderActions(value.item)
            else -> {}
        }
    }

    /**
     * A single item can be shown in detail (once dispatched) or cancelled (while in the future and
     * not dispatched); the adapter leaves the row disabled when neither applies.
     */
    private fun showReservationActions(item: ReservationItem) {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(R.string.WHAT_TO_DO)
        dialog.setMessage(listOfNotNull(item.golferName, item.courseName).joinToString("\n"))
        if (item.canShowDetail) {
            dialog.setPositiveButton(R.string.SHOW_DETAILS) { _, _ ->
                navigateTo(
                    R.id.navigation_reservation_detail,
                    bundleOf(ReservationDetailFragment.RESERVATION_EXTRA to item)
                )
            }
        }
        if (item.canDelete) {
            dialog.setNegativeButton(R.string.DELETE) { _, _ ->
                confirmDelete { viewModel.delete(item) }
            }
        }
        dialog.setNeutralButton(R.string.CANCEL, null)
        dialog.show()
    }

    /**
     * A future reservation can be moved to another time; one that can still be deleted can be
     * cancelled whole.
     */
    private fun showHeaderActions(header: ReservationHeader) {
        val reservation = header.reservvation
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(R.string.WHAT_TO_DO)
        dialog.setMessage(header.courseName ?: reservation.courseName)
        if (reservation.isFuture()) {
            dialog.setPositiveButton(R.string.MOVE_RESERVATION) { _, _ ->
                // The view model fills the shared reservation provider in move mode; the time list
                // of the home tab then offers the new times and moves the reservation.
                viewModel.prepareForMove(reservation) {
                    (activity as? MainActivity)?.trySwitchToHomeTab(R.id.navigation_timelist)
                }
            }
        }
        if (reservation.canDelete) {
            dialog.setNegativeButton(R.string.DELETE) { _, _ ->
                confirmDelete { viewModel.deleteWhole(header) }
            }
        }
        dialog.setNeutralButton(R.string.CANCEL, null)
        dialog.show()
    }

    private fun confirmDelete(action: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.REALLY_DELETE_RESERVATION)
            .setPositiveButton(R.string.YES) { _, _ -> action() }
            .setNegativeButton(R.string.NO, null)
            .show()
    }

    @Subscribe
    fun onReservationDeleted(event: ReservationDeleted) {
        viewModel.download()
    }

    @Subscribe
    fun onLoggedOut(event: LoggedOut) {
        // With no user the view model clears the list, so no reservations of the previous user
        // stay on screen.
        viewModel.download()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }
}
