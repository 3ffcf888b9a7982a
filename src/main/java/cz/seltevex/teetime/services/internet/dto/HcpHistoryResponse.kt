/*
 * Maps a history reply: an "HCP" string, a list of history records under "HcpRecords" and a
 * "HomeClub" string; the fields are vars and default to null or an empty list.
 */
package cz.seltevex.teetime.services.internet.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.model.HcpHistoryRecord

data class HcpHistoryResponse(
    @SerializedName("HCP")
    @Expose
    var hcp: String? = null,
    @SerializedName("HcpRecords")
    @Expose
    var records: List<HcpHistoryRecord> = emptyList(),
    @SerializedName("HomeClub")
    @Expose
    var homeClub: String? = null
)
