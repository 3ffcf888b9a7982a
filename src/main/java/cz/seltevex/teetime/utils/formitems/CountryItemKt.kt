@file:JvmName("CountryItemKt")

package cz.seltevex.teetime.utils.formitems

import androidx.annotation.DrawableRes
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.Country

/**
 * Maps a country id to its flag drawable. It returns null for a null country or an id missing from
 * the table.
 */
@DrawableRes
fun getFlagResource(country: Country?): Int? {
    if(country == null)
    {
        return null
    }
    // The ids must match the server's country ids exactly, and any id not listed gets no flag.
    return when (country.id) {
        851436 -> R.drawable.flag_germany
        13166691 -> R.drawable.flag_spain
        24410826 -> R.drawable.flag_czech
        28168259 -> R.drawable.flag_slovak
        42649543 -> R.drawable.flag_estonia
        57320067 -> R.drawable.flag_portugal
        66924983 -> R.drawable.flag_turkey
        73855959 -> R.drawable.flag_poland
        78294433 -> R.drawable.flag_china
        81559387 -> R.drawable.flag_austria
        88127258 -> R.drawable.flag_hungary
        89391405 -> R.drawable.flag_egypt
        91556492 -> R.drawable.flag_dubai
        99217309 -> R.drawable.flag_ireland
        124777558 -> R.drawable.flag_cyprus
        137707719 -> R.drawable.flag_bulgaria
        147765200 -> R.drawable.flag_slovenia
        173305717 -> R.drawable.flag_uae
        191078964 -> R.drawable.flag_usa
        198576776 -> R.drawable.flag_canada
        319764763 -> R.drawable.flag_mauricius
        331355401 -> R.drawable.flag_italy
        359127527 -> R.drawable.flag_iceland
        389906487 -> R.drawable.flag_sweden
        397714688 -> R.drawable.flag_belgie
        397714689 -> R.drawable.flag_france
        397812255 -> R.drawable.flag_jar
        457636543 -> R.drawable.flag_moroco
        464354498 -> R.drawable.flag_tunisia
        470307189 -> R.drawable.flag_scotland
        470676110 -> R.drawable.flag_uk
        470889342 -> R.drawable.flag_thailand

        else -> null
    }
}
