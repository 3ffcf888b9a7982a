/*
 * Models each row of the home screen list as one subclass of a sealed hierarchy. Each subclass
 * passes a fixed numeric type constant to the base class and carries the text or model object the
 * row displays. Title and image are derived by matching on the concrete subclass, so adding a
 * subclass means extending those `when` blocks too.
 */
package cz.seltevex.teetime.ui.home

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseNews
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import cz.seltevex.teetime.utils.formitems.TitledItem

/**
 * Represents an item in the home screen list.
 */
sealed class HomeRow(val type: Int) : TitledItem {
    /**
     * Only the listed subclasses return their text. Everything else falls to `else` and gets an
     * empty string, even `header` and `showNews`, which do have a `text` field; for example,
     * header("Clubs").title is "".
     */
    override val title: String
        get() = when (this) {
            is cgf -> text
            is skga -> text
            is tournaments -> text
            is liveTournament -> text
            is drivingRange -> text
            is ownGame -> text
            is Messages -> text
            is pricelist -> text
            is dailyMenu -> text
            is birdieCard -> text
            is golfNews -> text
            is teeKreditka -> text
            is indoor -> text
            is teeGames -> text
            else -> ""
        }

    /**
     * Rows built with `NonTintedImageData` (cgf, skga, teeKreditka) keep their drawable's own
     * colours. `tournaments` and `liveTournament` share one icon, as do `cgf` and `skga`. Rows not
     * listed, including `Messages` and `header`, get null.
     */
    override val image: ImageData?
        get() = when (this) {
            is tournaments -> ImageData(R.drawable.ic_trophy)
            is liveTournament -> ImageData(R.drawable.ic_trophy)
            is cgf -> NonTintedImageData(R.drawable.ic_my_cgf)
            is skga -> NonTintedImageData(R.drawable.ic_my_cgf)
            is drivingRange -> ImageData(R.drawable.ic_driving)
            is ownGame -> ImageData(R.drawable.ic_edit_grey)
            is dailyMenu -> ImageData(R.drawable.ic_daily_menu)
            is pricelist -> ImageData(R.drawable.ic_pricelist)
            is birdieCard -> ImageData(R.drawable.ic_course)
            is golfNews -> ImageData(R.drawable.ic_newspapers)
            is teeKreditka -> NonTintedImageData(R.drawable.ic_money)
            is indoor -> ImageData(R.drawable.ic_reservation_process)
            is teeGames -> ImageData(R.drawable.ic_teegames)
            else -> null
        }

    /**
     * The row types are 0 to 8, plus -1 for the placeholder `empty` row. Several classes can share
     * one value, so the type alone does not identify the row.
     */
    companion object {
        const val TYPE_PROMINENT = 0
        const val TYPE_RES_SC_MAP = 1
        const val TYPE_RES_MAP = 2
        const val TYPE_NEAREST = 3
        const val TYPE_MESSAGES = 4
        const val TYPE_LARGE_BUTTON = 5
        const val TYPE_HEADER = 6
        const val TYPE_NEWS = 7
        const val TYPE_BANNER = 8

        const val TYPE_EMPTY = -1
    }

    /**
     * Holds three labels instead of a single `text`, so `title` is empty for this row and each
     * label must be read from its own field.
     */
    class ReservationSelfcheckMap(
        val titleRes: String,
        val titleSelfcheck: String,
        val titleMap: String
    ) :
        HomeRow(TYPE_RES_SC_MAP)

    class ReservationMap(
        val titleRes: String,
        val titleMap: String
    ) : HomeRow(TYPE_RES_MAP)

    /**
     * All rows from here through `birdieCard` share `TYPE_PROMINENT` and differ only in the
     * `title` and `image` they produce.
     */
    class cgf(val text: String) : HomeRow(TYPE_PROMINENT)
    class skga(val text: String) : HomeRow(TYPE_PROMINENT)

    class drivingRange(val text: String) : HomeRow(TYPE_PROMINENT)

    class pricelist(val text: String) : HomeRow(TYPE_PROMINENT)

    class dailyMenu(val text: String) : HomeRow(TYPE_PROMINENT)

    class liveTournament(val text: String) : HomeRow(TYPE_PROMINENT)

    class tournaments(val text: String) : HomeRow(TYPE_PROMINENT)

    class ownGame(val text: String) : HomeRow(TYPE_PROMINENT)

    class golfNews(val text: String) : HomeRow(TYPE_PROMINENT)

    class teeKreditka(val text: String) : HomeRow(TYPE_PROMINENT)

    class indoor(val text: String) : HomeRow(TYPE_PROMINENT)

    class teeGames(val text: String) : HomeRow(TYPE_PROMINENT)

    class birdieCard(val text: String) : HomeRow(TYPE_PROMINENT)

    class header(val text: String) : HomeRow(TYPE_HEADER)

    class nearestCourse(val course: CourseLocation) : HomeRow(TYPE_NEAREST)

    /**
     * `count` is kept apart from `text`. Only `text` becomes the title, and this row has no image.
     */
    class Messages(val count: Int, val text: String) : HomeRow(TYPE_MESSAGES)

    class empty : HomeRow(TYPE_EMPTY)

    /**
     * Wraps a `CourseNews` object. It yields an empty title and a null image, so anything it shows
     * comes from `news` itself.
     */
    class news(val news: CourseNews) : HomeRow(TYPE_NEWS)

    class csobBanner : HomeRow(TYPE_BANNER)

    class showNews(val text: String) : HomeRow(TYPE_LARGE_BUTTON)
}
