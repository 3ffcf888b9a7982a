/*
 * Holds what a login reply returns: a profile, a token string and the linked external identities
 * under "ExternalAuths", all mutable and null by default.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.ExternalIdentity
import cz.seltevex.teetime.model.Profile

data class LoginData(
    @Expose
    @SerializedName("Profile")
    var profile: Profile? = null,
    @Expose
    @SerializedName("Token")
    var token: String? = null,
    @Expose
    @SerializedName("ExternalAuths")
    var externalIdentities: List<ExternalIdentity>? = null
)
