/*
 * Backs the form for starting an own game: it holds each input as LiveData, rebuilds the list of
 * form items whenever a choice that shapes them changes, and turns the finished choices into an
 * OwnGame. Picks cascade through observers set up at construction. A new country clears the course
 * and loads that country's courses, a new course clears the rounds and fetches them from the API,
 * the rounds setter selects the first round, and a new round clears the tee and picks a default by
 * sex. Form items are built on the IO scope and published on the main thread, where completeness
 * is then rechecked.
 */
package cz.seltevex.teetime.ui.owngame

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.CourseAppConfiguration
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.OwnGameCoursesProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.OwnGame
import cz.seltevex.teetime.model.OwnGameHole
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.StipRoundHoleData
import cz.seltevex.teetime.model.StipRoundTee
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.ui.removeObserverFreshly
import cz.seltevex.teetime.utils.HcpHelper
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.DateItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.formitems.TextInputItem

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

class NewOwnGameViewModel(application: Application) :
    FormViewModel(application) {

    /**
     * Setting this selects the first round, or none when the list is null or empty, so the round
     * observer then resets the tee as well.
     */
    var rounds: List<StipRound>? = null
        set(value) {
            field = value
            this.round.value = rounds?.firstOrNull()
        }
    /**
     * True once round, date, a non-empty name and sex are set; it doesn't look at course or tee,
     * which createOwnGame also requires.
     */
    val inputComplete = MutableLiveDataNonnull(false)
    val name = MutableLiveData<String?>(null)
    val date = MutableLiveData<LocalDate?>(LocalDate.now())
    val country = MutableLiveData<Country?>(null)
    val course = MutableLiveData<Course?>(null)
    val sex = MutableLiveData<Sex?>(null)
    val round = MutableLiveData<StipRound?>(null)
    val tee = MutableLiveData<StipRoundTee?>(null)
    /**
     * Golfer handicap as a number, with plus handicaps stored negative; stays null for a user
     * without a handicap or one marked PRO.
     */
    val hcp = MutableLiveData<Double?>(null)

    /**
     * Shared by both providers' downloading flags so the form is rebuilt when either changes;
     * onCleared removes it from both.
     */
    private val downloadingObserver = Observer<Any?> { setupForm() }

    init {
        viewModelScope.launch {
            // The default country and the current user are read on the IO scope, and the results
            // are written back on the main thread, where LiveData values are set.
            scopeIO.launch {
                val defaultReservationCountry =
                    CountryProvider.getDefaultReservationCountry()
                val user = UserManager.current
                scopeMainThread.launch {
                    sex.value = user?.sex
                    user?.hcp?.let {
                        // Example: "+2,5" becomes "-2.5" and parses to -2.5, "12,4" gives 12.4,
                        // and any other unparsable text falls back to 54.0.
                        val hcpString = it
                            .replace("+", "-")
                            .replace(",", ".")
                        if (hcpString != "PRO")
                            hcp.value = hcpString.toDoubleOrNull() ?: 54.0
                    }
                }
            }

            CountryProvider.isDownloading.observeForeverFreshly(downloadingObserver)
            OwnGameCoursesProvider.isDownloading.observeForeverFreshly(downloadingObserver)

            name.observeForeverFreshly({ checkCompleteness() })
            date.observeForeverFreshly({ checkCompleteness() })
            // Tee and sex changes only rebuild the form, and each rebuild rechecks completeness.
            tee.observeForeverFreshly({
                setupForm()
            })
            sex.observeForeverFreshly({
                setupForm()
            })
            // Clearing the course drops rounds tied to the old country; the chosen country is
            // saved as the default before its courses are loaded.
            country.observeForeverFreshly({
                course.value = null

                if (it != null) {
                    CountryProvider.setDefaultReservationCountry(it)

                    OwnGameCoursesProvider.ensureDownloaded(it.id, false) {
                        setupForm()
                    }
                }
            })
            // Empty rounds clear the round, and through it the tee, so the form shows no rounds
            // until downloadCourseParams delivers new ones.
            course.observeForeverFreshly({
                rounds = emptyList()
                setupForm()
                if (it != null) {
                    downloadCourseParams()
                }
            })
            round.observeForeverFreshly({
                // Cleared first so a tee from the previous round is never kept.
                tee.value = null
                if (it != null) {
                    // Men default to the yellow tee and women to the red tee. With no such tee, or
                    // no sex set, the first tee is used.
                    if (sex.value == Sex.male) {
                        it.tees?.firstOrNull { it.color == "YELLOW" }?.let {
                            tee.value = it
                        }
                    } else if (sex.value == Sex.female) {
                        it.tees?.firstOrNull { it.color == "RED" }?.let {
                            tee.value = it
                        }
                    }
                    if (tee.value == null) {
                        // An empty tee list leaves the tee null.
                        tee.value = it.tees?.firstOrNull()
                    }
                }
            })
            // Set after every observer is registered, so the default course goes through the same
            // round download as a user pick.
            course.value = CourseAppConfiguration.defaultCourse
        }
        // Runs right away, so a form exists before any observer fires.
        setupForm()
    }

    override fun setupForm() {
        // The current LiveData values are read when the IO task runs, so each rebuild reflects the
        // latest selections.
        scopeIO.launch {
            val formItems = mutableListOf<FormItem>(
                HeaderItem(
                    localized(R.string.GAME_INFO)
                ),
                TextInputItem(
                    name,
                    localized(R.string.ENTER_GAME_NAME), // Zadejte jméno hry
                    false,
                    1
                ),
                DateItem(
                    date = date,
                    minDate = LocalDate.now().addDays(-365),  // Dnešní datum mínus 1 rok
                    maxDate = LocalDate.now(),  // Dnešní datum
                    placeholder = localized(R.string.CHOOSE_GAME_DATE)
                ),
                EmptyItem(),
                HeaderItem(
                    localized(R.string.GAME_PARAMETERS)
                ),
                RoundItem(
                    selector = ListableFormItem(
                        selected = round.value,
                        items = rounds ?: emptyList()
                    ),
                ),
                SexItem(
                    selector = ListableFormItem(
                        selected = sex.value?.let { SexClass(it) },
                        items = listOf(Sex.male, Sex.female).asIterable()
                            .map { SexClass(it) },
                    ),
                ),
                TeeItem(
                    selector = ListableFormItem(
                        selected = tee.value,
                        items = round.value?.tees ?: emptyList()
                    ),
                ),
                EmptyItem(),
            )
            scopeMainThread.launch {
                this@NewOwnGameViewModel.formItems.value = formItems
                checkCompleteness()
            }
        }
    }

    internal fun checkCompleteness() {
        inputComplete.value =
            round.value != null &&
                    date.value != null &&
                    !name.value.isNullOrEmpty() &&
                    sex.value != null
    }

    /**
     * Does nothing without a course; on success the rounds setter selects the first round, and
     * either outcome ends the loading state started here.
     */
    fun downloadCourseParams() {
        (course.value)?.let { course ->
            val courseId = course.id

            startLoading()
            ApiCalls.getStipRound(
                courseId = courseId,
                success = {
                    rounds = it.data
                    stopLoading()
                }, error = {
                    stopLoading(it)
                })
        }
    }

    /**
     * Reports null through the callback when the name is empty or the date, hole data, course, tee
     * or round is missing. Otherwise it builds the game, stores it in Storage.ownGame and then
     * passes it on.
     */
    fun createOwnGame(callback: (game: OwnGame?) -> Unit) {
        val date = this.date.value
        val name = this.name.value
        val holes = calculatePlayingData()
        val course = this.course.value
        val tee = this.tee.value
        val round = this.round.value

        if (name.isNullOrEmpty() ||
            date == null ||
            holes == null ||
            course == null ||
            tee == null ||
            round == null
        ) {
            callback(null)
            return
        }

        val game = OwnGame()
        game.courseId = course.id
        game.courseName = course.name
        game.golferId = UserManager.current?.id
        game.golferName = UserManager.current?.fullName
        game.date = date
        game.name = name
        game.teeCode = tee.color
        game.stipRoundId = round.id
        // Each hole starts with score 0 and keeps the stroke-adjusted par from
        // calculatePlayingData as myPar.
        game.holes =
            holes.map { holeData ->
                OwnGameHole().apply {
                    this.distance = holeData.length
                    this.hcpIndex = holeData.hcpIndex
                    this.holeIndex = holeData.holeIndex
                    this.par = holeData.par
                    this.myPar = holeData.myPar
                    this.score = 0
                    this.holeId = holeData.holeId
                }
            }
        Storage.ownGame = game
        callback(game)
        return
    }

    /**
     * Returns null without the round's hole table or the tee's holes. Tee holes supply length and
     * par, while the round's holes, matched by holeIndex, supply hcpIndex and holeId, with 0 when
     * there is no match. Each hole's myPar is its par plus the strokes given from the playing
     * handicap.
     */
    fun calculatePlayingData(): List<StipRoundHoleData>? {
        val tableHoles = round.value?.holes
        val holes = tee.value
        val teeHoles = holes?.holes
        if (tableHoles == null || holes == null || teeHoles == null) {
            return null
        }
        var playingHcp = getPlayingHcp()
        val holeData =
            teeHoles.map { hole ->
                StipRoundHoleData(
                    holeIndex = hole.holeIndex,
                    hcpIndex =
                        tableHoles.firstOrNull { it.holeIndex == hole.holeIndex }?.hcpIndex
                            ?: 0,
                    holeId =
                        tableHoles.firstOrNull { it.holeIndex == hole.holeIndex }?.holeId
                            ?: 0,
                    length = hole.length,
                    par = hole.par,
                    myPar = hole.par
                )
            }.sortedBy { it.hcpIndex }.toMutableList()
        // Hand out the playing handicap as extra strokes, hardest holes first
        while (playingHcp > 0) {
            // Strokes go one per hole in hcpIndex order, wrapping around. With 18 holes and a
            // playing handicap of 20, every hole gets one and hcpIndex 1 and 2 get a second. A
            // zero or negative handicap leaves myPar equal to par. The objects are changed in
            // place, so the re-sort below keeps the added strokes.
            for (playedHole in holeData) {
                playedHole.myPar++
                playingHcp--
                if (playingHcp == 0) {
                    break
                }
            }
        }
        // And sort out again
        return holeData.sortedBy { it.holeIndex }
    }

    /**
     * Uses the round parameter whose tee color matches the chosen tee and whose norm matches the
     * chosen sex, or null if none does, together with the golfer handicap and the tee's holes.
     */
    private fun getPlayingHcp(): Int {
        return HcpHelper.getPlayingHcp(
            param = round.value?.params?.firstOrNull {
                it.teeColor == tee.value?.color && it.norm == sex.value
            },
            golferHcp = hcp.value,
            teeHoles = tee.value?.holes,
        )
    }

    /**
     * Routes a picked list item to its LiveData, whose observer then drives the cascade; types not
     * listed are ignored.
     */
    fun onSelected(item: IBasicItem) {
        when (item) {
            is Course -> {
                course.value = item
            }
            is Country -> {
                country.value = item
            }
            is StipRoundTee -> {
                tee.value = item
            }
            is StipRound -> {
                round.value = item
            }
            is SexClass -> {
                sex.value = item.sex
            }
        }
    }

    override fun onCleared() {
        // Detaches the shared downloading observer from both providers before the base class
        // cleanup runs.
        CountryProvider.isDownloading.removeObserverFreshly(downloadingObserver)
        OwnGameCoursesProvider.isDownloading.removeObserverFreshly(downloadingObserver)
        super.onCleared()
    }
}
