/*
 * Holds one golfer's result on one hole as Gson maps it from JSON, and turns the stroke count into
 * display text and a ResultType measured against par.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GolferLiveHoleScore(
    @Expose
    @SerializedName("IdGolfer")
    var idGolfer: Int = 0,
    @Expose
    @SerializedName("HoleNumber")
    var holeNumber: Int = 0,
    @Expose
    @SerializedName("IdHole")
    var idHole: Int = 0,
    @Expose
    @SerializedName("Par")
    var par: Int = 0,
    @Expose
    @SerializedName("PersonalPar")
    var personalPar: Int = 0,
    @Expose
    @SerializedName("Score")
    var score: Int = 0,
    @Expose
    @SerializedName("StableFord")
    var stableford: Int = 0
) {
		
		/**
		 * A score of -1 shows as "--", 0 as empty text, and any other score as digits.
		 */
		fun getScoreText() : String {
			return when (score) {
				-1 -> "--"
				0 -> ""
				else -> score.toString()
			}
		}
		
		val resultType : ResultType
			get() {
				val diff = score - par
				// A zero score gives none; otherwise score 1 on par 4 is diff -3, a hole in one,
				// while score 2 on par 5 is the same diff but an eagle.
				return if (score == 0) ResultType.none else {
					when (diff) {
						-4 -> ResultType.holeinone
						-3 -> if (par == 4) ResultType.holeinone else ResultType.eagle
						-2 -> if (par == 3) ResultType.holeinone else ResultType.eagle
						-1 -> ResultType.birdie
						0 -> ResultType.par
						1 -> ResultType.bogey
						2 -> ResultType.doubleBogey
						3 -> ResultType.tripleBogey
						else -> ResultType.other
					}
				}
			}
}
