/*
 * Shows the wallet card registration form, using the same RecyclerView form setup as the user
 * registration screen. Optional fragment arguments set the card type on the view model and replace
 * the action bar title. The view model's form items flow into the adapter. Every tapped item goes
 * straight to the view model's select, and once registered becomes true the screen navigates back.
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
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.WalletCardType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.user.viewmodel.RegisterWalletViewModel
import cz.seltevex.teetime.utils.formitems.FormItem

class RegistrationWalletFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    lateinit var viewModel: RegisterWalletViewModel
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

        // The view model is scoped to this fragment and also stored in the field so that onClick
        // can use it later.
        val viewModel: RegisterWalletViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        adapter = FormAdapter(this, this)
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        val layoutManager = LinearLayoutManager(requireContext())
        binding.root.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        // Observers are tied to the view lifecycle, and each emitted list replaces the adapter
        // contents.
        viewModel.formItems.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
        })

        viewModel.registered.observe(viewLifecycleOwner, Observer {
            if (it) {
                navigateUp()
            }
        })

        // The arguments and the key are both optional. When CARD_TYPE is present, its value must
        // be a WalletCardType, or the cast throws a ClassCastException.
        arguments?.getSerializable(CARD_TYPE)?.let {
            viewModel.type.value = it as WalletCardType
        }

        // The host activity must be a MainActivity, or the cast throws. If there is no action bar,
        // the title is left unchanged.
        arguments?.getString(TITLE)?.let {
            (requireActivity() as MainActivity).supportActionBar?.setTitle(it)
        }

        return binding.root
    }

    /**
     * Taps on every item type go directly to the view model; this screen opens no picker.
     */
    override fun onClick(value: FormItem) {
        viewModel.select(value)
    }

    override fun onSelected(item: IBasicItem) {

    }

    /**
     * These are the Bundle keys that callers use to pass the card type and the screen title when
     * opening this fragment.
     */
    companion object {
        val CARD_TYPE = "CARD:TYPE"
        val TITLE = "TITLE"
    }
}
