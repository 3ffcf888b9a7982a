/*
 * Shows a tournament's team categories as a list of form items in a RecyclerView and links each
 * category to a create or edit screen. The view model owns the data and is shared by every method.
 * onCreateView wires the view model's callbacks, binding and observer. onResume then asks it to
 * download categories, and the resulting formItems reach the adapter through the observer.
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
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentTeamCategoriesViewModel
import cz.seltevex.teetime.utils.formitems.FormItem

class CommunityTeamCategoriesFragment : BasicFragment(), ClickListener<FormItem> {
    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
    }

    lateinit var viewModel: CommunityTournamentTeamCategoriesViewModel
    lateinit var adapter: FormAdapter

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)

        // The delegate ties the view model to this fragment; the field copy below lets the menu
        // and onResume handlers reach the same instance.
        val viewModel: CommunityTournamentTeamCategoriesViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        viewModel.deleteCategoryCallback = {
            viewModel.removeCategory(it)
        }
        // Editing reuses the create screen and passes the clicked category object alongside the
        // tournament id.
        viewModel.editCategoryCallback = {
            navigateTo(R.id.navigation_community_create_team_category, bundleOf(
                CreateCommunityTeamCategoryFragment.TOURNAMENT_ID to viewModel.tournamentId,
                CreateCommunityTeamCategoryFragment.CATTEGORY_OBJ to it
            ))
        }
        // Bundle.getInt yields 0 when the key is absent, so existing arguments without the id set
        // tournamentId to 0; null arguments leave it unchanged.
        arguments?.getInt(TOURNAMENT_ID)?.let {
            viewModel.tournamentId = it
        }

        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
                inflater, R.layout.fragment_recyclerview, container, false
        )
        val root = binding.root
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's bindings would not refresh the
        // views.
        binding.lifecycleOwner = this

        // Setup UI
        adapter = FormAdapter(this, this)
        root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter


        // Observe fetched data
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
        if (item.itemId == R.id.plusButton) {
            navigateTo(R.id.navigation_community_create_team_category, bundleOf(
                CreateCommunityTeamCategoryFragment.TOURNAMENT_ID to viewModel.tournamentId
            ))
            // Returning true marks the plus item as handled, so the superclass never sees it.
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Downloading on every resume refreshes the list after returning from the create or edit
        // screen.
        viewModel.downloadCategories()
    }

    override fun onClick(value: FormItem) {

    }
}
