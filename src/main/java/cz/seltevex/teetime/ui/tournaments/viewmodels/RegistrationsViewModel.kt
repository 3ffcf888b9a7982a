/*
 * Loads a tournament's registrations for the selected category, sorted by unaccented name, plus
 * any attachments. It flags noData when both lists are empty. A synthetic "all" category with id
 * -1 is inserted first into every category list passed to setCategories.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.TournamentRegistration
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.localized

class RegistrationsViewModel(application: Application) :
    CategoryBasedViewModel<TournamentRegistration>(application) {

    val allCategory: TournamentCategory = TournamentCategory.create(localized(R.string.ALL), -1)

    init {
        noDataMessage.value = localized(R.string.NO_REGISTRATIONS)
    }

    override fun download() {
        val tournamentId = tournamentId
        val categoryId = category.value?.id

        // Returns without touching the loading state when the tournament id or the selected
        // category is missing.
        if (tournamentId == null || categoryId == null)
            return

        startLoading()
        ApiCalls.getTournamentRegistrations(
            tournamentId, categoryId,
            {
                // Loading stops before the body is checked, so a null payload leaves the earlier
                // data, attachments and noData unchanged.
                stopLoading()
                it.data?.let {
                    data.value = it.data.sortedWith(compareBy { registration -> StringHelper.unaccent(registration.name) })
                    attachments.value = it.attachments
                    noData.value = it.attachments.isEmpty() && it.data.isEmpty()
                }
            },
            { stopLoading(it) }
        )
    }

    override fun setCategories(categories: List<TournamentCategory>) {
        // Copies the list before inserting, so the caller's list is not modified.
        super.setCategories(categories.toMutableList().apply {
            add(0, allCategory)
        })
    }
}
