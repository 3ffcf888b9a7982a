/*
 * Three hole-count choices, each with its display text.
 */
package cz.seltevex.teetime.model

enum class HoleType(val value: String) {
    /**
     * Placeholder used before a choice is made; its text is not a number.
     */
    unselected("?"),
    nine("9"),
    eighteen("18")
}
