/*
 * Lists the wallet card kinds, with Gson names for reading them and getApiValue for sending them
 * back to the API.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class WalletCardType {
    @SerializedName("GOPASS") @Expose gopass,
    @SerializedName("MULTISPORT") @Expose multisport,
    other;

    fun getApiValue(): String {
        return when (this) {
            gopass -> "GOPASS"
            multisport -> "MULTISPORT"
            else -> ""
        }
    }
}
