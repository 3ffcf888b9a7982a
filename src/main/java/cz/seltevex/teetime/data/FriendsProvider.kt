/*
 * Stores favorite golfers through FriendDao and answers questions about their favorite status. The
 * functions are not suspend and call the DAO directly on the caller's thread. Adding or removing a
 * golfer posts a localized toast on a main-thread coroutine, and nothing here contacts the server.
 * The status checks look up one golfer and read its favoriteStatus.
 */
package cz.seltevex.teetime.data

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.dao.FriendDao
import cz.seltevex.teetime.model.FavoriteStatus
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestInfo
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object FriendsProvider {

    val database: FriendDao = DatabaseProvider.database.friendDao

    fun getFavorites(): List<Golfer> {
        // The sort key is the name passed through StringHelper.unaccent, not the raw name; a null
        // from the DAO gives an empty list instead.
        return database.getAll()?.sortedBy {
            StringHelper.unaccent(it.name)
        } ?: listOf()
    }

    fun setFavorites(value: List<Golfer>) {
        // Clearing first makes the table hold exactly value, with nothing kept from before.
        database.clear()
        database.insertAll(value)
    }

    fun removeFavorite(idGolfer: Int) {
        database.delete(idGolfer)
        // The toast is launched without being awaited, so this function returns right after the
        // delete.
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.postEvent(ToastRequestInfo(R.string.GOLFER_UNFAVORITED.localized()))
        }
    }

    fun addFavorite(course: Golfer) {
        database.insert(course)
        CoroutineScope(Dispatchers.Main).launch {
            BusProvider.postEvent(ToastRequestSuccess(R.string.GOLFER_FAVORITED.localized()))
        }
    }

    fun isMyFavorite(idFriend: Int): Boolean {
        val golfer = database.get(idFriend)
        return golfer?.let {
            // This inner return leaves isMyFavorite directly. MUTUAL also counts here, so a mutual
            // friend is true both here and in isMutualFriend.
            return (it.favoriteStatus == FavoriteStatus.MYFAVORITE ||
                    it.favoriteStatus == FavoriteStatus.MUTUAL)
        } ?: false
    }

    fun isMutualFriend(idFriend: Int): Boolean {
        val golfer = database.get(idFriend)
        // An id with no stored golfer falls through to false.
        return golfer?.let {
            return it.favoriteStatus == FavoriteStatus.MUTUAL
        } ?: false
    }
}
