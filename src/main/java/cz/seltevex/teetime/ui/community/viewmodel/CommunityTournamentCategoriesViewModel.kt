/*
 * Shows the categories of one community tournament as a read-only form and relays edit and delete
 * taps to the hosting screen. Assigning tournamentId starts a download. A successful download
 * replaces the cached categories and rebuilds the form rows. Each category's header row calls back
 * through editCategoryCallback or deleteCategoryCallback, which the screen must set beforehand.
 * removeCategory deletes one category on the server, then drops it from the cache and rebuilds the
 * form.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.CategoriesEditedEvent
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem

class CommunityTournamentCategoriesViewModel internal constructor(application: Application) : FormViewModel(application)
{
    /**
     * Every assignment starts a fresh download, including reassigning the same id; assigning null
     * stores it but downloads nothing.
     */
    var tournamentId: Int? = null
    set(value)
    {
        field = value
        downloadCategories()
    }

    var categories = mutableListOf<CommunityTournamentCategory>()

    var deleteCategoryCallback: ((cat: CommunityTournamentCategory) -> Unit)? = null

    var editCategoryCallback: ((cat: CommunityTournamentCategory) -> Unit)? = null

    init
    {
        // Builds the form once with the still-empty list, so noData is true until a download
        // brings categories.
        setupForm()
    }

    fun downloadCategories() {
        val id = tournamentId

        if (id != null) {
            startLoading()
            ApiCalls.getCommunityTournamentCategories(
                id,
                {
                    // When the response carries no data, the previous categories and form stay as
                    // they were, but loading is still stopped.
                    it.data?.let {
                        categories = it.toMutableList()
                        setupForm()
                    }
                    stopLoading()
                },
                {
                    stopLoading(it)
                }
            )
        }
    }

    override fun setupForm() {
        val items = mutableListOf<FormItem>()

        if (categories.isNotEmpty()) {
            noData.value = false

            // Each category adds six rows: a header, four label/value rows and a spacer. Headers
            // are numbered from 1, so index 0 shows "<game format> 1".
            for (section in categories.withIndex()) {
                val cat = section.value

                items.add(HeaderItem(
                    "${localized(R.string.GAME_FORMAT)} ${section.index + 1}",
                    {
                        editCategory(cat)
                    },
                    {
                        deleteCategory(cat)
                    },
                    R.drawable.ic_edit
                ))

                items.add(LabelValueItem(
                    localized(R.string.NAME),
                    cat.name
                ))

                items.add(LabelValueItem(
                    localized(R.string.CAT_WITH_HCP),
                    localized(if (cat.hcpPlay) R.string.YES else R.string.NO)
                ))

                items.add(LabelValueItem(
                    localized(R.string.GAME_SYSTEM),
                    cat.playingSystem.title
                ))
                items.add(
                    LabelValueItem(
                        localized(R.string.FOR),
                        cat.ruleDescription
                    )
                )
                items.add(EmptyItem())
            }

            // Two extra spacers follow the last category, and only when there is at least one
            // category.
            items.add(EmptyItem())
            items.add(EmptyItem())
        }
        else {
            noData.value = true
        }

        formItems.value = items
    }

    private fun deleteCategory(cat: CommunityTournamentCategory) {
        deleteCategoryCallback?.invoke(cat)
    }

    private fun editCategory(cat: CommunityTournamentCategory) {
        editCategoryCallback?.invoke(cat)
    }

    fun removeCategory(category: CommunityTournamentCategory) {
        // The position is looked up before the request, so the success callback removes the entry
        // at the position found when the delete was started.
        val index = categories.indexOf(category)
        startLoading()
        ApiCalls.deleteCommunityTournamentCategory(
            category.id,
            {
                // Tells other bus subscribers that this tournament's categories changed before the
                // local list and form are updated.
                BusProvider.postEvent(CategoriesEditedEvent(tournamentId!!))
                categories.removeAt(index)
                setupForm()
                stopLoading()
            },
            {
                stopLoading(it)
            }
        )
    }
}
