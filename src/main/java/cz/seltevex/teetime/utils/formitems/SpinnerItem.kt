/*
 * Spinner form row offering a fixed list of strings; the placeholder doubles as its title, and
 * text is stored separately.
 */
package cz.seltevex.teetime.utils.formitems

import cz.seltevex.teetime.ui.ImageData

class SpinnerItem(val text: String?, val items: List<String>, val placeholder: String) : FormItem {
    override val title = placeholder

    override val type = FormItem.TYPE_SPINNER

    override val description: String? = null

    override val image: ImageData? = null

    override fun showAction() = false

    override fun noData() = false
}
