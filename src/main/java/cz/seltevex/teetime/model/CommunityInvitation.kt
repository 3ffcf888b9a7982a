/*
 * Models an invitation to join a community. It reuses Community for display but reads id and name
 * from IdCommunity and CommunityName, adds invitation details and state, and shows the invited
 * golfer's picture instead of the community one.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import org.threeten.bp.LocalDate

open class CommunityInvitation(
    creatorName: String? = null,
    idCreator: String? = null,
    description: String? = null,
    @SerializedName("IdCommunity") @Expose override var id: Int,
    @SerializedName("CommunityName") @Expose override var name: String,
): Community(creatorName, idCreator, description, id, name) {
    @SerializedName("Created") @Expose var createdAt: LocalDate? = null
    @SerializedName("InvitedGolferFullName") @Expose var golfer: String = ""
    @SerializedName("InvitatorUserName") @Expose var invitedBy: String = ""
    /**
     * -1 means the id was not read; image still puts this value into its URL.
     */
    @SerializedName("IdInvitedGolfer") @Expose var idGolfer: Int = -1
    @SerializedName("IdNotification") @Expose var invitationId: Int = -1
    @SerializedName("State") @Expose var state: String = ""
    /**
     * The match is exact and case-sensitive, so any other state, including the empty default, is
     * not waiting.
     */
    fun isWaiting() = state == "WAITING"
    override val image: ImageData
        get() {
            // No drawable resource is passed here, unlike the community icon used by Community.
            return NonTintedImageData(
                null,
                "https://ws.clubservice.example/wsTTmobile/GPic.aspx?idg=${idGolfer}&fullRes=false",
                true
            )
        }
}
