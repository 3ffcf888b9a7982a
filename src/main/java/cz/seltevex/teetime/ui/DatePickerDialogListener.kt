/*
 * Date picker callbacks: onSelected receives the chosen date, and onDismissed runs on any close.
 */
package cz.seltevex.teetime.ui

import org.threeten.bp.LocalDate

interface DatePickerDialogListener {
    fun onSelected(date: LocalDate)

    fun onDismissed()
}
