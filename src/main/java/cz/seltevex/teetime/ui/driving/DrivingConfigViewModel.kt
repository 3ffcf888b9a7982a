/*
 * Fetches the courses offered for product sale, picks the one nearest the device's position and
 * turns them into form rows. The constructor starts `downloadCourses`, whose success callback
 * stores `courses` and `nearestCourse` and then calls `setupForm`. `setupForm` publishes the rows
 * through `formItems`, and `submit` hands the chosen course to `DrivingProvider.shared`.
 */
package cz.seltevex.teetime.ui.driving

import android.app.Application

import androidx.lifecycle.viewModelScope

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.SaleProductCourse
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.ApiError
import cz.seltevex.teetime.services.internet.dto.GeneralArrayResponse
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.localized

import kotlinx.coroutines.launch

class DrivingConfigViewModel(application: Application) :
    FormViewModel(application) {

    var courses: List<SaleProductCourse>? = null
    var nearestCourse: SaleProductCourse? = null

    init {
        viewModelScope.launch { }
        downloadCourses()
    }

    override fun setupForm() {
        val items = mutableListOf<FormItem>()

        // While `courses` is null, the form holds only the trailing `EmptyItem`.
        courses?.let { courses ->
            nearestCourse?.let {
                items += HeaderItem(localized(R.string.NEAREST_COURSE))
                items += CourseItem(
                    ListableFormItem<Course>(it, listOf(it), isLoading.value ?: false),
                    CourseViewType.common
                )
                items += HeaderItem(localized(R.string.OTHERS))
            } ?: run {
                items += EmptyItem()
            }

            // The nearest course comes from this same list, so it appears a second time here,
            // under "others".
            items += courses.map {
                CourseItem(
                    ListableFormItem<Course>(
                        it,
                        listOf(it),
                        isLoading.value ?: false
                    ),
                    CourseViewType.common
                )
            }
        }
        items += EmptyItem()

        formItems.value = items
    }

    fun downloadCourses() {
        startLoading()
        ApiCalls.getCoursesForProductSale(
            { result: GeneralArrayResponse<SaleProductCourse> ->
                result.data?.let { data ->
                    this.courses = data
                    // `nearestCourse` is only assigned when coordinates are known; otherwise it
                    // keeps its earlier value.
                    LocationHelper.instance?.coords?.also { coords ->
                        // Courses without a known distance are sorted last
                        this.nearestCourse =
                            data.sortedBy {
                                // `sortedBy` is stable, so if distances are 12.5, null and 3.0,
                                // the 3.0 course is picked; if none has a distance, the first
                                // course in server order wins.
                                it.distance(coords) ?: 9999.0
                            }.firstOrNull()
                    }
                    // A response with null `data` leaves the form untouched but still stops
                    // loading.
                    setupForm()
                }
                stopLoading()
            },
            { error: ApiError -> stopLoading(error) }
        )
    }

    fun submit(course: SaleProductCourse) {
        DrivingProvider.shared.course = course
    }
}
