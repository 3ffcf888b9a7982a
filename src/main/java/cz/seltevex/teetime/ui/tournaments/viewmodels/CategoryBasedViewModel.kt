/*
 * Keeps a non-null live list of T items and an adminMode flag for category screens, and stamps
 * lastSync with the current time on creation.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application

import cz.seltevex.teetime.ui.MutableLiveDataNonnull

import org.threeten.bp.LocalDateTime

abstract class CategoryBasedViewModel<T>(application: Application) :
    TournamentCategoryViewModel(application) {

    val data = MutableLiveDataNonnull<List<T>>(listOf())
    var adminMode: Boolean = false

    init {
        lastSync.value = LocalDateTime.now()
    }
}
