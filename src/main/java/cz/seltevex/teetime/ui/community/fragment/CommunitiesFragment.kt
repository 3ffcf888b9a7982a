/*
 * Shows the user's communities and pending invitations in one pull-to-refresh list, and sends taps
 * and the add menu item to other screens. The view model is created in onCreateView, kept in a
 * field and bound to the layout. Its rows LiveData feeds the adapter, and both downloads run each
 * time the view is created and again on each swipe. The fragment is registered on the event bus
 * from onCreate until onDestroy, so those two calls must stay paired.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunitiesViewModel

class CommunitiesFragment : BasicFragment(), ClickListener<CommunitiesViewModel.ViewType> {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Registered here rather than with the view, so it stays subscribed while the view is torn
        // down on the back stack; the matching unregister is in onDestroy.
        BusProvider.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recyclerview, container, false
        )
        // The viewModels delegate scopes the instance to this fragment, so a recreated view gets
        // the same view model and the rows it already holds.
        val viewModel by viewModels<CommunitiesViewModel>()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        adapter = CommunitiesAdapter(this, requireContext())
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // A pull reloads both sources, each with its own call, so any new source must be added
        // here and in the initial load below.
        binding.root.findViewById<SwipeRefreshLayout>(R.id.swipe_container).setOnRefreshListener {
            viewModel.downloadCommunities()
            viewModel.downloadInvitations()
        }

        // Observing with viewLifecycleOwner rather than this ends the observation when the view is
        // destroyed, so a second onCreateView does not leave two observers feeding the adapter.
        viewModel.rows.observe(viewLifecycleOwner) { adapter.setData(it) }
        // Runs on every view creation, including a return from the back stack, so the list is
        // reloaded after the detail or create screen is left.
        viewModel.downloadCommunities()
        viewModel.downloadInvitations()
        return binding.root
    }

    override fun onClick(value: CommunitiesViewModel.ViewType) {
        // Community rows open their detail; an invitation (a community too) opens the detail of
        // the inviting community, where it is accepted or refused.
        when (value) {
            is CommunitiesViewModel.ViewType.CommunityViewType -> {
                navigateTo(
                    R.id.navigation_community_detail,
                    bundleOf(CommunityDetailFragment.COMMUNITY_OBJ to value.value)
                )
            }
            is CommunitiesViewModel.ViewType.InvitationViewType -> {
                navigateTo(
                    R.id.navigation_community_detail,
                    bundleOf(CommunityDetailFragment.COMMUNITY_OBJ to value.value)
                )
            }
            else -> {}
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The plus item from add_menu opens community creation with no arguments; any other
            // item falls through to the default handling.
            R.id.plusButton -> {
                navigateTo(R.id.navigation_create_community)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusProvider.unregister(this)
    }

    /**
     * Both fields are set in onCreateView; reading either one before that throws, since they are
     * lateinit.
     */
    lateinit var viewModel: CommunitiesViewModel
    lateinit var adapter: CommunitiesAdapter
}
