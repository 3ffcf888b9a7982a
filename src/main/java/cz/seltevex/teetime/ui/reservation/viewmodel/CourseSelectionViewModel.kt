/*
 * Builds the reservation course-picker form, which shows a country picker, a region picker and a
 * searchable course list, or only the course list for the csob view type. initWithViewType must
 * run first. It sets viewType, loads the default country and the country list on the IO scope, and
 * registers observers so that a change of country, region, search text or download state re-runs
 * setupForm. setupForm rebuilds formItems from scratch each time from selectedCountry,
 * selectedRegion, courses and searchText. Observers are attached with observeForeverFreshly, and
 * the download observer is detached in onCleared.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.CountryProvider
import cz.seltevex.teetime.data.CourseProvider
import cz.seltevex.teetime.data.CsobReservationCoursesProvider
import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.ReservationIndoorProvider
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.Region
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.ui.removeObserverFreshly
import cz.seltevex.teetime.utils.CountryIdAustria
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.RegionItem
import kotlinx.coroutines.launch
import java.util.Locale

class CourseSelectionViewModel(application: Application) : FormViewModel(application) {

    val selectedCountry: MutableLiveData<Country> = MutableLiveData()
    val selectedRegion: MutableLiveData<Region> = MutableLiveData()

    var countries: List<Country> = emptyList()
    var courses: List<Course> = emptyList()

    lateinit var viewType: CourseViewType

    /**
     * Rebuilds the form only when isDownloading turns false, that is, after a download ends, not
     * when it starts.
     */
    private val downloadObserver = Observer<Boolean> {
        if (!it) {
            setupForm()
        }
    }

    fun initWithViewType(viewType: CourseViewType) {
        this.viewType = viewType
        // Provider reads run on scopeIO, while LiveData values and setupForm are touched only
        // inside scopeMainThread.
        scopeIO.launch {
            CountryProvider.getDefaultReservationCountry()?.let {
                scopeMainThread.launch {
                    selectedCountry.value = it
                }
            }

            countries = CountryProvider.getCountries()
            scopeMainThread.launch {
                setupForm()
            }
        }

        viewModelScope.launch {
            courseProvider.isDownloading.observeForeverFreshly(downloadObserver)
            // For non-csob types, country and region drive the course list. csob loads courses
            // with no country or region.
            if (viewType != CourseViewType.csob) {
                // On each country change, this saves the country as the default, makes sure that
                // country's courses are downloaded, and then reloads only online courses for the
                // current country and region.
                selectedCountry.observeForeverFreshly(Observer { country ->
                    scopeIO.launch {
                        country?.let {
                            CountryProvider.setDefaultReservationCountry(it)
                            courseProvider.ensureDownloaded(it.id, false) {
                                scopeMainThread.launch {
                                    courses = courseProvider.getCourses(selectedCountry.value?.id, selectedRegion.value?.id).filter { it.isOnline }
                                    setupForm()
                                }
                            }
                        }
                    }
                    // Runs at once on the main thread, before the IO work finishes. It resets the
                    // region to Region.allRegions when the new country has regions, or to null
                    // otherwise, and this fires the region observer.
                    selectedRegion.value = prefilledRegions.firstOrNull()
                })
                selectedRegion.observeForeverFreshly(Observer { region ->
                    courses = emptyList()
                    setupForm()
                    scopeIO.launch {
                        if (viewType != CourseViewType.csob) {
                            courses = courseProvider.getCourses(selectedCountry.value?.id, region?.id)
                        } else {
                            courses = courseProvider.getCourses(null, null)
                        }
                        scopeMainThread.launch {
                            setupForm()
                        }
                    }
                })
            } else {
                // Shows whatever the provider already holds at once, then replaces it with the
                // list passed to the download callback.
                courses = courseProvider.getCourses(null, null)
                setupForm()
                courseProvider.ensureDownloaded(-1, false) {
                    courses = it
                    setupForm()
                }
            }
            searchText.observeForeverFreshly(Observer {
                setupForm()
            })
        }

    }

    /**
     * Chosen again on every access from viewType, so reading it before initWithViewType throws on
     * the lateinit field.
     */
    val courseProvider: CourseProvider
        get() {
            return if (viewType == CourseViewType.csob) {
                CsobReservationCoursesProvider
            } else if (viewType == CourseViewType.indoor) {
                ReservationIndoorProvider
            } else {
                ReservationCoursesProvider
            }
        }

    /**
     * For example, a country with regions [A, B] gives [allRegions, A, B]. No selected country, or
     * null regions, gives an empty list.
     */
    val prefilledRegions: List<Region>
        get() = selectedCountry.value?.regions?.let { listOf(Region.allRegions) + it } ?: listOf()

    override fun setupForm() {
        val list = mutableListOf<FormItem>()
        if (viewType != CourseViewType.csob) {
            list.addAll(mutableListOf(
                EmptyItem(),
                CountryItem(ListableFormItem(selectedCountry.value, countries))
            ))
        }
        // For this country id, a single proceed button replaces both the region picker and the
        // course list.
        if (selectedCountry.value?.id == CountryIdAustria) {
            list.add(EmptyItem())
            list.add(
                ButtonItem(localized(R.string.PROCEED_GOLF_AT))
            )
            list.add(EmptyItem())
        } else {
            list.add(
                RegionItem(
                    ListableFormItem(
                        selectedRegion.value,
                        prefilledRegions
                    )
                )
            )

            // With no courses, only the pickers are shown, and the search text has no effect.
            if (courses.isNotEmpty()) {
                list.add(EmptyItem())
                val search = searchText.value
                var filteredCourses = courses
                if (!search.isNullOrEmpty()) {
                    // Match courses whose name has a word starting with the search text, ignoring case and accents
                    filteredCourses = filteredCourses.filter {
                        // Only word starts count, and words are split on single spaces. Searching
                        // "par" matches "Golf Park Praha" through "Park", but "ark" matches
                        // nothing.
                        it.name.split(" ").any { word ->
                            StringHelper.unaccent(word.lowercase(Locale.getDefault()))
                                .startsWith(StringHelper.unaccent(search.lowercase(Locale.getDefault())))
                        }
                    }
                }
                for (course in filteredCourses) {
                    // Each course becomes its own item whose only option is that course.
                    list.add(CourseItem(
                        ListableFormItem(course, listOf(course)),
                        viewType
                    ))
                }
                list.add(EmptyItem())
            }
        }
        // Replaces the whole list, so observers always receive a complete form.
        formItems.value = list
    }

    /**
     * Setting a value fires the matching observer above. Other IBasicItem types are ignored.
     */
    fun select(item: IBasicItem) {
        if (item is Country) {
            selectedCountry.value = item
        } else if (item is Region) {
            selectedRegion.value = item
        }
    }

    override fun onCleared() {
        // Every view type's provider is app-wide; viewType is unset if initWithViewType never ran.
        if (::viewType.isInitialized) courseProvider.isDownloading.removeObserverFreshly(downloadObserver)
        super.onCleared()
    }

}
