/*
 * Shows one tournament's teams, filtered by a chosen category, and keeps the list current through
 * the event bus and a shared view model. The fragment joins the bus in onCreate, but viewModel is
 * only assigned in onCreateView, so each bus handler checks that it is initialized first.
 * onCreateView reads the tournament id and admin flag from the arguments, binds the layout, and
 * observes the category and data LiveData. Categories flow from the inherited categories LiveData
 * into the view model; a pick made in the category picker comes back through selectCategory and
 * updates the title.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentTournamentTeamsBinding
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentTeam
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.CategoriesEditedEvent
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.fragment.CommunityTeamEditFragment
import cz.seltevex.teetime.ui.golfer.fragment.PersonalFragment
import cz.seltevex.teetime.ui.tournaments.viewmodels.TeamsViewModel

/**
 * Team list for one tournament; taps open the personal profile screen, passing the team's id as
 * the golfer id. In admin mode a tap opens the team's edit form, and the plus a new team's.
 */
class TeamsFragmentTournament : TournamentCategoryBasedFragment(), ClickListener<TournamentTeam> {

    /**
     * Assigned in onCreateView and replaced by a new adapter each time the view is recreated.
     */
    lateinit var adapter: TeamsAdapter
    /**
     * Lateinit because bus events can arrive between onCreate and onCreateView.
     */
    lateinit var viewModel: TeamsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not the view lifetime, so handlers may run
        // while no view exists.
        BusProvider.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    @Subscribe
    fun onCatsChanged(event: CategoriesEditedEvent) {
        if (::viewModel.isInitialized) viewModel.downloadTeamCategories()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentTournamentTeamsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tournament_teams,
            container,
            false
        )

        // viewModels() scopes the instance to this fragment, so the same view model survives view
        // recreation; the field is set below so handlers and menu code can reach it.
        val viewModel by viewModels<TeamsViewModel>()
        // With no arguments this is null; with arguments but no such key, Bundle.getInt returns 0.
        viewModel.tournamentId = arguments?.getInt(TournamentTabFragment.TOURNAMENT_ID)
        viewModel.adminMode = arguments?.getBoolean(TournamentTabFragment.ADMIN_MODE) ?: false
        // The plus button menu is shown only in admin mode.
        setHasOptionsMenu(viewModel.adminMode)

        setupLoading(viewModel, true)

        this.viewModel = viewModel
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in binding expressions would not update the
        // layout.
        binding.lifecycleOwner = this

        adapter = TeamsAdapter(this, requireContext())
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        binding.root.findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener { viewModel.download() }

        binding.root.findViewById<View>(R.id.categoryView).setOnClickListener {
            openPicker(viewModel.categories.value, this)
        }

        // Every category list the base class emits is handed on to the view model.
        categories.observe(viewLifecycleOwner) { viewModel.setCategories(it) }

        viewModel.category.observe(viewLifecycleOwner) {
            // A null category clears the title.
            binding.root.findViewById<TextView>(R.id.categoryTitleView).text = it?.name
        }

        viewModel.data.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return binding.root
    }

    /**
     * Called only when setHasOptionsMenu(true) was set, that is in admin mode.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.plusButton) {
            // No TEAM_ID is passed, so the edit screen gets only the tournament.
            navigateTo(R.id.navigation_community_team_edit, bundleOf(
                CommunityTeamEditFragment.TOURNAMENT_ID to viewModel.tournamentId
            ))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(value: TournamentTeam) {
        // Admins edit the tapped team; the edit screen gets its id and name as well as the
        // tournament.
        if (viewModel.adminMode) navigateTo(R.id.navigation_community_team_edit, bundleOf(
            CommunityTeamEditFragment.TOURNAMENT_ID to viewModel.tournamentId,
            CommunityTeamEditFragment.TEAM_ID to value.id,
            CommunityTeamEditFragment.TEAM_NAME to value.name
        ))
        else navigateTo(
            R.id.navigation_personal,
            bundleOf(PersonalFragment.GOLFER_ID to value.id)
        )
    }

    @Subscribe
    fun onFilterChanged(args: TournamentFilterChanged) {
        if (::viewModel.isInitialized) viewModel.download()
    }

    /**
     * Picker callback; setting the value fires the title observer. It assumes onCreateView has
     * already assigned viewModel.
     */
    override fun selectCategory(tournamentCategory: TournamentCategory) {
        viewModel.category.value = tournamentCategory
    }
}
