/*
 * Object wrappers that forward to the LocalDate shortDate and tinyDate extensions.
 */
package cz.seltevex.teetime.utils

import org.threeten.bp.LocalDate

object DateHelper {

    fun shortDate(date: LocalDate): String = date.shortDate()

    fun tinyDate(date: LocalDate): String = date.tinyDate()
}
