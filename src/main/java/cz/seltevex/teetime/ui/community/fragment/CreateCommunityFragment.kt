/*
 * The fragment only relays: viewModel.formItems goes to the FormAdapter, each tapped row goes back
 * to viewModel.select, and a true value in viewModel.created closes the screen. The form's content
 * and the saving both come from the view model.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.community.viewmodel.CreateCommunityViewModel
import cz.seltevex.teetime.utils.formitems.FormItem

/**
 * Create form for a community; a community passed under COMMUNITY_OBJ opens it in edit mode for
 * that community. The screen closes once the community is saved.
 */
class CreateCommunityFragment : BasicFragment(), ClickListener<FormItem> {

    companion object {
        /**
         * This is the same key as CommunityDetailFragment's, so a community stored under that key
         * in the arguments is found here too.
         */
        val COMMUNITY_OBJ = CommunityDetailFragment.COMMUNITY_OBJ
    }

    lateinit var viewModel: CreateCommunityViewModel
    lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewModels() scopes the view model to this fragment, so it outlives a recreated view.
        val viewModel: CreateCommunityViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        // The edited community is taken over only once, so a recreated view keeps the texts typed.
        if (viewModel.community == null) {
            (arguments?.getSerializable(COMMUNITY_OBJ) as? Community)?.let { viewModel.community = it }
        }

        val binding: FragmentRecyclerviewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)
        val rootView = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        adapter = FormAdapter(this, this)
        rootView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // Observing with viewLifecycleOwner ends these observers with the view, so a recreated
        // view does not stack them twice.
        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        viewModel.created.observe(viewLifecycleOwner) {
            // A false value leaves the form open.
            if (it) navigateUp()
        }

        return rootView
    }

    /**
     * Each tap is passed on unfiltered; the view model decides what the row does.
     */
    override fun onClick(value: FormItem) {
        viewModel.select(value)
    }
}
