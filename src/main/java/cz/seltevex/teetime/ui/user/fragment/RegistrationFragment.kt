/*
 * Shows a registration form as a list of items in a RecyclerView. The view model publishes the
 * form items through LiveData, and each new list is pushed into the adapter. Taps on federation or
 * sex items open a picker. The picker's choice comes back through onSelected and goes to the view
 * model, as do taps on every other item. When the view model reports a successful registration,
 * the screen navigates back.
 */
package cz.seltevex.teetime.ui.user.fragment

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
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.viewmodel.RegistrationViewModel
import cz.seltevex.teetime.utils.formitems.FederationItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.SexItem

class RegistrationFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    lateinit var viewModel: RegistrationViewModel
    lateinit var adapter: FormAdapter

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

        // The viewModels() delegate scopes the model to this fragment. It is copied into the field
        // so that onClick and onSelected, which run after this method, can reach it.
        val viewModel: RegistrationViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        // Without a lifecycle owner, the binding would not observe the view model's LiveData in
        // the layout.
        binding.lifecycleOwner = this

        adapter = FormAdapter(this, this)
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        val layoutManager = LinearLayoutManager(requireContext())
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        // viewLifecycleOwner ends these observers when the view is destroyed, so a recreated view
        // does not collect duplicate observers. Each emission replaces the whole adapter data.
        viewModel.formItems.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })

        viewModel.registered.observe(viewLifecycleOwner, Observer {
            // Only true navigates up; false emissions are ignored.
            if (it) {
                navigateUp()
            }
        })

        return binding.root
    }

    override fun onClick(value: FormItem) {
        // FederationItem and SexItem need a choice from a list, so their selector items open a
        // picker with this fragment as listener, and the result arrives in onSelected. Any other
        // item is passed straight to the view model.
        when (value) {
            is FederationItem -> openPicker(value.selector.items, this)
            is SexItem -> openPicker(value.selector.items, this)
            else -> viewModel.select(value)
        }
    }

    /**
     * Receives the picker's result for federation and sex items.
     */
    override fun onSelected(item: IBasicItem) {
        viewModel.select(item)
    }

}
