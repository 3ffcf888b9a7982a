/*
 * Edits a single tournament category through a form whose starting values come from a
 * CommunityCategoryViewModel holder, and submits that holder to the server. The caller sets
 * category, and tournamentId, before setupForm builds the rows, because a null category yields an
 * empty form. The spinners take their choices from getAllHcps and getAges, so the holder's values
 * must appear in those lists. createCategories sends the holder's current values and, on success,
 * posts CategoriesEditedEvent so listeners can reload.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.CommunityTournamentCategory
import cz.seltevex.teetime.model.PlayingSystem
import cz.seltevex.teetime.model.PlayingSystemClass
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.model.SexClass
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.CategoriesEditedEvent
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.FormViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.EmptyItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.ListableFormItem
import cz.seltevex.teetime.utils.formitems.PlayingSystemItem
import cz.seltevex.teetime.utils.formitems.SexItem
import cz.seltevex.teetime.utils.formitems.SpinnerItem
import cz.seltevex.teetime.utils.formitems.TextInputItem

class CommunityTournamentCategoryEditViewModel internal constructor(application: Application) : FormViewModel(application)
{
    var tournamentId: Int? = null
    /**
     * Holder of the values being edited; setupForm and createCategories both do nothing with it
     * while it is null.
     */
    var category: CommunityCategoryViewModel? = null
    val editMode = MutableLiveDataNonnull<Boolean>(false)

    override fun setupForm() {
        val items = mutableListOf<FormItem>()

        category?.let {
            items.add(
                HeaderItem(
                    localized(R.string.NAME)
                )
            )

            items.add(
                TextInputItem(
                    it.name,
                    localized(R.string.ENTER_GAME_FORMAT_NAME),
                    false,
                    1
                )
            )

            items.add(
                CheckBoxItem(
                    localized(R.string.CAT_WITH_HCP),
                    it.withHcp.value
                )
            )

            items.add(HeaderItem(localized(R.string.GAME_SYSTEM)))

            items.add(
                PlayingSystemItem(
                    ListableFormItem(
                        PlayingSystemClass(it.playingSystem.value),
                        listOf(PlayingSystem.stable, PlayingSystem.strokes).map { PlayingSystemClass(it) },
                        false,
                        localized(R.string.GAME_SYSTEM)
                    )
                )
            )

            items.add(
                HeaderItem(
                    localized(R.string.SEX)
                )
            )
            items.add(
                SexItem(
                    ListableFormItem(
                        SexClass(it.sex.value),
                        listOf(Sex.male, Sex.female).map { SexClass(it) }
                    )
                )
            )

            items.add(
                HeaderItem(
                    localized(R.string.DETAIL)
                )
            )
            items.add(
                SpinnerItem(
                    it.hcpFrom.value,
                    getAllHcps(),
                    localized(R.string.HCP_FROM)
                )
            )
            items.add(
                SpinnerItem(
                    it.hcpTo.value,
                    getAllHcps(),
                    localized(R.string.HCP_TO)
                )
            )

            items.add(
                SpinnerItem(
                    it.ageFrom.value.toString(),
                    getAges(),
                    localized(R.string.AGE_FROM)
                )
            )
            items.add(
                SpinnerItem(
                    it.ageTo.value.toString(),
                    getAges(),
                    localized(R.string.AGE_TO)
                )
            )

            items.add(EmptyItem())
            items.add(EmptyItem())
        }

        formItems.value = items
    }

    /**
     * Returns 101 entries, "0" through "100" inclusive.
     */
    fun getAges(): List<String> {
        val list = mutableListOf<String>()

        for (i in 0..100) {
            list.add(i.toString())
        }

        return list
    }

    /**
     * Returns 66 entries: "PRO", then -9..54 rendered as "+9", "+8", …, "+1", "0", "1", …, "54",
     * then "BEZ". The holder's default hcpFrom "+9" and hcpTo "54" are the first and last numeric
     * entries.
     */
    fun getAllHcps(): List<String> {
        val list = mutableListOf<String>()

        list.add("PRO")

        // negative handicaps are shown with a plus sign
        for (i in -9..54) {
            list.add(i.toString().replace("-", "+"))
        }

        list.add("BEZ")

        return list
    }

    /**
     * Submits only when tournamentId, category and the category's name are all non-null; otherwise
     * it returns without a request or any loading change. In the code shown, callback is not
     * invoked.
     */
    fun createCategories(callback: () -> Unit) {
        tournamentId?.let { id ->
            category?.let {
                if (it.name.value != null) {
                    // The holder's id goes first and is null for a category created without a
                    // source. The tournament id comes second, and the holder's current values
                    // follow.
                    ApiCalls.submitCommunityTournamentCategory(
                        it.id,
                        id,
                        it.name.value!!,
                        it.playingSystem.value,
                        it.withHcp.value,
                        false,
                        null,
                        it.hcpFrom.value,
                        it.hcpTo.value,
                        it.ageFrom.value,
                        it.ageTo.value,
                        it.sex.value,
                        {
                            // Posts the event for this tournament so the categories list can
                            // reload.
                            BusProvider.postEvent(CategoriesEditedEvent(id))
                            stopLoading()
                        },
                        {
                            stopLoading(it)
                        }
                    )
                }
            }
        }
    }

    /**
     * Mutable snapshot of one category that the edit form works on. It starts from defaults and,
     * when a source category is given, copies the source's values over them.
     */
    class CommunityCategoryViewModel constructor(val source: CommunityTournamentCategory? = null) {
        var id: Int? = null
        val name = MutableLiveData<String?>("")
        val withHcp = MutableLiveDataNonnull<Boolean>(true)
        val hcpCoefficient = MutableLiveDataNonnull<Double>(1.0)
        val playingSystem = MutableLiveDataNonnull<PlayingSystem>(PlayingSystem.stable)
        val hcpFrom = MutableLiveDataNonnull<String>("+9")
        /**
         * The default "54" and "+9" match entries produced by getAllHcps.
         */
        val hcpTo = MutableLiveDataNonnull<String>(54.toString())
        val ageFrom = MutableLiveDataNonnull<Int>(0)
        val ageTo = MutableLiveDataNonnull<Int>(100)
        val sex = MutableLiveDataNonnull<Sex>(Sex.both)

        init {
            source?.let {
                id = it.id
                name.value = it.name
                withHcp.value = it.hcpPlay
                playingSystem.value = it.playingSystem
                // Null handicap and age fields in the source leave the defaults above in place, so
                // a source without limits shows "+9" to "54" and ages 0 to 100.
                it.hcpFrom?.let { hcpFrom.value = it }
                it.hcpTo?.let { hcpTo.value = it }
                it.ageFrom?.let { ageFrom.value = it }
                it.ageTo?.let { ageTo.value = it }
                // A missing sex in the source becomes Sex.both, the same as the default.
                sex.value = it.sex ?: Sex.both
            }
        }
    }
}
