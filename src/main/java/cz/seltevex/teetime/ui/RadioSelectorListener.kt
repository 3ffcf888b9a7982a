/*
 * Receives the item the user picked before the picker dialog closes.
 */
package cz.seltevex.teetime.ui

import cz.seltevex.teetime.model.IBasicItem

interface RadioSelectorListener {
    fun onSelected(item: IBasicItem)
}
