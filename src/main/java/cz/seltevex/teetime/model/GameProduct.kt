/*
 * Models a purchasable game product that Gson maps from JSON and that is turned into org.json
 * objects for requests. It extends GameAddon, puts a plus sign before the inherited display value,
 * and builds two JSON forms: one unit tied to a golfer, or one unit for the whole game.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class GameProduct(
    @Expose
    @SerializedName("IconUrl")
    override var iconUrl: String? = null,
    @Expose
    @SerializedName("IsForSale")
    val isForPrepayment: Boolean = false,
    @Expose
    @SerializedName("IsForReservation")
    val isForReception: Boolean = false,
    @Expose
    @SerializedName("Price")
    override var price: Double = 0.0,
    @Expose
    @SerializedName("Name")
    override var name: String,
    @Expose
    @SerializedName("Note")
    var note: String? = null,
    @Expose
    @SerializedName("IdProduct")
    var idProduct: String = "",
    @Expose
    @SerializedName("UpsellingProduct")
    var upsellingProduct: Boolean = false
) :
    GameAddon() {

    /**
     * For example, if GameAddon yields "20", this returns "+20".
     */
    override val value: String? get() {
        return "+${super.value}"
    }

    /**
     * Amount is always 1, and the id is sent as IdGolfer next to the product id and current price.
     */
    fun asJsonForPlayer(id: Int): JSONObject {
        return JSONObject(mapOf("Amount" to 1, "IdGolfer" to id, "IdProduct" to idProduct, "Price" to price))
    }

    /**
     * Same map as asJsonForPlayer but without the IdGolfer key.
     */
    fun asJsonForGame(): JSONObject {
        return JSONObject(mapOf("Amount" to 1, "IdProduct" to idProduct, "Price" to price))
    }


}
