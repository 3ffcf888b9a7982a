/*
 * Shows a tournament's live leaderboard for one category at a time. The tournament id and category
 * list arrive in the arguments; the categories go into the inherited categories LiveData, whose
 * observer forwards them to the view model. Picking a category through the inherited picker ends
 * in selectCategory, which sets the view model's category, and its observer updates the title
 * text. Downloads run on swipe-to-refresh and on a TournamentFilterChanged bus event, and the view
 * model's data feeds the adapter.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentLiveLeaderboardBinding
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringLeaderboardViewModel

class LiveLeaderboardFragment : TournamentCategoryBasedFragment() {

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val CATEGORIES = "CATEGORIES"
    }

    lateinit var viewModel: LiveScoringLeaderboardViewModel
    lateinit var adapter: LeaderboardAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil.inflate<FragmentLiveLeaderboardBinding>(
            inflater,
            R.layout.fragment_live_leaderboard,
            container,
            false
        )

        val viewModel: LiveScoringLeaderboardViewModel by viewModels()
        // getInt yields 0 when arguments exist without this key, and the safe call yields null
        // when there are no arguments.
        viewModel.tournamentId = arguments?.getInt(TOURNAMENT_ID)
        // The observer registered below still receives this value once the view lifecycle becomes
        // active, since LiveData delivers its latest value to new active observers.
        categories.value = arguments?.getSerializable(CATEGORIES) as List<TournamentCategory>

        setupLoading(viewModel, true)

        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        this.adapter = LeaderboardAdapter(requireContext())
        binding.recyclerView.adapter = adapter

        binding.swipeContainer.setOnRefreshListener { viewModel.download() }

        // The picker lists the view model's categories, which are an empty list before the first
        // update.
        binding.root.findViewById<View>(R.id.categoryView).setOnClickListener {

            openPicker(viewModel.categories.value, this)

        }

        categories.observe(viewLifecycleOwner, Observer { viewModel.setCategories(it) })
        viewModel.category.observe(viewLifecycleOwner, Observer {
            // A null category leaves the title empty.
            binding.root.findViewById<TextView>(R.id.categoryTitleView).text = it?.name
        })

        viewModel.data.observe(viewLifecycleOwner, Observer { list ->
            adapter.setData(list)
        })

        return binding.root
    }

    @Subscribe
    fun onFilterChanged(args: TournamentFilterChanged) {
        // Reloads using the view model's current tournament id and category.
        viewModel.download()
    }

    /**
     * Called by the picker opened from the category view; the new value reaches the title
     * observer.
     */
    override fun selectCategory(tournamentCategory: TournamentCategory) {
        viewModel.category.value = tournamentCategory
    }
}
