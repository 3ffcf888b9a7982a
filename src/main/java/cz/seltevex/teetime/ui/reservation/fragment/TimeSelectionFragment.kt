/*
 * Lets the user choose a date and a time slot for a required number of golfers, then sends them on
 * to the next reservation step. onCreateView puts the golfer count from the arguments into the
 * view model and binds the layout. It links the day buttons and the date picker to viewModel.date,
 * and observes times, selectedTime, note and legacyMode to refresh the wheel, the legacy list, the
 * member list, the Next button and the menu. A slot is chosen through the wheel callback or a
 * legacy list tap. The Next button and legacy taps both go through continueWithFlight, which
 * submits and then either updates a moved reservation or navigates onward.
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
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.wongzhenyu.recyclerwheelview.RecyclerWheelView

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentResTimeSelectionBinding
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.services.internet.dto.ResourceNote
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.DatePickerDialogListener
import cz.seltevex.teetime.ui.DatePickerFragment
import cz.seltevex.teetime.ui.home.TimelistWheelViewAdapter
import cz.seltevex.teetime.ui.reservation.adapter.FlightMembersAdapter
import cz.seltevex.teetime.ui.reservation.adapter.LegacyFlightAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.TimeSelectionViewModel
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

/**
 * Serves as the date picker's listener through onSelected and onDismissed, and as the legacy
 * list's click listener through onClick.
 */
class TimeSelectionFragment : BasicFragment(), DatePickerDialogListener, ClickListener<ReservationFlight> {

    /**
     * These lateinit fields are set in onCreateView, so any method that runs before it throws on
     * access.
     */
    private lateinit var flightAdapter: FlightMembersAdapter
    private lateinit var legacyAdapter: LegacyFlightAdapter
    private lateinit var timeAdapter: TimelistWheelViewAdapter
    private lateinit  var viewModel: TimeSelectionViewModel

