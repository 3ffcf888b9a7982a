package cz.seltevex.teetime.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.AppConfiguration
import cz.seltevex.teetime.CourseAppConfiguration
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseNews
import cz.seltevex.teetime.model.SaleProductCourse
import cz.seltevex.teetime.model.SelfCheckinInfo
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedIn
import cz.seltevex.teetime.services.bus.LoggedOut
import cz.seltevex.teetime.services.bus.PushRegUpdated
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.services.location.GpsCoords
import cz.seltevex.teetime.services.location.LocationHelper
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.observeForeverFreshly
import cz.seltevex.teetime.ui.user.viewmodel.CGF_ID
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

class HomeViewModel(application: Application) : BasicViewModel(application) {

    val rows = MutableLiveDataNonnull<List<HomeRow>>(listOf<HomeRow>())

    val news: MutableLiveDataNonnull<List<CourseNews>> =
        MutableLiveDataNonnull<List<CourseNews>>(listOf<CourseNews>())

    private var timer: Timer? = null

    val nearestCourse = MutableLiveData<CourseLocation?>(null)

    val drivingCourse = MutableLiveData<SaleProductCourse?>(null)

    val liveTournament = MutableLiveData<Tournament?>(null)

    val unreadCount = MutableLiveDataNonnull<Int>(0)

    val selfCheckinData = MutableLiveData<SelfCheckinInfo?>(null)

    private fun downloadCourseNews() {
        ApiCalls.getCourseNews(url = "https://api.sluzby.cz/v2/firms/1398966/langs/cs/own/golf/news?pageNum=1&pageSize=40", success = {
            it.news?.let { news.setValue(it) }
        })
    }

    init {
        Storage.firstUse = false
        // Registration lets the login, logout and push handlers below receive bus events.
        BusProvider.register(this)
        // rebuild the rows whenever one of the sources changes
        viewModelScope.launch {
            observeForeverFreshly(nearestCourse, { reload() })
            observeForeverFreshly(unreadCount, { reload() })
            observeForeverFreshly(selfCheckinData, { reload() })
            observeForeverFreshly(liveTournament, { reload() })
        }
        // Rows are built once right away, so the screen has content before any download answers.
        reload()
        createMinuteTimer()
        observeForeverFreshly(news, { reload() })
        downloadCourseNews()

    }

    override fun onCleared() {
        super.onCleared()
        destroyMinuteTimer()
    }

    @Subscribe
    fun onLoggedIn(event: LoggedIn) {
        reload()
        downloadUnreadCount()
        createMinuteTimer()
    }

    @Subscribe
    fun onLoggedOut(event: LoggedOut) {
        reload()
        // Polling stops on logout because check-in data is tied to the user.
        destroyMinuteTimer()
    }

    @Subscribe
    fun onPushRegUpdated(event: PushRegUpdated) {
        // A changed push registration can change what the rows show, so they are rebuilt.
        reload()
    }

    fun destroyMinuteTimer() {
        timer?.cancel()
        // The timer is cleared so a later create starts from a clean state.
        timer = null
    }

