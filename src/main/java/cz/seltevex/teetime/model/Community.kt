/*
 * Describes a community as a list item. JSON fills the founder, description, id and name, and the
 * IBasicItem members give no value text and a remote image.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import java.io.Serializable

/**
 * The class is open so CommunityInvitation can remap id and name to other JSON keys and replace
 * the image.
 */
open class Community(
    @SerializedName("FounderNickName") @Expose val creatorName: String? = null,
    @SerializedName("IdFounder") @Expose val idCreator: String? = null,
    @SerializedName("Description") @Expose val description: String? = null,
    @SerializedName("Id") @Expose override var id: Int,
    @SerializedName("Name") @Expose override var name: String
) : IBasicItem, Serializable {
    override val value: String? get() = null
    /**
     * Each read builds a new image from the community icon and a picture URL that includes the
     * current id.
     */
    override val image: ImageData
        get() = NonTintedImageData(
            R.drawable.ic_community,
            "https://ws.clubservice.example/wsTTmobile/GPic.aspx?idcommunity=${id}&fullRes=false",
            true
        )
}
