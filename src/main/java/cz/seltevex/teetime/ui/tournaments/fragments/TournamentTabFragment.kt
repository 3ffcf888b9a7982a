/*
 * Shows one tournament as tabbed pages. It reads the tournament id, admin flag, community id and
 * name from the fragment arguments, configures a TournamentViewModel with them and starts
 * downloadCategories. That same view model is given to a SectionsPagerAdapter whose pages appear
 * in a ViewPager linked to a TabLayout. The options menu shows either add_favorite or
 * remove_favorite depending on viewModel.isFavorite. Choosing one calls the view model and
 * invalidates the menu, so onPrepareOptionsMenu redraws it.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentViewModel
import cz.seltevex.teetime.utils.localized

class TournamentTabFragment : BasicFragment() {
    /** adapter for viewpager*/
    private lateinit var sectionsPagerAdapter: SectionsPagerAdapter

    /**viewmodel of fragment*/
    private lateinit var viewModel: TournamentViewModel

    /**
     * These are the Bundle keys that callers must use when they pass arguments to this fragment.
     */
    companion object {
        /** variables for using arguments*/
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val TOURNAMENT_NAME = "TOURNAMENT_NAME"
        val ADMIN_MODE = "ADMIN_MODE"
        val COMMUNITY_ID = "COMMUNITY_ID"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tournament_tabs, container, false)
        val tournamentViewModel: TournamentViewModel by viewModels()
        viewModel = tournamentViewModel

        //configure variables for received parameters
        val tournamentId = arguments?.getInt(TOURNAMENT_ID) ?: -1
        // Only missing arguments as a whole give the -1 id and false. If a Bundle exists but lacks
        // the key, getInt yields 0 and getBoolean yields false.
        tournamentViewModel.adminMode = arguments?.getBoolean(ADMIN_MODE)?: false
        // This is null only when there are no arguments at all. An absent key inside an existing
        // Bundle gives 0.
        tournamentViewModel.communityId = arguments?.getInt(COMMUNITY_ID)
        tournamentViewModel.downloadCategories(tournamentId)
        // The cast requires the hosting activity to be an AppCompatActivity, and it throws if it
        // is not.
        val ab = (this.activity as AppCompatActivity).supportActionBar
        if (ab != null) {
            // When no tournament name was passed, the title falls back to the localized DETAIL
            // string.
            ab.title = arguments?.getString(TOURNAMENT_NAME) ?: localized(R.string.DETAIL)
        }

        // Create the adapter that will return a fragment for each section.
        sectionsPagerAdapter =
            SectionsPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner,
                tournamentViewModel
            )

        // Set up the ViewPager with the sections adapter.
        val viewPager: ViewPager = view.findViewById(R.id.viewPager)
        viewPager.adapter = sectionsPagerAdapter
        viewPager.currentItem = 0

        val tabLayout: TabLayout = view.findViewById(R.id.tabLayout)
        // The tab labels come from the pager adapter's page titles.
        tabLayout.setupWithViewPager(viewPager)

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.tournament_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The options menu can be prepared before onCreateView assigns viewModel. Without this
        // check, reading the lateinit field would throw UninitializedPropertyAccessException.
        if (this::viewModel.isInitialized) {
            // Exactly one of the two favorite items is visible at any time.
            if (viewModel.isFavorite) {
                menu.findItem(R.id.add_favorite).isVisible = false
                menu.findItem(R.id.remove_favorite).isVisible = true
            } else {
                menu.findItem(R.id.add_favorite).isVisible = true
                menu.findItem(R.id.remove_favorite).isVisible = false
            }
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_favorite -> {
                viewModel.addFavorite()
                // Invalidating the menu makes onPrepareOptionsMenu run again and re-read
                // isFavorite.
                activity?.invalidateOptionsMenu()
                return true
            }
            R.id.remove_favorite -> {
                viewModel.removeFavorite()
                activity?.invalidateOptionsMenu()
                return true
            }
        }
        // Unhandled ids return false so that other handlers can process them.
        return false
    }

}
