package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.DummyGolfer
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTeamEditViewModel
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentTeamCategoriesViewModel
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.GolferItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.ListableItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import cz.seltevex.teetime.utils.localized

/**
 * Create and edit form for one team of a community tournament: its name, team category, members
 * and the registered golfers in no team. A team id passed under TEAM_ID (with its name under
 * TEAM_NAME) opens the form for that team. On a new team a tapped registered golfer joins the
 * members; a tapped member is taken out after a confirmation.
 */
class CommunityTeamEditFragment : BasicFragment(), ClickListener<FormItem>, RadioSelectorListener {

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val TEAM_ID = "TEAM_ID"
        val TEAM_NAME = "TEAM_NAME"
    }

    lateinit var viewModel: CommunityTeamEditViewModel
    lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel: CommunityTeamEditViewModel by viewModels()
        // The tournament's team categories to choose from.
        val categories: CommunityTournamentTeamCategoriesViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        // Setting the ids starts the downloads, so they are set once per view model.
        if (viewModel.tournamentId == null) {
            viewModel.teamId = arguments?.getInt(TEAM_ID)?.takeIf { it > 0 }
            // The team detail holds no name; a new team's empty name becomes its members' names.
            viewModel.name.value = arguments?.getString(TEAM_NAME) ?: ""
            if (viewModel.teamId == null)
                viewModel.teamMembers.value = listOf(DummyGolfer(localized(R.string.DRAG_NEW_MEMBER_HERE), -1))
            viewModel.tournamentId = arguments?.getInt(TOURNAMENT_ID)
            categories.tournamentId = viewModel.tournamentId
        }

        val binding: FragmentRecyclerviewContinuableBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_continuable, container, false)
        val rootView = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        adapter = FormAdapter(this, this)
        rootView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        viewModel.teamMembers.observe(viewLifecycleOwner) { showRows() }
        viewModel.registered.observe(viewLifecycleOwner) { showRows() }
        categories.formItems.observe(viewLifecycleOwner) {
            viewModel.categories = categories.categories
            showRows()
        }

        rootView.findViewById<Button>(R.id.nextButton).text = localized(R.string.SAVE)
        rootView.findViewById<Button>(R.id.nextButton).setOnClickListener {
            viewModel.submitTeam {
                navigateUp()
            }
        }

        return rootView
    }

    /** The name, the category picker, the members (the placeholder last), then the golfers in no team. */
    private fun showRows() {
        val rows = ArrayList<FormItem>()
        rows.add(HeaderItem(localized(R.string.NAME)))
        rows.add(TextInputItem(viewModel.name, localized(R.string.NAME), false, 1))
        rows.add(HeaderItem(localized(R.string.CATEGORY)))
        rows.add(object : ListableItem<TournamentCategory>(ListableFormItem(viewModel.category,
            viewModel.categories.orEmpty(), placeholder = localized(R.string.CHOOSE_FROM_LIST))) {})
        viewModel.teamMembers.value.forEach { rows.add(GolferItem(ListableFormItem(it, emptyList()))) }
        rows.add(HeaderItem(localized(R.string.REGISTERED_PLAYERS)))
        viewModel.registered.value.forEach { rows.add(GolferItem(ListableFormItem(it, emptyList()))) }
        adapter.setData(rows)
    }

    override fun onClick(value: FormItem) {
        val golfer = (value as? GolferItem)?.selector?.selected
        when {
            golfer == null -> openPicker(viewModel.categories.orEmpty(), this)
            golfer in viewModel.registered.value -> if (viewModel.teamId == null) {
                viewModel.teamMembers.value = listOf(golfer) + viewModel.teamMembers.value
                // Setting the registrations again rebuilds the list of golfers in no team.
                viewModel.allRegistrations = viewModel.allRegistrations
            }
            // The placeholder (id -1) is no member.
            golfer.id > 0 -> AlertDialog.Builder(requireContext())
                .setTitle(golfer.fullName)
                .setPositiveButton(R.string.REMOVE_PLAYER) { _, _ ->
                    viewModel.teamMembers.value = viewModel.teamMembers.value - golfer
                    viewModel.removeGolferFromTeam(golfer)
                }
                .setNegativeButton(R.string.CANCEL, null)
                .show()
        }
    }

    override fun onSelected(item: IBasicItem) {
        viewModel.category = item as TournamentCategory
        showRows()
    }
}
