/*
 * Builds the row list for a golf course detail screen and tracks whether that course is a
 * favourite. download stores the id, then starts two independent jobs: a background favourite
 * lookup and an API request for the course detail. Each calls reload, which rebuilds rows from
 * course and hideReservation and publishes them; the API callback does so only when data arrives.
 * addFavorite and removeFavorite flip isFavorite at once and save the change in the background.
 * ViewType is the sealed set of row kinds, each with a numeric type code and, for button-like
 * rows, an icon and title.
 */
package cz.seltevex.teetime.ui.courses

import android.app.Application
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.FavoriteCoursesProvider
import cz.seltevex.teetime.model.CourseDetail
import cz.seltevex.teetime.model.FavoriteCourse
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

class CourseDetailViewModel(application: Application) : BasicViewModel(application) {
    var course: CourseDetail? = null
    /**
     * Read only inside reload, so setting it changes the rows only on the next reload.
     */
    var hideReservation = false
    var isFavorite: Boolean? = null
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())
    /**
     * Delegates.notNull makes any read before download throw IllegalStateException.
     */
    var idCourse by Delegates.notNull<Int>()

    fun download(idCourse: Int) {
        this.idCourse = idCourse

        scopeIO.launch {
            // Runs on the IO scope, so isFavorite stays null until the lookup completes,
            // independent of the detail request; it is set on the main thread, where the rows are
            // given again so that the screen shows the favourite menu.
            val favorite = FavoriteCoursesProvider.isFavorite(idCourse)
            scopeMainThread.launch {
                isFavorite = favorite
                reload()
            }
        }

        // Every path of the request ends in stopLoading, with the error passed on failure. A
        // success with null data stops loading but leaves course and rows as they were.
        startLoading()
        ApiCalls.courseDetail(idCourse, { result ->
            result.data?.let {
                course = it
                reload()
            }
            stopLoading()

        }, { error ->
            stopLoading(error)
        })
    }

    /**
     * When course is null nothing is published and rows keep their previous value. Rows are added
     * in a fixed order: photos, reservation, HCP, contacts, price list, description, directions,
     * then an empty row.
     */
    fun reload() {
        val list = ArrayList<ViewType>()
        course?.let { course ->
            if (course.photos.isNotEmpty()) {
                // The main image keeps the raw preview URL, while each gallery entry has a fixed
                // media host prefix prepended.
                val main = course.photos.first().previewUrl ?: ""
                val gallery = course.photos.map {
                    "http://media.golfapp.example/fls" + it.previewUrl
                }
                list.add(ViewType.photos(main, gallery))
            }
            if (course.canReserve && !hideReservation) {
                list.add(ViewType.reservationButton(localized(R.string.RESERVE)))
            }
            if (course.canCalculateHcp) {
                list.add(ViewType.hcpButton(localized(R.string.PLAYING_HCP)))
            }
            // The header is added when any of the three fields is non-null, even if the lists are
            // empty. For example, phones as an empty list with the others null gives a contacts
            // header with no rows under it.
            if (course.phones != null || course.emails != null || course.www != null) {
                list.add(ViewType.header(localized(R.string.CONTACTS)))
                course.phones?.forEach {
                    list.add(ViewType.phone(it))
                }
                course.emails?.forEach {
                    list.add(ViewType.email(it))
                }
                course.www?.let {
                    if (it.isNotEmpty()) {
                        list.add(ViewType.web(it))
                    }
                }
            }
            if (course.pricelist.isNotEmpty()) {
                list.add(ViewType.header(localized(R.string.PRICELIST)))

                course.pricelist.forEach {
                    val name = it.name
                    val desc = it.description
                    val price = it.priceFormatted

                    // Entries missing a name, description or formatted price are skipped. The
                    // header above is still added even if every entry is skipped.
                    if (name != null && desc != null && price != null) {
                        // Name and description share one label on two lines; for example "Green
                        // fee" and "Weekend" give "Green fee\r\nWeekend", with the price as the
                        // value.
                        val pricelistDesc = "$name\r\n$desc"
                        list.add(ViewType.labelValue(pricelistDesc, price))
                    }
                }
            }
            course.desc?.let {
                if (it.isNotEmpty()) {
                    list.add(ViewType.header(localized(R.string.DESCRIPTION)))
                    // Flag 0 is FROM_HTML_MODE_LEGACY, and this overload requires API 24 or
                    // higher.
                    val spanned = Html.fromHtml(it, 0)
                    val s: Spannable = SpannableString(spanned)
                    list.add(ViewType.attributedText(s))
                }
            }
            course.navigation?.let {
                if (it.isNotEmpty()) {
                    list.add(ViewType.header(localized(R.string.HOW_TO_GET_THERE)))
                    list.add(ViewType.text(it))
                }
            }
            list.add(ViewType.empty())

            rows.value = list
        }
    }

    fun addFavorite() {
        // The flag is toggled rather than set to true, and it changes even when course is null and
        // nothing is stored.
        isFavorite = !isFavorite!!
        scopeIO.launch {
            course?.let {
                FavoriteCoursesProvider.addFavorite(FavoriteCourse.fromCourse(it))
            }
        }
    }

    fun removeFavorite() {
        isFavorite = !isFavorite!!
        scopeIO.launch {
            course?.let {
                FavoriteCoursesProvider.removeFavorite(it.id)
            }
        }
    }

    /**
     * The type code picks the row layout; phone, email, web and both buttons share TYPE_BUTTON,
     * and the subclass decides icon and text.
     */
    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_EMPTY = -1
            val TYPE_BUTTON = 0
            val TYPE_HEADER = 1
            val TYPE_LABEL_VALUE = 2
            val TYPE_TEXT = 3
            val TYPE_SPANNABLE = 4
            val TYPE_GALLERY = 5
        }

        /**
         * Only the five button-like kinds have an icon; every other row gives null.
         */
        val image: ImageData?
            get() {
                return when (this) {
                    is phone -> ImageData(R.drawable.ic_phone)
                    is email -> ImageData(R.drawable.ic_email)
                    is web -> ImageData(R.drawable.ic_www)
                    is reservationButton -> ImageData(R.drawable.ic_reservation_process)
                    is hcpButton -> ImageData(R.drawable.ic_calculation)
                    else -> null
                }
            }
        /**
         * Header rows also have a title, but this returns "" for them, as for every non-button
         * kind.
         */
        val name: String
            get() {
                return when (this) {
                    is phone -> this.title
                    is email -> this.title
                    is web -> this.title
                    is reservationButton -> this.title
                    is hcpButton -> this.title
                    else -> ""
                }
            }

        class reservationButton(val title: String) : ViewType(TYPE_BUTTON)
        class hcpButton(val title: String) : ViewType(TYPE_BUTTON)
        class photos(val main: String, val gallery: List<String>) : ViewType(TYPE_GALLERY)
        class phone(val title: String) : ViewType(TYPE_BUTTON)
        class email(val title: String) : ViewType(TYPE_BUTTON)
        class web(val title: String) : ViewType(TYPE_BUTTON)
        class header(val title: String) : ViewType(TYPE_HEADER)
        class attributedText(val data: Spannable) : ViewType(TYPE_SPANNABLE)
        class text(val data: String) : ViewType(TYPE_TEXT)
        class labelValue(val label: String, val value: String) : ViewType(TYPE_LABEL_VALUE)
        class empty() : ViewType(TYPE_EMPTY)
    }
}
