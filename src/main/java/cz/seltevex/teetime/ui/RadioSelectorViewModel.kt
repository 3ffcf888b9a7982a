/*
 * Filters the picker's items as the search term changes. A term of three or more characters keeps
 * items that have a space-separated word starting with the term, compared in lower case after
 * StringHelper.unaccent. A shorter term restores the full list.
 */
package cz.seltevex.teetime.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.utils.StringHelper
import java.util.Locale

class RadioSelectorViewModel(application: Application) : BasicViewModel(application = application) {

    var allItems: List<IBasicItem>? = null
    val items = MutableLiveData<List<IBasicItem>>()
    val searchTerm = MutableLiveData<String>()

    init {
        searchTerm.observeForever { term ->
            if (term.isNotEmpty() && term.length >= 3) {
                val cleanTerm = StringHelper.unaccent(term).lowercase(Locale.getDefault())
                allItems?.let { all ->
                    items.value = all.filter { item ->
                        val words = StringHelper.unaccent(item.name.lowercase(Locale.getDefault())).split(" ")
                        // For example, "gre" keeps "Earl Grey" through its word "grey", but drops
                        // "Ogre", where the term is not at a word start.
                        words.any { word -> word.startsWith(cleanTerm) }
                    }
                }
            } else {
                allItems?.let { all -> items.value = all }
            }
        }
    }
}
