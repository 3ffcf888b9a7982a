/*
 * Builds the tournament detail screen as one flat list of typed rows and runs the network calls
 * behind it. download fetches the tournament detail; in admin mode it also fetches rounds and team
 * categories, and their LiveData observers rebuild the list when each arrives. In user mode reload
 * runs straight away. reload reads tournamentDetail, adminMode and both LiveData values and
 * publishes a new list through rows. register and unregister force a fresh download and post bus
 * events, while a minute timer reports the golfer's position on the tournament day.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import android.text.Html
import android.text.Spanned

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.CommunityTournamentRound
import cz.seltevex.teetime.model.TournamentCategoryInfo
import cz.seltevex.teetime.model.TournamentDetail
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.bus.TournamentRegistrationChanged
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.fullString
import cz.seltevex.teetime.utils.localized

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class TournamentDetailViewModel(application: Application) : BasicViewModel(application, true) {

    /**
     * Row model for the detail list: the private constructor allows only the nested classes below
     * as subclasses, and type is the numeric layout code for each row.
     */
    abstract class ViewType private constructor(val type: Int) {

        /**
         * Several row classes share one code: the four buttons all use TYPE_BUTTON, and topInfo,
         * round and teamCategories all use TYPE_LABEL_VALUE, so code that renders by type must
         * still check the class to tell them apart.
         */
        companion object {
            val TYPE_EMPTY = -1
            val TYPE_HEADER = 0
            val TYPE_LABEL_VALUE = 1
            val TYPE_BUTTON = 2
            val TYPE_TEE = 3
            val TYPE_CATEGORY = 4
            val TYPE_TEXT = 5
            val TYPE_HTML = 6
        }

        /**
         * Gives the caption for text rows, the four button kinds and topInfo; the buttons use
         * fixed localized strings. Every other row kind, header included, yields null.
         */
        val title: String?
            get() {
                if (this is text)
                    return this.text
                if (this is registerButton)
                    return R.string.TOURNAMENT_REGISTER.localized()
                if (this is unregisterButton)
                    return R.string.TOURNAMENT_UNREGISTER.localized()
                if (this is livescoringButton)
                    return R.string.SCORECARD.localized()
                if (this is refreshmentsButton)
                    return R.string.REFRESHMENTS.localized()
                if (this is topInfo)
                    return this.label
                return null
            }

        /**
         * Spacer row; reload puts one at both ends of the list and between sections.
         */
        class empty : ViewType(TYPE_EMPTY)
        class topInfo(val label: String, val value: String) : ViewType(TYPE_LABEL_VALUE)
        class livescoringButton : ViewType(TYPE_BUTTON)
        class registerButton : ViewType(TYPE_BUTTON)
        class unregisterButton : ViewType(TYPE_BUTTON)
        class refreshmentsButton : ViewType(TYPE_BUTTON)
        class round(val round: CommunityTournamentRound) : ViewType(TYPE_LABEL_VALUE)
        class tees(val tee: TournamentTee) : ViewType(TYPE_TEE)
        class teamCategories(val categoryInfo: CommunityTournamentCategory) : ViewType(TYPE_LABEL_VALUE)
        class categories(val categoryInfo: TournamentCategoryInfo, val teamMode: Boolean) : ViewType(TYPE_CATEGORY)
        /**
         * action1 and action1Icon are set only for editable sections; reload passes a lambda that
         * calls the matching edit callback and uses the ic_adjust icon.
         */
        class header(val text: String,
                     val action1: (() -> Unit)? = null,
                     val action1Icon: Int? = null) : ViewType(TYPE_HEADER)

        class text(val text: String) : ViewType(TYPE_TEXT)
        class html(val text: Spanned) : ViewType(TYPE_HTML)
    }

    /**
     * Set only by createMinuteTimer and cleared by destroyMinuteTimer.
     */
    private var timer: Timer? = null

    /**
     * Every download call assigns this, even when the argument is null. downloadRounds,
     * downloadTeamCategories, register and unregister use it as their target.
     */
    var idTournament: Int? = null
    var tournamentDetail: TournamentDetail? = null
    /**
     * The header lambdas read these callbacks at click time, so they can be assigned after the
     * rows are built.
     */
    var editCategoriesCallback: (() -> Unit)? = null
    var editTeamCategoriesCallback: (() -> Unit)? = null
    var editRoundsCallback: (() -> Unit)? = null
    /**
     * Decides which sections reload builds and whether download also fetches rounds and team
     * categories.
     */
    var adminMode = false

    val rows = MutableLiveDataNonnull<List<ViewType>>(listOf())
    /**
     * Null means the data has not been loaded, and reload then leaves the section out. Each
     * assignment triggers reload through the observer set up in init.
     */
    val teamCategories = MutableLiveData<List<CommunityTournamentCategory>>(null)
    val tournamentRounds = MutableLiveData<List<CommunityTournamentRound>>(null)

    /**
     * Both observers are added on viewModelScope, which runs on the main thread as observeForever
     * requires. The LiveData already hold a value (null), so each observer fires once at once and
     * reload runs twice here, giving a list of just two spacers.
     */
    init {
        viewModelScope.launch {
            teamCategories.observeForever { reload() }
            tournamentRounds.observeForever { reload() }
        }
    }

    /**
     * Calling this when no timer exists does nothing.
     */
    fun destroyMinuteTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Cancels any earlier timer first, so at most one is ever running. A new timer starts only if
     * the user is registered, refreshments are available, both dates are set and the start date is
     * today. It fires 10 s after creation and then every 60 s, on the Timer's own background
     * thread.
     */
    fun createMinuteTimer() {
        destroyMinuteTimer()
        tournamentDetail?.let {
            val from = it.date
            val to = it.dateTo
            if (it.isRegistered && it.refreshmentsAvailable) {
                if (from != null && to != null) {
                    if (from.toLocalDate() == LocalDate.now()) {
                        timer = Timer().apply {
                            scheduleAtFixedRate(object : TimerTask() {
                                override fun run() {
                                    updateGolferPosition()
                                }
                            }, 10000, 60 * 1000)
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns without a request if a detail is already loaded, unless force is true. If the
     * response has no data, the previous detail is kept. In admin mode this method neither
     * rebuilds the rows nor ends loading; the round and team-category responses do both through
     * the LiveData observers and their own stopLoading calls.
     */
    fun download(tournamentId: Int? = null, force: Boolean = false) {
        idTournament = tournamentId
        if (tournamentDetail == null || force) {
            tournamentId?.let { t ->
                startLoading()
                ApiCalls.getTournamentDetail(t, success = {
                    it.data?.let { tournamentDetail = it }
                    createMinuteTimer()
                    if (adminMode) {
                        downloadRounds()
                        downloadTeamCategories()
                    } else {
                        reload()
                        stopLoading()
                    }
                },
                        error = { stopLoading(it) })
            }
        }
    }

    /**
     * Does nothing without an idTournament. A response without data leaves the LiveData as it is,
     * so no reload follows.
     */
    fun downloadRounds() {
        idTournament?.let { t ->
            startLoading()
            ApiCalls.getCommunityTournamentRounds(t, success = {
                it.data?.let { tournamentRounds.value = it }
                stopLoading()
            }, error = {
                stopLoading(it)
            })
        }
    }

    fun downloadTeamCategories() {
        idTournament?.let { t ->
            startLoading()
            ApiCalls.getCommunityTournamentTeamCategories(t, success = {
                it.data?.let { teamCategories.value = it }
                stopLoading()
            }, error = {
                stopLoading(it)
            })
        }
    }

    /**
     * Rebuilds the whole list from the current state each time. With no detail loaded, the result
     * is just the two edge spacers.
     */
    fun reload() {
        val newRows = mutableListOf<ViewType>()
        newRows.add(ViewType.empty())
        tournamentDetail?.let {
            // The priority text, when present, is always the first content row in both modes.
            val priorityTextHtml = it.getPriorityTextHtml()
            if (!priorityTextHtml.isNullOrEmpty()) {
                newRows.add(ViewType.html(priorityTextHtml))
                newRows.add(ViewType.empty())
            }
            // Admin mode shows the description near the top, followed by the rounds header with
            // its edit action. User mode shows the description further down, after the buttons.
            if (adminMode) {
                val description = it.description
                if (!description.isNullOrEmpty()) {
                    newRows.add(ViewType.header(R.string.DESCRIPTION.localized()))
                    newRows.add(ViewType.html(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)))
                    newRows.add(ViewType.empty())
                }
                newRows.add(ViewType.header(R.string.TOURNAMENT_ROUNDS.localized(), action1 = { editRoundsCallback?.invoke() }, action1Icon = R.drawable.ic_adjust))
                // The rounds header always appears in admin mode, but the round rows follow only
                // once tournamentRounds has been loaded.
                tournamentRounds.value?.let { rounds ->
                    rounds.forEach {
                        newRows.add(ViewType.round(it))
                    }
                    newRows.add(ViewType.empty())
                }
            } else {
                // User-mode summary rows. For example, an organizer of "" is skipped, while a
                // daysCount of 0 still shows as "0".
                it.date?.let {
                    newRows.add(ViewType.topInfo(R.string.TOURNAMENT_START.localized(), it.fullString()))
                }
                it.daysCount?.let {
                    newRows.add(ViewType.topInfo(R.string.DAYS_COUNT.localized(), it.toString()))
                }
                it.organizer?.let {
                    if (it.isNotEmpty()) {
                        newRows.add(ViewType.topInfo(R.string.ORGANIZER.localized(), it))
                    }
                }
                it.course?.let {
                    if (!it.isEmpty()) {
                        newRows.add(ViewType.topInfo(R.string.COURSE.localized(), it))
                    }
                }
            }
            // These buttons appear only while registration is open and a user is logged in.
            // isRegistered decides whether the register or the unregister button is shown.
            if (it.openedRegistration && UserManager.isLogged()) {
                newRows.add(ViewType.empty())
                if (it.isRegistered) {
                    newRows.add(ViewType.unregisterButton())
                } else {
                    newRows.add(ViewType.registerButton())
                }
            }
            val to = it.dateTo
            val from = it.date
            // Both comparisons are strict. With a start of 9:00 and an end of 18:00, the scoring
            // and refreshment buttons show at 12:00 but not at exactly 9:00.
            if (to != null && from != null) {
                val now = LocalDateTime.now()
                if ((from < now) && (now < to)) {
                    if (it.onlineScoringActive) {
                        newRows.add(ViewType.empty())
                        newRows.add(ViewType.livescoringButton())
                    }
                    if (it.refreshmentsAvailable && it.isRegistered) {
                        newRows.add(ViewType.empty())
                        newRows.add(ViewType.refreshmentsButton())
                    }
                }
            }
            if (!adminMode) {
                val description = it.description
                if (!description.isNullOrEmpty()) {
                    newRows.add(ViewType.header(R.string.DESCRIPTION.localized()))
                    newRows.add(ViewType.html(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)))
                }
            }
            // Each optional text section adds a header plus one text row, and only when its string
            // is non-empty.
            it.formOrRegistration?.let {
                if (!it.isEmpty()) {
                    newRows.add(ViewType.header(R.string.FORM_OF_REGISTRATION.localized()))
                    newRows.add(ViewType.text(it))
                }
            }
            it.startMethod?.let {
                if (!it.isEmpty()) {
                    newRows.add(ViewType.header(R.string.START_METHOD.localized()))
                    newRows.add(ViewType.text(it))
                }
            }
            it.winConditions?.let {
                if (!it.isEmpty()) {
                    newRows.add(ViewType.header(R.string.WIN_CONDITIONS.localized()))
                    newRows.add(ViewType.text(it))
                }
            }
            it.prize?.let {
                if (!it.isEmpty()) {
                    newRows.add(ViewType.header(R.string.PRIZE.localized()))
                    newRows.add(ViewType.text(it))
                }
            }
            it.refundCost?.let {
                if (!it.isEmpty()) {
                    newRows.add(ViewType.header(R.string.REFUND_COSTS.localized()))
                    newRows.add(ViewType.text(it))
                }
            }
            it.cattering?.let {
                if (!it.isEmpty()) {
                    newRows.add(ViewType.header(R.string.CATERING.localized()))
                    newRows.add(ViewType.text(it))
                }
            }
            it.fees?.let {
                if (!it.isEmpty()) {
                    newRows.add(ViewType.header(R.string.FEES.localized()))
                    newRows.add(ViewType.text(it))
                }
            }
            // The first row after the title is a made-up category marked headerMode, which carries
            // the localized column names. One row per real category follows, and adminMode is
            // passed as teamMode.
            if (it.categories.isNotEmpty()) {
                val title = if (adminMode) {
                    ViewType.header(R.string.GAME_FORMATS.localized(), action1 = { editCategoriesCallback?.invoke() }, action1Icon = R.drawable.ic_adjust)
                } else {
                    ViewType.header(R.string.CATEGORIES.localized())
                }
                newRows.add(title)
                val header = TournamentCategoryInfo(true, true, R.string.NAME.localized(), R.string.GAME_SYSTEM.localized())
                header.headerMode = true
                newRows.add(ViewType.categories(header, adminMode)) // header
                it.categories.forEach {
                    newRows.add(ViewType.categories(it, adminMode)) // content
                }
            }
            // The team-categories section always carries the edit action, whatever the mode. It
            // appears only once the data has been loaded and is non-empty.
            teamCategories.value?.let { teamCategories ->
                if (teamCategories.isNotEmpty()) {
                    val title = ViewType.header(R.string.TEAM_CATEGORIES.localized(), action1 = { editTeamCategoriesCallback?.invoke() }, action1Icon = R.drawable.ic_adjust)
                    newRows.add(title)
                    teamCategories.forEach {
                        newRows.add(ViewType.teamCategories(it))
                    }
                }
            }
            if (!adminMode && it.tees.isNotEmpty()) {
                newRows.add(ViewType.header(R.string.TEES.localized()))
                // Each element of the detail's tees holds its own tees list, and those inner tees
                // are laid out as one flat run of rows.
                it.tees.forEach {
                    it.tees.forEach {
                        val itt = ViewType.tees(it)
                        newRows.add(itt)
                    }
                }
            }
        }
        newRows.add(ViewType.empty())
        // The finished list replaces the old one in a single assignment, so observers never see a
        // partial list.
        rows.value = newRows
    }

    /**
     * Returns quietly if there is no tournament id or no logged-in user. On success it forces a
     * fresh download, which refreshes the rows and the timer. The callback runs right after that
     * download starts, not when it ends.
     */
    fun register(callback: () -> Unit) {
        val idTournament = idTournament ?: return
        val idUser = UserManager.current?.id ?: return
        startLoading()
        ApiCalls.registerTournament(idTournament, idUser, success = {
            download(idTournament, true)
            callback()
            BusProvider.postEvent(TournamentRegistrationChanged())
            BusProvider.postEvent(ToastRequestSuccess(R.string.TOURNAMENT_REGISTERED_SUCCESS.localized()))
        }, error = {
            stopLoading(it)
        })
    }

    /**
     * Called by the timer on every tick, and it checks the detail again each time. Although the
     * timer starts on the tournament day, nothing is sent before the start time, after the end, or
     * without coordinates, a course id and a user id. The results of the call are ignored.
     */
    fun updateGolferPosition() {
        val to = tournamentDetail?.dateTo
        val from = tournamentDetail?.date
        val registered = tournamentDetail?.isRegistered ?: false
        if (to != null && from != null && registered) {
            val now = LocalDateTime.now()
            if ((from < now) && (now < to)) {
                val coords = LocationHelper.instance?.coords
                val courseId = tournamentDetail?.courseId
                val userId = UserManager.current?.id
                if (coords != null && courseId != null && userId != null) {
                    ApiCalls.updateGolferPosition(coords, courseId, userId, {}, {})
                }
            }
        }
    }

    /**
     * Works like register with no callback, and shows an info toast instead of a success toast.
     */
    fun unregister() {
        val idTournament = idTournament ?: return
        val idUser = UserManager.current?.id ?: return
        startLoading()
        ApiCalls.unregisterTournament(idTournament, idUser, success = {
            download(idTournament, true)
            BusProvider.postEvent(TournamentRegistrationChanged())
            BusProvider.postEvent(ToastRequestInfo(R.string.TOURNAMENT_UNREGISTERED_SUCCESS.localized()))
        }, error = {
            stopLoading(it)
        })
    }
}
