/*
 * Shows one golfer's personal details as rows in a RecyclerView and turns row taps into view-model
 * actions or navigation. onCreateView builds the fragment-scoped PersonalViewModel, starts its
 * download for the golfer id passed in the arguments and feeds each new rows list to
 * PersonalAdapter. The adapter reports taps back through onClick, and the year picker it opens
 * reports back through onSelected. Both callbacks use the viewModel field, which is set only in
 * onCreateView, so they must not run before the view has been created.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.golfer.PersonalAdapter
import cz.seltevex.teetime.ui.golfer.YearItem
import cz.seltevex.teetime.ui.golfer.viewmodel.PersonalViewModel

class PersonalFragment : BasicFragment(), ClickListener<PersonalViewModel.ViewType>,
    RadioSelectorListener {

    companion object {
        /**
         * Argument key for the golfer id that onCreateView reads from the fragment arguments.
         */
        val GOLFER_ID = "GOLFER_ID"
    }

    private lateinit var adapter: PersonalAdapter
    private lateinit var viewModel: PersonalViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = DataBindingUtil.inflate<FragmentRecyclerviewBinding>(
            inflater,
            R.layout.fragment_recyclerview,
            container,
            false
        )

        // The viewModels() delegate scopes the instance to this fragment, so a recreated view gets
        // the same view model back; the first access happens in setupLoading.
        val personalViewModel: PersonalViewModel by viewModels()
        setupLoading(personalViewModel)

        view.viewModel = personalViewModel
        view.lifecycleOwner = this

        val recyclerView = view.root.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = PersonalAdapter(this, requireContext())
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)


        // The -1 fallback applies only when the fragment has no arguments bundle at all; a bundle
        // without the key makes Bundle.getInt return 0.
        personalViewModel.download(arguments?.getInt(GOLFER_ID) ?: -1)
        // The action bar title is bound to the golfer's reversed full name only when isUserPresent
        // is false.
        if (!personalViewModel.isUserPresent) {
            personalViewModel.golfer.observe(viewLifecycleOwner) {
                (activity as AppCompatActivity).supportActionBar?.title = it?.fullNameReversed
            }
        }

        viewModel = personalViewModel

        // Each emitted list replaces the adapter's whole row set.
        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        return view.root
    }

    override fun onClick(value: PersonalViewModel.ViewType) {
        when (value) {
            is PersonalViewModel.ViewType.addFriend -> {
                viewModel.addFriend()
            }
            is PersonalViewModel.ViewType.removeFriend -> {
                viewModel.removeFriend()
            }
            is PersonalViewModel.ViewType.playedGamesLink -> {
                navigateTo(R.id.navigation_played_games, bundleOf(PlayedGamesFragment.GOLFER_ID to viewModel.idGolfer))
            }
            is PersonalViewModel.ViewType.yearPicker -> {
                // Each year becomes a YearItem whose id is the year and whose label is its text,
                // for example 2023 gives id 2023 and label "2023"; the picker's choice comes back
                // through onSelected.
                openPicker(value.years.map { i -> YearItem(i, i.toString()) }, this)
            }
            is PersonalViewModel.ViewType.bio -> viewModel.golfer.value?.image?.url?.let {
                GolferPhotoFragment().apply {
                    url = it
                }.show(parentFragmentManager, null)
            }
            else -> {}
        }
    }

    override fun onSelected(item: IBasicItem) {
        if (item is YearItem) {
            // Setting the year on the view model's LiveData is how a picker choice reaches the
            // rest of the screen.
            viewModel.year.value = item.id
        }
    }
}
