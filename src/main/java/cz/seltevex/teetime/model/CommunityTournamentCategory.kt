/*
 * Models a community tournament category that Gson reads from JSON. The handicap, age and sex
 * getters are shortcuts to the first rule, and ruleDescription combines them into one display
 * string. The playing system is stored as its short string and mapped to and from PlayingSystem by
 * the playingSystem property.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CommunityTournamentCategory(
    @Expose
    @SerializedName("HcpPlay")
    var hcpPlay : Boolean = false,

    @Expose
    @SerializedName("Rules")
    var rules : List<TournamentRules>? = null,

    @Expose
    @SerializedName("PlayingSystem")
    private var _playingSystem : String? = null
) : TournamentCategory() {
    /**
     * Each limit reads only the first entry of rules, so it is null when rules is null or empty.
     */
    val hcpFrom: String?
        get() = rules?.firstOrNull()?.hcpFrom
    val hcpTo: String?
        get() = rules?.firstOrNull()?.hcpTo
    val ageFrom: Int?
        get() = rules?.firstOrNull()?.ageFrom
    val ageTo: Int?
        get() = rules?.firstOrNull()?.ageTo
    val sex: Sex?
        get() = rules?.firstOrNull()?.sex
    
    val ruleDescription: String
        get() {
            // Copying the getters into locals lets the null checks below smart-cast them.
            val sex = sex
            val ageFrom = ageFrom
            val ageTo = ageTo
            val hcpFrom = hcpFrom
            val hcpTo = hcpTo
            
            // All five limits must be present, or the result is an empty string; e.g. ages 18 and
            // 50 with handicaps "-5.0" and "10" give "<plural>, 18 - 50\nHCP: +5.0 - 10".
            return if (sex != null && ageFrom != null && ageTo != null && hcpFrom != null && hcpTo != null) {
                "${SexClass(sex).namePlural}, $ageFrom - $ageTo\nHCP: ${hcpFrom.replace("-","+")} - ${hcpTo.replace("-","+")}"
            } else {
                ""
            }
        }
    
    /**
     * A null stored value, or a null from fromSystem, yields PlayingSystem.unknown; setting writes
     * the value's short code back.
     */
    var playingSystem : PlayingSystem
        get() = _playingSystem?.let { PlayingSystem.fromSystem(it) } ?: PlayingSystem.unknown
        set(value) {_playingSystem = value.short}
}
