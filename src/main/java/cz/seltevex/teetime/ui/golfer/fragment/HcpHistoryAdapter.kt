/*
 * Adapter that shows a golfer's handicap history records between a header and a footer. Position 0
 * is the header with the golfer's profile, positions 1 to n are the records, and n+1 is the
 * footer. Both the header and the footer receive the intl flag. setData replaces the records and
 * the golfer and redraws everything. Tapping a record row toggles its expanded value, while
 * tapping its action view passes the record to clickListener.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvHcpHistoryFooterBinding
import cz.seltevex.teetime.databinding.RvHcpHistoryHeaderBinding
import cz.seltevex.teetime.databinding.RvHcpHistoryItemBinding
import cz.seltevex.teetime.model.HcpHistoryRecord
import cz.seltevex.teetime.model.Profile
import cz.seltevex.teetime.ui.ClickListener

class HcpHistoryAdapter(
    val context: Context,
    val clickListener: ClickListener<HcpHistoryRecord>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 2
    }

    var items: ArrayList<HcpHistoryRecord> = arrayListOf()
    var golfer: Profile? = null

    /**
     * Changing this alone notifies nothing, so rows show the new value only when they are next
     * bound.
     */
    var intl: Boolean = false

    /**
     * Records are copied into the adapter's own list, so later changes to the caller's list are
     * not seen until setData runs again.
     */
    fun setData(items: List<HcpHistoryRecord>, golfer: Profile?) {
        this.golfer = golfer
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * supports header and footer
     */
    override fun getItemViewType(position: Int): Int {
        // With 3 records, getLastPosition() + 1 is 4, so position 0 is the header, 4 is the
        // footer, and 1 to 3 are items.
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            getLastPosition() + 1 -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_ITEM
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                // header
                val binding = RvHcpHistoryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HcpRecordHeaderViewHolder(binding)
            }
            VIEW_TYPE_FOOTER -> {
                // footer
                val binding = RvHcpHistoryFooterBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HcpRecordFooterViewHolder(binding)
            }
            else -> {
                // item
                val binding = RvHcpHistoryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                HcpRecordViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The view type is worked out again from the position, which keeps binding consistent with
        // the layout that was created.
        val itemType = getItemViewType(position)

        when (itemType) {
            VIEW_TYPE_HEADER -> {
                // header
                golfer?.let {
                    if (holder is HcpRecordHeaderViewHolder)
                        holder.bind(it, intl)
                }
            }
            VIEW_TYPE_FOOTER -> {
                // footer
                if (holder is HcpRecordFooterViewHolder)
                    holder.bind(intl)
            }
            else -> {
                // item
                val record = items[position - 1]

                if (holder is HcpRecordViewHolder) {
                    holder.bind(record)
                }
            }
        }
    }

    /**
     * Returns the record count, which is also the position of the last record row because the
     * header shifts every record by one.
     */
    fun getLastPosition(): Int {
        return items.size
    }

    override fun getItemCount(): Int {
        // An empty history shows nothing at all, not even the header or footer; otherwise the
        // count is n records plus 2.
        return if (items.isEmpty()) 0 else items.size + 2
    }


    inner class HcpRecordHeaderViewHolder(val binding: RvHcpHistoryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Profile, intl: Boolean) {
            binding.name = item.fullNameReversed
            binding.hcp = item.hcp
            binding.club = item.clubName
            binding.memberNumber = item.memberNumber
            binding.intl = intl
            binding.executePendingBindings()
        }
    }


    inner class HcpRecordFooterViewHolder(val binding: RvHcpHistoryFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(intl: Boolean) {
            binding.intl = intl
            binding.executePendingBindings()
        }
    }

    inner class HcpRecordViewHolder(val binding: RvHcpHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HcpHistoryRecord) {
            binding.model = item
            // Listeners are set again on every bind, so a recycled row always acts on the record
            // it currently shows.
            binding.root.setOnClickListener {
                // The non-null assertion throws if expanded holds null; otherwise the value flips,
                // for example from false to true.
                item.expanded.value = !item.expanded.value!!
                notifyDataSetChanged()
            }
            binding.actionView.setOnClickListener {
                clickListener.onClick(item)
            }
            binding.executePendingBindings()
        }
    }
}
