/*
 * Carries flags, read from JSON, for the identification a sale needs and the payment paths it
 * allows, plus optional conditions text.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every flag defaults to false and terms to null, so a missing key reads as not required or not
 * allowed. Names differ from keys: IsForSale maps to isForPrepayment and IsForReservation to
 * isForReception.
 */
data class SaleRestrictions(

    @field:Expose
    @field:SerializedName("RequiredReceptionIdentification")
    val requiresReceptionIdentification: Boolean = false,

    @field:Expose
    @field:SerializedName("RequiredSaleIdentification")
    val requiresPrepaymentIdentification: Boolean = false,

    @field:Expose
    @field:SerializedName("IsForDirectPay")
    val isForDirect: Boolean = false,

    @field:Expose
    @field:SerializedName("IsForSale")
    val isForPrepayment: Boolean = false,

    @field:Expose
    @field:SerializedName("IsForReservation")
    val isForReception: Boolean = false,

    @field:Expose
    @field:SerializedName("Conditions")
    val terms: String? = null
)
