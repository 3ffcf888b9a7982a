/*
 * Shows a tournament's results list with a category picker, pull-to-refresh and a tap-through to
 * one golfer's result detail. onCreateView builds a ResultsViewModel from the fragment arguments
 * and binds it to the layout. Its observers push categories received from the parent into the view
 * model, put the chosen category's name in the title and feed result data to ResultsAdapter. Row
 * taps arrive in onClick, picker choices in selectCategory and Otto bus filter events in
 * onFilterChanged. All three use the viewModel field set in onCreateView, so they need the view to
 * have been created first.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentTournamentResultsBinding
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentResult
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment.Companion.ADMIN_MODE
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment.Companion.TOURNAMENT_ID
import cz.seltevex.teetime.ui.tournaments.viewmodels.ResultsViewModel

class ResultsBasedFragmentTournament : TournamentCategoryBasedFragment(), ClickListener<TournamentResult> {

    lateinit var adapter: ResultsAdapter
    lateinit var viewModel: ResultsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentTournamentResultsBinding>(inflater, R.layout.fragment_tournament_results, container, false)
        val viewModel: ResultsViewModel by viewModels()
        // With no arguments this is null; with arguments that lack the key, Bundle.getInt gives 0
        // instead.
        viewModel.tournamentId = arguments?.getInt(TOURNAMENT_ID)
        viewModel.adminMode = arguments?.getBoolean(ADMIN_MODE)?:false
        setupLoading(viewModel, true)
        // The delegate above is a local, so the field is assigned here to let onClick,
        // selectCategory and onFilterChanged reach the same instance.
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Passing this makes the fragment the click target, so row taps come back through onClick.
        adapter = ResultsAdapter(this, requireContext())
        binding.recyclerView.adapter = adapter

        val swipeContainer = binding.swipeContainer
        swipeContainer.setOnRefreshListener { viewModel.download() }

        binding.root.findViewById<View>(R.id.categoryView).setOnClickListener {
            openPicker(viewModel.categories.value, this)
        }
        categories.observe(viewLifecycleOwner, Observer {
            // Only changed lists are forwarded, so an equal list emitted again does not call
            // setCategories a second time.
            if (viewModel.categories.value != it) {
                viewModel.setCategories(it)
            }
        })
        viewModel.category.observe(viewLifecycleOwner, Observer {
            binding.root.findViewById<TextView>(R.id.categoryTitleView).text = it?.name
        })
        viewModel.data.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })

        val goNextButton = binding.root.findViewById<Button>(R.id.nextButton)
        // GONE, not INVISIBLE, so outside admin mode the button also takes no layout space.
        goNextButton.visibility = if (viewModel.adminMode) View.VISIBLE else View.GONE

        return binding.root
    }

    override fun onClick(value: TournamentResult) {
        // The tournament id passed on is the view model's nullable value read from the arguments.
        navigateTo(R.id.navigation_tournament_result_detail,
            bundleOf(
                ResultDetailFragment.GOLFER_ID_FED to value.idGolfer,
                ResultDetailFragment.TOURNAMENT_ID to viewModel.tournamentId
            )
        )
    }

    override fun selectCategory(tournamentCategory: TournamentCategory) {
        viewModel.category.value = tournamentCategory
    }

    @Suppress("unused")
    @Subscribe
    fun onFilterChanged(args: TournamentFilterChanged) {
        viewModel.download()
    }
}
