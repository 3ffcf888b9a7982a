/*
 * Shows a weekly capacity view for a card the user picks, lets them move the shown date by whole
 * weeks, and turns a tap on a date and course into a new reservation. onCreateView binds the view
 * model, attaches the adapter and registers two observers: a card change refills the adapter, and
 * a date change enables or disables the arrows. onSelected receives the picker's choice, and
 * onClick stores the course and day in ReservationProvider.shared before switching to the
 * new-reservation tab.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentCapacityOverviewBinding
import cz.seltevex.teetime.model.CapacityOverview
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.reservation.fragment.NewReservationFragment
import cz.seltevex.teetime.ui.user.viewmodel.CapacitiesOverviewViewModel
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

class CapacitiesOverviewFragment : BasicFragment(), RadioSelectorListener, CapacitiesAdapter.ClickListener {

    lateinit var viewModel: CapacitiesOverviewViewModel
    lateinit var adapter: CapacitiesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentCapacityOverviewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_capacity_overview,
            container,
            false
        )
        // The view model is scoped to this fragment and kept in the field so that onSelected and
        // onClick can reach it.
        val viewModel: CapacitiesOverviewViewModel by viewModels()
        setupLoading(viewModel, false)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        // Needed so that LiveData bound in the layout updates on screen.
        binding.lifecycleOwner = this

        adapter = CapacitiesAdapter(requireContext(), this)
        binding.recyclerView.adapter = adapter

        binding.root.findViewById<View>(R.id.categoryView).setOnClickListener {
            openPicker(viewModel.cards.value, this)
        }

        binding.arrowLeft.setOnClickListener {
            viewModel.date.value = viewModel.date.value.minusDays(7)
        }

        binding.arrowRight.setOnClickListener {
            viewModel.date.value = viewModel.date.value.plusDays(7)
        }

        viewModel.card.observe(viewLifecycleOwner) {
            binding.root.findViewById<TextView>(R.id.categoryTitleView).text = it?.name

            // A null card gives an empty list, and the adapter receives the date current at that
            // moment.
            adapter.setData(it?.balances ?: emptyList(), viewModel.date.value)
        }

        viewModel.date.observe(viewLifecycleOwner) {

            // Back is enabled only while the date is after today, so a date three days ahead steps
            // back to four days ago and then stops.
            binding.arrowLeft.isEnabled = LocalDate.now() < it
            // with(DayOfWeek.MONDAY) moves within the Monday-to-Sunday week, for example a
            // Thursday to the Monday three days earlier.
            binding.arrowRight.isEnabled = LocalDate.now().addDays(1).with(DayOfWeek.MONDAY).addDays(28) >= it
        }

        return binding.root
    }

    override fun onSelected(item: IBasicItem) {
        // The picker must offer only CapacityOverview items, or this cast throws.
        viewModel.card.value = item as CapacityOverview
    }

    override fun onClick(date: LocalDate, course: Course) {
        ReservationProvider.shared.course = course
        ReservationProvider.shared.day = date

        val currentUser = UserManager.current
        // A null user and a non-member both get the common view.
        val type = when {
            currentUser?.isCgkMember == true -> CourseViewType.cgk
            else -> CourseViewType.common
        }

        (activity as MainActivity).trySwitchToHomeTab(
            R.id.navigation_new_reservation, bundleOf(
                NewReservationFragment.VIEW_TYPE to type,
                NewReservationFragment.PRESET_DATE to date
            )
        )
    }
}
