package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

// moje historie hraci
data class PlayingHistory(
        @SerializedName("FrequentCourses") @Expose
        val frequentCourses: List<FrequentCourse>? = null,
        @SerializedName("HcpEvents") @Expose
        val hcpEvents: List<HcpEvent>? = null,
        @SerializedName("HcpRank") @Expose
        val hcpRank: String? = null,
        @SerializedName("MaxStbl") @Expose
        val maxStableford: Int = 0,
        @SerializedName("MinBtto") @Expose
        val minBrutto: Int = 0,
        @SerializedName("PlayedTourns") @Expose
        val playedTournaments18: Int = 0,
        @SerializedName("PlayedTourns9") @Expose
        val playedTournaments9: Int = 0
)
