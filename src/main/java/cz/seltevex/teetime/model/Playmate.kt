/*
 * Holds one player's place in a game booking, filled by Gson from the fields marked Expose; golfer
 * carries no Expose and is set separately. Call setupPosition to tag every discount and product
 * with that player's position.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class Playmate {
    @Expose @SerializedName("BasicPrice") var basicPrice: Double? = null
    var golfer: IGolfer? = null
    @Expose
    @SerializedName("IsForSale")
    var isForPrepayment: Boolean = false
    @Expose
    @SerializedName("IsForReservation")
    var isForReception: Boolean = false
    @Expose
    @SerializedName("Discounts")
    var discounts = listOf<GameDiscount>()
    @Expose
    @SerializedName("PlayerProducts")
    var products = listOf<GameProduct>()

    /**
     * A null golfer, a null id, or an id of zero or below all give false.
     */
    fun isIdentified(): Boolean = golfer?.id?.let { golferId -> golferId > 0 } ?: false

    fun setupPosition(position: Int) {
        discounts.forEach { it.playerPosition = position }
        products.forEach { it.playerPosition = position }
    }
}
