/*
 * Shows a tournament round's flights as pages of a ViewPager and keeps the action bar title and
 * options menu in step with the selected page. Fragment arguments are copied into a
 * fragment-scoped LiveScoringViewModel, which downloads flights only when it holds none yet. When
 * a non-null flight list arrives, the pager moves to viewModel.myFlightIndex if one is set. Menu
 * items then lead to the leaderboard, back to that flight's page, or to refreshments for the
 * course.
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
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.observeFreshly
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringViewModel

class LiveScoringFragment : BasicFragment() {

    private lateinit var sectionsPagerAdapter: FlightsPagerAdapter

    private lateinit var viewModel: LiveScoringViewModel

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val TOURNAMENT_ROUND = "TOURNAMENT_ROUND"
        val COURSE_ID = "COURSE_ID"
        val SHOW_REFRESHMENTS = "SHOW_REFRESHMENTS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu below are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_livescoring, container, false)

        // The viewModels() delegate scopes the view model to this fragment, so it outlives view
        // recreation; the null check on flights relies on that to skip a second download.
        val viewModel: LiveScoringViewModel by viewModels()
        this.viewModel = viewModel

        // The -1 fallback applies only when there are no arguments at all; with a Bundle that
        // lacks the key, getInt gives 0 and getBoolean gives false.
        val idTournament = arguments?.getInt(TOURNAMENT_ID) ?: -1
        val idTournamentRound = arguments?.getInt(TOURNAMENT_ROUND) ?: -1
        val idCourse = arguments?.getInt(COURSE_ID) ?: -1
        val showRefreshments = arguments?.getBoolean(SHOW_REFRESHMENTS) ?: false

        // Only idTournament is set through LiveData; the other three are written as plain
        // properties.
        viewModel.idTournament.value = idTournament
        viewModel.idTournamentRound = idTournamentRound
        viewModel.idCourse = idCourse
        viewModel.showRefreshments = showRefreshments

        if (viewModel.flights.value == null) {
            viewModel.downloadFlights()
        }

        // Create the adapter that will return a fragment for each flight.
        sectionsPagerAdapter = FlightsPagerAdapter(childFragmentManager, viewLifecycleOwner, viewModel)

        // Set up the ViewPager with the sections adapter.
        val viewPager: ViewPager = root.findViewById(R.id.viewPager)
        viewPager.adapter = sectionsPagerAdapter
        viewPager.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) { /* No-op */
            }

            override fun onPageSelected(position: Int) {
                (activity as AppCompatActivity).supportActionBar?.let {
                    // The title counts from one, so position 0 of a five-page adapter shows
                    // "Flight 1 / 5". It is set only on a page change.
                    it.title = "Flight ${position + 1} / ${sectionsPagerAdapter.count}"
                }

                // Forces onPrepareOptionsMenu to run again, so my_flight and refreshments
                // visibility follow the new page.
                activity?.invalidateOptionsMenu()
            }

            override fun onPageScrollStateChanged(state: Int) { /* No-op */
            }
        })

        viewModel.flights.observeFreshly(viewLifecycleOwner) {
            if (it != null) {
                viewModel.myFlightIndex?.let {
                    // Jumps without animation.
                    viewPager.setCurrentItem(it, false)
                }
            }
        }

        return root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.livescoring_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // If myFlightIndex is null, neither item is touched and both keep their visibility from
        // the menu resource. With index 2 on page 2, my_flight is hidden and refreshments shows
        // only when showRefreshments is true.
        viewModel.myFlightIndex?.let {
            menu.findItem(R.id.my_flight).isVisible = view!!.findViewById<ViewPager>(R.id.viewPager).currentItem != it
            menu.findItem(R.id.refreshments).isVisible = view!!.findViewById<ViewPager>(R.id.viewPager).currentItem == it &&  viewModel.showRefreshments
        }
    }

    /**
     * Only the leaderboard branch returns true. my_flight and refreshments are acted on but still
     * fall through to return false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.leaderboard -> {
                navigateTo(R.id.navigation_leaderboard,
                        bundleOf(
                                LiveLeaderboardFragment.TOURNAMENT_ID to viewModel.idTournament.value,
                                LiveLeaderboardFragment.CATEGORIES to viewModel.categories.value
                        )
                )
                return true
            }
        }
        if (item.itemId == R.id.my_flight) {
            viewModel.myFlightIndex?.let {
                (view!!.findViewById(R.id.viewPager) as ViewPager).setCurrentItem(it, true)
            }
        } else if (item.itemId == R.id.refreshments) {
            navigateTo(R.id.navigation_refreshment, bundleOf(
                    RefreshmentsFragment.COURSE_ID_EXTRA to viewModel.idCourse)
            )
        }
        // False is also returned for ids this method does not handle.
        return false
    }
}
