/*
 * Holds the state of the new-reservation form and rebuilds its list of form items whenever a
 * relevant input changes. In init, observers tie date, course, resource, game type, flight size,
 * the full-flights flag and the resource download status to setupForm, which assembles the items
 * on the IO scope and publishes them on the main thread. User taps come back through the two
 * select overloads, which write to the same LiveData and so trigger the rebuild again. submit
 * copies the final choices into ReservationProvider.shared and fails only when no resource is
 * selected.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.ResourceProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CgkData
import cz.seltevex.teetime.model.Count
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.Resource
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DaySelectorItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.ResourceItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

class NewReservationViewModel(application: Application) :
    FormViewModel(application) {

    val showFullFlights = MutableLiveDataNonnull(Storage.showFullFlights)
    val date = MutableLiveDataNonnull(LocalDate.now())
    /**
     * Defaults to 30 days ahead; the download observer replaces it with the resource's own
     * maxReservationDays when that is set.
     */
    val maxDate = MutableLiveDataNonnull(LocalDate.now().addDays(30))
    val cgkData = MutableLiveDataNonnull<List<CgkData>>(emptyList())

    val course = MutableLiveData(ReservationProvider.shared.course)

    val resource = MutableLiveData<Resource?>(null)
    val gameType = MutableLiveData<GameType?>(null)
    /**
     * Flight size; setupForm only offers 1 to 4.
     */
    val count = MutableLiveDataNonnull(1)

    /**
     * Passed unchanged to CourseItem on every rebuild.
     */
    var courseViewType = CourseViewType.common

    private var downloadObserver: Observer<Boolean>? = null

    init {
        // From 19:00 on, the default day is tomorrow.
        if (LocalDateTime.now().hour > 18) {
            date.value = LocalDate.now().addDays(1)
        }
        // Observers are registered inside viewModelScope, which runs on the main dispatcher, as
        // observeForever requires.
        viewModelScope.launch {
            // Because date already holds a value, this fires once on registration, so the first
            // form and CGK download happen right after construction.
            date.observeForever {
                setupForm()
                downloadCgkSummary()
            }

            course.observeForever {
                it?.let {
                    // Starting the download drives ResourceProvider.isDownloading, which the
                    // download observer below reacts to.
                    ResourceProvider.ensureDownloaded(it)
                }
            }
            cgkData.observeForeverFreshly { setupForm() }
            count.observeForeverFreshly { setupForm() }
            resource.observeForeverFreshly {
                // Picking a resource resets the game type to its first one, and the gameType
                // observer then rebuilds the form.
                it?.let { res->
                    gameType.value = res.gameTypes.firstOrNull()
                }
            }
            gameType.observeForeverFreshly { setupForm() }

            showFullFlights.observeForeverFreshly { setupForm()
            }

            // Runs on every download status change, both start and finish, and each time resets
            // the resource to the course's first one, replacing any earlier choice. Example:
            // maxReservationDays of 14 sets maxDate to today plus 14; a null value keeps the
            // previous maxDate.
            downloadObserver = Observer<Boolean> { isDownloading->
                if(isDownloading) {
                    startLoading()
                } else {
                    stopLoading()
                }
                resource.value = course.value?.resources?.firstOrNull()
                resource.value?.maxReservationDays?.let {
                    maxDate.value = LocalDate.now().addDays(it)
                }
                setupForm()
            }
            // Kept in a field so onCleared can remove exactly this observer.
            downloadObserver?.let { ResourceProvider.isDownloading.observeForever(it) }
        }
    }

    /**
     * The full-flights preference is saved even when the method then returns false for a missing
     * resource.
     */
    fun submit():Boolean {
        Storage.showFullFlights = showFullFlights.value
        resource.value?.let { resource->
            ReservationProvider.shared.resource = resource
        } ?: return false
        ReservationProvider.shared.day = date.value
        ReservationProvider.shared.gameType = gameType.value
        // secondResources holds every resource of the course whose gameType is GOLF, whichever
        // resource was picked.
        course.value?.resources?.let { resources ->
            ReservationProvider.shared.secondResources = resources.filter { resource-> resource.gameType == "GOLF" }
        }
        return true
    }

    override fun setupForm() {
        scopeIO.launch {
            val formItems = listOf<FormItem>().toMutableList()

            course.value?.let { course->
                formItems.add(DaySelectorItem(date.value))

                formItems.add(
                    HeaderItem(localized(R.string.CHOSEN_COURSE))
                )

                val courseItem = ListableFormItem(course,listOf(course))
                val courseFormItem = CourseItem(courseItem, courseViewType)
                formItems.add(courseFormItem)

                // With a single resource, the header is dropped and the item gets an empty option
                // list, so only the current resource is shown.
                if (course.resources.size != 1) {
                    formItems.add(
                        HeaderItem(localized(R.string.CHOOSE_RESOURCE))
                    )
                }

                formItems.add(
                    ResourceItem(
                        ListableFormItem(
                            resource.value,
                            if (course.resources.size == 1) listOf() else course.resources,
                            ResourceProvider.isDownloading.value
                        )
                    )
                )
            }

            resource.value?.let { res->
                if (res.gameTypes.size > 1) {
                    formItems.add(
                        HeaderItem(localized(R.string.CHOOSE_HOLES_COUNT))
                    )
                    formItems.add(
                        SegmentedControlItem(
                            header = localized(R.string.CHOOSE_HOLES_COUNT) ,
                            items = res.gameTypes,
                            selected = gameType.value?.let { res.gameTypes.indexOf(it) }
                        )
                    )
                }

                if (res.gameType == "GOLF") {
                    formItems.add(HeaderItem(localized(R.string.CHOOSE_FLIGHT_SIZE)))
                    // indexOf gives -1 when count is outside 1 to 4; count 3 maps to index 2.
                    val items = listOf(1,2,3,4)
                    formItems.add(
                        SegmentedControlItem(
                            header = localized(R.string.CHOOSE_FLIGHT_SIZE),
                            items = items.map { Count(it) },
                            selected = items.indexOf(count.value)
                        )
                    )
                }
            }

            formItems.add(HeaderItem(localized(R.string.PREFERENCES)))

            formItems.add(
                CheckBoxItem(
                    text = localized(R.string.SHOW_FULL_FLIGHT),
                    selected = showFullFlights.value
                )
            )

            // Built off the main thread but published on it, since formItems is observed by the
            // UI.
            scopeMainThread.launch {
                this@NewReservationViewModel.formItems.value = formItems
            }
        }
    }

    fun select(item: IBasicItem) {
        // Only Resource is handled; any other item is ignored.
        when(item) {
            is Resource-> {
                resource.value = item
            }
        }
    }

    override fun select(type: FormItem) {
        when(type) {
            is CheckBoxItem-> {
                // Controls are told apart by their localized text, so these strings must match the
                // ones setupForm uses.
                if (type.text == localized(R.string.SHOW_FULL_FLIGHT)) {
                    showFullFlights.value = !showFullFlights.value
                }
            }
            is DaySelectorItem-> {
                date.value = type.date
            }
            is SegmentedControlItem-> {
                type.selected?.let { selected->
                    if (type.header == localized(R.string.CHOOSE_FLIGHT_SIZE)) {
                        // The selected index maps back through items, so index 2 gives
                        // Count(3).number, which is 3.
                        count.value = (type.items[selected] as Count).number
                    } else if (type.header == localized(R.string.CHOOSE_HOLES_COUNT)) {
                        gameType.value = type.items[selected] as GameType
                    }
                }
            }
        }
    }

    private fun downloadCgkSummary() {
        // Runs only when CGK content is enabled and the current user is a member.
        if (ContentRulesProvider.showCgk && UserManager.current?.isCgkMember == true) {
            course.value?.let {course->
                ApiCalls.getCgkSummary(date.value, success = { result ->
                    course.cgkData = result.data?.firstOrNull { cgkData -> cgkData.idCourse == course.id }
                    setupForm()
                })
            }

        }
    }

    override fun onCleared() {
        // Detaches the download observer, since observeForever keeps it registered until removed.
        downloadObserver?.let { ResourceProvider.isDownloading.removeObserver(it) }
        super.onCleared()
    }

}
