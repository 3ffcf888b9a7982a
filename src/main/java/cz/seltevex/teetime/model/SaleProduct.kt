/*
 * Holds a product for sale as read by Gson from JSON keys such as Price and CurrencyCode, and
 * presents it as an IBasicItem with no image.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.formatted

class SaleProduct(
    @field:Expose
    @field:SerializedName("CurrencyCode")
    var currency: String = "",

    @field:Expose
    @field:SerializedName("Price")
    var price: Double = 0.0,

    @field:Expose
    @field:SerializedName("Name")
    override var name: String = "",

    @field:Expose
    @field:SerializedName("IdProduct")
    override var id: Int = 0

) : IBasicItem {
    /**
     * Computed on each read, so a later change to price or currency shows here at once.
     */
    override val value: String
        get() = price.formatted(currency)

    override val image: ImageData?
        get() = null
}
