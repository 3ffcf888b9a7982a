/*
 * A registration category of a tournament, Gson-mapped with a capacity, a members-only flag and a
 * registered count, and also Java-Serializable. As an IBasicItem it shows neither an image nor a
 * value.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData

import java.io.Serializable

open class TournamentCategory(
    @SerializedName("IdTournamentCategory")
    @Expose
    override var id: Int = 0,
    @SerializedName("Name")
    @Expose
    override var name: String = "",
    @SerializedName("Capacity")
    @Expose
    var capacity: Int = 0,
    @SerializedName("OnlyForMembers")
    @Expose
    var onlyForMembers: Boolean = false,
    @SerializedName("CountRegistered")
    @Expose
    var countRegistered: Int = 0
) : IBasicItem, Serializable {

    companion object {
        /**
         * Sets only name and id, leaving capacity, onlyForMembers and countRegistered at their
         * defaults of 0 and false.
         */
        fun create(name: String, id: Int): TournamentCategory {
            return TournamentCategory().apply { this.name = name; this.id = id }
        }
    }

    override val image: ImageData?
        get() = null

    override val value: String?
        get() = null


}
