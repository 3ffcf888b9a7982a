package cz.seltevex.teetime.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

/**
 * A region of a country ("CountryRegions" of GetRegions), stored in the regions table.
 * countryId is not sent by the server: CountryDao sets it before storing.
 */
@Entity(tableName = "regions")
open class Region : IBasicItem {

    @SerializedName("IdRegion")
    @Expose
    @PrimaryKey
    @ColumnInfo(name = "id")
    override var id = 0

    @SerializedName("Name")
    @Expose
    @ColumnInfo(name = "name")
    override var name = ""

    @ColumnInfo(name = "country_id")
    var countryId = 0

    override val value: String?
        get() = null

    override val image: ImageData?
        get() = null

    companion object {
        /**
         * The "all regions" choice: id 0, which course filters treat as no region. One shared
         * instance, so a selection of it matches the list entry.
         */
        val allRegions: Region by lazy {
            Region().apply {
                id = 0
                name = localized(R.string.ALL)
            }
        }
    }
}
