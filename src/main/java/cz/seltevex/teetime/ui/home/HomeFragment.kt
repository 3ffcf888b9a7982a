/*
 * Shows the home screen as a RecyclerView of HomeRow items fed by the rows LiveData of
 * HomeViewModel, and turns taps on rows and on the adapter's fixed shortcuts into navigation,
 * mostly through navigateTo with argument bundles. onResume registers with the event bus, asks the
 * view model to reload and download its home data, and starts a minute timer. onPause unregisters
 * and destroys that timer, so the two calls must stay paired. While the fragment is resumed, a
 * WhatsNewEvent posted on the bus opens an alert dialog.
 */
package cz.seltevex.teetime.ui.home

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.otto.Subscribe
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.CourseAppConfiguration
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.DrivingProvider
import cz.seltevex.teetime.data.RemoteConfigProvider
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.CourseLocation
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.WhatsNewEvent
import cz.seltevex.teetime.ui.EasyWebViewFragment
import cz.seltevex.teetime.ui.courses.CourseDetailFragment
import cz.seltevex.teetime.ui.news.fragment.NewsDetailFragment
import cz.seltevex.teetime.ui.reservation.fragment.CourseSelectionFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment

/**
 * Passed to HomeAdapter as its click listener, so the adapter calls back into the open methods and
 * into onClick.
 */
class HomeFragment : BasicFragment(), HomeAdapter.HomeClickListener {

    /**
     * Both lateinit fields are set in onCreateView, which runs before onResume, onPause and any
     * click that uses them.
     */
    private lateinit var viewModel: HomeViewModel
    private lateinit var adapter: HomeAdapter


