/*
 * Holds one club membership read from JSON and builds display text from it: a validity line and an
 * HTML-rendered card note. The internationalMode flag is set after construction and switches the
 * validity text from localized string resources to fixed English.
 */
package cz.seltevex.teetime.model

import android.text.Html
import android.text.Spanned
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate
import org.threeten.bp.LocalDate

data class CgfCardClub(
    @SerializedName("Name") @Expose val clubName: String? = null,
    @SerializedName("MemberNumber") @Expose val memberNumber: String? = null,
    @SerializedName("QRCodeText") @Expose val qrText: String? = null,
    @SerializedName("Valid") @Expose val valid: Boolean = false,
    @SerializedName("Blocked") @Expose val blocked: Boolean = false,
    @SerializedName("ValidTo") @Expose val validTo: LocalDate? = null,
    @SerializedName("IsPresident") @Expose val isPresident: Boolean = false,
    @SerializedName("MemberCardNote") @Expose val memberCardNote: String? = null,
) {
    /**
     * This is declared in the body, not the constructor, so equals, hashCode and copy ignore it,
     * and every new instance, copies included, starts with false.
     */
    var internationalMode: Boolean = false

    val formattedValidity: String
    get() {
        // A blocked card shows only the blocked text, even when it also has a validTo date.
        if (blocked)
            return if(internationalMode) "Blocked" else R.string.BLOCKED_CLUB.localized()
        // Example: with international mode on and a validTo set, the result is "Valid until "
        // followed by the short date. A null validTo gives an empty string.
        return validTo?.let { "${if(internationalMode) "Valid until" else R.string.VALID_TO.localized()} ${it.shortDate()}" } ?: ""
    }

    val memberCardNoteHtml: Spanned?
    get() {
        // An empty note and a missing note both give null. Any other text is parsed with
        // Html.fromHtml in compact mode.
        return if (memberCardNote == "") null
        else memberCardNote?.run { Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT) }
    }
}
