/*
 * Favorite relation states serialized by Gson under their SerializedName codes.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

enum class FavoriteStatus(val value: String) {
    @Expose @SerializedName("HISFAVORITE") HISFAVORITE("HISFAVORITE"),
    @Expose @SerializedName("MUTUAL") MUTUAL("MUTUAL"),
    @Expose @SerializedName("MYFAVORITE") MYFAVORITE("MYFAVORITE"),
    /**
     * Gson reads and writes N/A for NONE, but value holds NONE.
     */
    @Expose @SerializedName("N/A") NONE("NONE")
}
