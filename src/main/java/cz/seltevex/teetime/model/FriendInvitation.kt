/*
 * Friend invitation from JSON, holding the invitee email and state and turning the state into a
 * localized label.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized

data class FriendInvitation(
    @Expose @SerializedName("EmailTo") var name: String? = null,
    @Expose @SerializedName("State") var status: InviteStatus = InviteStatus.created
) {
    val statusResult: String
        get() {
            // Without an else branch, this when must cover every InviteStatus, so a new status
            // needs a branch here.
            val resId = when (status) {
                InviteStatus.created -> R.string.INVITATION_NEW
                InviteStatus.waiting -> R.string.INVITATION_WAITING
                InviteStatus.accepted -> R.string.INVITATION_ACCEPTED
                InviteStatus.credited -> R.string.INVITATION_CREDITED
            }

            return localized(resId)
        }
}
