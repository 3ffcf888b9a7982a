/*
 * Lists community golfers as selectable rows for a tournament's registrations. A row is marked
 * selected when its golfer id is in the view model's nowRegistered set, read at bind time. Taps
 * pass the golfer at the tapped position to clickListener. setData replaces the whole list and
 * redraws every row.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvGolferSelectableItemBinding
import cz.seltevex.teetime.model.CommunityGolfer
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentRegistrationsViewModel
import cz.seltevex.teetime.ui.listen

class RegistrationsAdapter(val clickListener: ClickListener<CommunityGolfer>, val context: Context,
    val viewModel: CommunityTournamentRegistrationsViewModel)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's own list; setData clears and refills it rather than keeping the caller's list.
     */
    var items: ArrayList<CommunityGolfer> = arrayListOf()


    fun setData(items: List<CommunityGolfer>) {
        this.items.clear()
        this.items.addAll(items)
        // No diffing is done, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvGolferSelectableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The golfer is looked up by position when the tap happens, so it reflects the current
        // list.
        return GolferSelectableViewHolder(binding).listen { pos, _ ->
            clickListener.onClick(items[pos])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when(holder) {
            is GolferSelectableViewHolder -> {
                // The selected flag is read only here, so a row shows nowRegistered as it was at
                // its last bind.
                holder.bind(item, viewModel.nowRegistered.value.contains(item.id))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class GolferSelectableViewHolder(val binding: RvGolferSelectableItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        /**
         * Takes a Golfer, which the CommunityGolfer items are passed as. executePendingBindings
         * applies the values at once, so a recycled row does not briefly show the previous golfer.
         */
        fun bind(item: Golfer, selected: Boolean) {
            binding.model = item
            binding.selected = selected
            binding.executePendingBindings()
        }
    }


}
