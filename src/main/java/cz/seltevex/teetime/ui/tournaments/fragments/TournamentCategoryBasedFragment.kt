/*
 * Base for fragments that keep a list of tournament categories and react when a radio selector
 * picks one. onSelected ignores items that are not a TournamentCategory and hands the rest to
 * selectCategory, which subclasses override. The categories list starts out empty.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import androidx.lifecycle.MutableLiveData
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.ui.RadioSelectorListener
import kotlin.collections.emptyList

abstract class TournamentCategoryBasedFragment : BasicFragment(), RadioSelectorListener {
    val categories: MutableLiveData<List<TournamentCategory>> = MutableLiveData(emptyList())

    override fun onSelected(item: IBasicItem) {
        if (item is TournamentCategory) {
            selectCategory(item)
        }
    }

    open fun selectCategory(tournamentCategory: TournamentCategory) {
        TODO("Not yet implemented")
    }

}