    /**
     * The back callback is bound to viewLifecycleOwner, so it is removed when the view is
     * destroyed and does not affect other screens.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back on the home screen sends the app to the background instead of closing it
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override
            fun handleOnBackPressed() {
                // The task is moved to the background rather than finishing the activity; the
                // callback stays on, so every back press on this screen does the same.
                activity?.moveTaskToBack(true)
            }
        })
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The viewModels delegate scopes the view model to this fragment, so it survives view
        // recreation and keeps its loaded data.
        val vm: HomeViewModel by viewModels()
        setupLoading(vm)
        viewModel = vm
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        val recycler = view.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = HomeAdapter(this, requireContext())
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(activity)
        // The observer is tied to the view lifecycle, and each emitted list replaces the adapter's
        // data as a whole.
        viewModel.rows.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        // A remote config fetch is started every time the view is created, not only on first
        // launch.
        RemoteConfigProvider.instance.makeFetch()
        return view
    }

    override fun onPause() {
        super.onPause()
        BusProvider.unregister(this)
        viewModel.destroyMinuteTimer()
    }

    override fun onResume() {
        super.onResume()
        BusProvider.register(this)
        // Each resume triggers a reload and fresh downloads, so returning from any pushed screen
        // refreshes the home rows.
        viewModel.reload()
        viewModel.downloadUnreadCount()
        viewModel.downloadSelfCheckinInfo()
        viewModel.downloadLiveTournament()
        viewModel.createMinuteTimer()
        viewModel.downloadNearestCourses()
    }

    override fun openReservation() {
        // The shared reservation state is set to the default course before navigation, so the
        // reservation flow starts with that course selected.
        ReservationProvider.shared.course = CourseAppConfiguration.defaultCourse
        navigateTo(R.id.navigation_new_reservation)
    }

    override fun openSelfcheckin() {
        navigateTo(R.id.navigation_selfcheckin)
    }

    override fun openMap() {
        navigateTo(R.id.navigation_map)
    }

    override fun openCourseDetail() {
        val args = bundleOf(
            CourseDetailFragment.COURSE_ID to CourseAppConfiguration.defaultCourse.id
        )
        navigateTo(R.id.navigation_course_detail, args)
    }

    /**
     * Dispatches on the HomeRow subtype through an if/else chain; a row type with no branch here
     * does nothing when tapped.
     */
    override fun onClick(value: HomeRow) {
        if (value is HomeRow.tournaments) {
            navigateTo(R.id.navigation_tournaments)
        } else if (value is HomeRow.cgf) {
            navigateTo(R.id.navigation_cgf)
        } else if (value is HomeRow.Messages) {
            navigateTo(R.id.navigation_messages)
        } else if (value is HomeRow.drivingRange) {
            openDriving()
        } else if (value is HomeRow.nearestCourse) {
            openCourse(value.course)
        } else if (value is HomeRow.pricelist) {
            openUrl(CourseAppConfiguration.getCoursePricelistUrl(), value.text)
        } else if (value is HomeRow.dailyMenu) {
            openUrl(CourseAppConfiguration.getCourseDailyMenuUrl(), value.text)
        } else if (value is HomeRow.golfNews) {
            // Golf news leaves the app through an ACTION_VIEW intent, while the price list and
            // daily menu open in the in-app web view.
            openExternalUrl("https://www.golfportal.example/golfove-noviny?iframe=true")
        } else if (value is HomeRow.ownGame) {
            navigateTo(R.id.navigation_owngame_score)
        } else if (value is HomeRow.news) {
            val args = bundleOf(
                NewsDetailFragment.URL to value.news.detailUrl
            )
            navigateTo(R.id.navigation_news_detail, args)
        } else if (value is HomeRow.showNews) {
            navigateTo(R.id.navigation_news)
        } else if (value is HomeRow.teeKreditka) {
            val user = UserManager.getCurrent()
            // A missing user falls back to id 0. The id is sent as Base64 of its decimal text: for
            // example, 42 becomes the bytes of "42", encoded as "NDI=", and 0 becomes "MA==".
            val idUser = (user?.idUser ?: 0).toString().toByteArray(charset("UTF-8"))
            val base64Id = Base64.encodeToString(idUser, Base64.NO_WRAP)
            val args = bundleOf(
                EasyWebViewFragment.URL to "https://www.golfportal.example/specialni-nabidka/4263/teekreditka?idUser=$base64Id&iframe=true",
                EasyWebViewFragment.TITLE to "TeeKreditka"
            )
            navigateTo(R.id.navigation_webview, args)
        } else if (value is HomeRow.teeGames) {
            navigateTo(R.id.navigation_communities)
        } else if (value is HomeRow.birdieCard) {
            navigateTo(R.id.navigation_birdie_card)
        } else if (value is HomeRow.indoor) {
            val args = bundleOf(
                CourseSelectionFragment.RESERVATION_MODE to true,
                CourseSelectionFragment.VIEW_TYPE to CourseViewType.indoor
            )
            navigateTo(R.id.navigation_res_course_selection, args)
        } else if (value is HomeRow.liveTournament) {
            // Nothing happens on a tap if the view model has not yet loaded a live tournament.
            val tournament = viewModel.liveTournament.value ?: return
            val args = bundleOf(
                TournamentTabFragment.TOURNAMENT_ID to tournament.id,
                TournamentTabFragment.TOURNAMENT_NAME to tournament.name
            )
            navigateTo(R.id.navigation_tournament_tab, args)
        }
    }

    /**
     * Hands the URL to whatever activity handles ACTION_VIEW for it, usually a browser.
     */
    fun openExternalUrl(url: String) {
        val u = Uri.parse(url)
        val i = Intent(Intent.ACTION_VIEW, u)
        startActivity(i)
    }

    private fun openUrl(url: String, btnTitle: String) {
        val args = bundleOf(
            EasyWebViewFragment.URL to url,
            EasyWebViewFragment.TITLE to btnTitle
        )
        navigateTo(R.id.navigation_webview, args)
    }

    private fun openCourse(course: CourseLocation) {
        val args = bundleOf(
            CourseDetailFragment.COURSE_ID to course.id
        )
        navigateTo(R.id.navigation_course_detail, args)
    }

    private fun openDriving() {
        // The driving course is copied from the view model even when it is still null, before the
        // login check decides the route.
        DrivingProvider.shared.course = viewModel.drivingCourse.value
        if (UserManager.isLogged()) {
            navigateTo(R.id.navigation_driving_balance)
        } else {
            (activity as MainActivity).trySwitchToLoginTab(R.id.navigation_driving_balance)
        }
    }

    /**
     * Otto delivers this only while the fragment is registered, between onResume and onPause. The
     * OK button has no listener, so it only dismisses the dialog.
     */
    @Subscribe
    fun onWhatsNew(event: WhatsNewEvent) {
        val builder = AlertDialog.Builder(view?.context)
        builder.setTitle(R.string.WHATS_NEW)
        builder.setMessage(event.text)
        builder.setPositiveButton("OK", null)
        builder.show()
    }

}
