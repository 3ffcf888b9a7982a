/*
 * Extensions and top-level helpers for density conversion, number and price text, MD5 hex digests,
 * locale-aware date strings, string-resource lookup and results passed between Navigation back
 * stack entries. Date and number text follows the default locale at call time.
 */
package cz.seltevex.teetime.utils

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController

import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat
import java.util.Locale

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import org.threeten.bp.format.TextStyle

/**
 * Divides by the whole part of densityDpi / 160, never below 1, not by the exact ratio: at 420 dpi
 * the divisor is 2, so 100.asDP is 50.
 */
val Int.asDP: Int
    get() {
        val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val densityDPI = metrics.densityDpi
        val xp = (densityDPI / 160).coerceAtLeast(1)  //Apparent density quantisation
        return this / xp
    }

/**
 * Inverse of asDP with the same whole-number factor; at 420 dpi 30.asPX is 60, and 5.asDP.asPX is
 * 4 because integer division drops the remainder.
 */
val Int.asPX: Int
    get() {
        val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val densityDPI = metrics.densityDpi
        val xp = (densityDPI / 160).coerceAtLeast(1)  //Apparent density quantisation
        return this * xp
    }

fun convertDpToPixel(dp: Float, context: Context? = null): Float {
    val resources = context?.resources ?: Resources.getSystem()
    val metrics = resources.displayMetrics
    // Unlike asPX this uses the exact float ratio, so 10 dp at 420 dpi gives 26.25 px.
    val px = dp * (metrics.densityDpi.toFloat() / 160f)
    return px
}

fun Double.format(digits: Int): String {
    return "%.${digits}f".format(this)
}

/**
 * Groups thousands and drops trailing zeros, rounding half-even: 1234.5 gives "1,234.5" with 2
 * digits and "1,234" with 0. Any digits value other than 1 or 2 yields a whole number.
 */
fun Double.formatted(digits: Int = 2): String {
    return when (digits) {
        1 -> DecimalFormat( "#,###.#" ).format(this)
        2 -> DecimalFormat( "#,###.##" ).format(this)
        else -> DecimalFormat( "#,###" ).format(this)
    }
}

/**
 * A null currency adds nothing; otherwise a space and the code follow, so 12.0 with "EUR" gives
 * "12 EUR".
 */
fun Double.formatted(currency: String?): String {
    return formatted() + (currency?.let { " $it"} ?: "")
}

@JvmName("formattedPrice")
fun formatted(value: Double, currency: String?): String = value.formatted(currency)

fun Int.formatted(): String {
    return this.toDouble().formatted()
}

fun String.asMD5(): String {
    val md = MessageDigest.getInstance("MD5")
    // Signum 1 reads the 16 digest bytes as a positive number, and toString(16) drops leading
    // zeros, so padStart restores the 32 hex digits.
    return BigInteger(1, md.digest(this.toByteArray(Charsets.UTF_8))).toString(16).padStart(32, '0')
}

fun LocalDate.monthName(): String {
    return month.getDisplayName(
            TextStyle.SHORT_STANDALONE,
            Locale.getDefault()
    )
}

fun LocalDate.tinyDate(): String {
    val formatter = DateTimeFormatter
        .ofLocalizedDate(FormatStyle.SHORT)
        .withLocale(Locale.getDefault())
    // Removing spaces turns a short date such as "1. 2. 21" into "1.2.21".
    return formatter.format(this).replace(" ", "")
}

fun LocalDate.isToday() = this == LocalDate.now()

@JvmName("tinyDateNoYearOf")
fun tinyDateNoYear(date: LocalDate): String = date.tinyDateNoYear()

fun LocalDate.tinyDateNoYear(): String {
    val formatter = DateTimeFormatter
            .ofLocalizedDate(FormatStyle.MEDIUM)
            .withLocale(Locale.getDefault())
    // After spaces are removed, the last five characters are dropped, which removes a trailing
    // separator and four-digit year where the medium pattern ends that way.
    return formatter.format(this).replace(" ", "").dropLast(5)
}

@JvmName("shortDateOf")
fun shortDate(date: LocalDate): String = date.shortDate()

fun LocalDate.shortDate(): String {
    val formatter = DateTimeFormatter
            .ofLocalizedDate(FormatStyle.MEDIUM)
            .withLocale(Locale.getDefault())
    return formatter.format(this)
}

fun LocalDateTime.fullString(): String {
    val dateFormatter = DateTimeFormatter
            .ofLocalizedDate(FormatStyle.FULL)
            .withLocale(Locale.getDefault())
    val timeFormatter = DateTimeFormatter
            .ofLocalizedTime(FormatStyle.SHORT)
            .withLocale(Locale.getDefault())
    return dateFormatter.format(this) + ", " + timeFormatter.format(this)
}

/**
 * Same as fullString except that the date uses the medium style.
 */
fun LocalDateTime.compactString(): String {
    val dateFormatter = DateTimeFormatter
            .ofLocalizedDate(FormatStyle.MEDIUM)
            .withLocale(Locale.getDefault())
    val timeFormatter = DateTimeFormatter
            .ofLocalizedTime(FormatStyle.SHORT)
            .withLocale(Locale.getDefault())
    return dateFormatter.format(this) + ", " + timeFormatter.format(this)
}

fun Int.localized(): String = StringHelper.localized(this)
@JvmName("localizedResource")
fun localized(resource: Int): String = StringHelper.localized(resource)
fun Int.english(): String = StringHelper.english(this)

/**
 * Reads, from this screen's own back stack entry, a value stored under the key by
 * setNavigationResult; the cast to T is unchecked, and the result is null when nothing is stored.
 */
fun <T> Fragment.getNavigationResult(key: String): T? =
    findNavController().currentBackStackEntry?.savedStateHandle?.get(key)

/**
 * The LiveData form notifies observers when a later setNavigationResult stores a value under the
 * same key.
 */
fun <T> Fragment.getNavigationResultLiveData(key: String): MutableLiveData<T>? =
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData(key)

fun <T> Fragment.setNavigationResult(result: T, key: String) {
    // The previous entry is looked up at call time, so call this before popping back; nothing is
    // stored when there is no previous entry.
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
}
