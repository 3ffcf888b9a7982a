/*
 * Shows a tournament's team categories as a read-only form and deletes them on request. Assigning
 * tournamentId starts a download. The result replaces categories, and setupForm then rebuilds
 * formItems with a header, two label rows and a spacer for each category. Edit and delete taps on
 * a header go out through editCategoryCallback and deleteCategoryCallback. The screen can then
 * call removeCategory, which on success posts CategoriesEditedEvent, drops the entry locally and
 * rebuilds the form.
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

class CommunityTournamentTeamCategoriesViewModel(application: Application) : FormViewModel(application) {

    // setting the tournament reloads its categories
    var tournamentId: Int? = null
        set(value) {
            field = value
            // Runs on every assignment, even when the same id is assigned again; assigning null
            // does nothing more because downloadCategories returns early.
            downloadCategories()
        }

    /**
     * Replaced as a whole on each successful download; setupForm only reads it, so changes made
     * here show only after setupForm runs again.
     */
    var categories: MutableList<CommunityTournamentCategory> = ArrayList()

    // region Callbacks

    //callback on editing category
    var editCategoryCallback: ((cat: CommunityTournamentCategory) -> Unit)? = null

    //callback on deleting category
    var deleteCategoryCallback: ((cat: CommunityTournamentCategory) -> Unit)? = null

    // endregion

    // region class

    init {
        // Builds the form at once from the still empty list, so noData starts as true until
        // categories arrive.
        setupForm()
    }

    // endregion

    // region form
    override fun setupForm() {
        val formItems = ArrayList<FormItem>()
        if (categories.isNotEmpty()) {
            noData.value = false
            // Categories are numbered from 1 in list order, e.g. the third one gets the CATEGORY
            // string followed by " 3".
            var index = 1
            for (category in categories) {
                //header with category
                formItems.add(HeaderItem(
                        localized(R.string.CATEGORY) + " " + index,
                        { editCategory(category) },
                        { deleteCategory(category) },
                        R.drawable.ic_edit
                ))
                //name of category
                formItems.add(LabelValueItem(
                        label = localized(R.string.NAME),
                        value = category.name
                ))
                //playing systems
                formItems.add(LabelValueItem(
                        label = localized(R.string.GAME_SYSTEM),
                        value = category.playingSystem.name
                ))
                formItems.add(EmptyItem())
                index += 1
            }
            // Two more spacers follow the last category, on top of the one after each category.
            formItems.add(EmptyItem())
            formItems.add(EmptyItem())
        } else {
            //no data
            noData.value = true
        }

        this.formItems.value = formItems
    }
    // endregion

    // region callbacks

    private fun deleteCategory(cat: CommunityTournamentCategory) {
        // With no callback set, the tap is ignored.
        deleteCategoryCallback?.invoke(cat)
    }

    private fun editCategory(cat: CommunityTournamentCategory) {
        editCategoryCallback?.invoke(cat)
    }

    // endregion

    // region actions
    //BACKEND - get data
    fun downloadCategories() {
        val id = tournamentId ?: return
        startLoading()
        ApiCalls.getCommunityTournamentTeamCategories(id, {
            // When the response carries no data, the old list and form stay as they are, but
            // loading still stops.
            it.data?.let { cats ->
                categories = cats.toMutableList()
                setupForm()
            }
            stopLoading()
        }, { stopLoading(it) })
    }

    //BACKEND - delete category
    fun removeCategory(category: CommunityTournamentCategory) {
        // The position is looked up before the request and used in the success handler to remove
        // that entry.
        val index = categories.indexOf(category)
        startLoading()
        ApiCalls.deleteCommunityTournamentTeamCategory(category.id, {
            // Listeners get the event before the local list and form are updated.
            BusProvider.postEvent(CategoriesEditedEvent(tournamentId!!))
            categories.removeAt(index)
            setupForm()
            stopLoading()
        }, { stopLoading(it) })
    }
    // endregion


}
