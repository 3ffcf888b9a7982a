/*
 * Lists the categories of one tournament as form items and lets the user add, edit or delete them.
 * The tournament id comes from the fragment arguments and is stored on the view model, which the
 * edit callback and the plus menu item both read when they navigate to the category form. Deletion
 * goes straight back to the view model. Categories are downloaded again in each onResume, so
 * changes made on the form screen show on return.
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
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentCategoriesViewModel
import cz.seltevex.teetime.utils.formitems.FormItem

class CommunityCategoriesFragment : BasicFragment(), ClickListener<FormItem> {

    companion object {
        /**
         * Argument key for the tournament whose categories are shown; it is read once in
         * onCreateView.
         */
        val TOURNAMENT_ID = "TOURNAMENT_ID"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(true)
        val viewModel by viewModels<CommunityTournamentCategoriesViewModel>()
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Delete stays inside the view model, while edit needs navigation and is therefore wired
        // here.
        viewModel.deleteCategoryCallback = {
            viewModel.removeCategory(it)
        }
        // Reads viewModel.tournamentId when invoked, not now, so it sees the id assigned below;
        // the category is passed along so the form opens with it.
        viewModel.editCategoryCallback = {
            navigateTo(
                R.id.navigation_community_create_category,
                bundleOf(
                    CreateCommunityCategoryFragment.TOURNAMENT_ID to viewModel.tournamentId,
                    CreateCommunityCategoryFragment.CATTEGORY_OBJ to it
                )
            )
        }

        // The result is null only when there are no arguments at all, which leaves the view
        // model's own default; a bundle without the key gives 0, and that is stored.
        val tournamentId = arguments?.getInt(TOURNAMENT_ID)
        if (tournamentId != null) {
            viewModel.tournamentId = tournamentId
        }

        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        )
        val view = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        adapter = FormAdapter(this, this)
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.plusButton -> {
                // Same destination as editing, but only the tournament id is passed, with no
                // category object.
                navigateTo(
                    R.id.navigation_community_create_category,
                    bundleOf(CreateCommunityCategoryFragment.TOURNAMENT_ID to viewModel.tournamentId)
                )
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Loading here instead of in onCreateView refreshes the list on every return, for example
        // after saving on the category form.
        viewModel.downloadCategories()
    }

    override fun onClick(value: FormItem) {
    }

    /**
     * Set in onCreateView, the same method that enables the menu, so onOptionsItemSelected finds
     * the view model already assigned.
     */
    lateinit var viewModel: CommunityTournamentCategoriesViewModel
    lateinit var adapter: FormAdapter
}
