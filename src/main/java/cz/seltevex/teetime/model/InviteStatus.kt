/*
 * Friend-invite states; @SerializedName makes Gson map each constant to the same string held in
 * value, not to its lowercase Kotlin name.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.SerializedName

/**
 * Model contstant of friend-invite status
 */
enum class InviteStatus constructor(val value: String) {
	@SerializedName("NEW")
	created("NEW"),
	@SerializedName("WAITING")
	waiting("WAITING"),
	@SerializedName("ACCEPTED")
	accepted("ACCEPTED"),
	@SerializedName("CREDITED")
	credited("CREDITED");
}
