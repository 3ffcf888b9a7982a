/*
 * Holds a tournament round's number, id, closed flag and its tee rules as read by Gson; the
 * defaults are zero ids, an empty tee list and closed.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class TournamentRoundTee(

    @Expose
    @SerializedName("RoundNum")
    public var roundNumber: Int = 0,

    @Expose
    @SerializedName("TournTeeDetail")
    public var tees: List<TournamentTee> = listOf(),

    @Expose
    @SerializedName("IdTournamentRound")
    public var idTournRound: Int = 0,

    @Expose
    @SerializedName("Closed")
    public var closed: Boolean = true

    )
