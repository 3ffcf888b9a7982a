/*
 * Holds one wallet card read from JSON through Gson, which maps the server's capitalized keys onto
 * Kotlin properties. It also exposes the card's pictures as ImageData for the UI. Three of the
 * images point at server URLs, while the preview picks a drawable bundled with the app according
 * to the card type.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.NonTintedImageData
import java.io.Serializable

open class WalletCard(
    @SerializedName("ArtWorkUrl")
    @Expose
    val artworkUrl: String? = null,
    @SerializedName("BarCode")
    @Expose
    val barcode: String? = null,
    @SerializedName("HolderName")
    @Expose
    val holder: String? = null,
    @SerializedName("IsValid")
    @Expose
    val isValid: Boolean = false,
    @SerializedName("LogoUrl")
    @Expose
    val logoUrl: String? = null,
    @SerializedName("ListLogoUrl")
    @Expose
    val logoUrlList: String? = null,
    @SerializedName("WalletType")
    @Expose
    val type: WalletCardType = WalletCardType.other,
    @SerializedName("IdWalletCard")
    @Expose
    override var id: Int,
    @SerializedName("Name")
    @Expose
    override var name: String
) : IBasicItem, Serializable {

    /**
     * The list image that IBasicItem requires comes from the list logo URL, not from logoUrl.
     */
    override val image: ImageData
        get() = NonTintedImageData(null, logoUrlList, false)

    override val value: String?
        get() = null

    val artImage: ImageData
        get() = NonTintedImageData(null, artworkUrl, false)

    val logoImage: ImageData
        get() = NonTintedImageData(null, logoUrl, false)

    /**
     * Only gopass and multisport have their own card art; every other type falls back to the app
     * logo.
     */
    val previewImage: ImageData
        get() = when (type) {
            WalletCardType.gopass -> NonTintedImageData(R.drawable.cardart_gopass, null, false)
            WalletCardType.multisport -> NonTintedImageData(R.drawable.cardart_multisport, null, false)
            else -> NonTintedImageData(R.drawable.logo, null, false)
        }
}
