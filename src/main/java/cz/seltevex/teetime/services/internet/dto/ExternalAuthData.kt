/*
 * Mutable sign-in data where only email and type are non-null; without @Expose, the
 * Expose-filtering Gson skips all fields.
 */
package cz.seltevex.teetime.services.internet.dto

import cz.seltevex.teetime.model.ExternalIdentityType

data class ExternalAuthData (
        var firstName: String?,
        var surname: String?,
        var email: String,
        var idProfile: String?,

        // from ExternalIdentity Model
        var type: ExternalIdentityType,
        var token: String?
)
