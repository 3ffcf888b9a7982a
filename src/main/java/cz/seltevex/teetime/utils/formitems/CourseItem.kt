/*
 * Selector row for a Course whose image and description depend on the CourseViewType: cgk rows
 * show category icons and a count, csob rows a logo and the course note, and other types a generic
 * course icon.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.ui.ImageData
import kotlin.math.roundToInt

class CourseItem(override var selector: ListableFormItem<Course>, val viewType: CourseViewType) : ListableItem<Course>(selector) {

    /**
     * A cgk row without cgkData falls through to the generic ic_course icon; category "P" picks
     * ic_cgk_p, and any other category picks ic_cgk_e.
     */
    override val image: ImageData? get() {
        when (viewType) {
            CourseViewType.cgk -> {
                val cgkData = selector.selected?.cgkData
                if (cgkData != null) {
                    return ImageData(if (cgkData.category == "P") R.drawable.ic_cgk_p else R.drawable.ic_cgk_e)
                }
            }

            CourseViewType.csob -> return ImageData(R.drawable.csob_logo)

            else -> {}
        }
        return ImageData(R.drawable.ic_course)
    }

    override val title: String? get() {
        return when {
            noData() && selector.selected == null -> {
                TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            }
            selector.selected == null -> {
                TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_COURSE)
            }
            else -> {
                super.title
            }
        }
    }

    override val description: String? get() {
        if (viewType == CourseViewType.cgk) {
            // The count is rounded and suffixed with x, so 2.6 becomes "3x"; a missing count, or
            // one that rounds to -1, gives no description.
            val roundToInt = selector.selected?.cgkData?.count?.roundToInt() ?: return null
            if (roundToInt == -1) return null
            return "${roundToInt}x"
        } else if (viewType == CourseViewType.csob) {
            return selector.selected?.note
        }
        return null
    }

    override fun noData(): Boolean {
        return selector.items.isEmpty()
    }
}
