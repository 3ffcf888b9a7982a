/*
 * One golfer's leaderboard row as read by Gson, with computed getters that turn the rank range,
 * name parts and golfer id into display values.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData

import java.util.Locale

data class LeaderboardRow(
		@Expose
		@SerializedName("FinalResult") var finalResult: LeaderboardResult? = null,
		@Expose
		@SerializedName("IdGolfer") var idGolfer: Int = -1,
		@Expose
		@SerializedName("FirstName") val firstName: String? = null,
		@Expose
		@SerializedName("LastName") val lastName: String? = null,
		@Expose
		@SerializedName("Name") val name: String? = null,
		@Expose
		@SerializedName("HcpBefore") var hcpBefore: String? = null,
		@Expose
		@SerializedName("OrderFrom") var orderFrom: Int = 0,
		@Expose
		@SerializedName("OrderTo") var orderTo: Int = 0,
		@Expose
		@SerializedName("PlayedHole") var playedHole: String? = null
)
{
	/**
	 * Equal bounds give a plain rank, e.g. 3 and 3 give "3."; a shared place such as 3 to 5 gives
	 * "T3".
	 */
	val orderStr: String
		get() = if (orderTo == orderFrom) "$orderFrom." else "T$orderFrom"
	
	val golferName: String
		get() {
			// Both parts must be present, otherwise the result is empty and the name field is not
			// used; e.g. "doe" and "Ann" give "DOE Ann", with Locale.ROOT keeping the case change
			// independent of device language.
			if (firstName != null && lastName != null) {
				return lastName.uppercase(Locale.ROOT) + " " + firstName
			} else {
				return ""
			}
		}
	
	/**
	 * Built anew on each access, with idGolfer placed in the picture address and the reduced
	 * resolution requested.
	 */
	val image: ImageData get() = ImageData(url = "https://ws.golfbooking.example/wsTTmobile/GPic.aspx?idg=$idGolfer&fullRes=false")
}
