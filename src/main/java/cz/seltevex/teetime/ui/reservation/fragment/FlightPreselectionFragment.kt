/*
 * Shows FlightPreselectionViewModel.rows in a PreselectionAdapter and keeps the picked golfers as
 * positions in viewModel.selected. A tap toggles one position and calls reload so the rows redraw.
 * The next button submits the picks and opens the flight members screen. The selection lives in
 * the view model, so it survives a recreated view.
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
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.reservation.adapter.PreselectionAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.FlightPreselectionViewModel

/**
 * Flight preselection: before the flight members, a golfer booking more than one place picks
 * playmates from the favourite golfers; the picked ones fill the flight's free slots.
 */
class FlightPreselectionFragment : BasicFragment(), ClickListener<FlightPreselectionViewModel.ViewType> {
    private lateinit var viewModel: FlightPreselectionViewModel
    private lateinit var adapter: PreselectionAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel: FlightPreselectionViewModel by viewModels()
        val binding: FragmentRecyclerviewContinuableBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recyclerview_continuable, container, false
        )
        val root = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
        adapter = PreselectionAdapter(this, requireContext())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(viewModel)
        this.viewModel = viewModel
        // Each emitted row list replaces the adapter's data.
        viewModel.rows.observe(viewLifecycleOwner) { adapter.setData(it) }
        root.findViewById<Button>(R.id.nextButton).setOnClickListener {
            // submit takes no callback, so the members screen opens as soon as it returns.
            viewModel.submit()
            navigateTo(R.id.navigation_flight_members)
        }
        return root
    }

    /**
     * A tap selects or unselects a golfer; no more than the flight's free places can be selected.
     */
    override fun onClick(value: FlightPreselectionViewModel.ViewType) {
        if (value is FlightPreselectionViewModel.ViewType.golfer) {
            // Picks are stored as positions found with indexOf, so golfers must keep its order
            // while picks are held.
            val index = viewModel.golfers.value.indexOf(value.golfer)
            if (viewModel.selected.contains(index)) {
                // Unselecting is allowed even when the limit is reached.
                viewModel.selected.remove(index)
            } else if (viewModel.canSelectMore) {
                // Reached only while canSelectMore holds; with 3 free places and 3 picks, tapping
                // a fourth golfer changes nothing.
                viewModel.selected.add(index)
            }
            // Called after every golfer tap, including one ignored at the limit.
            viewModel.reload()
        }
    }
}
