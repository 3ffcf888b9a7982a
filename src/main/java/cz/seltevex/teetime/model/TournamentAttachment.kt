/*
 * A Gson-mapped attachment that pairs a display name with the JSON FilePath value, kept in url;
 * both default to empty.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TournamentAttachment(
    @SerializedName("Name")
    @Expose
    val name: String = "",
    @SerializedName("FilePath")
    @Expose
    val url: String = ""
)
