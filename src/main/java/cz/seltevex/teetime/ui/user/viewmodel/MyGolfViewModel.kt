/*
 * Builds a fixed, ordered list of menu rows for the user's golf section once, when the view model
 * is created, and records the current user's id, or -1 when no user is signed in. Each row is a
 * ViewType subclass: link rows carry a localized title, while empty rows act as spacers between
 * groups. A consumer can switch on `type` to choose a layout and read `name` for the label. This
 * class never rebuilds the list, so later changes to the user or the content rules do not show up
 * in it.
 */
package cz.seltevex.teetime.ui.user.viewmodel

import android.app.Application
import android.text.TextUtils
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.ContentRulesProvider
import cz.seltevex.teetime.utils.localized

class MyGolfViewModel(application: Application) :
        BasicViewModel(application) {
    val golferId: Int
    var rows: List<ViewType> = listOf()

    init {
        golferId = UserManager.getCurrent()?.id ?: -1
        rows = arrayListOf<ViewType>().apply {
            add(ViewType.empty())
            add(ViewType.personalPage(localized(R.string.PERSONAL_PAGE)))
            add(ViewType.playedGames(localized(R.string.PLAYED_GAMES)))
            // The handicap history row is added only when either content flag is set and the
            // current user has a non-empty member number; a null user or null number counts as
            // empty, so the row is hidden.
            if (ContentRulesProvider.showCgf || ContentRulesProvider.showSkga) {
                if (!TextUtils.isEmpty(UserManager.getCurrent()?.memberNumber)) {
                    add(ViewType.hcpHistory(localized(R.string.HCP_HISTORY)))
                }
            }
            add(ViewType.empty())
            add(ViewType.ownGame(localized(R.string.OWN_GAME)))
            add(ViewType.playingHcp(localized(R.string.PLAYING_HCP)))
            add(ViewType.capacities(localized(R.string.CAPACITIES)))
            add(ViewType.empty())
            add(ViewType.rules(localized(R.string.RULES_OF_GOLF)))
        }
    }

    sealed class ViewType(val type: Int) {
        class playedGames(val title: String) : ViewType(TYPE_LINK)
        class personalPage(val title: String) : ViewType(TYPE_LINK)
        class hcpHistory(val title: String) : ViewType(TYPE_LINK)
        class ownGame(val title: String) : ViewType(TYPE_LINK)
        class playingHcp(val title: String) : ViewType(TYPE_LINK)
        class rules(val title: String) : ViewType(TYPE_LINK)

        class capacities(val title: String) : ViewType(TYPE_LINK)
        class empty : ViewType(TYPE_EMPTY)

        /**
         * Every link row returns its title upper-cased, so "Own game" becomes "OWN GAME"; empty
         * rows fall through to null.
         */
        val name: String?
            get() = when (this) {
                is playedGames -> title.uppercase()
                is personalPage -> title.uppercase()
                is hcpHistory -> title.uppercase()
                is ownGame -> title.uppercase()
                is playingHcp -> title.uppercase()
                is rules -> title.uppercase()
                is capacities -> title.uppercase()
                else -> null
            }

        /**
         * No row has an icon here.
         */
        val icon: ImageData?
            get() = null

        companion object {
            val TYPE_LINK = 0
            val TYPE_EMPTY = -1
        }
    }
}
