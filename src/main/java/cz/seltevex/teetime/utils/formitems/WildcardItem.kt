package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

/**
 * Carries arbitrary data under TYPE_WILDCARD, apart from the other row types.
 */
class WildcardItem(val data: Any) : FormItem {
    override val title: String? = null
    override val image: ImageData? = null

    override val type = FormItem.TYPE_WILDCARD

    override val description: String? = null

    override fun showAction() = false

    override fun noData() = false
}
