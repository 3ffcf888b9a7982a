/*
 * Limits on age, handicap and sex as Gson reads them from JSON; ages and handicaps are nullable,
 * handicaps are kept as text, and sex defaults to unselected.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TournamentRules(

    @Expose
    @SerializedName("AgeFrom")
    var ageFrom: Int? = null,
    @Expose
    @SerializedName("AgeTo")
    var ageTo: Int? = null,
    @Expose
    @SerializedName("HcpFrom")
    var hcpFrom: String? = null,
    @Expose
    @SerializedName("HcpTo")
    var hcpTo: String? = null,
    @Expose
    @SerializedName("Sex")
    var sex: Sex = Sex.unselected
)
