/*
 * Course name with its usage count, both kept as nullable strings from JSON.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FrequentCourse(
    @Expose @SerializedName("CourseName") val name: String? = null,
    @Expose @SerializedName("Counter") val counter: String? = null
)
