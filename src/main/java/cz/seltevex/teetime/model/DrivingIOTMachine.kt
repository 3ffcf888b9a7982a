/*
 * Holds a driving machine's ID and Name fields, both defaulting to empty strings.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DrivingIOTMachine(
    @Expose @SerializedName("ID") val id: String = "",
    @Expose @SerializedName("Name") val name: String = ""
)
