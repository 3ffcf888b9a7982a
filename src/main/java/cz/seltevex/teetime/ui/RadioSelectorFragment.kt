/*
 * Shows a dialog for picking one item, and setup must supply the list and the
 * RadioSelectorListener before it is shown. onCreateView hands the list to a
 * RadioSelectorViewModel, and that view model's items LiveData feeds the adapter, so a filtered
 * list redraws the rows. A tap reaches onClick, which passes the item to the listener and then
 * closes the dialog. With fewer than ten items the search field is hidden and the dialog wraps its
 * content; otherwise the dialog fills the screen.
 */
package cz.seltevex.teetime.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRadioSelectorBinding
import cz.seltevex.teetime.model.IBasicItem

@Suppress("UNCHECKED_CAST")
class RadioSelectorFragment : DialogFragment(), ClickListener<IBasicItem> {

    /**
     * Both must be set through setup before the dialog is shown; a picker that the system
     * re-creates (a rotation) has neither and closes in onCreate.
     */
    lateinit var data: List<IBasicItem>
    lateinit var listener: RadioSelectorListener

    fun setup(@Suppress("UNCHECKED_CAST") data: List<IBasicItem>, listener: RadioSelectorListener) {
        this.data = data
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!::listener.isInitialized) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentRadioSelectorBinding>(inflater,
                R.layout.fragment_radio_selector, container, false)
        val viewModel = ViewModelProvider(this).get(RadioSelectorViewModel::class.java)

        // allItems is set before items so that the view model's search filter has the full list to
        // filter from.
        viewModel.allItems = data
        viewModel.items.value = data

        // For example, nine items hide the search field while ten keep it, and onResume uses the
        // same limit for the dialog height.
        if (data.count() < 10) {
            binding.queryEditText.visibility = View.GONE
        }

        binding.model = viewModel
        binding.lifecycleOwner = this
        val root = binding.root
        val recyclerView = root.findViewById<RecyclerView>(cz.seltevex.blackbridge.R.id.recycler_view)

        val adapter = RadioSelectorAdapter(this)
        viewModel.items.observe(this) { items ->
            adapter.setData(items)
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        return root
    }

    override fun onClick(value: IBasicItem) {
        listener.onSelected(value)
        dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The window's attributes are edited and then assigned back, because the new size takes
        // effect only on that assignment.
        val params: ViewGroup.LayoutParams = dialog!!.window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (data.count() < 10) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        dialog!!.window!!.attributes = params as WindowManager.LayoutParams
    }
}
