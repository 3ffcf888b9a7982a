/*
 * Hosts the playing hcp form: it gets the view model, points it at a course when one is passed,
 * and shows its formItems through PlayingHcpAdapter. Taps come back to onClick. Round, sex and tee
 * rows open a picker whose pick goes on to viewModel.onSelected. The popup row writes the typed
 * text into viewModel.hcp, and every other row goes to viewModel.select. The view model then
 * rebuilds formItems, which the observer hands to the adapter.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.golfer.viewmodel.PlayingHcpViewModel
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem

/**
 * Playing hcp calculator: round, sex and tee are picked from lists, the hcp is typed into a popup,
 * and the view model rebuilds the form with the personal par and the hole table.
 */
class PlayingHcpFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    lateinit var viewModel: PlayingHcpViewModel
    lateinit var adapter: PlayingHcpAdapter

    companion object {
        /**
         * Read with getInt, so callers must put an Int under this key.
         */
        val COURSE_ID = "COURSE_ID"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        )

        // Scoped to the fragment, so picks and hcp outlive a recreated view.
        val viewModel: PlayingHcpViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Without a course id the view model stays on the default course.
        arguments?.let {
            // containsKey is checked because getInt would give 0 for an absent key. This runs on
            // each view creation, so a recreated view prepares the course again.
            if (it.containsKey(COURSE_ID)) viewModel.prepareForCourse(it.getInt(COURSE_ID))
        }

        adapter = PlayingHcpAdapter(this, this)
        val recyclerView = binding.root.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Bound to the view's lifecycle, so a recreated view does not leave a second observer
        // behind.
        viewModel.formItems.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })

        return binding.root
    }

    /**
     * The hcp popup writes its text straight into viewModel.hcp rather than going through select.
     */
    override fun onClick(value: FormItem) {
        // Selector rows open a picker; the choice comes back through onSelected.
        when (value) {
            is RoundItem -> openPicker(value.selector.items, this)
            is SexItem -> openPicker(value.selector.items, this)
            is TeeItem -> openPicker(value.selector.items, this)
            is PopupTextInputItem -> showInputAlert(value) { viewModel.hcp.value = it }
            else -> viewModel.select(value)
        }
    }

    override fun onSelected(item: IBasicItem) {
        // All three pickers share this one callback, so the view model has to tell round, sex and
        // tee apart by the item's type.
        viewModel.onSelected(item)
    }
}
