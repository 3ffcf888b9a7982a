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
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.localized
import org.threeten.bp.LocalDate

/**
 * Start list of a community tournament's round for its admin: the flights with their golfers and
 * the registered golfers not yet in a flight; the button generates the start list of the round
 * from the registrations.
 */
class CommunityStartlistEditFragment : BasicFragment(), ClickListener<FormItem> {

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"

        /** Golfers a generated flight holds. */
        val FLIGHT_SIZE = 4
    }

    lateinit var viewModel: CommunityTournamentStartlistViewModel
    lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewModel: CommunityTournamentStartlistViewModel by viewModels()
        setupLoading(viewModel)
        this.viewModel = viewModel

        val binding: FragmentRecyclerviewContinuableBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview_continuable, container, false)
        val rootView = binding.root
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        adapter = FormAdapter(this, this)
        rootView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        viewModel.getAllData().observe(viewLifecycleOwner) { showRows() }
        viewModel.registered.observe(viewLifecycleOwner) { showRows() }

        rootView.findViewById<Button>(R.id.nextButton).text = localized(R.string.GENERATE_STARTLIST)
        rootView.findViewById<Button>(R.id.nextButton).setOnClickListener {
            // The round's own date gives the first tee time.
            val start = viewModel.getTournamentRound()?.date ?: LocalDate.now().atTime(8, 0)
            viewModel.startLoading()
            viewModel.generateStartlist(start, FLIGHT_SIZE)
        }

        // The screen starts on the first round, as the start list tab does.
        if (viewModel.roundNumber.value == null) viewModel.roundNumber.value = 1
        if (viewModel.getTournamentId() == null) {
            viewModel.setTournamentId(arguments?.getInt(TOURNAMENT_ID))
            viewModel.startLoading()
            viewModel.downloadStartlist()
        }

        return rootView
    }

    /** One header per flight with golfers, its golfers below, then the golfers in no flight. */
    private fun showRows() {
        val rows = ArrayList<FormItem>()
        viewModel.getThisRoundData().filter { it.golfers.isNotEmpty() }.forEach { flight ->
            rows.add(HeaderItem("${flight.flightNumber}  ${flight.startTime?.toLocalTime() ?: ""}"))
            flight.golfers.forEach { rows.add(LabelValueItem(it.name, null)) }
        }
        // The placeholder golfer (id -1) only marks a free slot for dragging and is not listed.
        val unassigned = viewModel.registered.value.orEmpty().filter { it.id != -1 }
        if (unassigned.isNotEmpty()) {
            rows.add(HeaderItem(localized(R.string.REGISTERED_PLAYERS)))
            unassigned.forEach { rows.add(LabelValueItem(it.name, null)) }
        }
        adapter.setData(rows)
    }

    override fun onClick(value: FormItem) {
    }
}
