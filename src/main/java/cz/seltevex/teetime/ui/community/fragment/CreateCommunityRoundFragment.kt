package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.databinding.RvTournTeeItemBinding
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.RadioSelectorListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentRoundEditViewModel
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.WildcardItem
import cz.seltevex.teetime.utils.localized

/**
 * Create and edit form for one round of a community tournament. The tournament id comes under
 * TOURNAMENT_ID; a round passed under ROUND_OBJ opens the form in edit mode, preselecting its
 * course, stipulated round and date and listing its tees.
 */
class CreateCommunityRoundFragment : BasicFragment(), ClickListener<FormItem>,
    RadioSelectorListener {
    lateinit var viewModel: CommunityTournamentRoundEditViewModel
    lateinit var adapter: FormAdapter

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"
        val ROUND_OBJ = "ROUND"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel: CommunityTournamentRoundEditViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        // getInt returns 0 when the key is absent, as on the sibling screens.
        arguments?.getInt(TOURNAMENT_ID)?.let {
            viewModel.tournamentId = it
        }
        // The edited round is taken over only once per view model, so a recreated view keeps the
        // choices already made.
        val round = arguments?.getSerializable(ROUND_OBJ) as? CommunityTournamentRound
        if (round != null && viewModel.tournamentRoundId == null) {
            viewModel.tournamentRoundId = round.idRound
            viewModel.initialCourseId = round.idCourse
            viewModel.initialRoundsId = round.idStipRiund
            round.date?.let { viewModel.date.value = it.toLocalDate() }
            viewModel.tees = round.tees
            viewModel.setupForm()
        }
        // An edited round's tees are fetched again each time its form shows, so that a tee rule
        // saved meanwhile is listed.
        if (viewModel.tournamentRoundId != null) viewModel.downloadRounds()

        val binding: FragmentRecyclerviewContinuableBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_continuable, container, false)
        val rootView = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The edited round's tee rules (its WildcardItem rows) show as tee rows; a tapped one asks
        // to confirm its deletion.
        adapter = object : FormAdapter(this, this) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = if (viewType == FormItem.TYPE_WILDCARD) {
                object : RecyclerView.ViewHolder(RvTournTeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
                    .listen { pos, _ -> clickListener.onClick(items[pos]) }
            } else super.onCreateViewHolder(parent, viewType)

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                if (item is WildcardItem) DataBindingUtil.getBinding<RvTournTeeItemBinding>(holder.itemView)!!.apply {
                    model = item.data as TournamentTee
                    executePendingBindings()
                } else super.onBindViewHolder(holder, position)
            }
        }
        rootView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        viewModel.formItems.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        // The save button is usable only once course and round are chosen.
        viewModel.inputComplete.observe(viewLifecycleOwner) {
            rootView.findViewById<Button>(R.id.nextButton).isEnabled = it
        }

        rootView.findViewById<Button>(R.id.nextButton).text = localized(R.string.SAVE)
        rootView.findViewById<Button>(R.id.nextButton).setOnClickListener {
            viewModel.submitRound {
                navigateUp()
            }
        }

        return rootView
    }

    override fun onClick(value: FormItem) {
        when (value) {
            is CourseItem -> {
                openPicker(value.selector.items, this)
            }
            is RoundItem -> {
                openPicker(value.selector.items, this)
            }
            // The add-tee button of an edited round opens the tee rule form with the tees its
            // stipulated round offers.
            is ButtonItem -> {
                navigateTo(
                    R.id.navigation_community_round_tee_edit,
                    bundleOf(
                        CommunityTournamentRoundTeeEditFragment.TOURNAMENT_ID to viewModel.tournamentId,
                        CommunityTournamentRoundTeeEditFragment.ROUND_ID to viewModel.tournamentRoundId,
                        CommunityTournamentRoundTeeEditFragment.TEES to viewModel.round.value?.tees.orEmpty().map { it.color }.toTypedArray()
                    )
                )
            }
            is WildcardItem -> {
                val tee = value.data as TournamentTee
                AlertDialog.Builder(requireContext())
                    .setTitle(tee.color)
                    .setPositiveButton(R.string.DELETE) { _, _ -> viewModel.deleteTee(tee) }
                    .setNegativeButton(R.string.CANCEL, null)
                    .show()
            }
            else -> {
                viewModel.select(value)
            }
        }
    }

    /**
     * A picked course or stipulated round goes into the view model, whose observers rebuild the
     * form.
     */
    override fun onSelected(item: IBasicItem) {
        when (item) {
            is Course -> viewModel.course.value = item
            is StipRound -> viewModel.round.value = item
        }
    }
}
