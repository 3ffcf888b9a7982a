/*
 * Shows IBasicItem rows for the radio picker and reports a tapped row to the ClickListener given
 * at construction. Each holder's tap handler looks the item up by position in items when the tap
 * happens, so it sees the list as it is then.
 */
package cz.seltevex.teetime.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvRadioSelectorItemBinding
import cz.seltevex.teetime.model.IBasicItem

class RadioSelectorAdapter(val clickListener: ClickListener<IBasicItem>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<IBasicItem> = ArrayList()

    override fun getItemCount() = items.size

    /**
     * Copies the entries into the adapter's own list and redraws every row, so later changes to
     * the passed list show only after another setData call.
     */
    fun setData(items: List<IBasicItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvRadioSelectorItemBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return RadioViewHolder(binding).listen { position, _ ->
            return@listen clickListener.onClick(items[position])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is RadioViewHolder) {
            holder.bind(item)
        }
    }

    inner class RadioViewHolder(val binding: RvRadioSelectorItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IBasicItem) {
            binding.model = item
            binding.executePendingBindings()
        }
    }
}
