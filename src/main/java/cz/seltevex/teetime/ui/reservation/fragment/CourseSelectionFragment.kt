/*
 * Shows a searchable list of form items from CourseSelectionViewModel through FormAdapter. The
 * view type comes from the VIEW_TYPE argument and defaults to common. Clicks on country or region
 * items open a picker, and the picked item comes back through onSelected into viewModel.select. A
 * click on a course item leads to the new-reservation screen when RESERVATION_MODE is set, and to
 * the course detail screen otherwise. The search menu item turns on the view model's search mode,
 * hides itself and focuses the search field with the keyboard shown.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.databinding.FragmentRecyclerviewSearchableBinding
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.courses.CourseDetailFragment
import cz.seltevex.teetime.ui.reservation.viewmodel.CourseSelectionViewModel
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.RegionItem

class CourseSelectionFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    private lateinit var adapter: FormAdapter
    private lateinit var viewModel: CourseSelectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked and the search item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentRecyclerviewSearchableBinding>(
            inflater,
            R.layout.fragment_recyclerview_searchable, container, false
        )
        // The viewModels delegate scopes the view model to this fragment. Reading value creates it
        // on first access.
        viewModel = viewModels<CourseSelectionViewModel>().value
        binding.viewModel = viewModel
        // The lifecycle owner lets LiveData used in the layout bindings push updates to the views.
        binding.lifecycleOwner = this

        // The fragment is passed for both constructor parameters.
        adapter = FormAdapter(this, this)
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // Each list the view model emits replaces the adapter's data in full.
        viewModel.formItems.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })

        (arguments?.getSerializable(VIEW_TYPE) as? CourseViewType)?.let {
            viewModel.initWithViewType(it)
        } ?: viewModel.initWithViewType(CourseViewType.common)
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.search_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The search icon is shown only while search mode is off.
        menu.findItem(R.id.menu_search).isVisible = !viewModel.searchMode.value!!
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_search -> {
                viewModel.searchMode.value = true
                // Invalidating the menu reruns onPrepareOptionsMenu, which hides the search icon
                // now that search mode is on.
                activity?.invalidateOptionsMenu()
                // Posting delays focusing until a later pass of the thread's message queue. This
                // runs after the search mode change has had a chance to reach the layout.
                Handler().post {
                    val searchText = requireView().findViewById<EditText>(R.id.searchField)
                    searchText.requestFocus()
                    val inputMethodManager = requireActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    inputMethodManager.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Starts an ACTION_VIEW intent for a fixed external page, which is handled by whatever app
     * opens web links.
     */
    fun openAustriaGolf() {
        val browserIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("https://www.golf.at/mygolf/foreignCountryLogin?origin=CZSK"))
        startActivity(browserIntent)
    }

    /**
     * Country and region items both open the same picker with their selector's items. A ButtonItem
     * acts only if its text equals the localized PROCEED_GOLF_AT string; any other button is
     * ignored.
     */
    override fun onClick(value: FormItem) {
        if (value is CourseItem) {
            // No course selected yet means the selector gives null, and proceedWithCourse then
            // returns without navigating.
            proceedWithCourse(value.selector.selected)

        } else if (value is CountryItem) {
            openPicker(value.selector.items, this)
        } else if (value is RegionItem) {
            openPicker(value.selector.items, this)

        } else if (value is ButtonItem && value.text == R.string.PROCEED_GOLF_AT.localized()) {
            openAustriaGolf()
        }
    }

    companion object {
        /**
         * Argument keys: RESERVATION_MODE is read as a boolean and VIEW_TYPE as a serialized
         * CourseViewType.
         */
        val RESERVATION_MODE = "RESERVATION_MODE"
        val VIEW_TYPE = "VIEW_TYPE"
    }

    private fun proceedWithCourse(course: Course?) {
        if (course == null) return
        // Only arguments with RESERVATION_MODE set lead into the new-reservation
        // flow; otherwise the course detail is opened instead.
        arguments?.takeIf { it.getBoolean(RESERVATION_MODE, false) }?.let {
            // The course object is stored on the shared provider, not in the navigation bundle.
            // Only the view type is passed as an argument.
            ReservationProvider.shared.course = course

            navigateTo(
                R.id.navigation_new_reservation,
                bundleOf(
                    NewReservationFragment.VIEW_TYPE to viewModel.viewType
                )
            )
        } ?: navigateTo(
            R.id.navigation_course_detail,
            bundleOf(CourseDetailFragment.COURSE_ID to course.id)
        )


    }

    /**
     * Selections made in the picker opened from onClick arrive here and are handed to the view
     * model.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.select(item)
    }
}
