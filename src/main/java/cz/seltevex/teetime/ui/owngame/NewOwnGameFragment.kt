/*
 * Binds the own game set-up form to NewOwnGameViewModel: formItems fill a FormAdapter,
 * inputComplete toggles the next button, and the button asks the view model to create the game.
 * Round, sex and tee rows open pickers whose choice returns through onSelected to the view model.
 * Other rows go to viewModel.select. Only a non-null game moves on to the scorecard.
 */
package cz.seltevex.teetime.ui.owngame

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem

/**
 * Set-up of a new own game: name, date, stipulated round, sex and tee on the default course. The
 * game is stored (Storage.ownGame) and its scorecard opened.
 */
class NewOwnGameFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {
    lateinit var viewModel: NewOwnGameViewModel
    lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment, so values already entered outlive a recreated view.
        val viewModel: NewOwnGameViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        val binding: FragmentRecyclerviewContinuableBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_continuable, container, false)
        val rootView = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The fragment is both the click listener and the picker listener of the adapter.
        adapter = FormAdapter(this, this)
        rootView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        viewModel.formItems.observe(viewLifecycleOwner) {
            // Each emitted list replaces the adapter's whole data.
            adapter.setData(it)
        }
        // The game can start once name, date, round and sex are given.
        viewModel.inputComplete.observe(viewLifecycleOwner) {
            rootView.findViewById<Button>(R.id.nextButton).isEnabled = it
        }

        rootView.findViewById<Button>(R.id.nextButton).setOnClickListener {
            // When the callback gets null, nothing happens here and the form stays open.
            viewModel.createOwnGame { game ->
                if (game != null) {
                    // The set-up is popped, so going back from the scorecard skips it.
                    findNavController().popBackStack()
                    // The created game is only checked for null; it is not passed on in a bundle.
                    navigateTo(R.id.navigation_owngame_score)
                }
            }
        }

        return rootView
    }

    override fun onClick(value: FormItem) {
        // Selector rows open their own items in a picker; the pick comes back through onSelected.
        when (value) {
            is RoundItem -> openPicker(value.selector.items, this)
            is SexItem -> openPicker(value.selector.items, this)
            is TeeItem -> openPicker(value.selector.items, this)
            else -> viewModel.select(value)
        }
    }

    override fun onSelected(item: IBasicItem) {
        // One callback serves all three pickers, so the view model tells round, sex and tee apart
        // by the item's type.
        viewModel.onSelected(item)
    }
}
