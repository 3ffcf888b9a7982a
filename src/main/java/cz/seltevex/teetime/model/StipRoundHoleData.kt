/*
 * A plain hole record in which only myPar can change after construction.
 */
package cz.seltevex.teetime.model

data class StipRoundHoleData(
    val holeIndex: Int,
    val hcpIndex: Int,
    val holeId: Int,
    val length: Int,
    val par: Int,
    var myPar : Int
)
