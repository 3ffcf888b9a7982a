/*
 * Holds one row that shows a single line of summary text, set on its binding and applied
 * immediately.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.databinding.RvResSummaryItemBinding

class ReservationSummaryViewHolder(val binding: RvResSummaryItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(item: String) {
        binding.text = item
        binding.executePendingBindings()
    }
}
