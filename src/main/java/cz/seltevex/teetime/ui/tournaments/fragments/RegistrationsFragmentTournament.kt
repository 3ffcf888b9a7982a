/*
 * Shows a tournament's registrations for a chosen category, with pull-to-refresh and, in admin
 * mode, a button to the community registrations screen. onCreateView builds a
 * RegistrationsViewModel from the fragment arguments, stores it in the viewModel field and wires
 * views and LiveData observers to it, refilling the adapter whenever its data changes. The
 * fragment is on the event bus from onCreate to onDestroy, so events can arrive before
 * onCreateView has run. Tapping a registration opens the personal screen for its id.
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
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.squareup.otto.Subscribe

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentTournamentRegistrationsBinding
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.services.bus.TournamentRegistrationChanged
import cz.seltevex.teetime.services.internet.dto.TournamentRegistration
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.fragment.CommunityTournamentRegistrationsFragment
import cz.seltevex.teetime.ui.golfer.fragment.PersonalFragment
import cz.seltevex.teetime.ui.tournaments.viewmodels.RegistrationsViewModel

class RegistrationsFragmentTournament : TournamentCategoryBasedFragment(), ClickListener<TournamentRegistration> {

    /**
     * Set only in onCreateView; the bus handlers check isInitialized before touching it.
     */
    lateinit var viewModel: RegistrationsViewModel
    lateinit var adapter: RegistrationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans the whole fragment lifetime, not just the view's, and is paired with
        // unregister in onDestroy.
        BusProvider.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    /**
     * Any registration change reloads the list once onCreateView has set viewModel.
     */
    @Subscribe
    fun onRegistrationChanged(event: TournamentRegistrationChanged) {
        if (::viewModel.isInitialized) viewModel.download()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding = DataBindingUtil.inflate<FragmentTournamentRegistrationsBinding>(
            inflater,
            R.layout.fragment_tournament_registrations,
            container,
            false
        )
        // Scoped to the fragment, so a recreated view gets the same view model, and the arguments
        // are written into it again each time.
        val viewModel by viewModels<RegistrationsViewModel>()
        // getInt gives 0 for a missing key, so the id is null only when there is no arguments
        // bundle.
        viewModel.tournamentId = arguments?.getInt(TournamentTabFragment.TOURNAMENT_ID)
        viewModel.communityId = arguments?.getInt(TournamentTabFragment.COMMUNITY_ID)
        // A missing bundle or key both mean false, which hides nextButton.
        viewModel.adminMode = arguments?.getBoolean(TournamentTabFragment.ADMIN_MODE) ?: false

        setupLoading(viewModel, true)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        adapter = RegistrationsAdapter(this, requireContext())
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        binding.root.findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener {
            viewModel.download()
        }

        binding.root.findViewById<View>(R.id.categoryView).setOnClickListener {
            // This fragment is passed to the picker; its selectCategory override writes the chosen
            // category into the view model.
            openPicker(viewModel.categories.value, this@RegistrationsFragmentTournament)
        }

        binding.root.findViewById<Button>(R.id.nextButton).setOnClickListener {
            val args = bundleOf(CommunityTournamentRegistrationsFragment.COMMUNITY_ID to viewModel.communityId, CommunityTournamentRegistrationsFragment.TOURNAMENT_ID to viewModel.tournamentId)
            navigateTo(R.id.navigation_community_registrations, args)
        }
        binding.root.findViewById<Button>(R.id.nextButton).visibility = if (viewModel.adminMode) View.VISIBLE else View.GONE


        // Categories held by the base class are copied into the view model on each change;
        // observing with viewLifecycleOwner ends the updates when the view is destroyed.
        categories.observe(viewLifecycleOwner) {
            viewModel.setCategories(it)
        }

        viewModel.category.observe(viewLifecycleOwner) {
            // A null category clears the title.
            binding.root.findViewById<TextView>(R.id.categoryTitleView).text = it?.name
        }
        viewModel.data.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return binding.root
    }

    override fun onClick(value: TournamentRegistration) {
        // The registration's own id is passed as GOLFER_ID.
        val args = bundleOf(PersonalFragment.GOLFER_ID to value.id)
        navigateTo(R.id.navigation_personal, args)
    }

    @Subscribe
    fun onFilterChanged(args: TournamentFilterChanged) {
        // Any filter change reloads the list, the same as a registration change.
        if (::viewModel.isInitialized) viewModel.download()
    }

    override fun selectCategory(tournamentCategory: TournamentCategory) {
        viewModel.category.value = tournamentCategory
    }
}
