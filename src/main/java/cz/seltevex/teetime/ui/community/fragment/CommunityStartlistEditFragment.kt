package cz.seltevex.teetime.ui.community.fragment

import android.app.TimePickerDialog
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
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.TournamentFlight
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentStartlistViewModel
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.localized
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Start list of a community tournament's round for its admin: the flights with their golfers and
 * the registered golfers not yet in a flight; the button generates the start list of the round
 * from the registrations. A tap on a golfer, then a tap on a place moves him there; a flight's
 * header button gives it another start time.
 */
class CommunityStartlistEditFragment : BasicFragment(), ClickListener<FormItem> {

    companion object {
        val TOURNAMENT_ID = "TOURNAMENT_ID"

        /** Golfers a generated flight holds. */
        val FLIGHT_SIZE = 4
    }

    lateinit var viewModel: CommunityTournamentStartlistViewModel
    lateinit var adapter: FormAdapter

    /** A row's place: a flight (its index, -1 for the registered) and its slot, with its golfer. */
    private class Place(val flight: Int, val order: Int, val golfer: Golfer?)

    /** The golfer tapped first, until the second tap says where he goes. */
    private var picked: Place? = null

    /** A change is sent; once it is done, the start list is read again to show it. */
    private var changed = false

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
        viewModel.isLoading.observe(viewLifecycleOwner) { if (!it && changed) { changed = false; viewModel.downloadStartlist() } }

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

    /**
     * One header per flight, its places below (free ones too), then the registered golfers in no
     * flight, the placeholder golfer (id -1) first, where a flight's golfer is put back.
     */
    private fun showRows() {
        val rows = ArrayList<FormItem>()
        viewModel.getThisRoundData().forEachIndexed { i, flight ->
            rows.add(HeaderItem("${flight.flightNumber}  ${flight.startTime?.toLocalTime() ?: ""}", flight.startTime?.let { time -> { pickTime(flight, time) } }))
            val names = listOf(flight.golfer1, flight.golfer2, flight.golfer3, flight.golfer4)
            val ids = listOf(flight.idGolfer1, flight.idGolfer2, flight.idGolfer3, flight.idGolfer4)
            (0 until FLIGHT_SIZE).forEach { n ->
                val golfer = names[n]?.takeIf { it.isNotEmpty() }?.let { Golfer(it, ids[n]) }
                rows.add(LinkItem(golfer?.name ?: localized(R.string.FREE_SLOT), args = Place(i, n + 1, golfer)))
            }
        }
        val registered = viewModel.registered.value.orEmpty()
        if (registered.isNotEmpty()) {
            rows.add(HeaderItem(localized(R.string.REGISTERED_PLAYERS)))
            registered.forEach { rows.add(LinkItem(if (it.id == -1) localized(R.string.MOVE_HERE) else it.name, args = Place(-1, 0, it))) }
        }
        adapter.setData(rows)
    }

    /** The picked time on the flight's day moves it. */
    private fun pickTime(flight: TournamentFlight, time: LocalDateTime) {
        TimePickerDialog(requireContext(), { _, hour, minute ->
            viewModel.moveFlight(flight, flight.flightNumber, time.withHour(hour).withMinute(minute))
            showRows()
        }, time.hour, time.minute, true).show()
    }

    /** The first tap picks a golfer, the second puts him into a free place, onto another golfer or back. */
    override fun onClick(value: FormItem) {
        val to = (value as? LinkItem)?.args as? Place ?: return
        val from = picked
        if (from == null) {
            picked = to.takeIf { it.golfer != null && it.golfer.id != -1 }
            return
        }
        val golfer = from.golfer!!
        picked = null
        changed = true
        viewModel.startLoading()
        when {
            from.flight == -1 && to.flight >= 0 && to.golfer == null -> viewModel.addGolferToFlight(golfer, to.flight, to.order)
            from.flight >= 0 && to.flight >= 0 && to.golfer != null -> viewModel.swapGolfersInFlight(golfer, to.golfer)
            from.flight >= 0 && to.flight >= 0 -> viewModel.swapGolferToEmpty(golfer, to.flight, to.order)
            from.flight >= 0 && to.golfer?.id == -1 -> viewModel.removeGolferFromFlight(golfer)
            else -> {
                changed = false
                viewModel.stopLoading()
            }
        }
    }
}
