/*
 * Maps the capitalized JSON keys of a flight price reply onto a currency, lists of products and
 * golfers, an optional note and an optional voucher list.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.GameDiscount
import cz.seltevex.teetime.model.GameProduct
import cz.seltevex.teetime.model.Playmate
import cz.seltevex.teetime.model.SpecialNote

/**
 * Each parameter has a default, so building it without arguments gives an empty currency and empty
 * lists, while note and vouchers stay null.
 */
data class FlightPriceResponse(
    @Expose
    @SerializedName("Currency")
    val currency: String = "",
    @Expose
    @SerializedName("GeneralProducts")
    val generalProducts: List<GameProduct> = emptyList(),
    @Expose
    @SerializedName("Golfers")
    val golfers: List<Playmate> = emptyList(),
    @Expose
    @SerializedName("SpecialNote")
    val specialNote: SpecialNote? = null,
    @Expose
    @SerializedName("SpecialVouchers")
    val promoCodes: List<GameDiscount>? = null
)
