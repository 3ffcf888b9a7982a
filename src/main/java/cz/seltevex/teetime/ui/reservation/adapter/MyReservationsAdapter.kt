/*
 * Shows reservation headers and reservation rows in a RecyclerView, choosing a layout for each
 * item from its ViewType type code. setData replaces the whole list and redraws it.
 * onCreateViewHolder builds the holder and attaches a click handler that looks up the item at the
 * clicked position and passes it to clickListener. onBindViewHolder casts the item to the matching
 * ViewType subclass and hands its payload to the holder.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvMyresHeaderItemBinding
import cz.seltevex.teetime.databinding.RvMyresItemBinding
import cz.seltevex.teetime.model.ReservationItem
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.reservation.viewmodel.MyReservationsViewModel.ViewType
import cz.seltevex.teetime.ui.reservation.viewmodel.ReservationHeader

class MyReservationsAdapter(
    val context: Context,
    val clickListener: ClickListener<ViewType>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by every callback; setData refills this same list instead of assigning a
     * new one.
     */
    var items: ArrayList<ViewType> = ArrayList()

    /**
     * Copies the given list, so later changes to the caller's list don't appear until setData is
     * called again; notifyDataSetChanged redraws every row without diffing.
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
        // Type codes other than TYPE_HEADER and TYPE_RES fall through to an empty placeholder row
        // that has no click handling and is never bound.
        if (viewType == ViewType.TYPE_HEADER) {
            val binding: RvMyresHeaderItemBinding = RvMyresHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            // The item is read when the click happens, not when the row is bound, so the click
            // reports whatever items holds at that position after any later setData.
            return ReservationHeaderViewHolder(binding).listen { pos, _ ->
                clickListener.onClick(
                    items[pos]
                )
            }
        } else if (viewType == ViewType.TYPE_RES) {
            val binding: RvMyresItemBinding = RvMyresItemBinding.inflate(
                LayoutInflater.from(parent.context), parent,
                false
            )
            return ReservationItemViewHolder(binding).listen { pos, type ->
                clickListener.onClick(
                    items[pos]
                )
            }
        } else {
            return EmptyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The holder class decides the cast, so an item whose type code leads to a given holder
        // must be the matching ViewType subclass, or the cast throws ClassCastException.
        if (holder is ReservationItemViewHolder) {
            holder.bind((item as ViewType.reservation).item)
        } else if (holder is ReservationHeaderViewHolder) {
            holder.bind((item as ViewType.reservationHeader).item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ReservationItemViewHolder(val binding: RvMyresItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReservationItem) {
            binding.model = item
            // Only clickable when there is something to do with the reservation
            binding.root.isEnabled = item.canShowDetail || item.canDelete
            binding.executePendingBindings()
        }
    }

    inner class ReservationHeaderViewHolder(val binding: RvMyresHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ReservationHeader) {
            binding.model = item
            // A header row is enabled when its reservation is in the future or can be deleted.
            binding.root.isEnabled =
                item.reservvation.isFuture() || item.reservvation.canDelete
            binding.executePendingBindings()
        }
    }
}
