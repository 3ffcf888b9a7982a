/*
 * Feature flags that are recomputed on every read. Most compare the stored home country id, taken
 * as 0 when none is stored, with country constants. One flag depends on today's date, and
 * showDriving is always false.
 */
package cz.seltevex.teetime.utils

import cz.seltevex.teetime.data.Storage

import org.threeten.bp.LocalDate

object ContentRulesProvider {

    private val countryId get() = Storage.homeCountryId ?: 0

    val showGolfNews get() = countryId == CountryIdCzech

    val showTournaments get() = countryId == CountryIdCzech || countryId == CountryIdSlovak

    /**
     * isAfter is strict, so this turns true only on the day after the given date, by the device
     * clock.
     */
    val showTCoin get() = LocalDate.now().isAfter(LocalDate.of(2021, 6, 27))

    val showSelfCheckin get() = countryId == CountryIdCzech

    val showCgk get() = countryId == CountryIdCzech

    val showCgf get() = countryId == CountryIdCzech

    val showSkga get() = countryId == CountryIdSlovak

    val showDriving get() = false

}
