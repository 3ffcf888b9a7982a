/*
 * Shows a golfer's played games in a RecyclerView fed by PlayedGamesViewModel and routes taps on
 * its rows. When the view is created, the fragment binds the view model and asks it to download
 * the profile for the golfer id taken from the arguments. It then pushes every emitted rows list
 * into PlayedGamesAdapter. The fragment is both the adapter's click listener and the year picker's
 * selection listener, so taps become view-model updates (year, active type) or navigation to a
 * game's detail or the own-game score screen.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.PlayedGame
import cz.seltevex.teetime.model.PlayedGameType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.golfer.YearItem
import cz.seltevex.teetime.ui.golfer.viewmodel.PlayedGamesViewModel
import cz.seltevex.teetime.ui.owngame.OwnGameScoreFragment
import cz.seltevex.teetime.ui.tournaments.fragments.ResultDetailFragment

class PlayedGamesFragment: BasicFragment(), ClickListener<PlayedGamesViewModel.ViewType>, RadioSelectorListener {


    companion object {
        /**
         * Bundle key under which callers pass the golfer id that onCreateView reads.
         */
        val GOLFER_ID: String = "GOLFER_ID"
    }

    private lateinit var  adapter: PlayedGamesAdapter
    private lateinit var  viewModel: PlayedGamesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        // The viewModels delegate scopes the instance to this fragment rather than to the view, so
        // it outlives view recreation.
        val vm by viewModels<PlayedGamesViewModel>()
        binding.viewModel = vm
        binding.lifecycleOwner = this

        val rv = binding.root.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = PlayedGamesAdapter(this, requireContext())
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(activity)

        // With no arguments the id is -1, but with arguments lacking GOLFER_ID, Bundle.getInt
        // yields 0.
        vm.downloadProfile(arguments?.getInt(GOLFER_ID) ?: -1)

        setupLoading(vm)

        // onClick, navigateToDetail and onSelected read this field, so it must be set before rows
        // are shown and tapped.
        this.viewModel = vm

        // Observing with the view lifecycle removes the observer when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.rows.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })

        return binding.root
    }

    override fun onClick(value: PlayedGamesViewModel.ViewType) {
        when (value) {
            is PlayedGamesViewModel.ViewType.yearPicker -> openPicker(value.years.map { year -> YearItem(year, year.toString()) }, this)
            is PlayedGamesViewModel.ViewType.typeSelector -> {
                // A selector with nothing selected leaves the active type unchanged.
                value.item.selected?.let {
                    viewModel.activeType.value = it
                }
            }
            is PlayedGamesViewModel.ViewType.game -> {
                // Only training games of the golfer matching the signed-in user offer delete and
                // edit, while every other game opens its detail directly.
                if (value.game.type == PlayedGameType.training && viewModel.idGolfer == UserManager.current?.id) {
                    AlertDialog.Builder(requireContext())
                        .setTitle(R.string.WHAT_TO_DO)
                        .setPositiveButton(R.string.SHOW_DETAILS) { _, _ -> navigateToDetail(value.game) }
                        .setNegativeButton(R.string.DELETE_GAME) { _, _ ->
                            viewModel.deleteOwnGame(value.game)
                        }
                        .setNeutralButton(R.string.EDIT_GAME) { _, _ ->
                            viewModel.prepareOwnGame(value.game) {
                                // The prepared game is handed over through Storage, because the
                                // score screen receives only the IS_FROM_PLAYED_GAMES flag in its
                                // arguments.
                                Storage.ownGame = it
                                navigateTo(R.id.navigation_owngame_score, bundleOf(OwnGameScoreFragment.IS_FROM_PLAYED_GAMES to true))
                            }
                        }
                        .show()
                } else {
                    navigateToDetail(value.game)
                }
            }
            else -> {}
        }
    }

    private fun navigateToDetail(game: PlayedGame) {
        // Full results are requested only for official games, so a training game opens with
        // SHOW_FULL_RESULTS false.
        navigateTo(R.id.navigation_tournament_result_detail, bundleOf(
            ResultDetailFragment.TOURNAMENT_ID to game.idTournament,
            ResultDetailFragment.GOLFER_ID_TT to viewModel.idGolfer,
            ResultDetailFragment.SHOW_FULL_RESULTS to (game.type == PlayedGameType.official)
        ))
    }

    /**
     * Called back by the year picker opened in onClick, whose items are built as YearItem(year,
     * year.toString()), so the item id is the year itself.
     */
    override fun onSelected(item: IBasicItem) {
        if (item is YearItem) {
            viewModel.year.value = item.id
        }
    }

}
