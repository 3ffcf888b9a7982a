/*
 * Holds one integer balance read from the JSON key "Amount", zero when absent.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BalanceResponse(
        @Expose
        @SerializedName("Amount")
        val amount: Int = 0
)
