/*
 * Base for purchasable game add-ons shown as IBasicItem, deriving the displayed value from price
 * and currency and the image from an icon URL.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.formatted

abstract class GameAddon : IBasicItem {
    open var iconUrl: String? = null
    override var id = 0;
    override var name: String = ""
    var currency: String? = null
    open var mustPrepay = false
    open var price = 0.0
    override val value: String?
        get() = price.formatted(currency)
    override val image: ImageData?
        get() {
            // A null or empty URL yields no image.
            if (iconUrl.isNullOrEmpty()) {
                return null
            }
            return ImageData(url = iconUrl)
        }
    var playerPosition = -1
}
