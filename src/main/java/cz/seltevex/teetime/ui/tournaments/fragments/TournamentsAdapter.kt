/*
 * Feeds a RecyclerView with tournament rows. setData replaces the list and rebinds every row. Each
 * row's binding gets the tournament and a favorite flag from TournamentFilterProvider, and a tap
 * passes that row's tournament to clickListener.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.data.TournamentFilterProvider
import cz.seltevex.teetime.databinding.RvTournamentItemBinding
import cz.seltevex.teetime.model.Tournament
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen

class TournamentsAdapter(val clickListener: ClickListener<Tournament>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<Tournament>()


    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvTournamentItemBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
        // The lambda reads items when the row is tapped, not when the holder is created, so a
        // recycled holder reports the tournament now stored at its position.
        return TournamentViewHolder(binding).listen { pos, _ -> clickListener.onClick(items[pos]) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if(holder is TournamentViewHolder){
            holder.bind(item)
        }
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to the list passed in
     * do not reach the adapter.
     */
    fun setData(items: List<Tournament>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    inner class TournamentViewHolder(val binding: RvTournamentItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Tournament) {
            binding.model = item
            binding.favorite = TournamentFilterProvider.isFavorite(item.id)
            binding.executePendingBindings()
        }
    }
}
