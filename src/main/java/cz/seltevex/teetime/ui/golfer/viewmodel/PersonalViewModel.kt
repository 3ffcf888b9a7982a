/*
 * Backs a golfer's personal statistics page for a chosen year. download fetches the personal page,
 * copies its parts into separate LiveData fields, and then calls reload. reload turns whatever
 * those fields hold into a flat list of ViewType rows, which it publishes through rows. Changing
 * year triggers a rebuild and a fresh download for the stored idGolfer. addFriend and removeFriend
 * change the favourite state on the server and in FriendsProvider, then rebuild the rows.
 */
package cz.seltevex.teetime.ui.golfer.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.FavoriteStatus
import cz.seltevex.teetime.model.FrequentCourse
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.HcpEvent
import cz.seltevex.teetime.model.HoleStats
import cz.seltevex.teetime.model.StablePerPar
import cz.seltevex.teetime.model.StrokesPerPar
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class PersonalViewModel(application: Application) : BasicViewModel(application) {

	/**
	 * Selected season, starting at the current calendar year; the year picker row and every
	 * download use it.
	 */
	val year = MutableLiveDataNonnull(LocalDate.now().year)
	val hcpEvents = MutableLiveData<List<HcpEvent>?>(null)
	val frequentCourses = MutableLiveData<List<FrequentCourse>?>(null)
	val hcpRank = MutableLiveData<String?>(null)
	val maxStableford = MutableLiveData<Int?>(null)
	val minBrutto = MutableLiveData<Int?>(null)
	val playedTourns9 = MutableLiveData<Int?>(null)
	val playedTourns18 = MutableLiveData<Int?>(null)
	val stableStats = MutableLiveData<StablePerPar?>(null)
	val bruttoStats = MutableLiveData<StrokesPerPar?>(null)
	val holeStats = MutableLiveData<HoleStats?>(null)
	val golfer = MutableLiveData<Golfer?>(null)

	/**
	 * The finished row list that the screen renders; reload always replaces it whole on the main
	 * scope.
	 */
	val rows = MutableLiveDataNonnull(listOf<ViewType>())

	/**
	 * Holds -1 until download is called; the year observer reuses the stored value, so it
	 * refetches whichever golfer was last requested.
	 */
	var idGolfer = -1

	init {
		viewModelScope.launch {
			// On each year change the rows are rebuilt at once from the current data, and then
			// refreshed again when the download for the new year succeeds.
			year.observeForeverFreshly {
				reload()
				download(idGolfer)
			}
		}
	}

	/**
	 * On success, a null history block leaves the previous history fields in place. A null data
	 * block leaves every field as it was, and the rows are still rebuilt.
	 */
	fun download(idGolfer: Int) {
		this.idGolfer = idGolfer

		startLoading()
		ApiCalls.getPersonalPage(idGolfer, year.value, false, success = {
			it.data?.let { data ->
				golfer.value = data.golferInfo
				holeStats.value = data.holeStats
				bruttoStats.value = data.parStats
				stableStats.value = data.stableStats
				data.playingHistory?.let { history ->
					frequentCourses.value = history.frequentCourses
					hcpEvents.value = history.hcpEvents
					hcpRank.value = history.hcpRank
					maxStableford.value = history.maxStableford
					minBrutto.value = history.minBrutto
					playedTourns9.value = history.playedTournaments9
					playedTourns18.value = history.playedTournaments18
				}
				// The id and rank are written onto the Golfer object held in golfer, which is also
				// what the bio row and addFriend use.
				golfer.value?.id = idGolfer
				golfer.value?.hcpRank = hcpRank.value
			}

			reload()
			stopLoading()
		}, error = { stopLoading(it) })
	}

	/**
	 * When no user is signed in the comparison is false, so the page is treated as another
	 * golfer's page.
	 */
	val isUserPresent: Boolean get() = idGolfer == UserManager.current?.id

	/**
	 * Reads the LiveData values from the IO scope and builds a local list, so a half-built list is
	 * never published.
	 */
	fun reload() {
		scopeIO.launch {
			val rows = mutableListOf<ViewType>()

			// Bio and add or remove friend rows appear only on another golfer's page.
			if (!isUserPresent) {
				golfer.value?.let { rows.add(ViewType.bio(it)) }
				rows.add(ViewType.empty())
				rows.add(if (FriendsProvider.isMyFavorite(idGolfer))
					           ViewType.removeFriend(localized(R.string.REMOVE_FRIEND))
				           else
					           ViewType.addFriend(localized(R.string.ADD_FRIEND)))
			}

			rows.add(ViewType.empty())
			rows.add(ViewType.yearPicker(year.value, getYears()))
			rows.add(ViewType.empty())

			playedTourns18.value?.let {
				rows.add(ViewType.labelValue(localized(R.string.PLAYED_OFFICIAL_GAMES), it.toString()))
			}
			// Zero values are treated as having no result, so those rows are skipped.
			minBrutto.value?.takeIf { it > 0 }?.let {
				rows.add(ViewType.labelValue(localized(R.string.BEST_BRUTTO), it.toString()))
			}
			maxStableford.value?.takeIf { it > 0 }?.let {
				rows.add(ViewType.labelValue(localized(R.string.BEST_STABLEFORD), it.toString()))
			}

			// HCP
			hcpEvents.value?.let { events ->
				val highmark = events.sortedByDescending { it.hcpNumber }.firstOrNull()
				// Sorting is descending by hcpNumber, so highmark has the largest number and
				// lowmark the smallest; the start value is the first event in the order received.
				val lowmark = events.sortedByDescending { it.hcpNumber }.lastOrNull()
				if (highmark != null && lowmark != null) {
					rows.add(ViewType.header(localized(R.string.HCP_OVERVIEW)))
					val start = events.firstOrNull()

					rows.add(ViewType.labelValue(localized(R.string.HCP_START), start?.hcpString ?: localized(R.string.NO_HCP)))
					rows.add(ViewType.labelValue(localized(R.string.HCP_MIN), lowmark.hcpString))
					rows.add(ViewType.labelValue(localized(R.string.HCP_MAX), highmark.hcpString))

					// A chart needs at least two points, and it is left out whenever any event is
					// PRO.
					if (events.size > 1 && events.none { it.hcpString == "PRO" })
						rows.add(ViewType.chartHcp(events))
				}
			}

			// The hole chart appears only if at least one of pars, birdies, others, doubleBogeys
			// or tripleBogeys is positive.
			holeStats.value
		           .takeIf { it != null && (it.pars > 0 || it.birdies > 0 || it.others > 0 || it.doubleBogeys > 0 || it.tripleBogeys > 0) }
		           ?.let {
			           rows.add(ViewType.header(localized(R.string.HOLE_STATS)))
			           rows.add(ViewType.chartHoles(it))
		           }
			bruttoStats.value
		           .takeIf { it != null && (it.par3 > 0 || it.par4 > 0 || it.par5 > 0) }
		           ?.let {
			           rows.add(ViewType.header(localized(R.string.BRUTTO_STATS)))
			           rows.add(ViewType.chartStrokes(it))
		           }
			stableStats.value
		           .takeIf { it != null && (it.par3 > 0 || it.par4 > 0 || it.par5 > 0) }
		           ?.let {
			           rows.add(ViewType.header(localized(R.string.STABLEFORD_STATS)))
			           rows.add(ViewType.chartStableford(it))
		           }

			frequentCourses.value?.takeIf { it.isNotEmpty() }?.let {
				rows.add(ViewType.header(localized(R.string.TOP_5_PLAYED_COURSES)))
				it.forEach {
					// A missing name becomes an empty label and a missing counter becomes 0. For
					// example, a counter of 3 shows as "3x".
					rows.add(ViewType.labelValue(it.name ?: "", "${it.counter ?: "0"}x"))
				}
			}

			// The played games link is offered only for mutual friends.
			if (FriendsProvider.isMutualFriend(idGolfer)) {
				rows.add(ViewType.empty())
				rows.add(ViewType.playedGamesLink(localized(R.string.PLAYED_GAMES)))
			}

			rows.add(ViewType.empty())

			scopeMainThread.launch {
				this@PersonalViewModel.rows.value = rows
			}
		}
	}

	/**
	 * Years from the golfer's registration up to the current one, newest first
	 */
	fun getYears(): List<Int> {
		// Example: registration in 2020 with now = 2022 gives 2020, 2021, 2022, reversed to 2022,
		// 2021, 2020. A registration year after now yields an empty list, and a missing golfer or
		// registration yields just the current year.
		val now = LocalDate.now().year
		val years = golfer.value?.registeredFrom?.let { regFrom ->
			var i = regFrom.year
			val years = mutableListOf<Int>()
			if (i <= now)
				while (i++ <= now)
					years.add(i - 1)
			years
		} ?: mutableListOf(now)
		years.reverse()

		return years
	}

	/**
	 * Add this player to favorites
	 */
	fun addFriend() {
		// Nothing happens unless a user is signed in and the golfer data has loaded.
		UserManager.current?.let { cur ->
			val curGolfer = cur.idUser
			golfer.value?.let { golfer ->
				startLoading()
				// The current user's idUser is the requester and the page's idGolfer is the
				// target. stopLoading runs before the IO job that stores the friend and reloads
				// has finished.
				ApiCalls.addFavoriteGolfer(curGolfer, idGolfer,
				                           success = {
					                           // The stored friend is now the user's favourite (the page's golfer
					                           // carries the status it had before), so isMyFavorite holds for it.
					                           golfer.favoriteStatus = if (golfer.favoriteStatus == FavoriteStatus.HISFAVORITE) FavoriteStatus.MUTUAL else FavoriteStatus.MYFAVORITE
					                           scopeIO.launch {
						                           FriendsProvider.addFavorite(golfer)
						                           scopeMainThread.launch {
							                           reload()
						                           }
					                           }
					                           stopLoading()
				                           },
				                           error = { stopLoading(it) })
			}
		}
	}

	/**
	 * Remove this player from favorites
	 */
	fun removeFriend() {
		UserManager.current?.let { cur ->
			val curGolfer = cur.idUser
			startLoading()
			// On success the local favourite is removed by idGolfer alone, so no loaded Golfer
			// object is needed.
			ApiCalls.removeFavoriteGolfer(curGolfer, idGolfer,
			                              success = {
				                              scopeIO.launch {
					                              FriendsProvider.removeFavorite(idGolfer)
					                              scopeMainThread.launch {
						                              reload()
					                              }
				                              }
				                              stopLoading()
			                              },
			                              error = { stopLoading(it) })
		}
	}

	/**
	 * Each row class carries its render data, and type gives an integer view type for the list.
	 */
	sealed class ViewType(val type: Int) {
		class empty : ViewType(TYPE_EMPTY)
		class header(val title: String) : ViewType(TYPE_HEADER)
		class labelValue(val title: String, val value: String) : ViewType(TYPE_LABEL_VALUE)
		class yearPicker(val year: Int, val years: List<Int>) : ViewType(TYPE_YEAR_PICKER)
		class chartHoles(val data: HoleStats) : ViewType(TYPE_CHART_HOLES)
		class chartStrokes(val data: StrokesPerPar) : ViewType(TYPE_CHART_STROKES)
		class chartStableford(val data: StablePerPar) : ViewType(TYPE_CHART_STABLEFORD)
		class chartHcp(val data: List<HcpEvent>) : ViewType(TYPE_CHART_HCP)
		class bio(val golfer: Golfer) : ViewType(TYPE_BIO)
		/**
		 * addFriend, removeFriend and playedGamesLink all share TYPE_BUTTON, so the renderer has
		 * to tell them apart by class.
		 */
		class addFriend(val title: String) : ViewType(TYPE_BUTTON)
		class removeFriend(val title: String) : ViewType(TYPE_BUTTON)
		class playedGamesLink(val title: String) : ViewType(TYPE_BUTTON)

		companion object {
			val TYPE_HEADER: Int = 0
			/**
			 * Spacer rows use -1; the other types are numbered from 0 to 8.
			 */
			val TYPE_EMPTY: Int = -1
			val TYPE_LABEL_VALUE = 1
			val TYPE_YEAR_PICKER = 2
			val TYPE_CHART_HOLES = 3
			val TYPE_CHART_STROKES = 4
			val TYPE_CHART_STABLEFORD = 5
			val TYPE_CHART_HCP = 6
			val TYPE_BIO = 7
			val TYPE_BUTTON = 8
		}
	}
}
