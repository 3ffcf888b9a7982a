/*
 * Shows form items from the view model in a list and turns taps into navigation for starting a
 * reservation. Tapping a course stores it in the shared reservation provider and opens the
 * new-reservation screen. Tapping one of the view model's links opens the course list or the map,
 * both in reservation mode. The view model is set up in onCreateView, and each emission of
 * formItems replaces the adapter's data.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.courses.MapFragment
import cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionGatewayViewModel
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.LinkItem

/**
 * Palyak valasztasa kezdo kepernyo
 */
class CourseSelectionGatewayFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    private lateinit var viewModel: CourseSelectionGatewayViewModel
    private lateinit var adapter: FormAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        // The viewModels delegate scopes the view model to this fragment; it is also kept in the
        // field so onClick can compare tapped links against its link items.
        val viewModel: CourseSelectionGatewayViewModel by viewModels()
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val root = binding.root
        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        // The fragment passes itself as both the click listener and the radio selector listener.
        adapter = FormAdapter(this, this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed.
        this.viewModel.formItems.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })
        return root
    }

    override fun onSelected(item: IBasicItem) {

    }

    override fun onClick(value: FormItem) {
        if (value is CourseItem) {
            // The selector's selected value must be a Course, or the cast throws.
            proceedWithCourse(value.selector.selected as Course)
        } else if (value is LinkItem) {
            // Links are matched by equality against the view model's link items; a LinkItem
            // matching none of them does nothing.
            when (value) {
                viewModel.listLink -> {
                    // CGK members get the cgk list; everyone else, including no logged-in user,
                    // gets the common list.
                    if (UserManager.current?.isCgkMember == true) openListSelection(CourseViewType.cgk)
                    else openListSelection(CourseViewType.common)
                }
                viewModel.csobLink -> {
                    openListSelection(CourseViewType.csob)
                }
                viewModel.mapLink -> {
                    openMapSelection()
                }
            }
        }
    }

    private fun proceedWithCourse(selected: Course) {
        ReservationProvider.shared.course = selected

        // Both the null branch and the elvis operator end in common, so type is cgk for a CGK
        // member and common in every other case.
        val type = when {
            UserManager.current?.isCgkMember == true -> { CourseViewType.cgk }
            UserManager.current != null -> { CourseViewType.common }
            else -> { null }
        } ?: CourseViewType.common

        // The chosen view type is handed on under NewReservationFragment's VIEW_TYPE key.
        navigateTo(R.id.navigation_new_reservation, bundleOf(NewReservationFragment.VIEW_TYPE to type))
    }

    private fun openMapSelection() {
        navigateTo(R.id.navigation_map, bundleOf(MapFragment.RESERVATION_MODE to true))
    }

    private fun openListSelection(viewType: CourseViewType) {
        navigateTo(R.id.navigation_res_course_selection, bundleOf(CourseSelectionFragment.RESERVATION_MODE to true,
                CourseSelectionFragment.VIEW_TYPE to viewType))
    }

}
