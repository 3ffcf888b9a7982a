/*
 * Extends Golfer with community-specific JSON fields; name, firstName and hcp are overridden so
 * they can be filled from the LastName, FirstName and HCP keys.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import org.threeten.bp.LocalDate

class CommunityGolfer(
    name: String = "",
    id: Int,
) : Golfer(
    name, id
) {
    @SerializedName("HCP") @Expose
    override var hcp: String? = null

    /**
     * This starts as the constructor's name argument until the LastName key sets it.
     */
    @SerializedName("LastName") @Expose
    override var name: String = name

    @SerializedName("FirstName") @Expose
    override var firstName: String = ""

    @SerializedName("NickName") @Expose
    var nickName: String = ""

    @SerializedName("MemberFrom") @Expose
    var memberSince: LocalDate? = null

    /**
     * -1 means no IdCommunityGolfer value was read.
     */
    @SerializedName("IdCommunityGolfer") @Expose
    var idCommunityGolfer: Int = -1
}
