/*
 * Models a user's profile, read from JSON by Gson and stored by Room in the user table, keyed by
 * the golfer id. The list fields, benefitsInfo and registeredFrom carry Ignore, so Room keeps only
 * plain columns, and registeredFrom reaches the table through _registeredFrom as epoch seconds.
 * Favorite status and sex are held as raw strings and turned into enums on read. submitBenefitInfo
 * copies the flags from benefitsInfo into the stored membership fields, so it must run after
 * benefitsInfo is set.
 */
package cz.seltevex.teetime.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData

import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset

@Entity(tableName = "user")
open class Profile : IProfile {

    @Expose @SerializedName("IdGolfer") @PrimaryKey override var id: Int = 0
    @Expose @SerializedName("IdUser") override var idUser: Int = 0
    @Expose @SerializedName("Firstname") override var firstName = ""
    @Expose @SerializedName("Name") override var name = ""
    override val value: String? get() = null
    @Expose @SerializedName("Mobile") override var phone: String? = null
    @Expose @SerializedName("Email") override var email = ""
    @Expose @SerializedName("PlayMates") @Ignore override var friends = listOf<Golfer>()
    @Expose @SerializedName("FavoriteCourses") @Ignore override var favoriteCourses = listOf<FavoriteCourse>()
    @Expose @SerializedName("ManagerCourses") @Ignore override var managerCourses = listOf<ManagerCourse>()
    @Expose @SerializedName("HomeClubName") override var clubName: String? = null
    @Expose @SerializedName("IdFederation") override var idFederation: Long? = null
    @Expose @SerializedName("MemberNumber") override var memberNumber: String? = null
    @Expose @SerializedName("Hcp") override var hcp: String? = null
    @Expose @SerializedName("HcpRank") override var hcpRank: String? = ""
    @Expose @SerializedName("FavouriteStatus") var _favoriteStatus: String? = null
    /**
     * Get parses the raw string by constant name, and an empty, null or unknown string gives null
     * instead of throwing. Set stores the enum's value field rather than its name.
     */
    override var favoriteStatus: FavoriteStatus?
        get() = _favoriteStatus
            ?.takeIf { status -> status.isNotEmpty() }
            ?.let { status ->
                try { FavoriteStatus.valueOf(status) } catch (exception: Exception) {null}
            }
        set(value) {
            _favoriteStatus = value?.value
        }
    @Expose
    @SerializedName("IdHomeCountry")
    override var idHomeCountry: Int = 0
    @Expose
    @SerializedName("IsActivated")
    override var isActivated: Boolean = false
    @Expose
    @SerializedName("TeeCoinBalance")
    override var teeCoinBalance: Int = 0
    @Expose
    @SerializedName("Sex")
    override var _sex: String? = null
    @Expose
    @SerializedName("RegisteredFrom")
    @Ignore
    override var registeredFrom: LocalDate? = null
    /**
     * A null raw value falls back to Sex.unselected.
     */
    val sex: Sex
        get() = _sex?.let { Sex.fromSex(it) } ?: Sex.unselected
    override val fullName: String
        get() = "$firstName $name"
    override val fullNameReversed: String
        get() = "$name $firstName"
    /**
     * Built anew on each read, and signature is handed to the image as useSignature.
     */
    override val image: ImageData
        get() = ImageData(url = "https://ws.golfapp.example/wsTTmobile/GPic.aspx?idg=$id&fullRes=false").apply {
            useSignature = signature
        }

    // Benefits

    @Expose
    @SerializedName("HasBenefits")
    override var hasBenefits: Boolean = false

    @Expose
    @SerializedName("PersonalBenefitsInfo")
    @Ignore
    open var benefitsInfo: PersonalBenefitsInfo? = null

    /**
     * These two flags are not read from JSON. Only submitBenefitInfo fills them, and they have no
     * Ignore, so Room stores them.
     */
    override var isCsobMember: Boolean = false
    override var isCgkMember: Boolean = false

    /**
     * A missing benefitsInfo resets both flags to false rather than keeping older values.
     */
    fun submitBenefitInfo() {
        isCgkMember = benefitsInfo?.isCgkMember ?: false
        isCsobMember = benefitsInfo?.isCsobMember ?: false
    }

    /**
     * Get gives epoch seconds at UTC midnight, and set reads its input as epoch seconds at UTC, so
     * the two round-trip.
     */
    var _registeredFrom: Long?
        get() = registeredFrom?.atStartOfDay()?.toEpochSecond(ZoneOffset.UTC)
        set(value) {
            // Any time within the day is dropped, so 86400 + 3600 reads back as 86400.
            registeredFrom = value?.let { Instant.ofEpochSecond(it).atOffset(ZoneOffset.UTC).toLocalDate() }
        }
    var signature: Long = 0

    class PersonalBenefitsInfo {
        @Expose @SerializedName("IsCsobGolfer") var isCsobMember = false
        @Expose @SerializedName("IsCgkMember") var isCgkMember = false
    }
}
