/*
 * Builds the tournament start-list screen: it inflates a data-bound layout, sets up a
 * StartlistViewModel from the fragment arguments, and feeds the model's data into a
 * StartlistAdapter. The category list inherited from the base class flows into the model. Picks
 * made in the category picker come back through selectCategory, and the chosen category's name
 * then appears in the title view. Swipe-to-refresh, the round buttons and filter-change bus events
 * all act on the model. The lateinit viewModel field is set only in onCreateView, so
 * onFilterChanged and selectCategory would throw if called before it.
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
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentTournamentStartlistBinding
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.ui.community.fragment.CommunityStartlistEditFragment
import cz.seltevex.teetime.ui.tournaments.viewmodels.StartlistViewModel

class StartlistBasedFragmentTournament : TournamentCategoryBasedFragment() {

    lateinit var viewModel: StartlistViewModel
    lateinit var adapter: StartlistAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<FragmentTournamentStartlistBinding>(
                inflater,
                R.layout.fragment_tournament_startlist,
                container,
                false
            )

        val model: StartlistViewModel by viewModels()
        viewModel = model
        // Without arguments tournamentId stays null; with arguments but no key, getInt yields 0.
        model.tournamentId = arguments?.getInt(TournamentTabFragment.TOURNAMENT_ID)
        // Defaults to false when arguments are missing, which hides the edit button below.
        model.adminMode = arguments?.getBoolean(TournamentTabFragment.ADMIN_MODE) ?: false

        setupLoading(model, true)

        binding.viewModel = model

        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this

        adapter = StartlistAdapter(requireContext())

        binding.recyclerView.adapter = adapter

        binding.swipeContainer.setOnRefreshListener { model.download() }

        binding.root.findViewById<View>(R.id.categoryView).setOnClickListener {
            openPicker(model.categories.value, this)
        }

        // Each new category list from the base class is pushed into the model; observing with
        // viewLifecycleOwner ties the observer to this view's lifetime.
        categories.observe(viewLifecycleOwner) {
            model.setCategories(it)
        }

        model.category.observe(viewLifecycleOwner) {
            binding.root.findViewById<TextView>(R.id.categoryTitleView).text = it?.name
        }

        model.data.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        binding.root.findViewById<Button>(R.id.nextButton).setOnClickListener {
            navigateTo(R.id.navigation_community_startlist_edit, bundleOf(CommunityStartlistEditFragment.TOURNAMENT_ID to model.tournamentId))
        }
        // Visibility is decided once at view creation, so a later adminMode change would not show
        // or hide the button.
        binding.root.findViewById<Button>(R.id.nextButton).setVisibility(if (model.adminMode) View.VISIBLE else View.GONE)

        // Maps each of the four round buttons to round numbers 1 to 4; any other checked id leaves
        // roundNumber unchanged.
        binding.roundSelector.setOnCheckedChangeListener { btn, id ->
            when (id) {
                R.id.round1Button -> model.roundNumber.value = 1
                R.id.round2Button -> model.roundNumber.value = 2
                R.id.round3Button -> model.roundNumber.value = 3
                R.id.round4Button -> model.roundNumber.value = 4
            }
        }

        return binding.root
    }

    @Subscribe
    fun onFilterChanged(args: TournamentFilterChanged) {
        // Every filter-change event re-downloads the start list, whatever the event's content.
        viewModel.download()
    }

    override fun selectCategory(tournamentCategory: TournamentCategory) {
        // Setting the category triggers the observer that updates the title text.
        viewModel.category.value = tournamentCategory
    }
}
