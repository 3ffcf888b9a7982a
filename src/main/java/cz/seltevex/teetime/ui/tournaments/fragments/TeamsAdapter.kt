/*
 * Lists tournament teams as clickable radio-style form rows. setData replaces the whole backing
 * list. Each row binds the team name as its label with an empty value. A click maps the row
 * position back to its team and passes that team to clickListener.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.model.TournamentTeam
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.LabelValueItem

class TeamsAdapter(val clickListener: ClickListener<TournamentTeam>, val context : Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<TournamentTeam>()

    /**
     * Copies into the adapter's own list, so later changes to the caller's list are not seen until
     * setData runs again; the whole list is redrawn.
     */
    fun setData(items: List<TournamentTeam>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // create a new view

        val binding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The position is resolved at click time, so it indexes whatever list setData last stored.
        return FormAdapter.RadioViewHolder(binding).listen { pos, _ -> clickListener.onClick(items[pos]) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val team = items[position]

        // onCreateViewHolder only ever creates RadioViewHolder, so this check always passes for
        // holders made here.
        if (holder is FormAdapter.RadioViewHolder) {
            holder.bind(
                LabelValueItem(team.name, "", clickable = true)
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
