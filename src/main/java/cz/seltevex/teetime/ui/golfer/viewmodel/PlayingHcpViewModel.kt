/*
 * Drives a form that works out a golfer's playing handicap for a chosen course, round, tee and
 * sex. Each selection is held in a LiveData field, and the observers chain together: a new country
 * clears the course, a new course downloads its rounds, and the rounds setter selects the first
 * round. The round picks a default tee, and changes to tee, sex, handicap or either provider's
 * download flag rebuild the form. setupForm builds the items on the IO scope and publishes them on
 * the main thread. calculatePlayingData hands the extra strokes out across the holes in hcp-index
 * order.
 */
package cz.seltevex.teetime.ui.golfer.viewmodel

import android.app.Application
import android.text.InputType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.CourseAppConfiguration
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.OwnGameCoursesProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.StipRoundHoleData
import cz.seltevex.teetime.model.StipRoundTee
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.ui.removeObserverFreshly
import cz.seltevex.teetime.utils.HcpHelper
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.TeeItem
import cz.seltevex.teetime.utils.formitems.WildcardItem
import kotlinx.coroutines.launch

class PlayingHcpViewModel(application: Application) : FormViewModel(application) {
    /**
     * Setting the list also selects its first round, or null when the list is null or empty, so
     * the round observer resets the tee.
     */
    var rounds: List<StipRound>? = null
        set(value) {
            round.value = value?.firstOrNull()
            field = value
        }

    /**
     * Course id waiting for its country's course list to download; the ensureDownloaded callback
     * in the country observer applies it through prepareForCourse.
     */
    var courseToSet: Int? = null

    val country = MutableLiveData<Country?>(null)
    val course = MutableLiveData<Course?>(null)
    val sex = MutableLiveData<Sex?>(null)
    val round = MutableLiveData<StipRound?>(null)
    val tee = MutableLiveData<StipRoundTee?>(null)
    val hcp = MutableLiveData<String?>(null)

    /**
     * One observer is shared by both providers' download flags so that onCleared can remove it
     * from each.
     */
    private val downloadingObserver = Observer<Any?> { setupForm() }

