/*
 * Computes a playing handicap by scaling the golfer's handicap by sr/113 and by the share of 18
 * holes played, then adding cr minus par.
 */
package cz.seltevex.teetime.utils

import cz.seltevex.teetime.model.StipRoundHole
import cz.seltevex.teetime.model.StipRoundParam

import kotlin.math.roundToInt

object HcpHelper {

    fun getPlayingHcp(param: StipRoundParam?, golferHcp: Double?, teeHoles: List<StipRoundHole>?): Int {
        val par: Double? = param?.par?.toDouble()
        val sr: Double? = param?.sr?.toDouble()
        val cr: Double? = param?.cr

        val actualGolferHcp = golferHcp ?: 54.0

        // Any missing input yields 0; e.g. handicap 18, sr 113, 9 holes, cr 36, par 36 gives
        // 18*9/18 + 36 - 36 = 9.
        return if (par != null && sr != null && cr != null && teeHoles != null) {
            // special handicap values get fixed results
            val exactPlayingHcp = when (actualGolferHcp) {
                99.9 -> 36.0.times(sr).div(113)
                -99.9 -> 0.0
                100.0 -> 0.0
                else -> actualGolferHcp.times(sr).div(113)
            }
            (exactPlayingHcp.times(teeHoles.size).div(18) + cr).minus(par).roundToInt()
        } else 0
    }


}
