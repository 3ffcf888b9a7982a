/*
 * Describes a golfer in a scoring flight as read from JSON, and derives a display name and a
 * picture reference from those fields.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import java.io.Serializable
import java.util.Locale

class ScoringGolfer(
    @field:Expose
    @field:SerializedName("Editable")
    var editable: Boolean = false,
    @field:Expose
    @field:SerializedName("FirstName")
    var firstName: String = "",
    @field:Expose
    @field:SerializedName("LastName")
    var lastName: String = "",
    @field:Expose
    @field:SerializedName("HCP")
    var hcp: String = "",
    @field:Expose
    @field:SerializedName("IdGolfer")
    var idGolfer: Int = 0

) : Serializable {

    /**
     * Upper-cases the last name with Locale.ROOT, so the result does not vary with device locale;
     * e.g. "ab" and "Cd" give "AB Cd".
     */
    val name: String
        get() = lastName.uppercase(Locale.ROOT) + " " + firstName

    /**
     * Built anew on each read from idGolfer, asking for the picture with full resolution turned
     * off.
     */
    val image: ImageData
        get() = ImageData(
            url = "https://ws.golfbooking.example/wsmobile/GPic.aspx?idg=${idGolfer}&fullRes=false"
        )
}
