/*
 * Holds the editable state of the tournament filter form, seeded from TournamentFilterProvider,
 * and rebuilds the form rows whenever that state changes. The init block subscribes to the
 * country, both dates and the course-download flag, so each change calls setupForm. setupForm
 * builds the rows in scopeIO and posts them to formItems. User input arrives through onSelected,
 * select and deleteCourse, and submit writes the whole state back to TournamentFilterProvider in
 * one call.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.TournamentCoursesProvider
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.ui.removeObserverFreshly
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.DateItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class TournamentFilterViewModel(application: Application) :
    FormViewModel(application) {
    val country = MutableLiveData(TournamentFilterProvider.country)


    val dateFrom = MutableLiveData(TournamentFilterProvider.dateFrom)
    val dateTo = MutableLiveData(TournamentFilterProvider.dateTo)
    /**
     * toMutableList makes a copy, so adding or removing courses here leaves the provider's list
     * untouched until submit; with no stored courses it starts empty.
     */
    var courses = TournamentFilterProvider.courses?.toMutableList() ?: mutableListOf()
    var justFavorite: Boolean = TournamentFilterProvider.justFavorites
    val confirmButton = ButtonItem(text = R.string.EXECUTE_FILTER.localized())
    var justFavoriteCheckBox: CheckBoxItem? = null
    var onConfirm: (() -> Unit)? = null

    /**
     * Reloads courses from the provider whenever the download flag changes, which replaces any
     * courses picked here but not yet submitted.
     */
    private val downloadingObserver = Observer<Boolean> {
        courses = TournamentFilterProvider.courses?.toMutableList() ?: mutableListOf()
        setupForm()
    }

    init {

        viewModelScope.launch {
            // A non-null country requests its courses, and the form is rebuilt again in that
            // request's callback; setupForm also runs for a null country.
            country.observeForever {
                if (it != null) {
                    TournamentCoursesProvider.ensureDownloaded(it.id, false) {
                        setupForm()
                    }
                }
                setupForm()
            }
            dateTo.observeForeverFreshly(Observer {
                setupForm()
            })
            dateFrom.observeForeverFreshly(Observer {
                setupForm()
            })
            TournamentCoursesProvider.isDownloading.observeForeverFreshly(downloadingObserver)
        }
        // Builds the first form at once rather than waiting for the observers registered in the
        // coroutine above.
        setupForm()
    }

    override fun setupForm() {
        scopeIO.launch {
            // A new checkbox is made on every rebuild with the current justFavorite, and select
            // recognises it only by its text.
            justFavoriteCheckBox = CheckBoxItem(
                text = R.string.JUST_FAVORITE_COURSES.localized(),
                selected = justFavorite
            )

            val rows = arrayListOf<FormItem>(
                EmptyItem(),
                DateItem(
                    date = dateFrom,
                    minDate = LocalDate.now().addDays(-3650),
                    maxDate = LocalDate.now().addDays(365),
                    placeholder = R.string.DATE_FROM.localized(),
                ),
                DateItem(
                    date = dateTo,
                    minDate = LocalDate.now().addDays(-3650),
                    maxDate = LocalDate.now().addDays(365),
                    placeholder = R.string.DATE_TO.localized(),
                ),
                EmptyItem(),
                confirmButton,
                EmptyItem(),
            )
            // Form items are published from the main thread scope
            scopeMainThread.launch {
                formItems.postValue(rows)
            }
        }
    }

    fun submit() {
        // The second argument is always passed as null; the other values are read from the
        // LiveData and fields at the moment of the call.
        TournamentFilterProvider.set(
            country.value,
            null,
            courses = courses,
            dateFrom = dateFrom.value,
            dateTo = dateTo.value,
            justFavorite = justFavorite
        )
    }

    override fun select(type: FormItem) {
        when (type) {
            is CheckBoxItem -> {
                when (type.text) {
                    // Matches by text, so any CheckBoxItem with the same label toggles the flag,
                    // for example false to true, and then the form is rebuilt.
                    justFavoriteCheckBox?.text -> {
                        justFavorite = justFavorite.not()
                        setupForm()
                    }
                }
            }
        }
    }

    fun onSelected(item: IBasicItem) {
        when (item) {
            is Country -> {
                country.value = item
                // Setting country.value also notifies the country observer registered in init,
                // which requests the download again and rebuilds the form.
                TournamentCoursesProvider.ensureDownloaded(item.id, false) {

                }
            }
            is Course -> {
                // Duplicates are detected by id, so a second Course object with id 5 is ignored
                // when one with id 5 is already listed.
                if (courses.any { it.id == item.id }.not()) {
                    courses.add(item)
                    setupForm()
                }
            }
        }
    }

    fun deleteCourse(course: Course) {
        // remove relies on equals rather than comparing ids, and does nothing if no element
        // matches.
        courses.remove(course)
        setupForm()
    }

    override fun onCleared() {
        // Removes the download observer added in init before the base class clean-up runs.
        TournamentCoursesProvider.isDownloading.removeObserverFreshly(downloadingObserver)
        super.onCleared()
    }
}
