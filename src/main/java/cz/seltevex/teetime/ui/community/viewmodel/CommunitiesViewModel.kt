/*
 * Holds the user's communities and pending invitations and turns them into one list of rows for
 * display. Each download runs separately through ApiCalls, stores its result and calls setupForm.
 * setupForm rebuilds the rows from both current lists, so the two downloads may finish in either
 * order. Loading starts before each call and stops on both success and error.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.CommunityInvitation
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

class CommunitiesViewModel(application: Application) :
    BasicViewModel(application) {

    private val communities = MutableLiveDataNonnull<List<Community>>(emptyList())
    private val invitations = MutableLiveDataNonnull<List<CommunityInvitation>>(emptyList())

    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    fun downloadCommunities() {
        startLoading()
        ApiCalls.getCommunities(
                success = { result ->
                    result.data?.let {
                        // If data is null, the old list and rows stay as they were, but loading
                        // still stops.
                        communities.value = it
                        setupForm()
                    }
                    stopLoading()
                },
                error = { error ->
                    stopLoading(error)
                }
        )
    }


    fun downloadInvitations() {
        startLoading()
        ApiCalls.getCommunityInvitations(
                success = { result ->
                    result.data?.let {
                        // Only invitations still awaiting an answer are shown
                        invitations.value = it.filter { it.isWaiting() }
                        setupForm()
                    }
                    stopLoading()
                },
                error = { error ->
                    stopLoading(error)
                }
        )
    }


    fun setupForm() {
        // A header is added only before a non-empty section, and if both lists are empty the rows
        // become empty. For example, 2 communities and 1 invitation give 5 rows: header, 2
        // community rows, header, 1 invitation row.
        val rows = ArrayList<ViewType>()

        if (communities.value.isNotEmpty()) {
            rows.add(ViewType.HeaderViewType(localized(R.string.MY_COMMUNITIES)))
            rows.addAll(communities.value.map { ViewType.CommunityViewType(it) })
        }

        if (invitations.value.isNotEmpty()) {
            rows.add(ViewType.HeaderViewType(localized(R.string.MY_INVITATIONS)))
            rows.addAll(invitations.value.map { ViewType.InvitationViewType(it) })
        }

        this.rows.value = rows
    }

    /**
     * Each subclass passes its own fixed code as type, so every variant has a different integer.
     */
    sealed class ViewType(val type: Int) {

        companion object {
            val TYPE_COMMUNITY = 0
            val TYPE_INVITATION = 1
            val TYPE_HEADER = 2

            val TYPE_EMPTY = 99
        }

        class CommunityViewType(val value: Community) : ViewType(TYPE_COMMUNITY)
        class InvitationViewType(val value: CommunityInvitation) : ViewType(TYPE_INVITATION)
        class HeaderViewType(val header: String) : ViewType(TYPE_HEADER)
        class EmptyViewType : ViewType(TYPE_EMPTY)
    }
}
