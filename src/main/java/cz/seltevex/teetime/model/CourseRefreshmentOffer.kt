/*
 * Represents a refreshment item offered at a course, read by Gson and shown through IBasicItem
 * with its unit price as the displayed value. The same objects are sent in the order DTO's items
 * list, together with their amount and unit price.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.formatted

class CourseRefreshmentOffer (
        @SerializedName("IdCatalogueItem")
        @Expose
        override var id: Int,
        override val image: ImageData? = null,

        @SerializedName("ProductName")
        @Expose
        override var name: String,

        @SerializedName("Currency")
        @Expose
        var currency: String,

        @SerializedName("Amount")
        @Expose
        var amount: Int,

        @SerializedName("UnitPrice")
        @Expose
        var unitPrice: Double
): IBasicItem {

    /**
     * Formats unitPrice with the currency through the formatted extension; amount plays no part
     * here, so the shown value is the price of one unit.
     */
    override val value: String
        get() = unitPrice.formatted(currency)


}
