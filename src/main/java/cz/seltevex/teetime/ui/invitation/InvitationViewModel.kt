/*
 * Holds the downloaded friend invitations and turns them into the row list the invitation screen
 * displays. init builds the rows once before any data and then starts a download; download stores
 * the result and calls reload, and invite sends an invitation and then downloads again, so rows
 * follow the last fetch that returned data.
 */
package cz.seltevex.teetime.ui.invitation

import android.app.Application

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.FriendInvitation
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

class InvitationViewModel(application: Application) : BasicViewModel(application, false) {

	/**
	 * Null until a download returns data; reload treats null differently from an empty list.
	 */
	var invitations: List<FriendInvitation>? = null

	val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

	/**
	 * With two invitations the rows are empty, invitation, invitation, empty, empty, button; with
	 * null only the last three, with an empty list four.
	 */
	fun reload() {
		val newItems  = mutableListOf<ViewType>()

		invitations?.let { items ->
			newItems.add(ViewType.empty())

			for (item in items)
				newItems.add(ViewType.invitation(item))
		}

		newItems.add(ViewType.empty())
		newItems.add(ViewType.empty())
		newItems.add(ViewType.button(R.string.NEW_INVITATION.localized()))

		rows.value = newItems
	}

	/**
	 * On success with null data the rows are not rebuilt. Either answer ends the loading that
	 * invite started.
	 */
	fun download() {
		ApiCalls.friendInvitations(success = {
			it.data?.let {
				invitations = it
				reload()
			}
			stopLoading()
		}, error = {
			stopLoading(it)
		})
	}

	fun invite(email: String) {
		// Loading stays on through the follow-up download, which ends it.
		startLoading()

		ApiCalls.inviteFriend(email, success = {
			download()
		}, error = {
			stopLoading(it)
		})
	}

	init {
		reload()
		download()
	}

	/**
	 * Each subclass fixes the Int the adapter switches on to pick a holder.
	 */
	sealed class ViewType(val type: Int) {
		class invitation(val data: FriendInvitation): ViewType(TYPE_INVITATION)
		class button(val text: String): ViewType(TYPE_BUTTON)
		class empty: ViewType(TYPE_EMPTY)

		companion object {
			val TYPE_EMPTY = -1
			val TYPE_BUTTON = 0
			val TYPE_INVITATION = 1
		}
	}
}
