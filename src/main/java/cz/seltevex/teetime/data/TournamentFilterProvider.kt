/*
 * Holds the tournament filter: country, region, courses, a date range, a favorites-only switch and
 * the favorite tournament IDs. Setters write IDs through to Storage.Tournament, while private
 * fields keep the resolved objects in memory. Stored IDs are turned back into objects
 * asynchronously, and set() applies a whole filter before announcing it on the bus.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.model.Country
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.Region
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.bus.TournamentFilterChanged
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

object TournamentFilterProvider {

    private var _country: Country? = null
    private var _region: Region? = null
    private var _courses: List<Course>? = null

    /**
     * The date range is kept in memory only and starts at today on each process start.
     */
    var dateFrom: LocalDate = LocalDate.now()
    var dateTo = LocalDate.now().addDays(5)
    /**
     * The getter always reads Storage, so favorites persist across restarts.
     */
    var favoriteIds: List<Int> = emptyList()
        get() = Storage.Tournament.favoriteTournamentIds
        set(value) {
            Storage.Tournament.favoriteTournamentIds = value
            field = value
        }
    var justFavorites: Boolean
        get() = Storage.Tournament.filterJustFavorites
        set(value) {
            Storage.Tournament.filterJustFavorites = value
        }
    var country: Country?
        get() = _country
        set(value) {
            Storage.Tournament.filterCountry = value?.id
            _country = value
        }
    var region: Region?
        get() = _region
        set(value) {
            Storage.Tournament.filterRegion = value?.id
            _region = value
        }

    var courses: List<Course>?
        get() = _courses
        set(value) {
            Storage.Tournament.filterCourses = value?.map { it.id } ?: emptyList()
            _courses = value
        }

    fun isFavorite(id: Int): Boolean{
        return favoriteIds.any { it == id }
    }

    /**
     * Works on a copy and reassigns it so the setter persists it. The success toast is posted only
     * when id was not already present.
     */
    fun addFavorite(id: Int){
        favoriteIds = favoriteIds.toMutableList().also { list ->
            if (list.contains(id)) return@also
            list.add(id)
            BusProvider.postEvent(ToastRequestSuccess(localized(R.string.TOURNAMENT_FAVORITED)))
        }
    }
    /**
     * Removes every occurrence of id and posts the info toast even when id was not a favorite.
     */
    fun removeFavorite(id: Int){
        favoriteIds = favoriteIds.toMutableList().also { list ->
            list.removeAll{ it == id}
            BusProvider.postEvent(ToastRequestInfo(localized(R.string.TOURNAMENT_UNFAVORITED)))
        }
    }

    /**
     * Omitted country, region or courses are cleared to null, while null dates keep the current
     * range. Everything is stored before TournamentFilterChanged is posted.
     */
    fun set(
        country: Country? = null,
        region: Region? = null,
        courses: List<Course>? = null,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
        justFavorite: Boolean
    ){
        this.country = country
        this.courses = courses
        this.region = region
        if (dateFrom != null)
            this.dateFrom = dateFrom
        if (dateTo != null)
            this.dateTo = dateTo
        this.justFavorites = justFavorite

        BusProvider.postEvent(TournamentFilterChanged())
    }

    init {

        // Whenever the tournament download flag notifies, _courses is rebuilt from the stored IDs.
        // This bypasses the setter, so Storage is not rewritten.
        TournamentCoursesProvider.isDownloading.observeForeverFreshly {
            _courses = TournamentCoursesProvider.getCourses(Storage.Tournament.filterCourses)
        }
    }

    fun init() {
        // Runs on the IO dispatcher, so country and region may still be null when init() returns.
        CoroutineScope(Dispatchers.IO).launch {

            // Init country
            val countryId = Storage.Tournament.filterCountry ?: Storage.homeCountryId ?: return@launch
            // If neither a filter country nor a home country is stored, the launch returns early
            // and the region is not restored. A stored region is searched only among this
            // country's regions.
            _country = CountryProvider.getCountry(countryId)

            // Init region
            Storage.Tournament.filterRegion?.let {regionId ->
                _region = country?.regions?.find { it.id == regionId }
            }

        }

    }
}
