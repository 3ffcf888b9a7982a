/*
 * Shows the scores of a game in progress as a list and lets the user save, finish or delete it.
 * onCreateView gets the view model, sends its rows to the adapter and registers a back handler.
 * The options menu opens confirm dialogs that call save, upload or deleteGame on the view model
 * before navigating away. Both back paths save first and post a success toast through the bus. The
 * viewModel field is set only in onCreateView, so the menu handlers and allowBackNavigationAttempt
 * depend on the view having been created.
 */
package cz.seltevex.teetime.ui.owngame

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.tournaments.fragments.ResultDetailFragment
import cz.seltevex.teetime.utils.localized

class OwnGameScoreFragment : BasicFragment(),
        ClickListener<OwnGameScoreViewModel.ViewType>,
        RadioSelectorListener {

    /**
     * Assigned inside the RecyclerView setup in onCreateView, before the rows observer that reads
     * it is registered.
     */
    lateinit var adapter: OwnGameScoreAdapter
    lateinit var viewModel: OwnGameScoreViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the delete and finish items do not
        // appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container : ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        val view = binding.root

        val viewModel by viewModels<OwnGameScoreViewModel>()

        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            // The qualifier is needed because inside apply a plain adapter refers to the
            // RecyclerView's own adapter property.
            this@OwnGameScoreFragment.adapter = OwnGameScoreAdapter(this@OwnGameScoreFragment, requireContext())
            adapter = this@OwnGameScoreFragment.adapter
            layoutManager = LinearLayoutManager(activity)
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        setupLoading(viewModel)

        // Leaving the screen saves the game in progress
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.save()
                BusProvider.postEvent(ToastRequestSuccess(localized(R.string.GAME_SAVED)))
                navigateUp()
            }
        })

        this.viewModel = viewModel

        // Each emission replaces the adapter's data with the whole row list.
        this.viewModel.rows.observe(viewLifecycleOwner, {
            adapter.setData(it)
        })

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.owngame_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_delete -> {
                showDeleteDialog()
                true
            }

            R.id.menu_finish -> {
                showFinishDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showFinishDialog() {
        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(view?.context)
        builder.setTitle(R.string.WHAT_TO_DO)
        builder.setPositiveButton(R.string.SAVE_AND_CLOSE_GAME) { dialog, which ->
            viewModel.upload {
                arguments?.let {
                    // Coming from played games simply goes back; otherwise this screen is replaced
                    // by the result detail for the game with full results shown; with no arguments
                    // at all it falls back to navigateUp.
                    if (it.getBoolean(IS_FROM_PLAYED_GAMES)) {
                        navigateUp()
                    } else {
                        // Popping first keeps the score screen off the back stack, so back from
                        // the result detail does not return here.
                        findNavController().popBackStack()
                        navigateTo(R.id.navigation_tournament_result_detail, bundleOf(
                                ResultDetailFragment.TOURNAMENT_ID to viewModel.game?.gameId,
                                ResultDetailFragment.GOLFER_ID_TT to viewModel.game?.golferId,
                                ResultDetailFragment.SHOW_FULL_RESULTS to true
                        ))
                    }
                } ?: kotlin.run {
                    navigateUp()
                }
            }
        }
        builder.setNeutralButton(R.string.CANCEL) { _, p1 ->
        }
        builder.show()
    }

    private fun showDeleteDialog() {
        val builder: android.app.AlertDialog.Builder = android.app.AlertDialog.Builder(view?.context)
        builder.setTitle(R.string.REALLY_DELETE_PLAYING_GAME)
        // Delete sits on the negative button and cancel on the positive one; navigateUp follows
        // deleteGame directly, without a callback.
        builder.setNegativeButton(R.string.DELETE) { _, _ ->
            viewModel.deleteGame()
            navigateUp()
        }
        builder.setPositiveButton(R.string.CANCEL) { _, _ ->
        }
        builder.show()
    }

    /**
     * Performs the same save, toast and navigateUp steps as the back callback itself, then returns
     * false.
     */
    override fun allowBackNavigationAttempt(): Boolean {
        viewModel.save()
        BusProvider.postEvent(ToastRequestSuccess(localized(R.string.GAME_SAVED)))
        navigateUp()
        return false
    }

    override fun onClick(value: OwnGameScoreViewModel.ViewType) {
    }

    override fun onSelected(item: IBasicItem) {
    }

    companion object {
        /**
         * Argument key read in showFinishDialog; getBoolean gives false when it is absent.
         */
        val IS_FROM_PLAYED_GAMES = "IS_FROM_PLAYED_GAMES"
    }
}