    companion object {
        /**
         * Argument key for the number of golfers to seat.
         */
        val GOLFER_NUMBER_KEY = "REQUIRED_NUMBER"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call the options menu callbacks below are never invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The local delegate is used by the observers and callbacks in this method, and the field
        // assignment below gives the other methods the same fragment-scoped instance.
        val viewModel: TimeSelectionViewModel by viewModels()
        // Bundle.getInt returns 0 when the key is missing from a present bundle, so the fallback
        // of 1 applies only when there are no arguments at all.
        viewModel.requiredNumber = arguments?.getInt(GOLFER_NUMBER_KEY) ?: 1
        setupLoading(viewModel)
        this.viewModel = viewModel

        val binding = DataBindingUtil.inflate<FragmentResTimeSelectionBinding>(inflater, R.layout.fragment_res_time_selection, container, false)
        binding.viewModel = viewModel
        // Needed so that the binding expressions observe the view model's LiveData.
        binding.lifecycleOwner = this

        binding.root.findViewById<TextView>(R.id.instuctionView).also {
            // Puts the golfer count into the localized instruction, e.g. a count of 4 fills the
            // format placeholder with 4.
            it.text = localized(R.string.CHOOSE_TIME_FOR_X_PLAYERS).format(viewModel.requiredNumber)
        }

        // The !! requires that ReservationProvider.shared.gameType was already set; if it is null,
        // view creation throws.
        legacyAdapter = LegacyFlightAdapter(requireContext(), ReservationProvider.shared.gameType!!, this)
        timeAdapter = TimelistWheelViewAdapter(ReservationProvider.shared.gameType!!)
        // Turning the wheel writes the slot into selectedTime, and the selectedTime observer then
        // refreshes the member list and the Next button.
        timeAdapter.setOnSelectedMemberCallBack(object : TimelistWheelViewAdapter.OnSelectedMemberCallBack {
            override fun onSelectedMamber(member: ReservationFlight) {
                viewModel.selectedTime.value = member
            }
        })
        flightAdapter = FlightMembersAdapter(requireContext())

        binding.root.findViewById<RadioButton>(R.id.todayButton).setOnClickListener {
            viewModel.date.value = LocalDate.now()
        }

        binding.root.findViewById<RadioButton>(R.id.tomorrowButton).setOnClickListener {
            viewModel.date.value = LocalDate.now().addDays(1)
        }

        binding.root.findViewById<RadioButton>(R.id.dateButton).setOnClickListener {
            openCalendar()
        }

        // Keeps the radio group in step with the date, whether it was set by a button, the picker
        // or the view model.
        viewModel.date.observe(viewLifecycleOwner) {
            if (it != null) {
                assignButton(it)
            }
        }

        binding.root.findViewById<RecyclerView>(R.id.legacy_recycler_view).also {
            it.adapter = legacyAdapter
        }

        binding.root.findViewById<RecyclerWheelView>(R.id.recycler_wheel_view).also {
            it.setRecyclerWheelViewAdapter(timeAdapter)
        }
        // The list gets its layout manager here and its adapter just below.
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(activity)
        }
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).also {
            it.adapter = flightAdapter
        }

        // A null list clears both adapters and hands the legacy adapter a count of 0. An empty
        // list hides the wheel and the member list. Otherwise the wheel shows, and the member list
        // stays hidden for simulator resources.
        viewModel.times.observe(viewLifecycleOwner) {
            if (it == null) {
                timeAdapter.updateData(emptyList())
                legacyAdapter.setData(emptyList(), 0)
            } else {
                legacyAdapter.setData(it, viewModel.requiredNumber)
                timeAdapter.updateData(it)
                if(it.isEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.INVISIBLE
                    requireView().findViewById<RecyclerWheelView>(R.id.recycler_wheel_view).visibility = View.INVISIBLE
                } else {
                    requireView().findViewById<RecyclerWheelView>(R.id.recycler_wheel_view).visibility = View.VISIBLE
                    if(viewModel.isSimulator()) {
                        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.INVISIBLE
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                    }
                }
            }
            // The wheel is refreshed after every emission, including null.
            requireView().findViewById<RecyclerWheelView>(R.id.recycler_wheel_view).updateDataAndNotify()
        }

        viewModel.selectedTime.observe(viewLifecycleOwner) {
            if (it != null) {
                flightAdapter.setData(it, viewModel.requiredNumber)
                // Next is enabled only when the slot has enough free places, e.g. 3 free with 4
                // required leaves it disabled.
                requireView().findViewById<Button>(R.id.nextButton).isEnabled =
                    it.free >= viewModel.requiredNumber

                // Move mode takes priority over the nine-hole label, and the nine-hole suffix is
                // used only when the slot requires nine holes.
                if(ReservationProvider.shared.mode == ReservationProvider.ReservationMode.move) {
                    requireView().findViewById<Button>(R.id.nextButton).text = localized(R.string.MOVE_HERE)
                } else if(it.requiredGameType == GameType.nine) {
                    requireView().findViewById<Button>(R.id.nextButton).text =
                        localized(R.string.CONTINUE) + " (" + localized(R.string.ONLY_9_HOLES) + ")"
                }
                else {
                    requireView().findViewById<Button>(R.id.nextButton).text = localized(R.string.CONTINUE)
                }
            } else {
                // With nothing selected, the user cannot continue.
                requireView().findViewById<Button>(R.id.nextButton).isEnabled = false
            }
        }

        // Unread notes pop up on their own. The menu is rebuilt whatever the value, so the note
        // item's visibility follows it.
        viewModel.note.observe(viewLifecycleOwner) {
            if (it != null && !it.isRead) {
                showNoteAlert(it)
            }
            activity?.invalidateOptionsMenu()
        }
        // Rebuilding the menu swaps which of the legacy and modern toggle items is shown.
        viewModel.legacyMode.observe(viewLifecycleOwner) {
            activity?.invalidateOptionsMenu()
        }


        binding.root.findViewById<Button>(R.id.nextButton).also {
            it.setOnClickListener {
                // A tap with no selected slot does nothing.
                viewModel.selectedTime.value?.let { selected -> continueWithFlight(selected) }
            }
        }

        return binding.root
    }

    /**
     * Records the note as read through Storage before showing it. The automatic popup and the menu
     * item both call this.
     */
    fun showNoteAlert(note: ResourceNote) {
        Storage.readNote(note.idNote)

        AlertDialog.Builder(requireContext())
            .setTitle(R.string.NOTE)
            .setMessage(note.text)
            .setPositiveButton(R.string.CLOSE, null)
            .show()
    }

    /**
     * Does nothing if submit returns false. In move mode with a resource, a nine-hole game or a
     * resource that does not require the second nine updates the reservation, then pops the home
     * graph and switches to the my-reservations tab. Every other case falls through to the
     * simulator, second-nine or member steps.
     */
    fun continueWithFlight(selectedFlight: ReservationFlight) {

        if (viewModel.submit()) {
            val type = ReservationProvider.shared.gameType
            val resource = ReservationProvider.shared.resource
            if(ReservationProvider.shared.mode == ReservationProvider.ReservationMode.move && resource != null) {
                if(type == GameType.nine || !resource.mustUseSecond9) {
                    viewModel.updateReservation {
                        findNavController().popBackStack(R.id.home_navigation, true)
                        (activity as MainActivity).trySwitchToMyResTab()
                    }
                    return
                }
            }

            if (viewModel.isSimulator()) {
                navigateTo(R.id.navigation_simulator)
            } else if (viewModel.needsSecondNine) {
                navigateTo(R.id.navigation_timelist2nd)
            } else {
                // The friends check runs on Dispatchers.IO and then hops to Main for navigation.
                // The preselection screen is used only for a logged-in user with more than one
                // selected golfer and at least one favorite, e.g. a selectedCount of 1 always goes
                // to flight members.
                CoroutineScope(Dispatchers.IO).launch {
                    val anyFriends = UserManager.isLogged() && selectedFlight.selectedCount > 1 && !FriendsProvider.getFavorites().isEmpty()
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
    /**
     * Visibility is decided by item position. Index 0 shows when a note exists, index 1 only
     * outside legacy mode and index 2 only in legacy mode, and each icon is tinted black.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        menu.getItem(1)?.let {
            it.isVisible = !viewModel.legacyMode.value
            it.icon?.let { icon ->
                DrawableCompat.setTint(icon, ContextCompat.getColor(requireContext(), R.color.black))
            }
        }
        menu.getItem(2)?.let {
            it.isVisible = viewModel.legacyMode.value
            it.icon?.let { icon ->
                DrawableCompat.setTint(icon, ContextCompat.getColor(requireContext(), R.color.black))
            }
        }
        menu.getItem(0)?.let {
            it.isVisible = viewModel.note.value != null
            it.icon?.let { icon ->
                DrawableCompat.setTint(icon, ContextCompat.getColor(requireContext(), R.color.black))
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Either toggle item flips legacyMode and saves it to Storage.reservationLegacyMode. The
        // legacyMode observer then rebuilds the menu.
        if(item.itemId == R.id.menu_bubble) {
            showReservationNote()
            return true
        } else if(item.itemId == R.id.menu_legacy || item.itemId == R.id.menu_modern) {
            viewModel.legacyMode.value = !viewModel.legacyMode.value
            Storage.reservationLegacyMode = viewModel.legacyMode.value
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showReservationNote() {
        viewModel.note.value?.let {
            showNoteAlert(it)
        }
    }

    /**
     * Only dates other than today and tomorrow get written onto the date button as its short-date
     * label.
     */
    private fun assignButton(date: LocalDate) {
        if (date == LocalDate.now()) {
            requireView().findViewById<RadioGroup>(R.id.daySelector).check(cz.seltevex.blackbridge.R.id.todayButton)
        } else if (date == LocalDate.now().addDays(1)) {
            requireView().findViewById<RadioGroup>(R.id.daySelector).check(cz.seltevex.blackbridge.R.id.tomorrowButton)
        } else {
            requireView().findViewById<RadioGroup>(R.id.daySelector).check(cz.seltevex.blackbridge.R.id.dateButton)
            requireView().findViewById<RadioButton>(R.id.dateButton).text =
                date.shortDate()
        }
    }

    /**
     * The picker opens only when a date is set. It starts on that date with no minimum and the
     * view model's maxDate as the maximum.
     */
    private fun openCalendar() {
        viewModel.date.value?.let {
            viewModel.maxDate.let { max ->
                val fragment = DatePickerFragment(it, null, max, this)
                fragment.show(parentFragmentManager, "datePicker")
            }
        }
    }

    /**
     * The date observer then re-checks the matching radio button.
     */
    override fun onSelected(date: LocalDate) {
        viewModel.date.value = date
    }

    /**
     * Tapping the date button checks it even if the picker is cancelled, so this restores the
     * button for the current date. The !! throws if the date is null.
     */
    override fun onDismissed() {
        assignButton(viewModel.date.value!!)
    }

    /**
     * A legacy list tap selects the slot and continues straight away, without using the Next
     * button.
     */
    override fun onClick(value: ReservationFlight) {
        viewModel.selectedTime.value = value
        continueWithFlight(value)
    }
}
