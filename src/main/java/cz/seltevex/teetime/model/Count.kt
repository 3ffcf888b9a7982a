package cz.seltevex.teetime.model

/**
 * A number offered as one choice of a segmented control (e.g. the flight size 1 to 4); the segment
 * shows its toString, so the plain number.
 */
data class Count(val number: Int) {
    override fun toString(): String = "$number"
}
