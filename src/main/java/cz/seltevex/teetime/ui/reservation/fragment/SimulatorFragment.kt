/*
 * Lets the golfer pick a simulator duration and then continue to the reservation summary.
 * SimulatorViewModel publishes the rows that SimulatorAdapter shows and the chosen duration. A tap
 * on the duration row opens a picker with that row's selector items. The picker answers through
 * onSelected, which hands the item to viewModel.select. A non-null duration enables the continue
 * button, and submit decides whether navigation happens. The viewModel field is set in
 * onCreateView, so onSelected depends on the view having been created first.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.reservation.adapter.SimulatorAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.SimulatorViewModel

/**
 * Simulator step of a reservation: the golfer picks how long to book the simulator for, then goes
 * on to the summary (a simulator booking is priced by its duration, so it has no flight members).
 */
class SimulatorFragment : BasicFragment(), ClickListener<SimulatorViewModel.ViewType>, RadioSelectorListener {
    /**
     * Kept for onSelected, which runs outside onCreateView. It is assigned only after the view is
     * created, so an earlier call would throw.
     */
    private lateinit var viewModel: SimulatorViewModel
    private lateinit var adapter: SimulatorAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A local delegate, so the instance is the fragment-scoped view model that is later copied
        // into the field.
        val viewModel: SimulatorViewModel by viewModels()
        val binding: FragmentRecyclerviewContinuableBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recyclerview_continuable, container, false
        )
        val root = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        adapter = SimulatorAdapter(this, requireContext())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(viewModel)
        // From here on, the picker callback and the click handlers share the instance that the
        // binding uses.
        this.viewModel = viewModel
        viewModel.rows.observe(viewLifecycleOwner) { adapter.setData(it) }
        // Continue is possible once a duration is chosen.
        viewModel.duration.observe(viewLifecycleOwner) { root.findViewById<Button>(R.id.nextButton).isEnabled = it != null }
        root.findViewById<Button>(R.id.nextButton).setOnClickListener {
            // When submit returns false, the golfer stays on this screen; only true leads to the
            // summary.
            if (viewModel.submit()) navigateTo(R.id.navigation_reservation_summary)
        }
        return root
    }

    override fun onClick(value: SimulatorViewModel.ViewType) {
        // Only the duration row opens the picker; taps on any other row type are ignored.
        if (value is SimulatorViewModel.ViewType.duration) {
            openPicker(value.selector.items, this)
        }
    }

    /**
     * Called by the picker that onClick opened, with the item the golfer chose. The view model
     * then updates duration, which in turn enables the continue button.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.select(item)
    }
}
