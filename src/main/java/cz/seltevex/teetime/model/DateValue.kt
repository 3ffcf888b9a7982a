/*
 * Wraps a date and its label as an IBasicItem with no image or value.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.ui.ImageData
import org.threeten.bp.LocalDate

data class DateValue(
    val date: LocalDate,
    val text: String
) : IBasicItem {
    override val image: ImageData? = null
    override val value: String? = null
    /**
     * Id counts days since 1970-01-01, so 1970-01-11 gives 10.
     */
    override var id: Int = date.toEpochDay().toInt()
    override var name: String = text
}
