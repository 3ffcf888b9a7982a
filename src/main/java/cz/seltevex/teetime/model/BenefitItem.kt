/*
 * Gson model of one benefit line with amount, amount used, balance, name and unit, all nullable
 * strings, so numbers arrive unparsed and any missing key stays null.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BenefitItem(
        @Expose
        @SerializedName("Amount")
        val amount: String? = null,

        @Expose
        @SerializedName("AmountUsed")
        val amountUsed: String? = null,

        @Expose
        @SerializedName("Balance")
        val balance: String? = null,

        @Expose
        @SerializedName("Name")
        val name: String? = null,

        @Expose
        @SerializedName("Unit")
        val unit: String? = null
)
