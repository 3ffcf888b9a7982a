/*
 * Shows tournament registrations as golfer rows in a RecyclerView. setData replaces the backing
 * list and redraws every row, each row is created as a GolferViewHolder, and a tap passes the
 * registration at the tapped position to the click listener.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.databinding.RvGolferItemBinding
import cz.seltevex.teetime.services.internet.dto.TournamentRegistration
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.user.GolferViewHolder

class RegistrationsAdapter(val clickListener: ClickListener<TournamentRegistration>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = arrayListOf<TournamentRegistration>()

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * show only after the next call.
     */
    fun setData(items: List<TournamentRegistration>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvGolferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = GolferViewHolder(binding)

        // The registration is looked up in items when the tap happens, so it follows the latest
        // setData.
        return holder.listen { pos, _ ->
            items.let {
                clickListener.onClick(it[pos])
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val registration = items[position]
        when (holder) {
            is GolferViewHolder -> holder.bind(registration)
            else -> {}
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
