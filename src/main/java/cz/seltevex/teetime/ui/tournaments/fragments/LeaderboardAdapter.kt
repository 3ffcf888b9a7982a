/*
 * Shows leaderboard rows in a RecyclerView with one data-bound row layout. setData fills the
 * adapter's own list, and each holder binds its row to the layout's model variable.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvLeaderboardItemBinding
import cz.seltevex.teetime.model.LeaderboardRow

class LeaderboardAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: ArrayList<LeaderboardRow> = ArrayList()

    /**
     * Replaces rather than appends. The rows are copied into this adapter's list, so later changes
     * to the caller's list object don't reach it until setData is called again.
     */
    fun setData(items: List<LeaderboardRow>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvLeaderboardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LeaderboardRowViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = items[position]
        if (holder is LeaderboardRowViewHolder) {
            holder.bind(row)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class LeaderboardRowViewHolder(val binding: RvLeaderboardItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LeaderboardRow) {
            binding.model = item
            // Applies the new model right away rather than on the next frame, so a recycled row is
            // measured and drawn with its current data.
            binding.executePendingBindings()
        }
    }
}
