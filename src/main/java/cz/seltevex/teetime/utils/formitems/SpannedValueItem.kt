/*
 * Read-only form row pairing a styled label with a plain value string; it offers no action and
 * never reports missing data.
 */
package cz.seltevex.teetime.utils.formitems

import android.text.Spannable

import cz.seltevex.teetime.ui.ImageData

class SpannedValueItem(val label: Spannable, val value: String?) : FormItem {
    override val title: String?
        get() = label.toString()

    override val type = FormItem.TYPE_SPANNABLE

    override val description = value

    override val image: ImageData? = null

    override fun showAction() = false

    override fun noData() = false
}
