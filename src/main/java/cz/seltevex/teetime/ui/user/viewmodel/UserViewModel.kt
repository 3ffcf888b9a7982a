package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.FriendsProvider
import cz.seltevex.teetime.data.ManagerCoursesProvider
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.model.Course
import cz.seltevex.teetime.model.FavoriteStatus
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.ui.NonTintedImageData
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.localized

import java.util.Locale

import kotlinx.coroutines.launch

class UserViewModel(
    application: Application
) : BasicViewModel(application, true) {

    val messages = MutableLiveDataNonnull(INITIAL_MESSAGES_COUNT)
    val tcoinBalance = MutableLiveData<Int?>(null)

    val user: Profile?
        get() = UserManager.getCurrent()
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())


    /**
     * Without a push registration id there is nothing to query and the count stays unchanged.
     */
    fun downloadUnreadCount() {
        val registrationID = Storage.Push.registrationId ?: return
        ApiCalls.getUnreadPushNotifications(
            registrationID,
            {
                messages.value = it.count
                stopLoading()
            },
            { stopLoading(it) })
    }

    init {
        // Any change to the unread count or TCoin balance rebuilds the whole row list;
        // observeForever also fires once for each current value, so construction triggers several
        // rebuilds.
        messages.observeForever { reload() }
        tcoinBalance.observeForever { reload() }
        reload()
    }

    fun reload() {
        val arr: ArrayList<ViewType> = ArrayList()
        // The profile is read before the coroutine starts, so a logout racing with the rebuild
        // cannot switch users halfway through one list.
        val current = UserManager.getCurrent()
        // The list is built off the main thread and published only from scopeMainThread, because
        // LiveData.value may only be set on the main thread.
        scopeIO.launch {
            arr.add(ViewType.empty())
            // With no signed-in profile the list holds only a single empty spacer row.
            if (current != null) {
                arr.add(ViewType.topBasic(current))

                // The TCoin row appears only after updateTCoins has stored a non-null balance.
                tcoinBalance.value?.let {
                    arr.add(ViewType.tcoin("$it ${localized(R.string.TCOINS_BALANCE)}"))
                }

                val idFederation = current.idFederation
                val memberNumber = current.memberNumber
                // A federation row needs both the member number and the federation id; other
                // federation ids add nothing, and SKGA is further gated by
                // ContentRulesProvider.showSkga.
                if (memberNumber != null && idFederation != null) {
                    when (idFederation.toInt()) {
                        CGF_ID -> arr.add(ViewType.cgf(memberNumber))
                        SKGA_ID -> if (ContentRulesProvider.showSkga) {
                            arr.add(ViewType.skga(memberNumber))
                        }
                    }
                }
                arr.add(ViewType.myGolf(localized(R.string.MY_GOLF)))
                arr.add(ViewType.benefits(localized(R.string.MY_BENEFITS)))
                val manager = ManagerCoursesProvider.getManagerCourses()
                if (manager.isNotEmpty()) {
                    arr.add(ViewType.manager(localized(R.string.OWNER_MANAGER)))
                }
                arr.add(ViewType.messages(messages.value))
                arr.add(ViewType.empty())
                arr.add(ViewType.header(localized(R.string.FAVORITE_GOLFERS)))
                // Sorting uses the unaccented name so accented names sort beside their plain
                // letters; both filtered lists keep this order.
                val sortedFav =
                    FriendsProvider.getFavorites().sortedBy { StringHelper.unaccent(it.name) }
                // Golfers who only favorited this user (HISFAVORITE) go to the separate "favorite
                // of" section below the add and invite rows.
                val faves = sortedFav.filter { it.favoriteStatus != FavoriteStatus.HISFAVORITE }
                val favoriteOf = sortedFav.filter { it.favoriteStatus == FavoriteStatus.HISFAVORITE }
                faves.forEach { friend ->
                    arr.add(ViewType.favoriteGolfer(friend))
                }
                arr.add(ViewType.addGolfer(localized(R.string.ADD_FAVORITE_GOLFER)))
                arr.add(ViewType.inviteGolfer(localized(R.string.INVITE_GOLFER)))

                // The "favorite of" header is shown only when that section has at least one
                // golfer.
                if (favoriteOf.isNotEmpty()) {
                    arr.add(ViewType.header(localized(R.string.FAVORITE_OF)))
                    favoriteOf.forEach { friend ->
                        arr.add(ViewType.favoriteGolfer(friend))
                    }
                }
                arr.add(ViewType.empty())
            }
            scopeMainThread.launch {
                rows.value = arr
            }
        }
    }

    fun updateProfilePicture(image: ByteArray, completion: () -> Unit) {
        startLoading()
        ApiCalls.updateGolferPhoto(image, {
            stopLoading()
            completion()
        }, { stopLoading(it) })
    }

    fun updateTCoins() {
        // Does nothing when nobody is signed in or TCoins are hidden; the balance update triggers
        // a reload through its observer.
        user?.apply {
            if (ContentRulesProvider.showTCoin) {
                ApiCalls.getTCoinBalance(id, { resultStatus ->
                    tcoinBalance.value = resultStatus.data?.amount
                })
            }
        }
    }

    fun deleteProfilePicture(completion: () -> Unit) {
        startLoading()
        // Passing null as the image removes the photo through the same call used for uploads.
        ApiCalls.updateGolferPhoto(null, {
            stopLoading()
            completion()
        }, { stopLoading(it) })
    }


    fun logout() {
        // Clearing the profile then rebuilding leaves only the signed-out layout.
        UserManager.setProfile(null) {
            reload()
        }
    }


    companion object {
        private const val INITIAL_MESSAGES_COUNT = 0
    }

    fun download() {
        UserManager.getCurrent()?.apply {
            startLoading()
            ApiCalls.profile(
                idUser,
                {
                    val user = it.data?.profile
                    // A response without a profile still reloads, so the list reflects the
                    // currently stored profile.
                    if (user != null) {
                        UserManager.setProfile(user) {
                            reload()
                            stopLoading()
                        }
                    } else {
                        reload()
                        stopLoading()
                    }
                }, {
                    stopLoading(it)
                }
            )
        }
    }

    /**
     * type selects the row layout; several subclasses share TYPE_LINK and differ only by name and
     * icon.
     */
    sealed class ViewType(val type: Int) {
        /**
         * Link and header titles are upper-cased with Locale.ROOT so the result does not depend on
         * the device language; add and invite titles keep their case.
         */
        val name: String?
            get() = when (this) {
                is favoriteCourse -> this.course.name
                is addCourse -> this.title
                is myGolf -> this.title.uppercase(Locale.ROOT)
                is header -> this.title.uppercase(Locale.ROOT)
                is addGolfer -> this.title
                is skga -> this.title.uppercase(Locale.ROOT)
                is cgf -> this.title.uppercase(Locale.ROOT)
                is benefits -> this.title.uppercase(Locale.ROOT)
                is manager -> this.title.uppercase(Locale.ROOT)
                is inviteGolfer -> this.title
                is tcoin -> this.title.uppercase(Locale.ROOT)
                else -> null
            }

        val icon: ImageData?
            get() = when (this) {
                is tcoin -> NonTintedImageData(R.drawable.ic_tcoin)
                is benefits -> ImageData(R.drawable.ic_benefits)
                is cgf -> NonTintedImageData(R.drawable.cgf_logo)
                is skga -> NonTintedImageData(R.drawable.skga_logo)
                is addGolfer, is addCourse, is inviteGolfer -> NonTintedImageData(R.drawable.ic_plus)
                is myGolf -> ImageData(R.drawable.ic_bag)
                is manager -> ImageData(R.drawable.ic_manager)
                else -> null
            }




        class empty : ViewType(TYPE_EMPTY)
        class tcoin(val title: String) : ViewType(TYPE_LINK)
        class topBasic(val profile: IGolfer) : ViewType(TYPE_BIO)
        class myGolf(val title: String) : ViewType(TYPE_LINK)
        class header(val title: String) : ViewType(TYPE_HEADER)
        class addGolfer(val title: String) : ViewType(TYPE_LINK)
        class skga(val title: String) : ViewType(TYPE_LINK)
        class cgf(val title: String) : ViewType(TYPE_LINK)
        class benefits(val title: String) : ViewType(TYPE_LINK)
        class manager(val title: String) : ViewType(TYPE_LINK)
        class inviteGolfer(val title: String) : ViewType(TYPE_LINK)
        class messages(val count: Int) : ViewType(TYPE_MESSAGES)
        class favoriteCourse(val course: Course) : ViewType(TYPE_LINK)
        class addCourse(val title: String) : ViewType(TYPE_LINK)
        class favoriteGolfer(val golfer: Golfer) : ViewType(TYPE_FRIEND) {
        }

        companion object {
            val TYPE_HEADER = 0
            val TYPE_LINK = 1
            val TYPE_FRIEND = 2
            /**
             * Spacer rows use -1; 3 is not assigned to any type.
             */
            val TYPE_EMPTY = -1
            val TYPE_MESSAGES = 4
            val TYPE_BIO = 5
        }
    }
}

/**
 * Plain Int ids meant to be compared with stored ids; their values carry no meaning here.
 */
val CGF_ID = 66705618
val SKGA_ID = 37038572
