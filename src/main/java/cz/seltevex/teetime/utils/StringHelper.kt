/*
 * Strips diacritics from text and loads string resources either in the device locale or forced to
 * English.
 */
package cz.seltevex.teetime.utils

import android.content.res.Configuration

import cz.seltevex.teetime.TeeTimeApplication

import java.text.Normalizer
import java.util.Locale

object StringHelper {
    private val REGEX_UNACCENT = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    /**
     * NFD splits accented letters into base letter plus combining mark, which the regex deletes,
     * so "é" becomes "e".
     */
    fun CharSequence.unaccent(): String =
            REGEX_UNACCENT.replace(Normalizer.normalize(this, Normalizer.Form.NFD), "")

    @JvmName("unaccentText")
    fun unaccent(text: CharSequence): String = text.unaccent()

    fun localized(resource: Int): String {
        return TeeTimeApplication.applicationContext().getString(resource)
    }

    fun localizedOrEnglish(resource: Int, english: Boolean): String {
        // A true flag selects the device locale and false selects English.
        return if (english) localized(resource) else this.english(resource)
    }

    fun english(resource: Int): String {
        val configuration = TeeTimeApplication.applicationContext().resources.configuration
        // The copy keeps setLocale from altering the application's own configuration.
        val config = Configuration(configuration)
        config.setLocale(Locale.ENGLISH)
        return TeeTimeApplication.applicationContext().createConfigurationContext(config).resources.getString(resource)
    }
}
