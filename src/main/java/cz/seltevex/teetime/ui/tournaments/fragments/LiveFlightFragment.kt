/*
 * Shows one scoring flight's live hole scores in a list and lets the user enter scores for a hole.
 * The flight comes from the fragment arguments into the view model, which downloads scores on
 * creation and on swipe-to-refresh and publishes rows that feed the adapter. Tapping a hole row
 * opens a score entry dialog whose result returns through onSelected and is handed to the view
 * model. A self-checkin timer is created in onResume and destroyed in onPause.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.model.ScoringFlight
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.LiveScoreEntryFragment
import cz.seltevex.teetime.ui.LiveScoreEntryListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringFlightViewModel

class LiveFlightFragment: BasicFragment(), ClickListener<LiveScoringFlightViewModel.ViewType>, LiveScoreEntryListener {

    companion object {
        /**
         * Arguments key under which callers must store a serializable ScoringFlight, because
         * onCreateView casts it to a non-null ScoringFlight.
         */
        val FLIGHT_EXTRA = "FLIGHT"
    }

    lateinit var viewModel: LiveScoringFlightViewModel

    lateinit var adapter: LiveFlightAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)

        // The delegate is local, so the instance is copied into the field for onPause, onResume
        // and onSelected, which all run after onCreateView.
        val viewModel: LiveScoringFlightViewModel by viewModels()
        this.viewModel = viewModel
        viewModel.flight.value = arguments?.getSerializable(FLIGHT_EXTRA) as ScoringFlight
        setupLoading(viewModel, true)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The fragment itself is the click listener, so row taps arrive in onClick.
        this.adapter = LiveFlightAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter

        binding.swipeContainer.setOnRefreshListener { viewModel.downloadScore() }

        // Rows are observed against the view's lifecycle, so the observer is removed when the view
        // is destroyed while the fragment lives on.
        viewModel.rows.observe(viewLifecycleOwner, Observer { list ->
            adapter.setData(list)
        })

        viewModel.downloadScore()

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Destroying the timer here, paired with creating it in onResume, stops it whenever the
        // fragment leaves the resumed state.
        viewModel.destorySelfcheckinTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.createSelfchekinTimer()
    }

    override fun onSelected(values: List<GolferLiveHoleScore>) {
        // Receives the scores entered in the dialog opened by onClick.
        viewModel.postData(values)
    }

    override fun onDismissed() {

    }

    override fun onClick(value: LiveScoringFlightViewModel.ViewType) {
        if (value is LiveScoringFlightViewModel.ViewType.Hole) {
            // Score entry is only offered when at least one player of the hole can be edited
            if (value.hole.players.any { player -> player.editable }) {
                // Passing this fragment as the dialog's listener routes its result to onSelected
                // and onDismissed.
                val fragment = LiveScoreEntryFragment(value.hole, this)
                fragment.show(parentFragmentManager, null)
            }
        }
    }

}
