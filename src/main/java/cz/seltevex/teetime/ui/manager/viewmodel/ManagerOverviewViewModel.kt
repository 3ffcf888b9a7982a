/*
 * Drives a manager statistics screen. Four LiveData fields hold the chosen course, date and period
 * type, plus the last fetched overview. Any change to course, date or type rebuilds the form and
 * requests new data. download turns the date and period type into a start/end range, calls the
 * API, stores the result in overview and rebuilds the form again so the statistic rows appear.
 * setupForm assembles rows on the IO scope and publishes them on the main-thread scope, while
 * select and onSelected only write the LiveData fields and leave the reloading to the observers.
 */
package cz.seltevex.teetime.ui.manager.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.data.ManagerCoursesProvider
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.DateValue
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.ManagerCourse
import cz.seltevex.teetime.model.ManagerOverview
import cz.seltevex.teetime.model.ManagerOverviewType
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.formatted
import cz.seltevex.teetime.utils.isToday
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.monthName
import cz.seltevex.teetime.utils.shortDate
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.DateValueItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem

import kotlinx.coroutines.launch

import org.threeten.bp.LocalDate

class ManagerOverviewViewModel(application: Application): FormViewModel(application) {

    /**
     * Holds the last successful API result. It stays null until the first download succeeds, and
     * while it is null setupForm emits only the course, period and date controls.
     */
    val overview = MutableLiveData<ManagerOverview?>(null)
    /**
     * Null until init picks the first manager course, and download returns early while it is null,
     * so no request goes out before a course exists.
     */
    val course = MutableLiveData<ManagerCourse?>(null)
    /**
     * Starts at today. In month and year mode only its month or year shapes the range, but the
     * exact day is kept.
     */
    val date = MutableLiveDataNonnull(LocalDate.now())
    val type = MutableLiveDataNonnull(ManagerOverviewType.day)

    init {

        // Each observer runs setupForm and then download. A change to course, date or type
        // therefore redraws the controls at once with the previous overview, then fetches fresh
        // figures. Because all three LiveData already hold a value, observeForever calls each
        // observer right away on registration, and those first download calls return early while
        // course is still null.
        viewModelScope.launch {
            date.observeForever {
                setupForm()
                download()
            }
            course.observeForever {
                setupForm()
                download()
            }
            type.observeForever {
                setupForm()
                download()
            }
        }

        scopeIO.launch {
            val initialItems = mutableListOf<cz.seltevex.teetime.utils.formitems.FormItem>()
            initialItems += EmptyItem()
            scopeMainThread.launch {
                // Setting course fires the course observer, which triggers the first real
                // download. If the provider returns no courses, course stays null and nothing is
                // downloaded.
                course.value = ManagerCoursesProvider.getManagerCourses().firstOrNull()
            }

        }
    }

