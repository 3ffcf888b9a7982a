/*
 * Holds a RecyclerView row for a checkbox form item; bind sets the model and applies the binding
 * at once, so the row is correct before it is drawn.
 */
package cz.seltevex.teetime.ui

import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvFormCheckboxItemBinding
import cz.seltevex.teetime.utils.formitems.CheckBoxItem

internal class CheckboxViewHolder(val binding: RvFormCheckboxItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: CheckBoxItem) {
        binding.model = item
        binding.executePendingBindings()
    }
}
