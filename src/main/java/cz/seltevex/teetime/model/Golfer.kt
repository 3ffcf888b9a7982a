/*
 * Describes a golfer that Gson fills from JSON and Room stores in the friends table, with IdGolfer
 * as the key. Name is kept in the surname column and Firstname in firstname, while @Ignore keeps
 * registeredFrom out of the table. The raw favourite status string sits in _favoriteStatus and is
 * read and written through the typed favoriteStatus property. The image is built from the id on
 * each access.
 */
package cz.seltevex.teetime.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData

import java.io.Serializable

import org.threeten.bp.LocalDate

@Entity(tableName = "friends")
open class Golfer(
    @Expose
    @SerializedName("Name")
    @ColumnInfo(name = "surname")
    override var name: String, @Expose @SerializedName("IdGolfer") @PrimaryKey override var id: Int
) : IGolfer,
    Serializable {
    @Expose
    @SerializedName("FavouriteStatus")
    var _favoriteStatus: String? = null

    @Expose
    @SerializedName("Sex")
    override var _sex: String? = null

    @Expose
    @SerializedName("ClubName")
    override var clubName: String? = null

    @Expose
    @SerializedName("Hcp")
    override var hcp: String? = null

    @Expose
    @SerializedName("HcpRank")
    override var hcpRank: String? = null

    @Expose
    @SerializedName("MemberNumber")
    override var memberNumber: String? = null

    @Expose
    @SerializedName("RegisteredFrom")
    @Ignore
    override var registeredFrom: LocalDate? = null

    @Expose
    @SerializedName("Firstname")
    @ColumnInfo(name = "firstname")
    override var firstName: String = ""

    // Unknown or missing status values map to null
    override var favoriteStatus: FavoriteStatus?
    get() = try {
        // valueOf matches enum constant names, so a string that is no constant name throws and the
        // catch returns null instead.
        _favoriteStatus?.let { FavoriteStatus.valueOf(it) }
    } catch (e: Exception) {
        null
    }
    set(value) {
        // Writes the constant's value back into the raw string the getter reads, and null clears
        // it.
        _favoriteStatus = value?.value
    }

    /**
     * First name comes first: firstName "A" with name "B" gives "A B".
     */
    override val fullNameReversed: String
        get() {
            return "$firstName $name"
        }

    override val fullName: String
        get() {
            // Surname comes first, so the same golfer gives "B A".
            return "$name $firstName"
        }

    override val value: String? get() {
        return null
    }

    /**
     * The URL embeds the golfer id and asks for the picture with fullRes=false.
     */
    override val image: ImageData? get() {
        return ImageData(
            url = "https://api.golfclub.example/mobile/GPic.aspx?idg=$id&fullRes=false"
        )
    }

}
