/*
 * Renders the played-games list, where each PlayedGamesViewModel.ViewType entry selects its own
 * row layout through its type constant. onCreateViewHolder maps that constant to a view holder,
 * and onBindViewHolder casts the entry to the matching subclass to fill it in. Taps on year-picker
 * rows, game rows and the segmented selector are all reported to clickListener with the tapped
 * entry itself. Any other type gets an empty row that is neither bound nor clickable.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvFormSegmentedItemBinding
import cz.seltevex.teetime.databinding.RvPlayedgameItemBinding
import cz.seltevex.teetime.model.PlayedGame
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.SegmenterViewHolder
import cz.seltevex.teetime.ui.golfer.viewmodel.PlayedGamesViewModel
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.LinkItem

class PlayedGamesAdapter(
    val clickListener: ClickListener<PlayedGamesViewModel.ViewType>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the rows currently shown; replace it only through setData so that the RecyclerView is
     * told to refresh.
     */
    var items: ArrayList<PlayedGamesViewModel.ViewType> = arrayListOf()

    fun setData(items: List<PlayedGamesViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        // A full refresh is used because the new list is not diffed against the old one.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PlayedGamesViewModel.ViewType.TYPE_YEAR_PICKER) {
            val binding = RvFormRadioItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            // listen supplies the adapter position at tap time, and that entry is looked up in
            // items, so a year-picker tap forwards the yearPicker entry itself.
            FormAdapter.RadioViewHolder(binding).listen { pos, _ ->
                clickListener.onClick(items[pos])
            }
        } else if (viewType == PlayedGamesViewModel.ViewType.TYPE_SEGMENTER) {
            val binding = RvFormSegmentedItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            SegmenterViewHolder(binding)
        } else if (viewType == PlayedGamesViewModel.ViewType.TYPE_GAME) {
            val binding = RvPlayedgameItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            PlayedGameViewHolder(binding).listen { pos, _ ->
                clickListener.onClick(items[pos])
            }
        } else {
            // Any unrecognised type falls back to an empty row, so an unknown constant still
            // yields a valid holder.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.rv_empty_item, parent, false)
            EmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is FormAdapter.RadioViewHolder -> {
                // A radio holder shows the year as its label only for a yearPicker entry; other
                // entries leave it unbound.
                when (item) {
                    is PlayedGamesViewModel.ViewType.yearPicker -> {
                        holder.bind(LinkItem(item.year.toString()))
                    }
                    else -> {}
                }
            }
            is PlayedGameViewHolder -> {
                // The cast relies on TYPE_GAME being reported only by game entries; any other
                // entry with that type throws ClassCastException here.
                holder.bind((item as PlayedGamesViewModel.ViewType.game).game)
            }
            is SegmenterViewHolder -> {
                holder.bind(
                    (item as PlayedGamesViewModel.ViewType.typeSelector).item,
                    object : ClickListener<FormItem> {
                        override fun onClick(value: FormItem) {
                            // The FormItem passed to the callback is ignored; the typeSelector
                            // entry is forwarded instead, so the listener must read the chosen
                            // segment from that entry.
                            clickListener.onClick(item)
                        }
                    })
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class PlayedGameViewHolder(val binding: RvPlayedgameItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PlayedGame) {
            binding.model = data
            // Running the pending bindings right away fills the recycled row during this bind call
            // instead of on the next frame, so stale data from the previous game does not flash.
            binding.executePendingBindings()
        }
    }
}
