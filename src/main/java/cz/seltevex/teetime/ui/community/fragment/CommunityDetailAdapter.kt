/*
 * Turns a list of community detail view types into RecyclerView rows. setData replaces the backing
 * list and redraws every row. getItemViewType reports each item's type code, onCreateViewHolder
 * picks a holder for that code, and onBindViewHolder fills the holder from the item at that
 * position. Radio, member and invitation rows pass taps to the click listener with the tapped item
 * and then redraw that row. Header and action-header codes share one holder, invitations reuse the
 * radio layout, and any other code gets an empty row.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvGolferItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter.ButtonViewHolder
import cz.seltevex.teetime.ui.FormAdapter.HeaderViewHolder
import cz.seltevex.teetime.ui.FormAdapter.RadioViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.community.viewmodel.CommunityDetailViewModel
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.user.GolferViewHolder
import cz.seltevex.teetime.utils.shortDate
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem

class CommunityDetailAdapter(
    val viewModel: CommunityDetailViewModel,
    val clickListener: ClickListener<CommunityDetailViewModel.ViewType>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list that setData changes in place; tap handlers look up items here by adapter
     * position, so it must match what the RecyclerView shows.
     */
    var items: ArrayList<CommunityDetailViewModel.ViewType> = arrayListOf()

    /**
     * Copies the given elements into the adapter's own list. An empty list clears every row. With
     * no diffing, notifyDataSetChanged rebinds every visible row on each call.
     */
    fun setData(items: List<CommunityDetailViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The item's type code comes back to onCreateViewHolder as viewType, so each row gets the
        // layout for its item kind.
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            CommunityDetailViewModel.ViewType.TYPE_BUTTON -> {
                val binding = RvFormButtonItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ButtonViewHolder(binding)
            }
            CommunityDetailViewModel.ViewType.TYPE_RADIO -> {
                val binding = RvFormRadioItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The handler reads items[pos] when the tap happens, not when the holder is made,
                // so a recycled holder reports its current item; notifyItemChanged then rebinds
                // only that row.
                return RadioViewHolder(binding).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                    notifyItemChanged(pos)
                }
            }
            CommunityDetailViewModel.ViewType.TYPE_MEMBER -> {
                val binding = RvGolferItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return GolferViewHolder(binding).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                    notifyItemChanged(pos)
                }
            }
            // Invitation rows use the same radio layout and holder as TYPE_RADIO; onBindViewHolder
            // tells them apart by the item's class.
            CommunityDetailViewModel.ViewType.TYPE_INVITATION -> {
                val binding = RvFormRadioItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return RadioViewHolder(binding).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                    notifyItemChanged(pos)
                }
            }
            // Both header codes share one holder; in onBindViewHolder the item's class decides
            // whether action fields are filled.
            CommunityDetailViewModel.ViewType.TYPE_HEADER_ACTION, CommunityDetailViewModel.ViewType.TYPE_HEADER -> {
                val binding = RvFormHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return HeaderViewHolder(binding)

            }
            else -> {
                // Fallback for unknown codes. onBindViewHolder has no branch for this holder, so
                // the row is never bound.
                return EmptyViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder kind and item class are checked separately. A pair that does not match falls to
        // an empty else branch and binds nothing.
        val type = items[position]
        when (holder) {
            is HeaderViewHolder -> {
                when (type) {
                    is CommunityDetailViewModel.ViewType.HeaderActionViewType -> {
                        // Action headers pass the action and its icon; plain headers below pass
                        // only the header text.
                        holder.bind(
                            HeaderItem(
                                header = type.header,
                                action1 = type.action1,
                                action1Icon = type.action1Icon
                            )
                        )
                    }
                    is CommunityDetailViewModel.ViewType.HeaderViewType -> {
                        holder.bind(HeaderItem(header = type.header))
                    }
                    else -> {}

                }
            }
            is GolferViewHolder -> {
                when (type) {
                    is CommunityDetailViewModel.ViewType.MemberViewType -> {
                        holder.bind(type.value)
                    }
                    else -> {}
                }
            }
            is RadioViewHolder -> {
                when (type) {
                    is CommunityDetailViewModel.ViewType.InvitationViewType -> {
                        // Inside run, golfer, createdAt and image resolve on the invitation value.
                        // If createdAt is null, the second line is null, so no date is given.
                        type.value.run {
                            holder.bind(
                                LabelValueItem(
                                    label = golfer,
                                    value = "",
                                    secondLine = createdAt?.shortDate(),
                                    img = image,
                                    clickable = true
                                )
                            )
                        }
                    }
                    is CommunityDetailViewModel.ViewType.TournamentViewType -> {
                        // Tournament rows bind through the radio holder too, but they set value to
                        // null where invitations set an empty string, and they leave out
                        // secondLine.
                        holder.bind(
                            LabelValueItem(
                                label = type.value.name,
                                value = null,
                                img = type.value.image,
                                clickable = true
                            )
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Counts the backing list, so it changes only through setData.
     */
    override fun getItemCount() = items.size
}