    init {
        viewModelScope.launch {
            // Defaults are read on the IO scope but assigned on the main scope, since
            // LiveData.value must be set on the main thread.
            scopeIO.launch {
                val defaultCountry = CountryProvider.getDefaultReservationCountry()
                val defaultUser = UserManager.getCurrent()
                scopeMainThread.launch {
                    country.value = defaultCountry
                    sex.value = defaultUser?.sex
                    // Normalises the stored handicap, so "+2,4" becomes "-2.4"; a "PRO" handicap
                    // leaves the field empty.
                    val userHcp = defaultUser?.hcp?.replace("+", "-")?.replace(",", ".")
                    if (userHcp != null && userHcp != "PRO") {
                        hcp.value = userHcp
                    }
                }
            }

            CountryProvider.isDownloading.observeForeverFreshly(downloadingObserver)
            OwnGameCoursesProvider.isDownloading.observeForeverFreshly(downloadingObserver)
            tee.observeForeverFreshly(Observer {
                setupForm()
            })
            country.observeForeverFreshly(Observer {
                // The course is cleared before anything else so a course from the previous country
                // never stays selected; the course observer then clears the round too.
                course.value = null
                if (it != null) {
                    CountryProvider.setDefaultReservationCountry(it)
                    // Once the country's courses are available, a pending courseToSet is applied;
                    // otherwise the form is simply rebuilt.
                    OwnGameCoursesProvider.ensureDownloaded(it.id, false) {
                        courseToSet?.let {
                            prepareForCourse(it)
                        } ?: setupForm()
                    }
                }
            })
            sex.observeForeverFreshly(Observer {
                setupForm()
            })
            course.observeForeverFreshly(Observer {
                round.value = null
                if (it != null) {
                    downloadCourseParams()
                }
            })
            round.observeForeverFreshly(Observer {
                tee.value = null
                if (it != null) {
                    // The default tee is YELLOW for men and RED for women; when that colour is
                    // missing or sex is unset, the first tee is used.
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
            hcp.observeForeverFreshly(Observer {
                setupForm()
            })
            // Set after all observers are registered so the course observer fires and starts the
            // round download.
            course.value = CourseAppConfiguration.defaultCourse
        }
    }

    override fun setupForm() {
        scopeIO.launch {
            val items = mutableListOf<FormItem>()

            items.add(EmptyItem())
            items.add(HeaderItem(localized(R.string.GAME_PARAMETERS)))
            items.add(RoundItem(ListableFormItem(round.value, rounds.orEmpty())))
            items.add(SexItem(ListableFormItem(sex.value?.let { SexClass(it) }, listOf(Sex.male, Sex.female).map { SexClass(it) })))
            items.add(TeeItem(ListableFormItem(tee.value, round.value?.tees.orEmpty())))

            items.add(EmptyItem())
            items.add(PopupTextInputItem(hcp.value, localized(R.string.ENTER_HCP), InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL))

            items.add(EmptyItem())
            calculatePlayingData()?.let { holeData ->
                items.add(HeaderItem(localized(R.string.SUMMARY)))
                tee.value?.let { tee ->
                    round.value?.let { round ->
                        round.params?.firstOrNull { it.teeColor == tee.color && it.norm == sex.value }?.let { param ->
                            items.add(LabelValueItem("PAR", param.par.toString()))
                            // With par 72 and a playing handicap of 18 the row reads "+18 … (90)";
                            // with -2 it reads "-2 … (70)".
                            val playingHcp = getPlayingHcp()
                            if (playingHcp == 0) {
                                items.add(LabelValueItem(localized(R.string.PERSONAL_PAR), "$playingHcp ${localized(R.string.ADDITIONAL_SHOTS)}"))
                            } else {
                                items.add(LabelValueItem(localized(R.string.PERSONAL_PAR), "${if (playingHcp > 0) "+" else ""}$playingHcp ${localized(R.string.ADDITIONAL_SHOTS)} (${param.par + playingHcp})"))
                            }
                            // Total length is the sum of the selected tee's hole lengths, in
                            // metres.
                            items.add(LabelValueItem(localized(R.string.TOTAL_LENGTH), "${tee.holes?.sumOf { it.length }!!}m"))

                            items.add(EmptyItem())
                            // The per-hole table comes from calculatePlayingData, and the summary
                            // is shown only when round params match both the tee colour and the
                            // sex.
                            items.add(WildcardItem(holeData))
                        }

                    }
                }
            }

            scopeMainThread.launch {
                formItems.value = items
            }
        }
    }

    /**
     * Without a course nothing is requested. On success the rounds setter selects the first round;
     * on failure the error is passed to stopLoading.
     */
    fun downloadCourseParams() {
        val course = course.value ?: return
        val courseId = course.id
        startLoading()
        ApiCalls.getStipRound(courseId, {
            rounds = it.data
            stopLoading()
        }, {
            stopLoading(it)
        })
    }

    /**
     * Returns null unless a round with holes and a tee with holes are both selected.
     */
    fun calculatePlayingData(): List<StipRoundHoleData>? {
        val holes = round.value?.holes
        val teeHoles = tee.value?.holes

        if (holes == null || tee.value == null || teeHoles == null) {
            return null
        }

        var playingHcp: Int = getPlayingHcp()

        // Each tee hole takes the hcpIndex of the round hole with the same holeIndex, or 0 if none
        // matches, and both par values start at the tee hole's par.
        val holeData: MutableList<StipRoundHoleData> = teeHoles.map { teeHole ->
            StipRoundHoleData(teeHole.holeIndex, holes.firstOrNull { it.holeIndex == teeHole.holeIndex }?.hcpIndex ?: 0, 0, teeHole.length, teeHole.par, teeHole.par)
        }.sortedBy { it.hcpIndex }.toMutableList()

        // Hand out the extra strokes one per hole, hardest holes (lowest hcp index) first
        while (playingHcp > 0) {
            // With 18 holes and a playing handicap of 20, the first pass adds a stroke to every
            // hole and the second adds one more to the two lowest-index holes. A playing handicap
            // of zero or below adds nothing.
            for (hole in holeData) {
                hole.myPar++
                playingHcp--
                if (playingHcp == 0) break
            }
        }

        // Re-sorted by hole number for display after strokes were assigned by difficulty.
        return holeData.sortedBy { it.holeIndex }
    }

    private fun getPlayingHcp(): Int {
        // No handicap text gives 0; text that does not parse reaches HcpHelper as null.
        val hcp = hcp.value?.replace("+", "-")?.replace(",", ".") ?: return 0
        val tee = tee.value
        val teeHoles = tee?.holes
        // The slope and rating params are those matching both the tee colour and the selected sex.
        val teeParams = round.value?.params?.firstOrNull { it.teeColor == tee?.color && it.norm == sex.value }
        return HcpHelper.getPlayingHcp(teeParams, hcp.toDoubleOrNull(), teeHoles)
    }

    /**
     * Dispatches a picked list item to its field by runtime type; other item types are ignored.
     */
    fun onSelected(item: IBasicItem) {
        when (item) {
            is Course -> course.value = item
            is Country -> country.value = item
            is StipRoundTee -> tee.value = item
            is StipRound -> round.value = item
            is SexClass -> sex.value = item.sex
        }
    }

    /**
     * If the course is not yet known locally, the id is kept in courseToSet for after the
     * download. Otherwise the country is set before the course, because the country observer
     * clears the course.
     */
    fun prepareForCourse(courseId: Int) {
        scopeIO.launch {
            val course = OwnGameCoursesProvider.getCourse(courseId)
            if (course == null) {
                this@PlayingHcpViewModel.courseToSet = courseId
            } else {
                val country = CountryProvider.getCountry(course.idCountry)
                scopeMainThread.launch {
                    this@PlayingHcpViewModel.country.value = country
                    this@PlayingHcpViewModel.course.value = course
                }
                this@PlayingHcpViewModel.courseToSet = null
            }
        }
    }

    /**
     * The download flags belong to providers reached statically, so the shared observer is removed
     * here.
     */
    override fun onCleared() {
        CountryProvider.isDownloading.removeObserverFreshly(downloadingObserver)
        OwnGameCoursesProvider.isDownloading.removeObserverFreshly(downloadingObserver)
        super.onCleared()
    }

}
