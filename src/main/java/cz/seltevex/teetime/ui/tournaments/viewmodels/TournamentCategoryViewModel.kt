/*
 * Base view model for a tournament's category list, the selected category and related state, with
 * download() and getData() left for subclasses to fill in. The init block registers two observers
 * through observeForeverFreshly. One sets category to the first entry of each categories value, or
 * to null when the list is empty. The other calls download() when the selection changes. So
 * setCategories([All, A]) selects All and then triggers download().
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime

open class TournamentCategoryViewModel(application: Application): BasicViewModel(application, true) {

    var communityId: Int? = null

    var tournamentId: Int? = null

    val lastSync = MutableLiveData<LocalDateTime?>(null)

    val categories = MutableLiveDataNonnull<List<TournamentCategory>>(emptyList())
    val category = MutableLiveData<TournamentCategory?>(null)

    val attachments: MutableLiveData<List<TournamentAttachment>?>

    open fun setCategories(categories: List<TournamentCategory>) {
        this.categories.value = categories
    }

    init {

        viewModelScope.launch {
            categories.observeForeverFreshly({
                this@TournamentCategoryViewModel.category.value = it.firstOrNull()
            })
            this@TournamentCategoryViewModel.category.observeForeverFreshly({
                download()
            })
        }

        // The value is assigned here because the val has no initializer, and it starts as an empty
        // list.
        attachments = MutableLiveData(emptyList())
    }

    open fun download() { }

    open fun getData(): List<Any>? {
        return null
    }
}
