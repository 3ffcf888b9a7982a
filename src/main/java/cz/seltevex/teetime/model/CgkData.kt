/*
 * Holds a course id, category and count read from JSON; only count is mutable, so it can be
 * changed after parsing.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CgkData(
    @SerializedName("IdCourse") @Expose val idCourse: Int = 0,
    @SerializedName("CgkCount") @Expose var count: Double = 0.0,
    @SerializedName("Category") @Expose val category: String = "",
)
