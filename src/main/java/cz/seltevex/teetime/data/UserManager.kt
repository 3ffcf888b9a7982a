package cz.seltevex.teetime.data

import com.google.firebase.crashlytics.FirebaseCrashlytics
import cz.seltevex.teetime.data.dao.UserDao
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.push.PushHelper
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.LoggedOut
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object UserManager {
    val database: UserDao = DatabaseProvider.database.userDao

    /**
     * Filled asynchronously from the database on first access, so it stays null until that read
     * finishes and isLogged can briefly report false for a stored user.
     */
    private var preloadedCurrent: Profile? = null

    init {
        CoroutineScope(Dispatchers.IO).launch {
            // A profile set meanwhile (a log in right after the start) is newer than the stored one.
            val stored = database.get()
            if (preloadedCurrent == null) preloadedCurrent = stored
        }
    }

    fun isLogged() = preloadedCurrent != null
    fun getCurrent() = preloadedCurrent
    val current: Profile? @JvmName("currentProfile") get() = preloadedCurrent

    fun setProfile(value: Profile?, callback: () -> Unit) {
        //set benefit if there is info
        value?.submitBenefitInfo()

        // Set before the background work so getCurrent reflects the new profile immediately, even
        // while the database write is still pending.
        preloadedCurrent = value

        CoroutineScope(Dispatchers.IO).launch {
            // clear and set current; the previous reservation courses go before the home country's
            // are downloaded below, for both login and logout.
            database.clear()
            ReservationCoursesProvider.clear()
            if (value != null) {
                database.insert(value)
                // Only a positive home country id is stored and used to fetch courses; zero or
                // negative is treated as not set.
                if (value.idHomeCountry > 0) {
                    //if registered and has set home country
                    Storage.homeCountryId = value.idHomeCountry

                    //download courses
                    ReservationCoursesProvider.ensureDownloaded(value.idHomeCountry)
                }
                //setFirebase customKey
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "golferId",
                    value.id
                )
            }

            // set submodules
            FriendsProvider.setFavorites(value?.friends ?: emptyList())
            FavoriteCoursesProvider.setFavoriteCourses(value?.favoriteCourses ?: emptyList())
            ManagerCoursesProvider.setManagerCourses(value?.managerCourses ?: emptyList())

            // Logout events, push changes and the callback run on the main thread, after the
            // database and providers are updated.
            CoroutineScope(Dispatchers.Main).launch {
                if (value == null) {
                    Storage.ownGame = null
                    BusProvider.postEvent(LoggedOut())

                    PushHelper.deregister()
                } else {
                    PushHelper.resubmitRegistration()
                }
                callback.invoke()
            }
        }
    }
}
