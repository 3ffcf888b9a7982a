/*
 * Text-entry form row whose text lives in a MutableLiveData that other code can observe and
 * update; title, description and image stay null.
 */
package cz.seltevex.teetime.utils.formitems

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.ui.ImageData

class TextInputItem(
    val text: MutableLiveData<String?>,
    val placeholder: String?,
    val secured: Boolean,
    val inputType: Int
) : FormItem {
    override val title: String? = null
    override val description: String? = null
    override val image: ImageData? = null
    override val type = FormItem.TYPE_TEXT_ENTRY

    override fun showAction() = false

    override fun noData() = false
}
