/*
 * Selector row for choosing a Country, plus a lookup from country id to flag drawable. When
 * nothing is selected, the row's title falls back to NO_DATA or a CHOOSE_COUNTRY prompt. Its image
 * is the selected country's flag, wrapped in NonTintedImageData. getFlagResource is top-level, so
 * other code can call it with any Country or null. It returns null for countries without a flag,
 * which leaves the row without an image.
 */
package cz.seltevex.teetime.utils.formitems

import androidx.annotation.DrawableRes
import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import cz.seltevex.teetime.utils.CountryIdAustria
import cz.seltevex.teetime.utils.CountryIdBelgie
import cz.seltevex.teetime.utils.CountryIdBulgaria
import cz.seltevex.teetime.utils.CountryIdCanada
import cz.seltevex.teetime.utils.CountryIdChina
import cz.seltevex.teetime.utils.CountryIdCyprus
import cz.seltevex.teetime.utils.CountryIdCzech
import cz.seltevex.teetime.utils.CountryIdDubai
import cz.seltevex.teetime.utils.CountryIdEgypt
import cz.seltevex.teetime.utils.CountryIdEstonia
import cz.seltevex.teetime.utils.CountryIdFrance
import cz.seltevex.teetime.utils.CountryIdGermany
import cz.seltevex.teetime.utils.CountryIdHungary
import cz.seltevex.teetime.utils.CountryIdIceland
import cz.seltevex.teetime.utils.CountryIdIreland
import cz.seltevex.teetime.utils.CountryIdItaly
import cz.seltevex.teetime.utils.CountryIdJAR
import cz.seltevex.teetime.utils.CountryIdMauricius
import cz.seltevex.teetime.utils.CountryIdMoroco
import cz.seltevex.teetime.utils.CountryIdPoland
import cz.seltevex.teetime.utils.CountryIdPortugal
import cz.seltevex.teetime.utils.CountryIdScotland
import cz.seltevex.teetime.utils.CountryIdSlovak
import cz.seltevex.teetime.utils.CountryIdSlovenia
import cz.seltevex.teetime.utils.CountryIdSpain
import cz.seltevex.teetime.utils.CountryIdSweden
import cz.seltevex.teetime.utils.CountryIdThailand
import cz.seltevex.teetime.utils.CountryIdTunisia
import cz.seltevex.teetime.utils.CountryIdTurkey
import cz.seltevex.teetime.utils.CountryIdUAE
import cz.seltevex.teetime.utils.CountryIdUK
import cz.seltevex.teetime.utils.CountryIdUSA

class CountryItem(override var selector: ListableFormItem<Country>) : ListableItem<Country>(selector) {
    /**
     * The order of branches matters: an empty list with no selection gives NO_DATA, any other case
     * without a selection gives the choose prompt, and a selection defers to ListableItem. For
     * example, an empty list with a preselected country still shows that country's title.
     */
    override val title: String? get() {
        return when {
            noData() && selector.selected == null -> {
                TeeTimeApplication.applicationContext().getString(R.string.NO_DATA)
            }
            selector.selected == null -> {
                TeeTimeApplication.applicationContext().getString(R.string.CHOOSE_COUNTRY)
            }
            else -> {
                super.title
            }
        }
    }

    /**
     * Recomputed from the current selection on each read; no selection, or an id getFlagResource
     * does not list, yields null rather than a placeholder image.
     */
    override val image: ImageData? get() {
        return getFlagResource(selector.selected)?.let {
            NonTintedImageData(it)
        }
    }

    /**
     * Only checks the item list, so an existing selection does not change the result.
     */
    override fun noData(): Boolean {
        return selector.items.isEmpty()
    }
}

/**
 * Maps a country id to its flag drawable, returning null for a null country and for any id not
 * listed below.
 */
@DrawableRes
fun getFlagResource(country: Country?): Int? {
    if(country == null)
    {
        return null
    }
    // Ids are compared against the CountryId constants; a country without its own branch here
    // falls to else, so its row shows no flag.
    return when (country.id) {
        CountryIdGermany -> R.drawable.flag_germany
        CountryIdSpain -> R.drawable.flag_spain
        CountryIdCzech -> R.drawable.flag_czech
        CountryIdSlovak -> R.drawable.flag_slovak
        CountryIdEstonia -> R.drawable.flag_estonia
        CountryIdPortugal -> R.drawable.flag_portugal
        CountryIdTurkey -> R.drawable.flag_turkey
        CountryIdPoland -> R.drawable.flag_poland
        CountryIdChina -> R.drawable.flag_china
        CountryIdAustria -> R.drawable.flag_austria
        CountryIdHungary -> R.drawable.flag_hungary
        CountryIdEgypt -> R.drawable.flag_egypt
        CountryIdDubai -> R.drawable.flag_dubai
        CountryIdIreland -> R.drawable.flag_ireland
        CountryIdCyprus -> R.drawable.flag_cyprus
        CountryIdBulgaria -> R.drawable.flag_bulgaria
        CountryIdSlovenia -> R.drawable.flag_slovenia
        CountryIdUAE -> R.drawable.flag_uae
        CountryIdUSA -> R.drawable.flag_usa
        CountryIdCanada -> R.drawable.flag_canada
        CountryIdMauricius -> R.drawable.flag_mauricius
        CountryIdItaly -> R.drawable.flag_italy
        CountryIdIceland -> R.drawable.flag_iceland
        CountryIdSweden -> R.drawable.flag_sweden
        CountryIdBelgie -> R.drawable.flag_belgie
        CountryIdFrance -> R.drawable.flag_france
        CountryIdJAR -> R.drawable.flag_jar
        CountryIdMoroco -> R.drawable.flag_moroco
        CountryIdTunisia -> R.drawable.flag_tunisia
        CountryIdScotland -> R.drawable.flag_scotland
        CountryIdUK -> R.drawable.flag_uk
        CountryIdThailand -> R.drawable.flag_thailand

        else -> null
    }
}
