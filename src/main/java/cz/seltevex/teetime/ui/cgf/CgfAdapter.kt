package cz.seltevex.teetime.ui.cgf

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvClubItemBinding
import cz.seltevex.teetime.model.CgfCardClub
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen

/**
 * There is an [ArrayList] [items] to store data
 * There is [ClubViewHolder] holder which have an access to our viewBinding
 *
 */
class CgfAdapter(val clickListener: ClickListener<CgfCardClub>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds its own copy of the list; setData replaces the contents in place, so later changes to
     * the caller's list do not reach the adapter.
     */
    var items = arrayListOf<CgfCardClub>()

    /**
     * To set data in [items]
     */
    fun setData(items: List<CgfCardClub>) {
        this.items.clear()
        this.items.addAll(items)
        // Every row is rebound after each replacement, because no per-item changes are computed.
        notifyDataSetChanged()
    }

    /**
     * This function create [ClubViewHolder] using [LayoutInflater].
     * Then add onClickListener
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvClubItemBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false
        )
        // The click handler looks items up at click time, so a click after setData reports the
        // club now at that position.
        return ClubViewHolder(binding)
            .listen { position, _ ->
                clickListener.onClick(items[position])
            }
    }

    /**
     * This function bind item to [ClubViewHolder]
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ClubViewHolder rows are bound; any other holder type is left unbound.
        val club = items[position]
        when (holder) {
            is ClubViewHolder -> holder.bind(club)

        }
    }

    /**
     * @return size of [items]
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * [binding] is used to set the model and refresh the bindings
     */
    inner class ClubViewHolder(val binding: RvClubItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CgfCardClub) {
            binding.setModel(item)
            // Binding now instead of on the next frame keeps a recycled row from briefly showing
            // the previous club.
            binding.executePendingBindings()
        }
    }

}
