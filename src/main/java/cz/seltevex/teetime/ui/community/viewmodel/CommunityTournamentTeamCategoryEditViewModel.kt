/*
 * Holds the state for creating or editing one team category and sends it to the backend. category
 * wraps an existing CommunityTournamentCategory, or none for a new one, in LiveData fields.
 * setupForm turns it into a name input and a playing-system selector, and gives an empty form
 * while category is null. createCategories needs tournamentId, category and a non-null name; it
 * submits them and on success posts CategoriesEditedEvent for that tournament.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.PlayingSystem
import cz.seltevex.teetime.model.PlayingSystemClass
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.CategoriesEditedEvent
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.PlayingSystemItem
import cz.seltevex.teetime.utils.formitems.TextInputItem

class CommunityTournamentTeamCategoryEditViewModel(application: Application) : FormViewModel(application) {

    var tournamentId: Int? = null

    // region LiveData

    val editMode = MutableLiveDataNonnull(false)

    /**
     * setupForm reads this once per call, so assigning it later needs another setupForm call to
     * show up in the form.
     */
    var category: CommunityCategoryViewModel? = null

    // endregion

    // region form
    override fun setupForm() {
        val formItems = ArrayList<FormItem>()
        // The local copy lets the null check smart-cast the mutable property.
        val category = category
        if (category != null) {
            //name of category
            formItems.add(HeaderItem(
                    header = localized(R.string.NAME)
            ))
            formItems.add(TextInputItem(
                    text = category.name,
                    placeholder = localized(R.string.ENTER_CATEGORY_NAME),
                    secured = false,
                    inputType = 1
            ))
            formItems.add(HeaderItem(
                    header = localized(R.string.GAME_SYSTEM)
            ))
            val item = ListableFormItem(
                    selected = PlayingSystemClass(category.playingSystem.value),
                    items = listOf(
                            PlayingSystem.stable,
                            PlayingSystem.stableSum).map { PlayingSystemClass(it) },
                    loading = false,
                    placeholder = localized(R.string.GAME_SYSTEM)
            )
            formItems.add(PlayingSystemItem(
                    selector = item
            ))
            formItems.add(EmptyItem())
            formItems.add(EmptyItem())
        }
        this.formItems.value = formItems
    }
    // endregion

    // region actions
    //BACKEND
    fun createCategories(callback: () -> Unit) {
        val id = tournamentId ?: return
        val category = category ?: return
        // Returns without a request when the name LiveData holds null; an empty string is still
        // submitted.
        val name = category.name?.value ?: return
        // category.id is null when the wrapper was built without a source, and it is passed on as
        // is.
        ApiCalls.submitCommunityTournamentTeamCategory(category.id, id, name, category.playingSystem.value, {
            BusProvider.postEvent(CategoriesEditedEvent(id))
            stopLoading()
        }, { stopLoading(it) })
    }


    // endregion

    class CommunityCategoryViewModel(val source: CommunityTournamentCategory? = null) {

        /**
         * Copied from source in init, otherwise stays null.
         */
        var id: Int? = null

        val name = MutableLiveData<String?>("")

        /**
         * A category built without a source defaults to stableSum.
         */
        val playingSystem = MutableLiveDataNonnull(PlayingSystem.stableSum)

        init {
            // Fields keep their defaults, an empty name and stableSum, unless a source category is
            // given, in which case all three are overwritten.
            if (source != null) {
                this.id = source.id
                this.name.value = source.name
                this.playingSystem.value = source.playingSystem
            }
        }

    }

}
