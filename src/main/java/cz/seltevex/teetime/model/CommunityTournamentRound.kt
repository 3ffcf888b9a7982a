/*
 * Holds one round of a community tournament: its date, tees, course and stipulated round. Gson
 * fills it from the exposed JSON keys, and it is Serializable.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.threeten.bp.LocalDateTime

class CommunityTournamentRound : java.io.Serializable {
    @Expose
    @SerializedName("PlayingDate")
    var date: LocalDateTime? = null
    
    @Expose
    @SerializedName("TournTeeDetail")
    var tees: List<TournamentTee>? = null
    
    /**
     * -1 stays when the JSON lacks the key, and the same holds for the id fields below.
     */
    @Expose
    @SerializedName("RoundNum")
    var roundNuber: Int = -1
    
    @Expose
    @SerializedName("IdCourse")
    var idCourse: Int = -1
    
    @Expose
    @SerializedName("IdTournamentRound")
    var idRound: Int = -1
    
    @Expose
    @SerializedName("IdStipulatedRound")
    var idStipRiund: Int = -1
    
    @Expose
    @SerializedName("StipulatedRoundName")
    var stipRoundName: String = ""
    
    @Expose
    @SerializedName("CourseName")
    var courseName: String = ""
}
