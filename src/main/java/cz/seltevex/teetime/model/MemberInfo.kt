/*
 * Maps member JSON fields onto nullable properties through @SerializedName. All default to null,
 * so Gson leaves any absent key null and callers must null-check each one.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MemberInfo(
        @SerializedName("Name") @Expose
        var firstName: String? = null,
        @SerializedName("Surname") @Expose
        var lastName: String? = null,
        @SerializedName("Mail") @Expose
        var email: String? = null,
        @SerializedName("IdGolfer") @Expose
        var idGolfer: Int? = null,
        @SerializedName("IdOpsGolfer") @Expose
        var idOPS: Int? = null,
        @SerializedName("Sex") @Expose
        var sex: Sex? = null
)
