/*
 * Shows one LiveFlightFragment page per entry in the view model's flights LiveData. The page count
 * and each page's argument are read from the current list when they are requested. The observer
 * registered at construction calls notifyDataSetChanged for every non-null list, so the pager asks
 * for them again.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringViewModel

class FlightsPagerAdapter(fm: FragmentManager, val lifecycleOwner: LifecycleOwner, val viewModel: LiveScoringViewModel) : FragmentPagerAdapter(fm) {

    init {
        viewModel.flights.observe(lifecycleOwner, Observer {
            it?.let {
                notifyDataSetChanged()
            }
        })
    }

    /**
     * A null list or a position past its end yields a fragment with no flight argument.
     */
    override fun getItem(position: Int): Fragment {
        val fragment = LiveFlightFragment()
        viewModel.flights.value?.let {
            if (it.size > position) {
                fragment.arguments = bundleOf(Pair(LiveFlightFragment.FLIGHT_EXTRA, it[position]))
                return fragment
            }
        }
        return fragment
    }

    override fun getCount(): Int {
        viewModel.flights.value?.let {
            return it.size
        }
        return 0
    }

    /**
     * Titles are one-based, so position 0 becomes "Flight 1".
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return "Flight ${position + 1}"
    }
}
