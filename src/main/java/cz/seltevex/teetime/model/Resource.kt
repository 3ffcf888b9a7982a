/*
 * Describes a bookable device mapped by Gson from JSON. It is exposed through IBasicItem using the
 * server's device id and name; gameTypes defaults to an empty list when the key is absent.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.ui.ImageData

data class Resource (
        @Expose
        @SerializedName("IdDevice")
        override var id: Int = 0,
        @Expose
        @SerializedName("Name")
        override var name: String = "",
        @Expose
        @SerializedName("AllowedGameTypes")
        val gameTypes: List<GameType> = emptyList(),
        @Expose
        @SerializedName("GameType")
        val gameType: String? = null,
        @Expose
        @SerializedName("MaxReservationDays")
        val maxReservationDays: Int? = null,
        @Expose
        @SerializedName("MustUseSecond9")
        val mustUseSecond9: Boolean = false
)  : IBasicItem {
        /**
         * A resource never supplies an image or value, so only id and name carry data for
         * IBasicItem consumers.
         */
        override val image: ImageData?
                get() = null
        override val value: String?
                get() = null
}
