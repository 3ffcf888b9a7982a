/*
 * Builds the list that starts course selection: map and list links, a link shown to CSOB members,
 * the user's online favourite courses and up to five nearest courses, with CGK data attached to
 * matching courses. On creation it starts the CGK and nearest-course downloads and builds the form
 * once, so the static links appear before any download finishes. Later changes to nearestCourses
 * or cgkData trigger a full rebuild. setupForm assembles the items on the IO scope and then
 * publishes them to formItems on the main thread.
 */
package cz.seltevex.teetime.ui.reservation.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.FavoriteCoursesProvider
import cz.seltevex.teetime.data.ReservationCoursesProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CgkData
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.model.FavoriteCourse
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.formitems.CourseItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import org.threeten.bp.LocalDate
import kotlinx.coroutines.launch

class CourseSelectionGatewayViewModel(application: Application) :
    FormViewModel(application) {
    /**
     * The link items are created once and the same instances are reused by every rebuild.
     */
    val mapLink =
        LinkItem(
            R.string.CHOOSE_FROM_MAP.localized(),
            ImageData(R.drawable.ic_map_small)
        )
    val listLink = LinkItem(
        R.string.CHOOSE_FROM_LIST.localized(),
        ImageData(R.drawable.ic_list)
    )
    val csobLink = LinkItem(
        R.string.CHOOSE_CSOB_COURSE.localized(),
        ImageData(R.drawable.csob_logo)
    )
    /**
     * Both lists start empty, so setupForm can run before any download has returned.
     */
    val cgkData = MutableLiveDataNonnull(listOf<CgkData>())
    val nearestCourses = MutableLiveDataNonnull(listOf<CourseLocation>())
    val locationProvider = LocationHelper.instance

    init {
        BusProvider.register(this)

        downloadCgkSummary()
        downloadNearest()

        // This first build has no CGK or nearest-course data yet.
        setupForm()

        viewModelScope.launch {
            // Each new nearest-course list rebuilds the whole form, as does each new CGK list
            // below.
            nearestCourses.observeForeverFreshly {
                setupForm()
            }

            cgkData.observeForeverFreshly {
                setupForm()
            }
        }
    }

    private fun downloadNearest() {
        // Without coordinates nothing is requested and the nearest section stays hidden. Courses
        // are compared by distance from the user, with 9999.0 used where no distance exists, and
        // only the first five are kept; for example, distances 3.2, none and 1.5 give the order
        // 1.5, 3.2, none.
        locationProvider?.coords?.let { our ->
            ApiCalls.getNearestCourses(our, success = { result ->
                result.data?.let { locations ->
                    // Courses without a known distance sort last
                    nearestCourses.value = locations.sortedWith(Comparator { o1, o2 ->
                        (o1?.distance(our) ?: 9999.0).compareTo(o2?.distance(our) ?: 9999.0)
                    }).take(5)
                }
            })
        }
    }

    private fun downloadCgkSummary() {
        // CGK data is fetched only when CGK content is enabled and the current user is a member;
        // otherwise cgkData stays empty and no course gets CGK data.
        if (ContentRulesProvider.showCgk && UserManager.current?.isCgkMember == true)
            // A null payload is stored as an empty list before the reservation courses are marked.
            ApiCalls.getCgkSummary(LocalDate.now(), success = {
                cgkData.value = it.data ?: listOf()
                ReservationCoursesProvider.markCgkCourses(cgkData.value)
            })
    }

    override fun setupForm() {
        scopeIO.launch {
            val items = mutableListOf<FormItem>()

            items.add(HeaderItem(R.string.BEGIN_WITH_COURSE_SELECTION.localized()))
            items.add(mapLink)
            items.add(listLink)

            if (UserManager.current?.isCsobMember == true) {
                items.add(csobLink)
            }

            // Sorting on unaccented names places accented names next to their base letters.
            val favorites: List<FavoriteCourse> =
                FavoriteCoursesProvider.getFavoriteCourses().sortedBy { StringHelper.unaccent(it.name) }

            // The header is added even when no favourite passes the online check below.
            if (UserManager.isLogged() && favorites.isNotEmpty()) {
                items.add(EmptyItem())
                items.add(HeaderItem(R.string.FAVORITE_COURSES.localized()))

                // A favourite is listed only if the reservation cache holds a course with the same
                // id that is online, so an empty cache hides every favourite.
                favorites.forEach { favorite ->
                    if (ReservationCoursesProvider.cache.isNotEmpty() &&
                        (ReservationCoursesProvider.cache.firstOrNull { course ->
                            course.id == favorite.id
                        }?.isOnline == true)
                    ) {
                        // Attaching CGK data changes the shared favourite object, and when nothing
                        // matches, any earlier value is left as it was.
                        cgkData.value.firstOrNull { it.idCourse == favorite.id }?.let {
                            favorite.cgkData = it
                        }
                        items.add(
                            CourseItem(
                                ListableFormItem(
                                    favorite,
                                    listOf(favorite)
                                ), CourseViewType.common
                        )
                        )
                    }
                }

                items.add(EmptyItem())
            }

            // The section appears only after a non-empty nearest list arrives, and it holds at
            // most five courses.
            if (nearestCourses.value.isNotEmpty()) {
                items.add(EmptyItem())
                items.add(HeaderItem(R.string.NEAREST_COURSES.localized()))

                nearestCourses.value.forEach { item ->
                    cgkData.value.firstOrNull { it.idCourse == item.id }?.let {
                        item.cgkData = it
                    }
                    items.add(
                        CourseItem(
                            ListableFormItem(
                                item,
                                listOf(item)
                            ), CourseViewType.common
                        )
                    )
                }

                items.add(EmptyItem())
            }

            // formItems is assigned only on the main thread.
            scopeMainThread.launch {
                formItems.value = items
            }
        }
    }
}
