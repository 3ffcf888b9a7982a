/*
 * Builds the My Golf menu from the rows that MyGolfViewModel makes and sends each tap to the
 * matching screen. The view model also supplies the golfer id passed to the personal page and to
 * the played games list. The own-game entry chooses its destination from Storage.ownGame at the
 * moment of the tap. The onClick handler reads the viewModel field, which is assigned in
 * onCreateView before the adapter can report any tap.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.golfer.fragment.PersonalFragment
import cz.seltevex.teetime.ui.golfer.fragment.PlayedGamesFragment
import cz.seltevex.teetime.ui.user.viewmodel.MyGolfViewModel
import cz.seltevex.teetime.ui.user.viewmodel.MyGolfViewModel.ViewType

/**
 * The My Golf menu of the user tab: links to the golfer's own pages and tools.
 */
class MyGolfFragment : BasicFragment(), ClickListener<ViewType> {

    private lateinit var adapter: MyGolfAdapter
    /**
     * Stored so that onClick can read golferId after onCreateView has returned.
     */
    private lateinit var viewModel: MyGolfViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)

        // A fragment-scoped delegate, so recreating the view reuses the same view model and the
        // same rows.
        val viewModel: MyGolfViewModel by viewModels()
        setupLoading(viewModel)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Assigned before the adapter gets its data, so any tap already finds the field set.
        this.viewModel = viewModel

        val rv = binding.root.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = MyGolfAdapter(this, requireContext())
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)
        // The rows are fixed when the view model is built.
        adapter.setData(viewModel.rows)

        return binding.root
    }

    override fun onClick(value: ViewType) {
        // Personal page and played games carry the golfer id under the key each target fragment
        // defines; the other destinations get no arguments. Any row type not listed here does
        // nothing.
        when (value) {
            is ViewType.personalPage ->
                navigateTo(R.id.navigation_personal, bundleOf(PersonalFragment.GOLFER_ID to viewModel.golferId))
            is ViewType.playedGames ->
                navigateTo(R.id.navigation_played_games, bundleOf(PlayedGamesFragment.GOLFER_ID to viewModel.golferId))
            is ViewType.hcpHistory -> navigateTo(R.id.navigation_hcp_history)
            // A game in progress is kept in Storage.ownGame (as the home tab's own-game row shows);
            // it is opened again, otherwise a new game is set up.
            is ViewType.ownGame ->
                navigateTo(if (Storage.ownGame != null) R.id.navigation_owngame_score else R.id.navigation_new_own_game)
            is ViewType.playingHcp -> navigateTo(R.id.navigation_playinghcp)
            is ViewType.capacities -> navigateTo(R.id.navigation_capacities)
            else -> {}
        }
    }
}
