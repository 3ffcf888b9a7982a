/*
 * Backs a form for creating or editing a community tournament round. Country, course, round and
 * date live in LiveData, and a change to most of them rebuilds the form item list on a background
 * scope. The list is also rebuilt when a provider's downloading flag changes. A country change can
 * clear the course. A course change resets the round and fetches that course's rounds. setupForm
 * first resolves initialCourseId into a course and only then builds items, and submitRound sends
 * the finished selection through ApiCalls.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.OwnGameCoursesProvider
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.StipRound
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DateItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.RoundItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

class CommunityTournamentRoundEditViewModel(application: Application) : FormViewModel(application) {

    val country = MutableLiveData<Country?>(null)
    val course = MutableLiveData<Course?>()
    val round = MutableLiveData<StipRound?>()
    val roundsCount = MutableLiveDataNonnull(1)
    val date = MutableLiveDataNonnull(LocalDate.now())
    /**
     * Recomputed by every setupForm. It is true only when date, course and round are all set.
     */
    val inputComplete = MutableLiveDataNonnull(false)

    var tournamentId : Int? = null
    var tournamentRoundId : Int? = null
    /**
     * Consumed once by setupForm: when the country's course list contains this id, it is cleared
     * and the matching course is posted.
     */
    var initialCourseId : Int? = null
    /**
     * downloadCourseParams selects the round with this id. If no round has this id, round ends up
     * null.
     */
    var initialRoundsId : Int? = null

    /**
     * Setting the list preselects its first round. downloadCourseParams then overwrites that
     * choice right away.
     */
    var rounds : List<StipRound>? = null
        set(value) {
            field = value
            round.value = value?.firstOrNull()
        }

    var tees : List<TournamentTee>? = null

    /**
     * A single shared instance, so onCleared can remove it from both providers.
     */
    private val downloadingObserver = Observer<Any?> { setupForm() }

    init {
        // The default country is read on the IO scope and posted, so the country observer below
        // runs later on the main thread.
        scopeIO.launch {
            country.postValue(CountryProvider.getDefaultReservationCountry())
        }
        viewModelScope.launch {
            country.observeForever {
                // Changing the country drops a chosen course of another country, because the course
                // list depends on the country.
                if (course.value?.idCountry != it?.id) course.value = null
                it?.run {
                    CountryProvider.setDefaultReservationCountry(this)
                    OwnGameCoursesProvider.ensureDownloaded(this.id)
                }
            }
            course.observeForever {
                setupForm()
                // Clearing the round keeps a round from the previous course from staying selected
                // while the new course's rounds load.
                round.value = null
                it?.run {
                    downloadCourseParams()
                }
            }
            roundsCount.observeForever {
                setupForm()
            }
            round.observeForever {
                setupForm()
            }
            CountryProvider.isDownloading.observeForever(downloadingObserver)
            OwnGameCoursesProvider.isDownloading.observeForever(downloadingObserver)
        }
        setupForm()
    }

    fun downloadCourseParams() {
        course.value?.let {
            ApiCalls.getStipRound(it.id, {
                rounds = it.data
                // Overrides the first-round default from the rounds setter. For rounds with ids 5
                // and 7 and initialRoundsId 7, round 7 is chosen; with initialRoundsId null, round
                // becomes null.
                round.value = it.data?.firstOrNull {
                    it.id == initialRoundsId
                }
                stopLoading()
            }, {
                stopLoading(it)
            })
        }
    }

    override fun setupForm() {
        scopeIO.launch {
            val items = mutableListOf<FormItem>()
            // Courses are looked up for the current country. A null country id is passed through
            // as is.
            val courses = OwnGameCoursesProvider.getCourses(country.value?.id)
            val course = courses.firstOrNull {it.id == initialCourseId}
            if (course == null) {
                items += HeaderItem(R.string.COURSE.localized())
                items += CourseItem(ListableFormItem<Course>(
                    this@CommunityTournamentRoundEditViewModel.course.value,
                    courses,
                    OwnGameCoursesProvider.isDownloading.value
                ), CourseViewType.common)

                items += RoundItem(ListableFormItem<StipRound>(round.value, rounds ?: listOf()))
                // The picker allows dates from 14 days back to a year ahead, but submitRound
                // accepts only dates after today.
                items += DateItem(
                    date,
                    LocalDate.now().minusDays(14),
                    LocalDate.now().plusDays(365),
                    placeholder = R.string.GAME_DATE.localized()
                )

                // The tees section appears only when an existing round is being edited.
                if(tournamentRoundId!=null){
                    items += HeaderItem(R.string.TEES.localized())
                    tees?.forEach {
                        items += WildcardItem(it)
                    }
                    items += EmptyItem()
                    // The add button waits until downloadRounds has filled tees. Its label depends
                    // on whether any tee exists yet.
                    tees?.let {
                        items += ButtonItem(text = if(it.isNotEmpty()){
                            R.string.ADD_ANOTHER_TEE.localized()
                        } else {
                            R.string.ADD_TEE.localized()
                        })
                    }
                }

                inputComplete.postValue(date.value != null && this@CommunityTournamentRoundEditViewModel.course.value != null && round.value != null)
                // formItems is assigned on the main thread because this block runs on the IO
                // scope.
                scopeMainThread.launch { formItems.value = items }
            } else {
                initialCourseId = null
                // Posting the course fires the course observer, which calls setupForm again. With
                // initialCourseId now null, the item-building branch runs that time.
                this@CommunityTournamentRoundEditViewModel.course.postValue(course)
            }
        }
    }


    fun downloadRounds(){
        tournamentId?.let {
            ApiCalls.getCommunityTournamentRounds(it, {
                it.data?.run {
                    // tees stays null when no round matches tournamentRoundId.
                    tees = this.find { it.idRound == tournamentRoundId }?.tees
                }
                setupForm()
                stopLoading()
            }, {
                stopLoading(it)
            })
        }
    }

    fun deleteTee(tee : TournamentTee) {
        tee.idRule?.let {
            startLoading()
            ApiCalls.deleteCommunityTournamentRoundTee(it, {
                // Reloading the rounds refreshes tees, rebuilds the form and ends the loading
                // state that was started above.
                downloadRounds()
            }, {
                stopLoading(it)
            })
        }
    }

    fun submitRound(callback : () -> Unit) {
        val localDate = date.value
        // isAfter is strict, so a date of today or earlier makes the call do nothing and never
        // invoke the callback.
        if (localDate != null && localDate.isAfter(LocalDate.now())) {
            tournamentId?.let {
                val course = course.value
                val round = round.value
                if (course != null && round != null) {
                    startLoading()

                    ApiCalls.submitCommunityTournamentRound(
                        tournamentRoundId,
                        it,
                        localDate.atStartOfDay(),
                        course.id,
                        round.id,
                        false,
                        {
                            setupForm()
                            stopLoading()
                            callback()
                        }, {
                            stopLoading(it)
                        })
                }
            }
        }
    }

    override fun onCleared() {
        // The observer on each provider's downloading flag is removed here before the view model
        // is cleared.
        CountryProvider.isDownloading.removeObserver(downloadingObserver)
        OwnGameCoursesProvider.isDownloading.removeObserver(downloadingObserver)
        super.onCleared()
    }
}
