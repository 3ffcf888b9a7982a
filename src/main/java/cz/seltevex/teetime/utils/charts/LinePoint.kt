package cz.seltevex.teetime.utils.charts

/**
 * A point of a Line; x is in epoch seconds when the graph shows dates.
 */
class LinePoint(
    var x: Long = 0L,
    var y: Float = 0f
)
