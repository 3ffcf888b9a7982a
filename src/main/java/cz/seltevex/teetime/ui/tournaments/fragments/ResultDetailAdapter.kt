/*
 * Shows a tournament result detail as a RecyclerView list of ViewType items, where each item's
 * type picks a button, label-value, text, scorecard or fallback empty row. setData replaces the
 * whole list, and getItemViewType, onCreateViewHolder and onBindViewHolder all read the same items
 * list by position. Button rows pass the clicked item back through the supplied clickListener. The
 * scorecard row keeps the selected round and nine in its holder and recomputes the hole list and
 * totals whenever either radio group changes.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvScorecardItemBinding
import cz.seltevex.teetime.databinding.RvTextItemBinding
import cz.seltevex.teetime.model.TournamentRound
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter.ButtonViewHolder
import cz.seltevex.teetime.ui.FormAdapter.LabelValueViewHolder
import cz.seltevex.teetime.ui.FormAdapter.TextViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.tournaments.viewmodels.ResultDetailViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.ButtonItem

class ResultDetailAdapter(
    val clickListener: ClickListener<ViewType>,
    val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter; setData clears and refills it instead of keeping the caller's list.
     */
    var items = ArrayList<ViewType>()
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        // The whole list is redrawn on every call, since no item-level diff is computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ViewType.TYPE_BUTTON) {
            val binding = RvFormButtonItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            // The click is resolved by adapter position at click time, so it reports whichever
            // item currently sits in that row.
            return ButtonViewHolder(binding).listen { pos, _ ->
                clickListener.onClick(items[pos])
            }
        } else if (viewType == ViewType.TYPE_LABEL_VALUE) {
            val binding = RvLabelValueItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return LabelValueViewHolder(binding)
        } else if (viewType == ViewType.TYPE_LABEL) {
            val binding = RvTextItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return TextViewHolder(binding)
        } else if (viewType == ViewType.TYPE_SCORECARD) {
            val binding = RvScorecardItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

            return ScorecardViewHolder(binding)
        }

        // Any type not matched above gets a blank row, inflated with the adapter's own context
        // rather than the parent's.
        return EmptyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
        )

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = items[position]
        if (holder is ButtonViewHolder) {
            // Button items must carry a non-null title, or the !! throws here.
            holder.bind(
                ButtonItem(item.title!!),
                object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(item)
                    }

                })
        } else if (holder is LabelValueViewHolder) {
            if (item is ViewType.infoRow) {
                holder.bind(
                    item.label,
                    item.value!!
                )
            }
        } else if (holder is TextViewHolder) {
            if (item is ViewType.label) {
                holder.bind(item.label)
            }
        } else if (holder is ScorecardViewHolder) {
            holder.bind(
                (item as ViewType.scorecard).rounds
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ScorecardViewHolder(val binding: RvScorecardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The round currently on screen; bind defaults it to the last entry of rounds.
         */
        lateinit var round: TournamentRound
        lateinit var rounds: List<TournamentRound>
        fun bind(item: List<TournamentRound>) {
            rounds = item
            // last() throws on an empty list, so a scorecard item needs at least one round.
            round = item.last()
            // Listeners are attached before the check() calls below so that the initial selection
            // also runs setupScores.
            binding.roundSelector.setOnCheckedChangeListener { group, checkedId ->
                when (checkedId) {
                    // The four buttons map to indices 0 to 3, so tapping one beyond the round
                    // count would index past the list.
                    R.id.round1Button -> round = rounds[0]
                    R.id.round2Button -> round = rounds[1]
                    R.id.round3Button -> round = rounds[2]
                    R.id.round4Button -> round = rounds[3]
                }
                setupScores(this)
                binding.executePendingBindings()
            }
            binding.nineSelector.setOnCheckedChangeListener { radioGroup, i ->
                when (i) {
                    R.id.first9Button -> binding.nine = 1
                    R.id.second9Button -> binding.nine = 2
                }
                setupScores(this)
                binding.executePendingBindings()
            }
            binding.rounds = item.size
            // Preselects the button for the last round, for example round2Button when there are
            // two rounds; with more than four rounds no button is checked.
            if (rounds.indexOf(round) == 0)
                binding.roundSelector.check(R.id.round1Button)
            else if (rounds.indexOf(round) == 1)
                binding.roundSelector.check(R.id.round2Button)
            else if (rounds.indexOf(round) == 2)
                binding.roundSelector.check(R.id.round3Button)
            else if (rounds.indexOf(round) == 3)
                binding.roundSelector.check(R.id.round4Button)
            binding.nineSelector.check(R.id.first9Button)
            // check() does not fire the listener when a recycled holder already had first9Button
            // checked, so nine is set and scores computed explicitly here.
            binding.nine = 1
            setupScores(this)

            binding.executePendingBindings()
        }


        // Shows the holes of the selected nine and fills the round totals and the nine's subtotals.
        private fun setupScores(holder: ResultDetailAdapter.ScorecardViewHolder) {
            // Nine 1 takes scores 0 to 8 and nine 2 takes 9 to 17, so an 18-entry round splits
            // into holes 1–9 and 10–18; missing scores give an empty list.
            if (holder.binding.nine == 1) {
                holder.binding.holeData = holder.round.scores?.take(9) ?: listOf()
            } else if (holder.binding.nine == 2) {
                holder.binding.holeData = holder.round.scores?.drop(9)?.take(9) ?: listOf()
            }
            // Totals cover the whole round, while the subtotals below cover only the shown nine.
            // The personal par adds playingHcp to each hole's par, so a par 4 with a handicap of 1
            // counts as 5.
            holder.binding.myParTotal = holder.round.scores?.sumBy { it.par + it.playingHcp }
            holder.binding.parTotal = holder.round.scores?.sumBy { it.par }
            holder.binding.stableTotal = holder.round.scores?.sumBy { it.stableford }
            holder.binding.strokesTotal = holder.round.scores?.sumBy { it.score }.toString()

            // For a 9-hole round, the second nine is empty and every subtotal sums to 0.
            holder.binding.myParSubTotal = holder.binding.holeData?.sumBy { it.par + it.playingHcp }
            holder.binding.parSubTotal = holder.binding.holeData?.sumBy { it.par }
            holder.binding.stableSubTotal = holder.binding.holeData?.sumBy { it.stableford }
            holder.binding.strokesSubTotal = holder.binding.holeData?.sumBy { it.score }.toString()
        }

    }
}
