/*
 * Supplies the tournament screen's tabs to a ViewPager and picks which tabs exist from the shared
 * TournamentViewModel's adminMode. tabTypes is rebuilt on every access, and getCount, getItem and
 * getPageTitle all index into it, so positions agree only while adminMode stays the same. getItem
 * creates a new fragment with the tournament id, community id and admin flag as arguments.
 * instantiateItem then links category-based tabs, except teams, to the view model's categories so
 * they receive each list it emits.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment.Companion.ADMIN_MODE
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment.Companion.COMMUNITY_ID
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment.Companion.TOURNAMENT_ID
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentViewModel
import cz.seltevex.teetime.utils.localized

class SectionsPagerAdapter(fm: FragmentManager, val lifecycleOwner: LifecycleOwner, val viewModel: TournamentViewModel) : FragmentPagerAdapter(fm) {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position)

        // super may return a fragment the FragmentManager already holds instead of one from
        // getItem, so the categories link is made here, where both kinds pass through.
        if(fragment is TournamentCategoryBasedFragment && fragment !is TeamsFragmentTournament) {
            // A new observer is added on every instantiateItem call and is removed only when
            // lifecycleOwner is destroyed.
            viewModel.categories.observe(lifecycleOwner, Observer {
                fragment.categories.value = it
            })
        }

        return fragment
    }

    override fun getItem(position: Int): Fragment {
        val type = tabTypes[position]
        val fragment = type.fragment

        fragment.arguments = bundleOf(
            TOURNAMENT_ID to viewModel.tournamentId,
            COMMUNITY_ID to viewModel.communityId,
            ADMIN_MODE to viewModel.adminMode
        )

        return fragment
    }

    override fun getCount(): Int {
        return tabTypes.size
    }

    /**
     * Both modes yield five tabs. Admins get detail, regs, startlist, teams, results; others get
     * detail, regs, startlist, results, attachments. So position 3 is teams for admins and results
     * otherwise.
     */
    val tabTypes : MutableList<TabType> get() {
        val tabs = mutableListOf<TabType>()
        tabs.add(TabType.detail)
        tabs.add(TabType.regs)
        tabs.add(TabType.startlist)
        if (viewModel.adminMode) tabs.add(TabType.teams)
        tabs.add(TabType.results)
        if (!viewModel.adminMode) tabs.add(TabType.attachments)
        return tabs
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTypes[position].title
    }

    enum class TabType {
        detail, regs, startlist, teams, results, attachments;

        /**
         * Each read constructs a new instance, so every getItem call gets its own fragment to
         * attach arguments to.
         */
        val fragment: Fragment get() {
            return when(this) {
                detail -> TournamentDetailFragment()
                regs -> RegistrationsFragmentTournament()
                startlist -> StartlistBasedFragmentTournament()
                teams -> TeamsFragmentTournament()
                results -> ResultsBasedFragmentTournament()
                attachments -> TournamentAttachmentsFragment()
            }
        }

        /**
         * Resolved through localized on each read, so a title reflects what localized returns when
         * it is called.
         */
        val title: String get() {
            return when(this) {
                detail -> localized(R.string.DETAIL)
                regs -> localized(R.string.REGISTERED_PEOPLE)
                startlist -> localized(R.string.STARTLIST)
                teams -> localized(R.string.TEAMS)
                results -> localized(R.string.RESULTS)
                attachments -> localized(R.string.ATTACHMENTS)
            }
        }
    }

}
