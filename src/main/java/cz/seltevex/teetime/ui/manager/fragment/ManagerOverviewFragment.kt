/*
 * Shows the manager overview form in a RecyclerView and turns taps on its items into pickers whose
 * results go back to ManagerOverviewViewModel. onCreateView binds the view model to the layout,
 * gives the adapter this fragment as its listener and pushes every formItems emission into the
 * adapter. A tap on a date item builds a picker whose content depends on the view model's current
 * type. Choices from list pickers come back through onSelected(IBasicItem), and choices from the
 * calendar through onSelected(LocalDate).
 */
package cz.seltevex.teetime.ui.manager.fragment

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
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.DateValue
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.ManagerOverviewType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.DatePickerDialogListener
import cz.seltevex.teetime.ui.DatePickerFragment
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.manager.viewmodel.ManagerOverviewViewModel
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DateValueItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem
import cz.seltevex.teetime.utils.monthName
import org.threeten.bp.LocalDate

class ManagerOverviewFragment : BasicFragment(),
    ClickListener<FormItem>, RadioSelectorListener, DatePickerDialogListener {
    private lateinit var adapter: FormAdapter
    /**
     * Assigned in onCreateView from the viewModels() delegate; any click or selection callback
     * before that would hit an uninitialized lateinit.
     */
    private lateinit var viewModel: ManagerOverviewViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val viewModel: ManagerOverviewViewModel by viewModels()
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(inflater, R.layout.fragment_recyclerview, container, false)
        val view = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = FormAdapter(this, this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(viewModel)

        this.viewModel = viewModel
        // Tied to viewLifecycleOwner so the observer is dropped when the view is destroyed; each
        // emission replaces the adapter's whole list.
        this.viewModel.formItems.observe(viewLifecycleOwner, Observer { items -> adapter.setData(items) })

        return view
    }

    override fun onClick(value: FormItem) {
        when (value) {
            is CourseItem -> openPicker(value.selector.items, this)
            is DateValueItem -> when (viewModel.type.value) {
                ManagerOverviewType.year -> {
                    val dates = mutableListOf<DateValue>()
                    // Newest year first, down to 2010 inclusive, so the list holds (current year -
                    // 2010 + 1) entries, each dated January 1.
                    for (i in LocalDate.now().year downTo 2010) {
                        val date = LocalDate.of(i, 1, 1)
                        dates.add(DateValue(date, date.year.toString()))
                    }
                    openPicker(dates, this)

                }
                ManagerOverviewType.month -> {
                    val dates = mutableListOf<DateValue>()
                    for (year in LocalDate.now().year downTo 2010) {
                        for (month in 12 downTo 1) {
                            // Within the current year, months later than the current month are
                            // skipped; earlier years list all 12, December first.
                            if ((year != (LocalDate.now().year)) || (month <= LocalDate.now().monthValue)) {
                                val date = LocalDate.of(year, month, 1)
                                dates.add(DateValue(date, "${date.monthName()} ${date.year}"))
                            }

                        }
                    }
                    openPicker(dates, this)

                }
                // The calendar opens at the view model's date and is bounded from 5 * 365 days ago
                // to today; leap days are not counted, so the range is slightly under five
                // calendar years.
                ManagerOverviewType.day -> DatePickerFragment(viewModel.date.value, LocalDate.now().addDays(-5 * 365), LocalDate.now(), this).show(parentFragmentManager, "datePicker")
                else -> {
                }
            }
            is SegmentedControlItem -> viewModel.select(value)
        }
    }

    override fun onSelected(item: IBasicItem) {
        // Result of a list picker opened by openPicker.
        viewModel.onSelected(item)
    }

    override fun onSelected(date: LocalDate) {
        // Sets the LiveData directly; observers of date see the new value at once.
        viewModel.date.value = date
    }

    /**
     * Dismissing a picker leaves the current selection unchanged.
     */
    override fun onDismissed() {
        // do nothing
    }
}
