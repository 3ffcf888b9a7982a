/*
 * Course kinds that Gson reads and writes by their SerializedName codes, which are also kept in
 * value.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

enum class CourseType(val value: String) {
    @SerializedName("OUT") outer("OUT"),
    @SerializedName("IN") indoor("IN"),
    @SerializedName("DRIVING") driving("DRIVING"),
    @SerializedName("OTHER") other("OTHER"),
}
