package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A team of a tournament's team category, listed by name in the teams tab.
 */
open class TournamentTeam {

    @SerializedName("IdTeam")
    @Expose
    var id = 0

    @SerializedName("Name")
    @Expose
    var name = ""
}
