package cz.seltevex.teetime.utils.charts

import android.graphics.Color

/**
 * One bar of a BarGraph: its fill colour, the title drawn under it, the value that sets its
 * height and an optional text drawn above it.
 */
class Bar(
    var color: Int = Color.GRAY,
    var title: String = "",
    var value: Float = 0f,
    var text: String? = null
) {
    /**
     * Counts (e.g. holes per score) are passed as whole numbers.
     */
    constructor(color: Int, title: String, value: Int, text: String? = null) :
            this(color, title, value.toFloat(), text)
}
