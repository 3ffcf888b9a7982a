/*
 * Lists tournament results in a RecyclerView and passes a tapped row's TournamentResult to the
 * click listener. setData swaps the whole list, and each holder shows its item through data
 * binding.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cz.seltevex.teetime.databinding.RvTournamentResultItemBinding
import cz.seltevex.teetime.model.TournamentResult
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen

class ResultsAdapter(val clickListener: ClickListener<TournamentResult>, val context: Context) :
    RecyclerView.Adapter<ViewHolder>() {

    var items = arrayListOf<TournamentResult>()

    /**
     * Copies the elements into the adapter's own list and redraws every row, since no per-item
     * change is computed.
     */
    fun setData(items: List<TournamentResult>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, listType: Int): ViewHolder {
        val binding = RvTournamentResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The item is looked up by position at tap time, so it follows the list after any later
        // setData.
        return TournamentResultViewHolder(binding).listen { position, itemViewType ->
            clickListener.onClick(items.get(position))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val result = items[position]

        if (holder is TournamentResultViewHolder) {
            holder.bind(result)
        }
    }

    override fun getItemCount() = items.size


    class TournamentResultViewHolder(val binding: RvTournamentResultItemBinding) :
        ViewHolder(binding.root) {
        fun bind(item: TournamentResult) {
            binding.model = item
            // Binds at once so a recycled row shows its new result in this layout pass.
            binding.executePendingBindings()
        }
    }
}
