/*
 * Drives the reservation step that picks a second time slot for the current flight, taken from
 * ReservationProvider.shared. It offers the available times in two ways: a wheel for the modern
 * mode and a plain list for the legacy mode. The view model's times LiveData feeds both adapters.
 * Whichever view the user uses writes into viewModel.selectedTime, which refreshes the list of
 * flight members. The next button, or a tap on a legacy row, calls continueWithFlight. That method
 * submits the choice, then either updates the reservation or navigates onward. The options menu
 * switches between the two modes and saves the choice in Storage.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.wongzhenyu.recyclerwheelview.RecyclerWheelView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentResTimeSelection2ndBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.home.TimelistWheelViewAdapter
import cz.seltevex.teetime.ui.reservation.adapter.FlightMembersAdapter
import cz.seltevex.teetime.ui.reservation.adapter.LegacyFlightAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelection2ndViewModel
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the RadioSelectorListener for the resource picker (onSelected) and as the row click
 * listener passed to LegacyFlightAdapter (onClick).
 */
class TimeSelection2ndFragment : BasicFragment(), RadioSelectorListener,
    ClickListener<ReservationFlight> {
    /* ----------------------------------------------------------
     * State
     * ---------------------------------------------------------- */

    private lateinit var viewModel: TimeSelection2ndViewModel

    /**
     * Wheel adapter whose selection callback writes into viewModel.selectedTime.
     */
    private lateinit var timeAdapter: TimelistWheelViewAdapter

    /**
     * Lists the members of the selected time and is refilled each time selectedTime changes.
     */
    private lateinit var flightAdapter: FlightMembersAdapter

    /**
     * Receives this fragment as its click listener, so a row tap ends up in onClick.
     */
    private lateinit var legacyAdapter: LegacyFlightAdapter

    /* ----------------------------------------------------------
     * Life Cycle
     * ---------------------------------------------------------- */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewModel: TimeSelection2ndViewModel by viewModels()
        setupLoading(viewModel)
        // Stored in the field so the menu callbacks, onSelected and continueWithFlight reach the
        // same instance that the bindings observe.
        this.viewModel = viewModel
        val binding: FragmentResTimeSelection2ndBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_res_time_selection2nd,
            container, false
        )
        binding.viewModel = viewModel
        // Lets binding expressions observe the view model's LiveData and update with this
        // lifecycle.
        binding.lifecycleOwner = this
        val root: View = binding.root
        /* ----------------------------------------------------------
         * Instructions
         * ---------------------------------------------------------- */
        ReservationProvider.shared.flight?.let {
            (root.findViewById(R.id.instuctionView) as TextView).text =
                String.format(localized(R.string.CHOOSE_SECOND_TIME_FOR_X_PLAYERS), it.selectedCount, it.time!!.toLocalTime().toString())
        }

        /* ----------------------------------------------------------
         * Legacy Mode
         * ---------------------------------------------------------- */
        legacyAdapter = LegacyFlightAdapter(requireContext(), ReservationProvider.shared.gameType!!, this)

        /* ----------------------------------------------------------
         * Main Mode
         * ---------------------------------------------------------- */
        timeAdapter = TimelistWheelViewAdapter(ReservationProvider.shared.gameType!!)
        // A wheel selection only sets selectedTime; the observer below then rebuilds the member
        // list.
        timeAdapter.setOnSelectedMemberCallBack(object :
            TimelistWheelViewAdapter.OnSelectedMemberCallBack {
            override fun onSelectedMamber(member: ReservationFlight) {
                viewModel.selectedTime.setValue(member)
            }
        })
        flightAdapter = FlightMembersAdapter(requireContext())
        val recyclerWheelView: RecyclerWheelView = root.findViewById<RecyclerWheelView>(R.id.recycler_wheel_view)
        recyclerWheelView.setRecyclerWheelViewAdapter(timeAdapter)
        val recyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.setLayoutManager(LinearLayoutManager(getActivity()))
        recyclerView.setAdapter(flightAdapter)

        /* ----------------------------------------------------------
         * Data Binding
         * ---------------------------------------------------------- */
        viewModel.times.observe(viewLifecycleOwner, Observer { times ->
            when (times) {
                // Null times clear both views, and the legacy adapter gets a player count of 0.
                null -> {
                    timeAdapter.updateData(emptyList())
                    legacyAdapter.setData(emptyList(), 0)
                }
                else -> {
                    // A non-null time list requires the current flight to be set, since its
                    // selectedCount is passed to the legacy adapter.
                    val flight = ReservationProvider.shared.flight!!
                    legacyAdapter.setData(times, flight.selectedCount)
                    timeAdapter.updateData(times)
                }
            }
            // Runs after either branch so the wheel redraws from the data its adapter now holds.
            root.findViewById<RecyclerWheelView>(R.id.recycler_wheel_view).updateDataAndNotify()
        })

        viewModel.selectedTime.observe(viewLifecycleOwner, Observer { selected ->
            if (selected != null) {
                // Null selections are ignored, so the member list keeps showing the last chosen
                // time.
                flightAdapter.setData(selected, viewModel.flightSize)
            }
        })

        // The button label follows the chosen resource's name.
        viewModel.selectedResource.observe(viewLifecycleOwner) { resource ->
            view!!.findViewById<Button>(R.id.secondNineButton).text = resource?.name
        }

        root.findViewById<Button>(R.id.secondNineButton).setOnClickListener {
            // The picker opens only once resources are available, and its choice returns through
            // onSelected.
            viewModel.resources?.let { openPicker(it, this) }
        }

        val legacyRecyclerView: RecyclerView = root.findViewById<RecyclerView>(R.id.legacy_recycler_view)
        legacyRecyclerView.adapter = legacyAdapter
        
        root.findViewById<Button>(R.id.nextButton).setOnClickListener {
            // Nothing happens until a time has been selected.
            viewModel.selectedTime.value ?: return@setOnClickListener

            continueWithFlight()
        }
        viewModel.legacyMode.observe(viewLifecycleOwner, {
            // Invalidating the menu re-runs onPrepareOptionsMenu, which swaps which mode item is
            // visible.
            activity?.invalidateOptionsMenu()
        })
        return root
    }
    /**
     * Stops if submit reports failure. In move mode it updates the existing reservation, and its
     * callback pops the stack including home_navigation and then switches tabs. Otherwise it
     * chooses the next screen from login and favourites state.
     */
    private fun continueWithFlight() {
        if (!viewModel.submit()) {
            return
        }
        when (ReservationProvider.shared.mode) {
            ReservationProvider.ReservationMode.move -> {
                viewModel.updateReservation {
                    findNavController().popBackStack(R.id.home_navigation, true)
                    (activity as MainActivity).trySwitchToMyResTab()
                }
                return

            }
            else -> {
                // Logged users with favourite friends and a larger flight go to the preselection first
                CoroutineScope(Dispatchers.IO).launch {
                    val isLogged = UserManager.isLogged()
                    // Short-circuit order means favourites are loaded only for a logged user with
                    // flightSize above 1. For example, flightSize 1 gives false and leads to
                    // flight members.
                    val anyFriends =
                        isLogged && (viewModel.flightSize > 1) && FriendsProvider.getFavorites().isNotEmpty()
                    // Navigation is moved back to the main thread after the IO work.
                    CoroutineScope(Dispatchers.Main).launch {
                        if (anyFriends) {
                            navigateTo(R.id.navigation_reservation_preselection)
                        } else {
                            navigateTo(R.id.navigation_flight_members)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.reservation_note, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // Items are addressed by position. Item 0 shows only in modern mode and item 1 only in
        // legacy mode; for example, legacyMode true hides 0 and shows 1. Both icons are tinted
        // black.
        menu.getItem(0)?.apply {
            isVisible = !viewModel.legacyMode.value
            icon?.let { DrawableCompat.setTint(it, ContextCompat.getColor(requireContext(), R.color.black)) }
        }
        menu.getItem(1)?.apply {
            isVisible = viewModel.legacyMode.value
            icon?.let { DrawableCompat.setTint(it, ContextCompat.getColor(requireContext(), R.color.black)) }
        }
        // The third item of the inflated menu is always hidden on this screen.
        menu.getItem(2)?.isVisible = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_legacy, R.id.menu_modern -> {
            // Either mode item toggles the mode and persists it. The legacyMode observer then
            // refreshes the menu.
            viewModel.legacyMode.value = !viewModel.legacyMode.value
            Storage.reservationLegacyMode = viewModel.legacyMode.value
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Only Resource items change state; any other item is ignored.
     */
    override fun onSelected(item: IBasicItem) = when (item) {
        is Resource -> viewModel.selectedResource.setValue(item)
        else -> Unit
    }

    /**
     * A legacy row tap selects its time and continues at once, without the next button.
     */
    override fun onClick(value: ReservationFlight) {
        viewModel.selectedTime.value = value
        continueWithFlight()
    }
}
