/*
 * Lists a community tournament's rounds as form rows and lets the admin add, edit or delete them.
 * The view model holds the tournament id from the arguments, downloads the rounds on each resume
 * and publishes form items, which the adapter shows. Its edit and delete callbacks, set here, open
 * the create-round screen with the round or remove it. The plus menu button opens that screen with
 * only the tournament id.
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
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentRoundsViewModel
import cz.seltevex.teetime.utils.formitems.FormItem

class CommunityRoundsFragment : BasicFragment(), ClickListener<FormItem> {

    lateinit var adapter: FormAdapter
    lateinit var viewModel: CommunityTournamentRoundsViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is not called and the plus button never shows.
        setHasOptionsMenu(true)
        val viewModel: CommunityTournamentRoundsViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        // The callbacks capture the delegated view model, so they act on the same instance the
        // binding shows.
        viewModel.deleteRoundCallback = { round: CommunityTournamentRound ->
            viewModel.removeRounds(round)
        }

        viewModel.editRoundCallback = { round: CommunityTournamentRound ->
            navigateTo(
                R.id.navigation_community_create_round,
                bundleOf(
                    CreateCommunityRoundFragment.TOURNAMENT_ID to viewModel.tournamentId,
                    CreateCommunityRoundFragment.ROUND_OBJ to round,
                )
            )
        }

        // Bundle.getInt gives 0 when the key is missing; without arguments the id is left as the
        // view model holds it.
        arguments?.let {
            viewModel.tournamentId = it.getInt(TOURNAMENT_ID)
        }

        val binding: FragmentRecyclerviewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)


        val root = binding.root

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        adapter = FormAdapter(this, this)
        root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // Observing with the view's lifecycle stops updates once the view is destroyed.
        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.plusButton -> {
                navigateTo(
                    R.id.navigation_community_create_round,
                    bundleOf(
                        CreateCommunityRoundFragment.TOURNAMENT_ID to viewModel.tournamentId
                    )
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Running on every resume reloads the list after coming back from the create-round screen.
        viewModel.downloadRounds()
    }

    /**
     * Row taps do nothing; editing and deleting go through the view model callbacks.
     */
    override fun onClick(value: FormItem) {

    }

    companion object {
        /**
         * Key of the tournament id in this fragment's arguments.
         */
        val TOURNAMENT_ID = "TOURNAMENT_ID"
    }
}
