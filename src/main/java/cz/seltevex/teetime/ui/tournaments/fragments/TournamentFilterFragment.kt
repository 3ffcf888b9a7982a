/*
 * Shows the tournament filter form as a RecyclerView list fed by the view model's formItems
 * LiveData, and routes each tapped form item by its type. A ButtonItem submits the filter and
 * leaves the screen. CourseItem, RegionItem and CountryItem open a picker with their selector's
 * items. The choice made in that picker comes back through onSelected and goes straight to the
 * view model. Every other item is passed to viewModel.select.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentFilterViewModel
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.RegionItem

class TournamentFilterFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {
    /**viewmodel of fragment*/
    lateinit var viewModel: TournamentFilterViewModel

    /**adapter placed to recyclerview*/
    lateinit var adapter: FilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_recyclerview, container, false
        ) as FragmentRecyclerviewBinding
        // The viewModels() delegate scopes the view model to this fragment. It is copied into the
        // field so that onClick and onSelected can reach it, so the field must be set before any
        // click can arrive.
        val viewModel: TournamentFilterViewModel by viewModels()
        this.setupLoading(viewModel)
        this.viewModel = viewModel
        binding.apply {
            this.viewModel = viewModel
            lifecycleOwner = this@TournamentFilterFragment
            // The fragment is passed to the adapter twice, once as the click listener and once as
            // the radio selector listener.
            adapter = FilterAdapter(this@TournamentFilterFragment, this@TournamentFilterFragment)
            this.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
            // The list is observed with viewLifecycleOwner, so updates stop when the view is
            // destroyed. Each emitted list is handed in full to setData.
            viewModel.formItems.observe(
                viewLifecycleOwner
            ) { formItems ->
                run {
                    adapter.setData(formItems)
                }
            }
        }
        return binding.root
    }

    override fun onClick(value: FormItem) {
        when (value) {
            is ButtonItem -> {
                // Submit runs before navigateUp so the filter is applied while this fragment and
                // its view model are still alive.
                viewModel.submit()
                navigateUp()
            }
            is CourseItem -> {
                // A course item works as a toggle. With no course selected and some choices
                // available, the picker opens. When a course is already selected, tapping it
                // removes that course through deleteCourse.
                if (value.selector.selected == null && value.selector.items.isNotEmpty()) {
                    openPicker(value.selector.items, this)
                } else {
                    viewModel.deleteCourse(value.selector.selected!! as Course)
                }
            }
            is RegionItem -> {
                // Region and country items have no deselect path: every tap reopens the picker.
                openPicker(value.selector.items, this)
            }
            is CountryItem -> {
                openPicker(value.selector.items, this)
            }
            else -> {
                viewModel.select(value)
            }
        }
    }

    /**
     * The item picked in the picker is forwarded to the view model unchanged.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.onSelected(item)
    }

}
