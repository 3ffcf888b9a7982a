/*
 * Loads a start list as one response per round and shows one round at a time. download stores
 * every round in allData, fills rounds with 1 to n and resets roundNumber to 1. The roundNumber
 * observer set up in init copies the chosen round's flights into data. This lets the round be
 * switched without a new request. setCategories adds an "All" category first.
 */
package cz.seltevex.teetime.ui.tournaments.viewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.model.TournamentFlight
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.internet.dto.TournamentStartlistResponse
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch

class StartlistViewModel(application: Application) : CategoryBasedViewModel<TournamentFlight>(application) {

    /**
     * Its id of -1 is sent as the category id like any other when "All" is selected.
     */
    val allCategory: TournamentCategory = TournamentCategory.create(localized(R.string.ALL), -1)

    val roundNumber: MutableLiveData<Int> = MutableLiveData(1)
    val rounds: MutableLiveData<List<Int>> = MutableLiveData(listOf())

    var allData: List<TournamentStartlistResponse>? = null

    init {
        noDataMessage.value = localized(R.string.STARTLIST_NOT_AVAILABLE)

        viewModelScope.launch {
            // Round numbers are 1-based: round 2 reads allData[1]. Zero or negative values are
            // ignored, nothing happens before the first download, and a round beyond the
            // downloaded count sets noData.
            roundNumber.observeForeverFreshly { roundNumber ->
                if (roundNumber > 0) {
                    allData?.let {
                        if (it.size >= roundNumber) {
                            val data = it[roundNumber - 1].data
                            this@StartlistViewModel.data.value = data
                            noData.value = data.isEmpty()
                        } else {
                            noData.value = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts an "All" category at the top of the list.
     */
    override fun setCategories(categories: List<TournamentCategory>) {
        val allCategories = categories.toMutableList()
        allCategories.add(0, allCategory)

        super.setCategories(allCategories)
    }

    override fun download() {
        val id = tournamentId ?: return
        val catId = category.value?.id ?: return
        startLoading()
        ApiCalls.getTournamentStartlist(id, catId, success = {
            stopLoading()
            it.data?.let {
                allData = it

                // For example, three responses give the round list [1, 2, 3].
                val roundNums = mutableListOf<Int>()
                (1..it.size).forEach { num ->
                    roundNums += num
                }
                rounds.value = roundNums
                // data is not set here; it is filled only by the roundNumber observer in init.
                roundNumber.value = 1
            }
        }, error = {
            stopLoading(it)
        })
    }
}
