/*
 * Builds the rule form from the view model's formItems, which an observer hands to a FormAdapter.
 * Tapping a tee or sex item opens a picker whose choice returns through onSelected. onSelected
 * writes the choice into viewModel.rule and calls setupForm, which publishes fresh form items. Any
 * other item is passed to viewModel.select. Arguments must reach the view model before the first
 * setupForm, and Save shows loading while submitTee runs, then closes the screen.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.model.StipRoundTee
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentTeeEditViewModel
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.localized

/**
 * Form for a tee rule of a community tournament round: which tee the golfers of a sex, age and
 * handicap range play from. The round's id and the tee colours its course offers are passed in.
 */
class CommunityTournamentRoundTeeEditFragment: BasicFragment(), ClickListener<FormItem>,
    RadioSelectorListener {

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val ROUND_ID = "ROUND_ID"
        /** The tee colour codes the round's course offers. */
        val TEES = "TEES"
    }

    lateinit var viewModel: CommunityTournamentTeeEditViewModel
    lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to the fragment, so a recreated view keeps the rule being
        // edited.
        val viewModel: CommunityTournamentTeeEditViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        // The round id is set only when the key is present; otherwise the view model keeps its own
        // value rather than getting 0 from getInt.
        arguments?.takeIf { it.containsKey(ROUND_ID) }?.let { viewModel.tournamentRoundId = it.getInt(ROUND_ID) }
        // With no TEES argument the list is empty, so the tee picker offers nothing.
        viewModel.teesOffer = arguments?.getStringArray(TEES)?.toList() ?: listOf()

        val binding: FragmentRecyclerviewContinuableBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_continuable, container, false)
        val rootView = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The fragment fills both constructor arguments; it implements both ClickListener and
        // RadioSelectorListener.
        adapter = FormAdapter(this, this)
        rootView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        rootView.findViewById<Button>(R.id.nextButton).text = localized(R.string.SAVE)
        rootView.findViewById<Button>(R.id.nextButton).setOnClickListener {
            // Loading is shown first, and navigateUp runs only from submitTee's callback.
            viewModel.startLoading()
            viewModel.submitTee {
                navigateUp()
            }
        }

        // This call comes after the arguments are copied, so the first form is built with the
        // round id and the offered tees, and it reaches the adapter through the observer above.
        viewModel.setupForm()

        return rootView
    }

    override fun onClick(value: FormItem) {
        when (value) {
            is TeeItem -> openPicker(value.selector.items, this)
            is SexItem -> openPicker(value.selector.items, this)
            else -> viewModel.select(value)
        }
    }

    /** A picked tee or sex goes into the edited rule, and the form is rebuilt to show it. */
    override fun onSelected(item: IBasicItem) {
        // Other item types change nothing, but the form is still rebuilt.
        when (item) {
            is StipRoundTee -> viewModel.rule.color = item.color
            is SexClass -> viewModel.rule.sex = item.sex
        }
        viewModel.setupForm()
    }
}
