/*
 * Binds one golfer to its data-bound row layout, so a RecyclerView row shows that golfer's model.
 */
package cz.seltevex.teetime.ui.user

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.databinding.RvGolferItemBinding
import cz.seltevex.teetime.model.IGolfer

class GolferViewHolder(
    val binding: RvGolferItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Setting the model and then running pending bindings at once updates the views in this call,
     * before the row is laid out.
     */
    fun bind(item: IGolfer) {
        binding.model = item
        binding.executePendingBindings()
    }
}
