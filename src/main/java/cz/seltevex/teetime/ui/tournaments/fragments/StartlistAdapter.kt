/*
 * Shows a tournament's start list in a RecyclerView, one data-bound row per TournamentFlight and a
 * single row type. setData swaps in a whole new list and redraws every row. Rows then bind their
 * flight in onBindViewHolder.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvTournamentStartlistItemBinding
import cz.seltevex.teetime.model.TournamentFlight

class StartlistAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<TournamentFlight>()

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not shown until setData is called again.
     */
    fun setData(items: List<TournamentFlight>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    class TournamentFlightViewHolder(val binding : RvTournamentStartlistItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TournamentFlight) {
            binding.model = item
            // Applies the binding at once, so a recycled row shows its new flight right away
            // instead of waiting for the next scheduled binding pass.
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvTournamentStartlistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TournamentFlightViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val flight = items[position]
        (holder as? TournamentFlightViewHolder)?.bind(flight)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
