/*
 * Renders one flight's live scorecard as a list of mixed rows: players, holes and subtotals, each
 * a ViewType subclass whose type value selects the layout. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all key off that same value, so each holder receives the matching subclass.
 * Only hole rows get a click handler, which passes the item to the click listener. Every row
 * layout has four fixed slots, so at most four players per row are shown.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvLivePlayerCellBinding
import cz.seltevex.teetime.databinding.RvLiveSubtotalCellBinding
import cz.seltevex.teetime.databinding.RvLivescoreCellBinding
import cz.seltevex.teetime.model.ScoringGolfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringFlightViewModel
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel

class LiveFlightAdapter(val clickListener: ClickListener<LiveScoringFlightViewModel.ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<LiveScoringFlightViewModel.ViewType> = ArrayList()

    fun setData(items: List<LiveScoringFlightViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == LiveScoringFlightViewModel.ViewType.TYPE_HOLE) {
            val binding = RvLivescoreCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The item is looked up in items when the click happens, using the position supplied
            // by listen. The listener therefore reports whatever item is currently at that
            // position.
            return HoleViewHolder(binding).listen { pos, type ->
                clickListener.onClick(items[pos])
            }
        }

        if (viewType == LiveScoringFlightViewModel.ViewType.TYPE_PLAYERS) {
            val binding = RvLivePlayerCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return PlayersViewHolder(binding)
        }

        if (viewType == LiveScoringFlightViewModel.ViewType.TYPE_SUBTOTAL) {
            val binding = RvLiveSubtotalCellBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SubtotalViewHolder(binding)
        }

        // Any unrecognised type gets an empty row, which onBindViewHolder leaves unbound.
        val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
        return EmptyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = items[position]
        // Each cast holds only while an item's type value matches its subclass, for example
        // TYPE_HOLE with ViewType.Hole. A mismatch throws ClassCastException.
        if (holder is HoleViewHolder) {
            holder.bind((type as LiveScoringFlightViewModel.ViewType.Hole).hole)
        } else if (holder is SubtotalViewHolder) {
            holder.bind(type as LiveScoringFlightViewModel.ViewType.Subtotal)
        } else if (holder is PlayersViewHolder) {
            holder.bind((type as LiveScoringFlightViewModel.ViewType.Players).players)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class HoleViewHolder(val binding: RvLivescoreCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LiveScoringHoleViewModel) {
            binding.viewModel = item
            // Slot i is filled only when result i exists, and its editable flag is read from
            // players[i], so players must be at least as long as playerResults. With three
            // results, slots 1 to 3 are set and slot 4 is not touched.
            if (item.playerResults.size > 0) {
                binding.is1Editable = item.players[0].editable
                binding.result1 = item.playerResults[0]
            }
            if (item.playerResults.size > 1) {
                binding.is2Editable = item.players[1].editable
                binding.result2 = item.playerResults[1]
            }
            if (item.playerResults.size > 2) {
                binding.is3Editable = item.players[2].editable
                binding.result3 = item.playerResults[2]
            }
            if (item.playerResults.size > 3) {
                binding.is4Editable = item.players[3].editable
                binding.result4 = item.playerResults[3]
            }

            binding.executePendingBindings()
        }
    }

    inner class PlayersViewHolder(val binding: RvLivePlayerCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: List<ScoringGolfer>) {
            // This uses the same four-slot scheme as the hole row. A list of two golfers sets
            // golfer1 and golfer2 only.
            if (item.size > 0) {
                binding.golfer1 = item[0]
            }
            if (item.size > 1) {
                binding.golfer2 = item[1]
            }
            if (item.size > 2) {
                binding.golfer3 = item[2]
            }
            if (item.size > 3) {
                binding.golfer4 = item[3]
            }
            binding.executePendingBindings()
        }
    }

    inner class SubtotalViewHolder(val binding: RvLiveSubtotalCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: LiveScoringFlightViewModel.ViewType.Subtotal) {
            binding.name = item.name
            // The values are matched to slots by index, in the same order as the player and hole
            // rows. A list of four values fills result1 through result4.
            if (item.values.size > 0) {
                binding.result1 = item.values[0]
            }
            if (item.values.size > 1) {
                binding.result2 = item.values[1]
            }
            if (item.values.size > 2) {
                binding.result3 = item.values[2]
            }
            if (item.values.size > 3) {
                binding.result4 = item.values[3]
            }
            binding.executePendingBindings()


            binding.executePendingBindings()
        }
    }
}
