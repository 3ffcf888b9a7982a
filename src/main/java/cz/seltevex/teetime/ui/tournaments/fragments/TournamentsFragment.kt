/*
 * Shows a swipe-refreshable tournament list that switches between all tournaments and the user's
 * registrations. The view model owns the list and the selected viewType. The fragment restores the
 * segment from viewType, changes it and downloads only on a user tap, and pushes each observed
 * list into the adapter. A filter bus event or a pull reloads data, the menu filter item opens the
 * filter screen, and a row tap opens the tournament tab.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentTournamentsBinding
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentsViewModel

class TournamentsFragment : BasicFragment(), ClickListener<Tournament> {

    lateinit var adapter: TournamentsAdapter
    lateinit var viewModel: TournamentsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)

        // Registered in onCreate and unregistered in onDestroy, so filter events still arrive
        // while the view is gone; onFilterChanged skips them until onCreateView sets viewModel.
        BusProvider.register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_tournaments, container, false) as FragmentTournamentsBinding


        // viewModels() scopes vm to the fragment rather than its view, so viewType survives view
        // recreation; that is why the segment below is restored from it.
        val vm by viewModels<TournamentsViewModel>()

        setupLoading(vm)

        viewModel = vm
        binding.viewModel = vm
        binding.lifecycleOwner = viewLifecycleOwner

        adapter = TournamentsAdapter(this@TournamentsFragment, requireContext())

        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // A pull reloads whichever segment is checked; if neither radio button is checked, nothing
        // is requested.
        binding.root.findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener {
            when {
                requireView().findViewById<RadioButton>(R.id.allTournamentsButton).isChecked -> {
                    vm.downloadTournaments()
                }
                requireView().findViewById<RadioButton>(R.id.myReservationsButton).isChecked -> {
                    vm.downloadRegistrations()
                }
            }
        }

        // The segment is checked before the listener is attached, so restoring it starts no
        // download.
        if(vm.viewType == TournamentsViewModel.TournamentsViewType.all){
            binding.segmentedControl.check(cz.seltevex.blackbridge.R.id.allTournamentsButton)
        }else{
            binding.segmentedControl.check(cz.seltevex.blackbridge.R.id.myReservationsButton)
        }
        binding.segmentedControl.setOnCheckedChangeListener { group, checkedId ->
            when {
                // isPressed tells a user tap apart from a programmatic check() call, so only a
                // touch changes viewType and starts a download.
                checkedId == cz.seltevex.blackbridge.R.id.allTournamentsButton
                        && requireView().findViewById<RadioButton>(R.id.allTournamentsButton).isPressed -> {
                    vm.viewType = TournamentsViewModel.TournamentsViewType.all
                    vm.downloadTournaments()
                }
                checkedId == cz.seltevex.blackbridge.R.id.myReservationsButton
                        && requireView().findViewById<RadioButton>(R.id.myReservationsButton).isPressed -> {
                    vm.viewType = TournamentsViewModel.TournamentsViewType.registrations
                    vm.downloadRegistrations()
                }
            }

            // This runs for every checked change, so onPrepareOptionsMenu recomputes the filter
            // item's visibility for the new segment.
            activity?.invalidateOptionsMenu()
        }

        // Observing with viewLifecycleOwner stops delivery when this view is destroyed, so a dead
        // view's adapter is not fed.
        vm.tournaments.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })

        return binding.root
    }

    override fun onClick(value: Tournament) {
        // The id and name go to the tournament tab under TournamentTabFragment's key constants.
        navigateTo(R.id.navigation_tournament_tab, bundleOf(
                TournamentTabFragment.TOURNAMENT_ID to value.id,
                TournamentTabFragment.TOURNAMENT_NAME to value.name
        ))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.tournaments_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // This uses requireView, so it only works while the view exists; the filter item shows
        // only while the all-tournaments segment is checked.
        menu.findItem(R.id.filter).isVisible = requireView().findViewById<RadioButton>(R.id.allTournamentsButton).isChecked
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if(item.itemId == R.id.filter){
            navigateTo(R.id.navigation_tournament_filter)
            true
        }else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        // This is re-checked on each resume, so logging in or out elsewhere shows or hides the
        // segment switch.
        requireView().findViewById<FrameLayout>(R.id.segmentedControl_container).visibility = if(UserManager.isLogged()) View.VISIBLE else View.GONE

        // Registrations are refetched on every resume, so changes made elsewhere appear; the
        // all-tournaments list is not reloaded here.
        if(viewModel.viewType == TournamentsViewModel.TournamentsViewType.registrations) {
            viewModel.downloadRegistrations()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    @Subscribe
    fun onFilterChanged(args: TournamentFilterChanged){
        if (::viewModel.isInitialized) viewModel.downloadTournaments()
    }
}
