/*
 * Gson model of a named benefit card and its items; expanded, declared in the class body, stays
 * out of the data class equals and copy.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BenefitCard(
        @Expose
        @SerializedName("ClucardItems")
        val clucardItems: List<BenefitItem>? = null,

        @Expose
        @SerializedName("Name")
        val name: String? = null
) {
    //user prop
    var expanded: Boolean = false
}
