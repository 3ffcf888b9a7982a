/*
 * Models a country that is both parsed by Gson and stored by Room in the "countries" table. Only
 * id and name are persisted, while regions come only from JSON. As an IBasicItem it has no value
 * and shows a non-tinted flag image.
 */
package cz.seltevex.teetime.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import cz.seltevex.teetime.utils.formitems.getFlagResource

@Entity(tableName = "countries")
open class Country : IBasicItem {

    @SerializedName("IdCountry")
    @Expose
    @PrimaryKey
    @ColumnInfo(name = "id")
    override var id = 0

    @SerializedName("Name")
    @Expose
    @ColumnInfo(name = "name")
    override var name = ""
    
    /**
     * Room skips this field; stored regions are loaded through CountryWithRegions instead.
     */
    @SerializedName("CountryRegions")
    @Expose
    @Ignore
    var regions = listOf<Region>()
    
    override val value: String?
    get() = null

    /**
     * The flag resource is looked up again on every access.
     */
    override val image: ImageData? get() = NonTintedImageData(getFlagResource(this))
}
