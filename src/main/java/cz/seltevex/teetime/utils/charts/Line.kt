package cz.seltevex.teetime.utils.charts

import android.graphics.Color

/**
 * A polyline of a LineGraph, drawn in one colour through its points in x order.
 */
class Line {
    var color: Int = Color.BLACK

    val points = ArrayList<LinePoint>()

    fun addPoint(point: LinePoint) {
        points.add(point)
    }
}
