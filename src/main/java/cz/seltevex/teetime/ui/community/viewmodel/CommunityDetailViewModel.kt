/*
 * Builds the row list for a community detail screen that switches between a tournaments tab and a
 * members tab. The download methods fetch data through ApiCalls for the current community id and
 * store it in three private live-data lists. Observers set up in init rerun setupForm whenever any
 * of these lists gets a new value, and setupForm rebuilds rows for the tab that showingTournaments
 * selects. Invite, accept and delete call the server and then re-download the affected list, so
 * rows refresh through the same observer path.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.CommunityGolfer
import cz.seltevex.teetime.model.CommunityInvitation
import cz.seltevex.teetime.model.CommunityTournament
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

class CommunityDetailViewModel(application: Application) : BasicViewModel(application, false) {
    /**
     * Replaced as a whole by each setupForm call rather than edited in place.
     */
    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    private val tournaments = MutableLiveDataNonnull<List<CommunityTournament>>(emptyList())
    private val members = MutableLiveDataNonnull<List<CommunityGolfer>>(emptyList())
    private val invitations = MutableLiveDataNonnull<List<CommunityInvitation>>(emptyList())

    var createTournamentCallback: (() -> Unit)? = null
    var newInvitationCallback: (() -> Unit)? = null

    var community: Community? = null
    var invitationId: Int? = null

    /**
     * A plain flag: changing it does not rebuild rows, so setupForm must be called afterwards.
     */
    var showingTournaments = true

    /**
     * Any new value in invitations, members or tournaments triggers a rebuild of rows through
     * setupForm.
     */
    init {
        viewModelScope.launch {
            invitations.observeForever {
                setupForm()
            }
            members.observeForever {
                setupForm()
            }
            tournaments.observeForever {
                setupForm()
            }
        }
    }

    /**
     * With no community or id, nothing is fetched and loading never starts. Only invitations whose
     * isWaiting() is true are kept. A response with null data leaves the previous list in place
     * but still stops loading.
     */
    fun downloadInvitations() {
        community?.id?.let { id ->
            startLoading()
            ApiCalls.getCommunityInvitations(id, {
                it.data?.let {
                    invitations.value = it.filter { it.isWaiting() }
                }
                stopLoading()
            }, {
                stopLoading(it)
            })
        }
    }

    fun downloadMembers() {
        community?.id?.let { id ->
            startLoading()
            ApiCalls.getCommunityMembers(id, {
                it.data?.let {
                    members.value = it
                }
                stopLoading()
            }, {
                stopLoading(it)
            })
        }
    }

    /**
     * Requests tournaments from 365 days before today to 365 days after, then drops cancelled ones
     * before storing them.
     */
    fun downloadTournaments() {
        community?.id?.let { id ->
            startLoading()
            ApiCalls.getCommunityTournaments(
                id,
                LocalDate.now().minusDays(365),
                LocalDate.now().plusDays(365),
                {
                    it.data?.let {
                        tournaments.value = it.filter { !it.isCancelled }
                    }
                    stopLoading()
                },
                {
                    stopLoading(it)
                }
            )
        }
    }

    /**
     * Success calls stopLoading only indirectly: downloadInvitations starts its own loading, and
     * its callbacks stop it and refresh the sent-invitation rows.
     */
    fun inviteMember(golfer: Golfer) {
        community?.id?.let { id ->
            startLoading()
            ApiCalls.addCommunityGolfer(id, golfer.id, {
                downloadInvitations()
            }, {
                stopLoading(it)
            })
        }
    }

    /**
     * Uses the stored invitationId, clears it on success, then reloads members so the new member
     * appears.
     */
    fun acceptInvite() {
        invitationId?.let { id ->
            startLoading()
            ApiCalls.acceptCommunityInvitation(id, {
                invitationId = null
                downloadMembers()
            }, {
                stopLoading(it)
            })
        }
    }

    /**
     * Success clears the stored invitationId whichever id was refused, and no list is reloaded
     * afterwards.
     */
    fun refuseInvite(id: Int) {
        startLoading()
        ApiCalls.refuseCommunityInvitation(id, {
            invitationId = null
            stopLoading()
        }, {
            stopLoading(it)
        })
    }

    /**
     * Does nothing when no invitation id is stored.
     */
    fun refuseInvite() {
        invitationId?.let {
            refuseInvite(it)
        }
    }

    fun deleteMember(golfer: Golfer) {
        community?.id?.let { id ->
            startLoading()
            ApiCalls.deleteCommunityMember(id, golfer.id, {
                downloadMembers()
            }, {
                stopLoading(it)
            })
        }
    }

    /**
     * The lists are read as they stand, so rows show whatever the last completed downloads stored,
     * or empty lists before any download.
     */
    fun setupForm() {
        // A missing date never counts as future
        fun LocalDateTime?.isFuture(): Boolean {
            return this?.isAfter(LocalDateTime.now(ZoneOffset.UTC)) == true
        }

        val items = arrayListOf<ViewType>()
        if (showingTournaments) {
            val all = tournaments.value
            // Future tournaments are sorted soonest first. Past ones, including those with no
            // nextDate, are sorted most recent first, and sortedByDescending puts nulls last. For
            // example, dates of now+2d, now+10d, now-1d and null give future [+2d, +10d] and past
            // [-1d, null].
            val future = all
                .filter { it.nextDate.isFuture() }
                .sortedBy { it.nextDate }
            val past = all
                .filter { !it.nextDate.isFuture() }
                .sortedByDescending { it.nextDate }
            // This header always appears, even with no future tournaments, because it carries the
            // add action. The past header appears only when past rows exist.
            items.add(ViewType.HeaderActionViewType(R.string.FUTURE_TOURNAMENTS.localized(), {
                createTournamentCallback?.invoke()
            }, R.drawable.ic_add))
            future.forEach {
                items.add(ViewType.TournamentViewType(it))
            }
            if (past.isNotEmpty()) {
                items.add(ViewType.HeaderViewType(R.string.PAST_TOURNAMENTS.localized()))
                past.forEach {
                    items.add(ViewType.TournamentViewType(it))
                }
            }
            items.add(ViewType.EmptyViewType())
        } else {
            items.add(ViewType.HeaderActionViewType(R.string.COMMUNITY_MEMBERS.localized(), {
                newInvitationCallback?.invoke()
            }, R.drawable.ic_add))
            members.value.forEach {
                items.add(ViewType.MemberViewType(it))
            }
            // As with past tournaments, the sent-invitations header is added only when at least
            // one waiting invitation exists.
            if (invitations.value.isNotEmpty()) {
                items.add(ViewType.HeaderViewType(R.string.SENT_INVITATIONS.localized()))
                invitations.value.forEach {
                    items.add(ViewType.InvitationViewType(it))
                }
            }
            // Each tab's list ends with one empty row.
            items.add(ViewType.EmptyViewType())
        }
        rows.value = items
    }

    /**
     * Row kinds for the list. type is the integer passed to the base constructor.
     * CreateTournamentViewType and InviteViewType both use TYPE_BUTTON, so code that needs to tell
     * them apart must check the subclass, not type.
     */
    sealed class ViewType(val type: Int) {
        companion object {
            val TYPE_TOURNAMENT = 0
            val TYPE_INVITATION = 1
            val TYPE_MEMBER = 2
            val TYPE_DECIDE = 3
            val TYPE_HEADER = 10
            val TYPE_HEADER_ACTION = 11
            val TYPE_EMPTY = 99
            val TYPE_BUTTON = 100
            val TYPE_RADIO = 111
        }

        class TournamentViewType(val value: CommunityTournament) : ViewType(TYPE_RADIO)
        class InvitationViewType(val value: CommunityInvitation) : ViewType(TYPE_INVITATION)
        class MemberViewType(val value: CommunityGolfer) : ViewType(TYPE_MEMBER)
        class DecideViewType(val value: CommunityInvitation) : ViewType(TYPE_DECIDE)
        class CreateTournamentViewType(val value: String) : ViewType(TYPE_BUTTON)
        class InviteViewType(val value: String) : ViewType(TYPE_BUTTON)
        class HeaderActionViewType(val header: String, val action1: () -> Unit, val action1Icon: Int) : ViewType(TYPE_HEADER_ACTION)
        class HeaderViewType(val header: String) : ViewType(TYPE_HEADER)
        class EmptyViewType() : ViewType(TYPE_EMPTY)
    }
}
