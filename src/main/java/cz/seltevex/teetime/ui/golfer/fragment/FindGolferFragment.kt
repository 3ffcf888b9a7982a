/*
 * Lets the user search for golfers and open the profile of the one they pick. onCreateView
 * inflates the binding, gets a FindGolferViewModel, copies the SHOW_FAVORITES argument into it and
 * attaches a FormAdapter list. Each new value of the view model's golfers replaces the list rows.
 * The keyboard's search action hides the keyboard and starts a download on the view model. A
 * tapped row goes through onClick to submit, which subclasses may override to change what picking
 * a golfer does.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentFindGolferBinding
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.golfer.viewmodel.FindGolferViewModel
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.GolferItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem

/**
 * Fragment for searching golfers
 */
open class FindGolferFragment : BasicFragment(), ClickListener<FormItem> {


    /**
     * Set only at the end of onCreateView's setup, so reading it before the view exists throws, as
     * with any lateinit.
     */
    private lateinit var viewModel: FindGolferViewModel
    private lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // data binding
        val binding = DataBindingUtil.inflate<FragmentFindGolferBinding>(
            inflater,
            R.layout.fragment_find_golfer,
            container,
            false
        )

        // This local shadows the field; the observers and callbacks below capture the local.
        val viewModel by viewModels<FindGolferViewModel>()

        // A missing arguments bundle or a missing key both give false.
        viewModel.includeFavorites = arguments?.getBoolean(SHOW_FAVORITES) ?: false

        // recycler view
        binding.recyclerView.apply {
            adapter = FormAdapter(this@FindGolferFragment, this@FindGolferFragment)
            // Inside apply the bare name adapter is the RecyclerView's property, so this copies it
            // into the fragment's field; the cast is needed because the view types it as a generic
            // Adapter.
            this@FindGolferFragment.adapter = this.adapter as FormAdapter

            layoutManager =
                LinearLayoutManager(activity)
        }

        // loading behavior
        setupLoading(viewModel)
        this.viewModel = viewModel

        // show found golfers
        viewModel.golfers.observe(
            viewLifecycleOwner
        ) {
            // Each golfer becomes one row wrapped with an empty option list, and the whole list is
            // replaced on every emission.
            adapter.setData(it.map { golfer -> GolferItem(ListableFormItem(golfer, emptyList())) })
        }

        binding.viewModel = viewModel

        // let the layout subscribe to live data
        binding.lifecycleOwner = this

        // search callback
        binding.searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                viewModel.download()
                // Returning true consumes the search action; every other IME action returns false
                // and keeps its default handling.
                true
            } else {
                false
            }
        }

        return binding.root
    }


    /**
     * A null golfer is ignored; otherwise the golfer's id is passed under
     * PersonalFragment.GOLFER_ID.
     */
    open fun submit(golfer: Golfer?) {
        golfer?.let { c ->
            // navigate to golfer profile
            navigateTo(
                R.id.navigation_personal,
                bundleOf(PersonalFragment.GOLFER_ID to c.id)
            )
        }
    }


    /**
     * Golfers clicked
     */
    override fun onClick(value: FormItem) {
        (value as? GolferItem)?.selector?.apply { submit(selected) }
    }


    companion object {
        val GOLFER_RESULT = "GOLFER_RESULT"

        val SHOW_FAVORITES = "SHOW_FAVORITES"
    }
}
