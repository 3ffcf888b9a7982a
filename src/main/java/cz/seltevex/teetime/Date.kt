/*
 * Int-based extensions over ThreeTen LocalDate and LocalDateTime arithmetic, converting to and
 * from the library's Long amounts.
 */
package cz.seltevex.teetime

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

fun LocalDate.addDays(days: Int):LocalDate{
    return plusDays(days.toLong())
}
fun LocalDateTime.addMinutes(mins: Int): LocalDateTime{
    return plusMinutes(mins.toLong())
}

fun LocalDateTime.minutesTill(another: LocalDateTime): Int {
    // Counts whole minutes only; the result is negative when another is earlier.
    return until(another, ChronoUnit.MINUTES).toInt()
}
