/*
 * Describes a linked sign-in identity read from JSON; its type selects an icon and a display
 * title, and email and profile id can't be set from outside.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData

class ExternalIdentity(
    @Expose @SerializedName("Type") val type: ExternalIdentityType = ExternalIdentityType.other
) {
    @Expose
    @SerializedName("Email")
    var email: String? = null
        private set

    @Expose
    @SerializedName("ProfileId")
    var profileId: String? = null
        private set

    val imageData: ImageData?
        get() {
            // Only Facebook and Google have icons; any other type gives null.
            return when (type) {
                ExternalIdentityType.facebook -> ImageData(R.drawable.ic_fb_fill)
                ExternalIdentityType.googleId -> ImageData(R.drawable.ic_google)
                else -> null
            }
        }

    val title: String?
        get() {
            // Titles are fixed brand names, not localized; any other type gives null.
            return when (type) {
                ExternalIdentityType.facebook -> "Facebook"
                ExternalIdentityType.googleId -> "Google"
                else -> null
            }
        }
}
