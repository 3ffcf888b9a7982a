/*
 * Lists golfers that can be selected for a flight, grouped under section headers, in a
 * RecyclerView. The items come from setData as FlightPreselectionViewModel ViewType values, and
 * each type code picks a holder. Golfer rows report clicks with the item at the clicked position.
 * Header rows reuse FormAdapter's header holder and have no click handling. Binding dims and
 * disables unselected golfers when the item's fullfilled flag is set.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvGolferSelectableItemBinding
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.reservation.viewmodel.FlightPreselectionViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.HeaderItem

class PreselectionAdapter(
    val clickListener: ClickListener<ViewType>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<ViewType>()

    inner class GolferSelectableViewHolder(val binding: RvGolferSelectableItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        // Stores the golfer and its selected flag on the binding, then runs the pending bindings
        // so the row shows the new values at once instead of on the next frame.
        fun bind(item: Golfer, selected: Boolean) {
            binding.model = item
            binding.selected = selected
            binding.executePendingBindings()
        }

    }

    /**
     * Replaces the whole list and redraws every row without diffing.
     */
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ViewType.TYPE_GOLFER -> {
                var binding =
                    RvGolferSelectableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return GolferSelectableViewHolder(binding).listen { pos, type ->
                    clickListener.onClick(items[pos])
                }
            }
            // Header rows get no listener, so tapping them reports nothing to clickListener.
            ViewType.TYPE_HEADER -> {
                var binding =
                    RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return FormAdapter.HeaderViewHolder(binding)
            }
            else -> {
                return EmptyViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        if (holder is GolferSelectableViewHolder) {
            val golfer = item as ViewType.golfer
            holder.bind(golfer.golfer, golfer.selected)
            // Unselected golfers can't be picked once the flight is full
            holder.itemView.isEnabled = golfer.selected || !golfer.fullfilled
            holder.itemView.alpha = if (golfer.selected || !golfer.fullfilled) 1F else 0.5F
        } else if (holder is FormAdapter.HeaderViewHolder) {
            // The title is wrapped in a HeaderItem because FormAdapter.HeaderViewHolder binds that
            // type.
            holder.bind(HeaderItem((item as ViewType.header).title))
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
