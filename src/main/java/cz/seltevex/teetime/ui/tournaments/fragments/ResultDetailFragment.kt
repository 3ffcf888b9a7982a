/*
 * Shows a tournament result detail list: the fragment copies its navigation arguments into a
 * ResultDetailViewModel and calls download() only after the ids are set. It then binds the view
 * model to a RecyclerView layout. The golferName LiveData sets the action bar title, and the rows
 * LiveData feeds a ResultDetailAdapter that reports taps back through onClick.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.ResultDetailViewModel

class ResultDetailFragment : BasicFragment(), ClickListener<ResultDetailViewModel.ViewType> {

    /**
     * Assigned in onCreateView and read by onClick to build the navigation arguments.
     */
    private lateinit var viewModel: ResultDetailViewModel

    private lateinit var adapter: ResultDetailAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentRecyclerviewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)

        val resultDetailViewModel: ResultDetailViewModel by viewModels()
        setupLoading(resultDetailViewModel)

        // A missing arguments bundle or flag both fall back to false, so the screen defaults to
        // showing no full-results row.
        resultDetailViewModel.showFullResults = arguments?.getBoolean(SHOW_FULL_RESULTS, false) ?: false
        // This key has no containsKey check, so a bundle without it gives 0 from Bundle.getInt,
        // while a missing bundle gives null.
        resultDetailViewModel.tournamentId = arguments?.getInt(TOURNAMENT_ID)
        // The golfer ids are assigned only when present, so an absent key leaves the view model's
        // own value instead of becoming 0.
        if (arguments?.containsKey(GOLFER_ID_FED) == true) {
            resultDetailViewModel.golferIdFed = arguments?.getInt(GOLFER_ID_FED)
        }
        if (arguments?.containsKey(GOLFER_ID_TT) == true) {
            resultDetailViewModel.golferIdTt = arguments?.getInt(GOLFER_ID_TT)
        }

        resultDetailViewModel.golferName.observe(viewLifecycleOwner) {
            (activity as AppCompatActivity).supportActionBar?.title = it
        }
        resultDetailViewModel.download()

        this.viewModel = resultDetailViewModel
        binding.viewModel = resultDetailViewModel
        binding.lifecycleOwner = this

        adapter = ResultDetailAdapter(this, requireContext())
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // This observer is added after download() starts, but LiveData hands a new observer its
        // latest value, so rows posted earlier still reach the adapter.
        resultDetailViewModel.rows.observe(viewLifecycleOwner) { rows ->
            adapter.setData(rows)
        }
        return binding.root
    }

    /**
     * Only the fullResults row reacts. Its tournament id and name are passed under
     * TournamentTabFragment's keys.
     */
    override fun onClick(value: ResultDetailViewModel.ViewType) {
        when (value) {
            is ResultDetailViewModel.ViewType.fullResults -> {
                navigateTo(
                    R.id.navigation_tournament_tab, bundleOf(
                        TournamentTabFragment.TOURNAMENT_ID to viewModel.tournamentId,
                        TournamentTabFragment.TOURNAMENT_NAME to viewModel.tournamentName
                    )
                )
            }
            else -> {}
        }
    }

    companion object {
        /**
         * Argument keys: the three ids are read as Int and SHOW_FULL_RESULTS as Boolean.
         */
        val GOLFER_ID_FED = "GOLFER_ID_FED"
        val GOLFER_ID_TT = "GOLFER_ID_TT"
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val SHOW_FULL_RESULTS = "SHOW_FULL_RESULTS"
    }
}
