/*
 * Common contract for form rows: each implementation reports a type code from the companion
 * constants and may override the defaults of no description, no action shown and never empty.
 */
package cz.seltevex.teetime.utils.formitems

interface FormItem : TitledItem {
    /**
     * Each code is distinct; TYPE_EMPTY and TYPE_WILDCARD lie outside the 0 to 13 run.
     */
    companion object {
        const val TYPE_SELECTOR = 0
        const val TYPE_CHECKBOX = 1
        const val TYPE_HEADER = 2
        const val TYPE_LINK = 3
        const val TYPE_SEGMENTER = 4
        const val TYPE_BUTTON = 5
        const val TYPE_GOLFER = 6
        const val TYPE_DAY = 7
        const val TYPE_TEXT_ENTRY = 8
        const val TYPE_DATE = 9
        const val TYPE_LABEL_VALUE = 10
        const val TYPE_TEXT_ENTRY_POPUP = 11
        const val TYPE_SPANNABLE = 12
        const val TYPE_SPINNER = 13
        const val TYPE_WILDCARD = 999
        const val TYPE_EMPTY = -1
    }

    val description: String?
        get() = null

    val type: Int

    fun showAction(): Boolean {
        return false
    }

    fun noData(): Boolean {
        return false
    }
}