    override fun setupForm() {

        scopeIO.launch {
            val newItems = mutableListOf<cz.seltevex.teetime.utils.formitems.FormItem>()
            newItems += EmptyItem()


            val courses = ManagerCoursesProvider.getManagerCourses()
            // The course picker row is added only when there are at least two courses; with one or
            // none it is left out.
            if (courses.size > 1) {
                newItems += CourseItem(ListableFormItem(course.value, courses), CourseViewType.common)
                newItems += EmptyItem()
            }

            val types = listOf(ManagerOverviewType.day, ManagerOverviewType.month, ManagerOverviewType.year)

            // The selected index is the position of type.value in types, and select maps a chosen
            // index back through this same list.
            newItems += SegmentedControlItem("", types, types.indexOf(type.value))
            newItems += EmptyItem()


            // The date row's label depends on the period: a short date for day, month name plus
            // year for month, and the year alone for year. Month and year also pass a second
            // DateValue with an empty label in the item's list.
            when (type.value) {
                ManagerOverviewType.day -> {
                    val dateValue = DateValue(date.value, date.value.shortDate())
                    newItems += DateValueItem(ListableFormItem(dateValue, listOf()))
                }
                ManagerOverviewType.month -> {
                    val dateValue = DateValue(date.value, date.value.monthName() + " " + date.value.year)
                    val subDateValue = DateValue(date.value, "")
                    newItems += DateValueItem(ListableFormItem(dateValue, listOf(subDateValue)))
                }
                ManagerOverviewType.year -> {
                    val dateValue = DateValue(date.value, date.value.year.toString())
                    val subDateValue = DateValue(date.value, "")
                    newItems += DateValueItem(ListableFormItem(dateValue, listOf(subDateValue)))
                }
                else -> { }
            }


            overview.value?.let {
                date.value?.let { d ->

                    if (type.value == ManagerOverviewType.day && d.isToday()) {
                        newItems += HeaderItem(localized(R.string.MGR_CURRENT_STATISTICS))
                        newItems += LabelValueItem(localized(R.string.MGR_ACTUAL_GOLFERS), it.actualCountGolferCourse.toString())
                        newItems += LabelValueItem(localized(R.string.MGR_ACTUAL_BUGGY), it.actualCountBuggy.toString())
                        newItems += LabelValueItem(localized(R.string.MGR_ACTUAL_COACH), it.actualCountGolferCoach.toString())
                        newItems += LabelValueItem(localized(R.string.MGR_ACTUAL_ACADEMY), it.actualCountGolferAcademy.toString())


                    }
                }


                newItems += HeaderItem(localized(R.string.MGR_OVERALL_STATS))

                newItems += LabelValueItem(localized(R.string.MGR_TOTAL_HOME_PLAYERS), it.countHomeGolfers.toString())
                newItems += LabelValueItem(localized(R.string.MGR_TOTAL_PAYING_PLAYERS), it.countPayingGolfers.toString())
                newItems += LabelValueItem(localized(R.string.MGR_FEE_REVENUE), it.salesFee.formatted())
                newItems += LabelValueItem(localized(R.string.MGR_RENTED_BUGGIES), it.countBuggy.toString())
                newItems += LabelValueItem(localized(R.string.MGR_BUGGIES_REVENUE), it.salesBuggy.formatted())
                newItems += LabelValueItem(localized(R.string.MGR_COACH_LESSONS), it.countCoach.toString())
                newItems += LabelValueItem(localized(R.string.MGR_COACH_REVENUE), it.salesCoach.formatted())
                newItems += LabelValueItem(localized(R.string.MGR_TOTAL_REVENUE), it.sumReception.formatted())

                newItems += HeaderItem(localized(R.string.MGR_NON_STANDARD_OPS))

                newItems += LabelValueItem(localized(R.string.MGR_CANCELLED), it.cancelledReservations.toString())
                newItems += LabelValueItem(localized(R.string.MGR_NS_CANCELLED), it.nsCancelledReservations.toString())
                newItems += LabelValueItem(localized(R.string.MGR_DELETED_OPS), it.deletedItemsOPS.toString())
                newItems += LabelValueItem(localized(R.string.MGR_PAID_CANCELS), it.cancellationPaidGames.toString())
                newItems += LabelValueItem(localized(R.string.MGR_MANUAL_CHANGES), it.manualPriceChange.toString())
                newItems += LabelValueItem(localized(R.string.MGR_UNFINISHED), it.countUnfinishedReservations.toString())
            }

            // LiveData.value may only be set on the main thread, so the list built on IO is handed
            // over here.
            scopeMainThread.launch {
                formItems.value = newItems
            }
        }
    }

    fun download() {
        // Without a course id or a date, the method does nothing and leaves the loading state
        // untouched.
        val cid = course.value ?. id ?: return
        val date = date.value ?: return

        val end: LocalDate
        val start: LocalDate
        val today = LocalDate.now()

        // The range is built per overview type; its end is exclusive. For a past month, 2023-05-17
        // gives start 2023-05-01 and end 2023-06-01. In the current month, end is capped at the
        // day after today, so on the 20th it becomes the 21st of that month.
        when (type.value) {
            // A day covers one date, so 2023-05-17 gives start 2023-05-17 and an exclusive end of
            // 2023-05-18.
            ManagerOverviewType.day -> {
                start = date
                end = date.addDays(+ 1)
            }
            ManagerOverviewType.month -> {
                start = date.withDayOfMonth(1)
                end = if (date.month == today.month && date.year == today.year) date.withDayOfMonth(today.dayOfMonth).addDays(+ 1) else start.plusMonths(+ 1)
            }
            ManagerOverviewType.year -> {
                start = date.withDayOfYear(1)
                // A past year runs from January 1 to January 1 of the next year, because twelve
                // months are added to the start. The current year stops at the day after today
                // instead.
                end = if (date.year == today.year) date.withMonth(today.month.value).withDayOfMonth(today.dayOfMonth).addDays(+ 1) else start.plusMonths(+ 12)
            }
        }
        // startLoading is balanced by stopLoading in both callbacks, and the error variant
        // receives the failure.
        startLoading()
        ApiCalls.getManagerOverview(cid, start, end, type.value, {

            stopLoading()
            // The result is stored before setupForm runs so that the rebuilt form includes the
            // statistic rows.
            overview.value = it.data
            setupForm()

        }, {

            stopLoading(it)

        })
    }

    override fun select(type: cz.seltevex.teetime.utils.formitems.FormItem) {
        when (type) {
            is SegmentedControlItem -> {
                type.selected?.let {
                    // The index is looked up in the types list that setupForm passed to the
                    // control. Writing type fires its observer, which rebuilds the form and
                    // downloads again.
                    this.type.value = type.items[it] as ManagerOverviewType
                }
            }
        }
    }

    /**
     * Handles picks from the course and date lists. Each write goes to LiveData whose observer
     * redraws and reloads, so this method loads nothing itself, and other item kinds are ignored.
     */
    fun onSelected(item: IBasicItem) {
        when (item) {
            is ManagerCourse -> {
                course.value = item
            }
            is DateValue -> {
                date.value = item.date
            }
        }
    }
}
