/*
 * Lists tournament attachments as tappable rows, reusing the form's radio view holder and showing
 * each attachment as a link item with its name. A click reports the attachment at the clicked
 * position to the listener.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.model.TournamentAttachment
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.LinkItem

class TournamentAttachmentsAdapter(val clickListener: ClickListener<TournamentAttachment>,
                                   val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<TournamentAttachment>()

    fun setData(items: List<TournamentAttachment>) {
        // The list is replaced as a whole: clearing and refilling means later changes to the
        // caller's list don't reach the adapter.
        this.items.clear()
        this.items.addAll(items)

        // Redraws every row; no diffing is done.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FormAdapter.RadioViewHolder(binding).listen { position, _ ->
            clickListener.onClick(items[position])
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Only radio holders are ever created, so this check just guards the smart cast.
        if (holder is FormAdapter.RadioViewHolder) {
            val linkItem = LinkItem(item.name)
            holder.bind(linkItem)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
