/*
 * Lets the user pick a driving-range course and a ball package from form items in a RecyclerView.
 * DrivingConfigViewModel supplies the items through formItems, and FormAdapter renders them. The
 * fragment is the adapter's click and radio-selector listener. Clicking a course item submits the
 * selected course and then navigates to the balance screen. Clicking a sale product item opens a
 * picker with its items.
 */
package cz.seltevex.teetime.ui.driving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.SaleProductCourse
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.SaleProductItem

class DrivingConfigFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes.
     */
    private val viewModel: DrivingConfigViewModel by viewModels()

    private lateinit var adapter: FormAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerviewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)

        binding.viewModel = viewModel
        // A lifecycle owner lets the binding's expressions observe LiveData.
        binding.lifecycleOwner = this

        val recyclerView = binding.recyclerView

        // Both adapter arguments are this fragment, which implements ClickListener and
        // RadioSelectorListener.
        adapter = FormAdapter(this, this)

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(viewModel)

        // Observing with viewLifecycleOwner ends updates when the view is destroyed, so the
        // adapter of a destroyed view is not touched.
        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return binding.root
    }

    override fun onClick(value: FormItem) {
        if (value is CourseItem) {
            // The cast assumes the selector holds a SaleProductCourse; a null or other selection
            // throws.
            val course = value.selector.selected as SaleProductCourse
            viewModel.submit(course)

            navigateTo(R.id.navigation_driving_balance)
        }
        else if (value is SaleProductItem) {
            val balls = value.selector.items
            // This fragment is passed as the picker's listener, and its onSelected does nothing
            // with the chosen item.
            openPicker(balls, this)
        }
    }

    override fun onSelected(item: IBasicItem) {}
}
