/*
 * Shows a form for creating or editing a community tournament and saves it through the view model.
 * onCreateView fetches the view model, copies the community and tournament ids from the arguments,
 * and feeds each emission of formItems into a FormAdapter. Tapping a picker-backed item opens a
 * picker with this fragment as listener, and onSelected writes the pick back into the view model.
 * Save calls updateGame when a tournament id is set and createGame otherwise. When createdId
 * emits, the form is popped and the tournament detail is opened.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CreateCommunityTournamentViewModel
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.RegionItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem

class CreateCommunityTournamentFragment : BasicFragment(), ClickListener<FormItem>,
    RadioSelectorListener {
    /**
     * Assigned in onCreateView; onClick, onSelected and openDetail use it and would throw if
     * called before then.
     */
    lateinit var viewModel: CreateCommunityTournamentViewModel
    lateinit var adapter: FormAdapter

    companion object {
        /**
         * Argument keys the caller puts in this fragment's bundle.
         */
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val COMMUNITY_ID = "COMMUNITY_ID"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The viewModels() delegate scopes the view model to this fragment, so it outlives a
        // recreated view; the field keeps a direct reference for the other methods.
        val viewModel: CreateCommunityTournamentViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel
        // Bundle.getInt yields 0 for a missing key, so any non-null arguments bundle sets
        // communityId, possibly to 0.
        this.arguments?.getInt(COMMUNITY_ID)?.let {
            viewModel.communityId = it
        }
        // A tournament id opens the form in edit mode for that tournament.
        this.arguments?.takeIf { it.containsKey(TOURNAMENT_ID) }?.getInt(TOURNAMENT_ID)?.let {
            // A tournament id the view model already holds, for example after the view is
            // recreated, is not overwritten.
            if (viewModel.tournamentId == null) viewModel.tournamentId = it
        }
        val binding: FragmentRecyclerviewContinuableBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_continuable, container, false)
        val rootView = binding.root
        binding.viewModel = viewModel
        // Lets LiveData used in the layout's bindings update the views.
        binding.lifecycleOwner = this
        adapter = FormAdapter(this, this)
        rootView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        with(viewModel) {
            // Each emission replaces the whole list shown by the adapter.
            formItems.observe(
                viewLifecycleOwner,
                { adapter.setData(it) }
            )
            // Fires after a save; a null value is ignored.
            createdId.observe(
                viewLifecycleOwner,
                {
                    // Popping first removes this form, so it is not left beneath the opened
                    // detail.
                    it?.toInt()?.let { id ->
                        findNavController().popBackStack()
                        openDetail(id)
                    }
                }
            )

        }

        // The name is the one field an edit needs; a new tournament also needs course, round and
        // date, which createGame checks.
        rootView.findViewById<Button>(R.id.nextButton).text = localized(R.string.SAVE)
        rootView.findViewById<Button>(R.id.nextButton).setOnClickListener {
            // A non-null tournamentId is what selects edit mode.
            if (viewModel.tournamentId != null) viewModel.updateGame() else viewModel.createGame()
        }

        return rootView
    }

    /**
     * Opens the saved tournament's detail in admin mode, as the community detail does.
     */
    fun openDetail(id: Int) {
        navigateTo(
            R.id.navigation_tournament_tab,
            bundleOf(
                TournamentTabFragment.TOURNAMENT_ID to id,
                TournamentTabFragment.ADMIN_MODE to true,
                TournamentTabFragment.COMMUNITY_ID to viewModel.communityId
            )
        )
    }


    override fun onClick(value: FormItem) {
        // All six picker-backed item types open a picker of their selector's items, with this
        // fragment as listener. Any other item goes straight to the view model.
        when (value) {
            is CourseItem -> {
                openPicker(value.selector.items, this)
            }
            is RegionItem -> {
                openPicker(value.selector.items, this)
            }
            is CountryItem -> {
                openPicker(value.selector.items, this)
            }
            is SexItem -> {
                openPicker(value.selector.items, this)
            }
            is TeeItem -> {
                openPicker(value.selector.items, this)
            }
            is RoundItem -> {
                openPicker(value.selector.items, this)
            }
            else -> {
                viewModel.select(value)
            }
        }
    }

    /**
     * A picked country, course or stipulated round goes into the view model, whose observers
     * rebuild the form.
     */
    override fun onSelected(item: IBasicItem) {
        // Only these three types are stored; a picked item of any other type is ignored here.
        when (item) {
            is Country -> viewModel.country.value = item
            is Course -> viewModel.course.value = item
            is StipRound -> viewModel.round.value = item
        }
    }


}
