/*
 * Name/value pair from the leaderboard JSON, mapped by Gson; name defaults to empty, value to
 * null.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LeaderboardResult(
		@Expose
		@SerializedName("Name") var name: String = "",
		@Expose
		@SerializedName("Value") var value: String? = null
)
