/*
 * Shows a list of countries and, when a country row is tapped, saves it as the home country and
 * then reopens MainActivity. onCreateView inflates the bound layout, gets the view model, attaches
 * the adapter and pushes every new formItems list into it. onClick hands the chosen id to the view
 * model and starts MainActivity from the callback it passes. The viewModel field is only assigned
 * in onCreateView, so onClick depends on that having run first.
 */
package cz.seltevex.teetime.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.FormItem

class CountrySelectionFragment : BasicFragment(), ClickListener<FormItem> {
    private lateinit var viewModel: CountrySelectionViewModel
    private lateinit var adapter: FormAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recyclerview, container, false
        )
        val view = binding.root
        // The view model comes from a local delegate and is copied into the field further down, so
        // the field is unset until then.
        val viewModel: CountrySelectionViewModel by viewModels()

        binding.viewModel = viewModel
        // Lets LiveData used in the layout's bindings update the views while this fragment is
        // active.
        binding.lifecycleOwner = this

        //setup recycler view
        adapter = FormAdapter(this, this)
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.adapter = adapter
        setupLoading(viewModel)

        this.viewModel = viewModel
        // Observing with the view lifecycle removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        this.viewModel.formItems.observe(viewLifecycleOwner) { list ->
            adapter.setData(list)
        }

        return view
    }

    override fun onClick(value: FormItem) {
        if (value is CountryItem) {
            // Assumes the tapped country's selector has a selection; a null selected value makes
            // !! throw here.
            viewModel.submitCountry(value.selector.selected!!.id) {
                val intent = Intent(context,MainActivity::class.java)
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are closed instead of another copy being stacked on top.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }
    }
}
