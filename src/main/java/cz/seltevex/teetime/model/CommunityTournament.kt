/*
 * Shows a community tournament as a list item. JSON fills the dates, state and registration flag,
 * and the image depends on whether the current user is registered.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import org.threeten.bp.LocalDateTime

class CommunityTournament(
    @SerializedName("DateActionFrom") @Expose var dateFrom: LocalDateTime?,
    @SerializedName("DateActionTo") @Expose var dateTo: LocalDateTime?,
    @SerializedName("NextDate") @Expose var nextDate: LocalDateTime?,
    @SerializedName("State") @Expose var state: String?,
    @SerializedName("IsRegistered") @Expose var isRegistered: Boolean = false,
    @SerializedName("IdTournament") @Expose override var id: Int,
    @SerializedName("Name") @Expose override var name: String,
) : IBasicItem {
    override val value: String? get() = null
    override val image: ImageData
        get() {
            // For a registered tournament, the trophy icon is paired with the current user's
            // picture, so UserManager.current must be non-null or the !! throws. An unregistered
            // tournament shows only the trophy icon.
            return if(isRegistered)
                NonTintedImageData(
                    R.drawable.ic_trophy,
                    "https://ws.clubservice.example/wsTTmobile/GPic.aspx?idg=${UserManager.current!!.id}&fullRes=false",
                    true
                )
            else ImageData(R.drawable.ic_trophy)
        }

    /**
     * Only the exact string "CANCELED" counts as cancelled; a null state is not cancelled.
     */
    val isCancelled get() = state == "CANCELED"
}
