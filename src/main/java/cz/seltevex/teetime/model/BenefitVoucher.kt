/*
 * Serializable voucher shown as a basic list item: the course name is the title, the JSON key
 * "Name" fills holes and so supplies value, and secondLine joins the code with an expiry note.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.shortDate
import java.io.Serializable
import org.threeten.bp.LocalDate

class BenefitVoucher(

        @Expose @SerializedName("Code") val code: String? = null,

        @Expose @SerializedName("Name")
        var holes: String? = null,

        @Expose @SerializedName("Expires") var expires: LocalDate? = null,

        @Expose @SerializedName("CourseName") override var name: String,
        override var id: Int = 0

) : IBasicItem, Serializable {
    override val value: String?
        get() = holes
    val secondLine: String
        get() {
            // Empty when expires is null; an expiry date equal to today counts as expired, because
            // isAfter is strict.
            val exp: String = if (expires == null) ""
            else if (expires!!.isAfter(LocalDate.now()))
                localized(R.string.EXPIRES_IN) + ", " + expires!!.shortDate()
            else
                localized(R.string.EXPIRED_AT) + ", " + expires!!.shortDate()
            // Code and note are joined by one space, which stays even when the note is empty.
            return code + " " + exp;
        }
    override val image: ImageData?
        get() = null
}
