/*
 * Drives the new-reservation form. A RecyclerView shows the form items from the view model's
 * formItems LiveData. Taps go back into the view model, or open a picker, a calendar or the course
 * detail screen. onCreateView wires the binding, adapter and observer first and only then applies
 * the launch arguments, so the course view type and preset date reach a view model that is already
 * observed. Each new formItems list rebinds the rows and recomputes the next button's enabled
 * state, and submitting opens time selection with the golfer count.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.DatePickerDialogListener
import cz.seltevex.teetime.ui.DatePickerFragment
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.courses.CourseDetailFragment
import cz.seltevex.teetime.ui.reservation.viewmodel.NewReservationViewModel
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DaySelectorItem
import cz.seltevex.teetime.utils.formitems.DaySelectorRequestItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.ResourceItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem
import org.threeten.bp.LocalDate

/**
 * New reservation screen's Fragment
 */
class NewReservationFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener,
    DatePickerDialogListener {

    /**
     * Assigned near the end of onCreateView; the click and selection callbacks below read it, so
     * they depend on the view having been created first.
     */
    private lateinit var viewModel: NewReservationViewModel
    /**
     * Recreated with every view in onCreateView; the formItems observer pushes each new list into
     * it.
     */
    private lateinit var adapter: NewReservationAdapter

    companion object {
        /**
         * Constant for getting VIEW_TYPE from args
         */
        val VIEW_TYPE: String = "VIEW_TYPE"

        /**
         * Constant for getting PRESET_DATE from args
         */
        val PRESET_DATE: String = "PRESET_DATE"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The viewModels() delegate gives a view model scoped to this fragment, so the same
        // instance outlives recreation of the view; it is copied into the field once the list is
        // wired.
        val viewModel: NewReservationViewModel by viewModels()
        val binding: FragmentRecyclerviewContinuableBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recyclerview_continuable, container, false
        )
        val root = binding.root

        binding.viewModel = viewModel
        // Lets the layout's binding expressions follow LiveData values of the view model.
        binding.lifecycleOwner = this

        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = NewReservationAdapter(this, this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(viewModel)

        this.viewModel = viewModel
        // Refreshes the list and the button together on every emission, so while either resource
        // or game type is null the button stays disabled, e.g. when only a game type has been
        // chosen.
        this.viewModel.formItems.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
            //enables the submit button once resource and game type are set, also from launch arguments
            root.findViewById<Button>(R.id.nextButton).isEnabled =
                viewModel.resource.value != null && viewModel.gameType.value != null
        })
        // submit() alone decides whether to continue; on false the tap does nothing, and on true
        // the current count value is handed on as it is.
        root.findViewById<Button>(R.id.nextButton).setOnClickListener {
            //navigating to time selection when the form is valid
            if (viewModel.submit()) {
                navigateTo(
                    R.id.navigation_timelist,
                    bundleOf(TimeSelectionFragment.GOLFER_NUMBER_KEY to viewModel.count.value)
                )
            }
        }
        //getting launch arguments
        (arguments?.getSerializable(VIEW_TYPE) as? CourseViewType)?.let {
            // Safe casts skip arguments that are missing or of another type, leaving the view
            // model's own values untouched.
            viewModel.courseViewType = it
        }
        (arguments?.getSerializable(PRESET_DATE) as? LocalDate)?.let {
            // Set after the observer exists, so a preset date flows through the same update path
            // as a date picked later.
            viewModel.apply { date.value = it }
        }

        return root
    }

    override fun onClick(value: FormItem) {
        // Each form item type maps to one action; any other FormItem type is ignored.
        when (value) {
            is CourseItem -> {
                // proceedWithCourse does nothing when no course is selected.
                val selectedCourse = value.selector.selected
                proceedWithCourse(selectedCourse)
            }
            is ResourceItem -> {
                // The chosen entry comes back through onSelected(IBasicItem) below.
                openPicker(value.selector.items, this)
            }
            is CheckBoxItem -> {
                viewModel.select(value)
            }
            is SegmentedControlItem -> {
                viewModel.select(value)
            }
            is DaySelectorItem -> {
                viewModel.select(value)
            }
            is DaySelectorRequestItem -> {
                openCalendar()
            }
        }
    }

    /**
     * The calendar opens at the current date with no lower bound and the view model's maxDate as
     * the upper bound; results return through onSelected(LocalDate) or onDismissed.
     */
    private fun openCalendar() {
        val date = viewModel.date.value
        val maxDate = viewModel.maxDate.value
        val datePickerFragment =
            DatePickerFragment(
                date,
                minDate = null,
                maxDate = maxDate,
                listener = this
            )
        datePickerFragment.show(parentFragmentManager, "datePicker")
    }

    private fun proceedWithCourse(selectedCourse: Course?) {
        // With no course selected the screen stays as it is.
        if (selectedCourse != null) {
            val args =
                bundleOf(
                    CourseDetailFragment.COURSE_ID to selectedCourse.id,
                    CourseDetailFragment.HIDE_RESERVATION to true
                )
            navigateTo(R.id.navigation_course_detail, args)
        }
    }

    override fun onSelected(item: IBasicItem) {
        viewModel.select(item)
    }

    override fun onSelected(date: LocalDate) {
        viewModel.date.value = date
    }

    /**
     * Rebuilds the form when the date picker reports that it was closed.
     */
    override fun onDismissed() {
        viewModel.setupForm()
    }

    class NewReservationAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment) :
        FormAdapter(clickListener, fragment) {
        /**
         * After the base binding, a CourseItem row shown by a RadioViewHolder gets an info icon in
         * its action view, tinted with the accent colour through MULTIPLY; other rows keep what
         * the base adapter set.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)
            val currentItem = items[position]
            if (holder is FormAdapter.RadioViewHolder && currentItem is CourseItem) {
                val actionView = holder.itemView.findViewById<ImageView>(R.id.actionView)
                actionView.setImageResource(R.drawable.ic_info)
                actionView.setColorFilter(
                        ContextCompat.getColor(context, R.color.colorAccent),
                        PorterDuff.Mode.MULTIPLY
                )
            }
        }
    }

}
