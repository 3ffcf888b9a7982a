/*
 * Wraps a Sex as an IBasicItem with localized singular and plural labels and an icon; only male
 * and female get them, other values stay empty or null.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import cz.seltevex.teetime.utils.localized

class SexClass(val sex: Sex) : IBasicItem {

    /**
     * Taken from the enum ordinal; e.g. male gives 1, being second in Sex.
     */
    override var id: Int = sex.ordinal

    override var name: String = ""

    var namePlural: String = ""

    /**
     * Labels are resolved once here, so they keep the language active at construction.
     */
    init {
        this.name = when (sex) {
            Sex.male -> R.string.MALE.localized()
            Sex.female -> R.string.FEMALE.localized()
            else -> ""
        }

        this.namePlural = when (sex) {
            Sex.male -> R.string.MEN.localized()
            Sex.female -> R.string.WOMEN.localized()
            else -> ""
        }
    }

    override val image: ImageData?
        get() = when (sex) {
            Sex.male -> NonTintedImageData(R.drawable.ic_hcp_male)
            Sex.female -> NonTintedImageData(R.drawable.ic_hcp_female)
            else -> null
        }

    override val value: String? = null
}
