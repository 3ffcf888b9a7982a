package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

/**
 * Carries arbitrary data under type 999, apart from the other row types.
 */
class WildcardItem(val data: Any) : FormItem {
    override val title: String? = null
    override val image: ImageData? = null

    override val type = 999

    override val description: String? = null

    override fun showAction() = false

    override fun noData() = false
}
