/*
 * Shows one tournament's detail as a RecyclerView list and turns row taps into registration,
 * navigation to live scoring or refreshments, and a calendar event editor. onCreateView gets the
 * view model, sets its admin flag, starts the download from the fragment arguments, wires three
 * edit callbacks to navigation, and pushes the view model's rows into the adapter. Pull-to-refresh
 * downloads again for the id the view model already holds. The view model's minute timer is
 * created in onCreateView and destroyed in onDestroy, and onClick and saveCalendar read the
 * viewModel field assigned there.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.fragment.CommunityCategoriesFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityRoundsFragment
import cz.seltevex.teetime.ui.community.fragment.CommunityTeamCategoriesFragment
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel
import java.util.TimeZone
import org.threeten.bp.ZoneId

/**
 * The adapter receives this fragment as its click listener, so every row tap arrives in onClick.
 */
class TournamentDetailFragment : BasicFragment(), ClickListener<TournamentDetailViewModel.ViewType> {

    private lateinit var adapter: TournamentDetailAdapter
    private lateinit var viewModel: TournamentDetailViewModel


    override fun onDestroy() {
        super.onDestroy()
        // viewModel is only assigned once onCreateView has run, so the timer is destroyed only if
        // a view was ever created.
        if (this::viewModel.isInitialized) {
            viewModel.destroyMinuteTimer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentRecyclerviewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)

        // viewModels() scopes the instance to this fragment, so a recreated view reuses the same
        // view model; the local is copied into the field for onClick and onDestroy.
        val viewModel: TournamentDetailViewModel by viewModels()
        setupLoading(viewModel)
        // With no arguments bundle, adminMode is false and download receives null; a bundle
        // lacking the id key makes getInt return 0 instead.
        viewModel.adminMode = arguments?.getBoolean(TournamentTabFragment.ADMIN_MODE) ?: false
        viewModel.download(arguments?.getInt(TournamentTabFragment.TOURNAMENT_ID))
        this.viewModel = viewModel

        // Each edit callback reads idTournament when invoked, not when assigned, so it uses
        // whatever id the view model holds at that time.
        viewModel.editCategoriesCallback = {
            navigateTo(
                R.id.navigation_community_categories,
                bundleOf(CommunityCategoriesFragment.TOURNAMENT_ID to viewModel.idTournament)
            )
        }
        viewModel.editTeamCategoriesCallback = {
            navigateTo(
                R.id.navigation_community_team_categories,
                bundleOf(CommunityTeamCategoriesFragment.TOURNAMENT_ID to viewModel.idTournament)
            )
        }
        viewModel.editRoundsCallback = {
            navigateTo(
                R.id.navigation_community_rounds,
                bundleOf(CommunityRoundsFragment.TOURNAMENT_ID to viewModel.idTournament)
            )
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.swipeContainer.setOnRefreshListener {

            // Reloads with the id stored in the view model rather than reading the arguments
            // again.
            viewModel.download(viewModel.idTournament, true)

        }

        adapter = TournamentDetailAdapter(this, requireContext())

        binding.root.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter

        // Each emission replaces the adapter's data; observing with viewLifecycleOwner stops
        // updates when the view is destroyed even if the fragment lives on.
        viewModel.rows.observe(viewLifecycleOwner, { adapter.setData(it) })

        // The timer is started on every view creation and once the detail arrives, and stopped only in onDestroy.
        viewModel.createMinuteTimer()

        return binding.root
    }

    override fun onClick(value: TournamentDetailViewModel.ViewType) {
        when (value) {
            is TournamentDetailViewModel.ViewType.registerButton -> {
                // saveCalendar is passed as the callback, so the calendar editor opens only if
                // register invokes it.
                viewModel.register {
                    saveCalendar()
                }
            }
            is TournamentDetailViewModel.ViewType.unregisterButton -> {
                viewModel.unregister()
            }
            is TournamentDetailViewModel.ViewType.livescoringButton -> {
                // first round tee that is still open
                val tee = viewModel.tournamentDetail?.tees?.firstOrNull { !it.closed }
                    ?: return

                // Reached only when the detail exists and has a tee that is not closed; that tee's
                // round id selects the round, and idTournament must be set here.
                navigateTo(
                    R.id.navigation_livescoring,
                    bundleOf(
                        LiveScoringFragment.COURSE_ID to viewModel.tournamentDetail?.courseId,
                        LiveScoringFragment.SHOW_REFRESHMENTS to viewModel.tournamentDetail?.refreshmentsAvailable,
                        LiveScoringFragment.TOURNAMENT_ID to viewModel.idTournament!!,
                        LiveScoringFragment.TOURNAMENT_ROUND to tee.idTournRound
                    )
                )
            }
            is TournamentDetailViewModel.ViewType.refreshmentsButton -> {
                // Nothing happens if the detail or its course id is missing.
                viewModel.tournamentDetail?.courseId?.let { courseId ->
                    navigateTo(
                        R.id.navigation_refreshment, bundleOf(RefreshmentsFragment.COURSE_ID_EXTRA to courseId)
                    )
                }
            }
        }
    }

    /**
     * Opens the calendar app's event editor prefilled with the tournament rather than writing an
     * event directly; does nothing until the detail has arrived.
     */
    fun saveCalendar() {
        // sends intent for add calendar event
        val tournament = viewModel.tournamentDetail
        if (tournament != null) {
            val intent = Intent(Intent.ACTION_EDIT)
            intent.data = CalendarContract.Events.CONTENT_URI
            intent.type = "vnd.android.cursor.item/event"
            // The begin time is the tournament date read in the device zone, converted to epoch
            // milliseconds: epoch second 1700000000 becomes 1700000000000.
            intent.putExtra(
                CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                tournament.date!!.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
            )
            intent.putExtra(CalendarContract.Events.ALL_DAY, false)
            // The end is always six hours after the start, so a start at 9:00 ends at 15:00.
            intent.putExtra(
                CalendarContract.EXTRA_EVENT_END_TIME,
                tournament.date!!.plusHours(6).atZone(ZoneId.systemDefault()).toEpochSecond() * 1000
            )
            // The event zone is the device default, the same zone both times were computed in.
            intent.putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            intent.putExtra(CalendarContract.Events.TITLE, tournament.name)
            startActivity(intent)
        }
    }
}