    fun createMinuteTimer() {
        // Any earlier timer is cancelled first, so calling this again, as each login does, never
        // leaves two timers running.
        destroyMinuteTimer()
        // The timer runs only for a logged-in user with self check-in or tournaments shown, so
        // logging out or turning both features off leaves no polling running.
        if (UserManager.isLogged() && (ContentRulesProvider.showSelfCheckin || ContentRulesProvider.showTournaments)) {
            timer = Timer().apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() {
                        downloadSelfCheckinInfo()
                    }
                }, 60 * 1000, 60 * 1000)
            }
        }
    }

    fun downloadNearestCourses() {
        LocationHelper.instance?.coords?.let { coords ->
            ApiCalls.getNearestCourses(coords, { resp ->
                resp.data?.let {
                    // Courses that are null or have no distance sort as 9999.0, so any course with
                    // a real distance comes first.
                    nearestCourse.value = it.sortedWith { me1, me2 ->
                        (me1?.distance(to = coords) ?: 9999.0).compareTo(me2?.distance(to = coords) ?: 9999.0)
                    }.firstOrNull()
                }
            })
        }

    }

    fun downloadUnreadCount() {
        // Without a push registration id no request is made and the count keeps its last value.
        Storage.Push.registrationId?.let {
            ApiCalls.getUnreadPushNotifications(it, {
                unreadCount.value = it.count
            })
        }
    }

    fun downloadSelfCheckinInfo() {
        UserManager.current?.id?.let {
            ApiCalls.getSelfCheckinInfo(it, GpsCoords(0.0, 0.0, 0.0), {
                // A response without data keeps the previous check-in info, so the row does not
                // flicker away.
                it.data?.let {
                    selfCheckinData.value = it
                }
            })
        }
    }

    fun downloadLiveTournament() {
        if (!ContentRulesProvider.showTournaments) {
            return
        }
        UserManager.current?.id?.let {
            ApiCalls.getLiveTournament({
                // A response with no data or an empty list clears the live tournament instead of
                // keeping the old one.
                liveTournament.value = it.data?.firstOrNull()
            })
        }
    }

    fun downloadDrivingEligibility() {
        if (!ContentRulesProvider.showDriving) {
            return
        }
        ApiCalls.getCoursesForProductSale({
            it.data?.let {
                // Only the course with this exact id counts. When it is absent the value becomes
                // null and the driving range row is left out.
                val first = it.firstOrNull() { it.id == AppConfiguration.DefaultCourseId }
                drivingCourse.value = first
            }
        }, {})
    }

    fun reload() {
        val list = ArrayList<HomeRow>()
        if (UserManager.isLogged()) {
            list.add(HomeRow.Messages(unreadCount.value, localized(R.string.WELCOME_BACK)))
        }
        list.add(HomeRow.empty())
        selfCheckinData.value.let {
            // The self check-in row needs the feature on, check-in data present and a positive
            // reservation item id. Otherwise the plain reservation row takes its place.
            if (ContentRulesProvider.showSelfCheckin && it != null && it.idReservationItem > 0) {
                list.add(
                        HomeRow.ReservationSelfcheckMap(
                                titleRes = localized(R.string.NEW_RESERVATION),
                                titleSelfcheck = localized(R.string.SELF_CHECKIN),
                                titleMap = localized(R.string.MAP)))
            } else {
                list.add(HomeRow.ReservationMap(titleRes = localized(R.string.NEW_RESERVATION), titleMap = localized(R.string.MAP)))
            }
        }
        list.add(HomeRow.empty())
        if (CourseAppConfiguration.hasDailyMenu) {
            list.add(HomeRow.dailyMenu(localized(R.string.DAILY_MENU)))
            list.add(HomeRow.empty())
        }
        if (CourseAppConfiguration.hasPricelist) {
            list.add(HomeRow.pricelist(localized(R.string.PRICELIST)))
            list.add(HomeRow.empty())
        }
        if (CourseAppConfiguration.hasBirdieCard) {
            list.add(HomeRow.birdieCard("Birdie card"))
            list.add(HomeRow.empty())
        }
        if (ContentRulesProvider.showDriving && drivingCourse.value != null) {
            list.add(HomeRow.drivingRange(localized(R.string.DRIVING_RANGE)))
            list.add(HomeRow.empty())
        }
        // The federation row needs a logged-in user with a non-empty member number whose
        // federation id equals CGF_ID.
        if (UserManager.isLogged() && UserManager.current?.memberNumber.isNullOrEmpty().not()) {
            if (UserManager.current?.idFederation?.toInt() == CGF_ID) {
                list.add(HomeRow.cgf(localized(R.string.MY_CGF)))
                list.add(HomeRow.empty())
            }
        }
        if (ContentRulesProvider.showTournaments) {
            list.add(HomeRow.tournaments(localized(R.string.TOURNAMENTS)))
            liveTournament.value?.let {
                list.add(HomeRow.liveTournament(it.name))
            }
            list.add(HomeRow.empty())
        }
        // The own-game row shows whenever a stored game exists, whatever its contents.
        Storage.ownGame?.let {
            list.add(HomeRow.ownGame(localized(R.string.PLAYING_OWN_GAME)))
            list.add(HomeRow.empty())
        }
        if (news.value.isNotEmpty()) {
            list.add(HomeRow.header(localized(R.string.COURSE_NEWS)))
            // At most five news items are shown inline, followed by a row that opens the full
            // list.
            news.value.take(5).forEach {
                list.add(HomeRow.news(it))
            }
            list.add(HomeRow.showNews(localized(R.string.SHOW_ALL_NEWS)))
        }
        // The whole list is replaced on each rebuild, and observers always get a complete new
        // list.
        rows.value = list
    }
}
