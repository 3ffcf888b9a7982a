/*
 * Shows a mixed list of communities, invitations and headers in a RecyclerView, where each row is
 * a CommunitiesViewModel.ViewType. setData swaps the backing entries, and getItemViewType reports
 * each entry's type code. onCreateViewHolder builds the holder matching that code, and
 * onBindViewHolder casts the entry to the subclass that holder expects. Taps on community and
 * invitation rows pass the tapped entry itself to the click listener.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvRadioSelectorItemBinding
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.CommunityInvitation
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.community.viewmodel.CommunitiesViewModel
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.formitems.HeaderItem

class CommunitiesAdapter(val clickListener : ClickListener<CommunitiesViewModel.ViewType>,
                         val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = ArrayList<CommunitiesViewModel.ViewType>()

    /**
     * Replaces the contents of the existing list rather than the reference, then redraws every
     * row, so positions index the latest data.
     */
    fun setData(items: List<CommunitiesViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            CommunitiesViewModel.ViewType.TYPE_COMMUNITY -> {
                CommunityViewHolder(RvRadioSelectorItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
                    .listen { pos, _ ->
                        clickListener.onClick(items[pos])
                    }
            }
            CommunitiesViewModel.ViewType.TYPE_INVITATION -> {
                InvitationViewHolder(RvRadioSelectorItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
                    .listen { pos, _ ->
                        clickListener.onClick(items[pos])
                    }
            }
            // Header rows get no click handling.
            CommunitiesViewModel.ViewType.TYPE_HEADER -> {
                FormAdapter.HeaderViewHolder(RvFormHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false))
            }
            else -> EmptyViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.rv_empty_item, parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Each cast assumes the entry's type code matches its subclass; a mismatched entry would
        // throw ClassCastException here. Empty rows are left unbound.
        when (holder) {
            is CommunityViewHolder -> holder.bind((item as CommunitiesViewModel.ViewType.CommunityViewType).value)
            is InvitationViewHolder -> holder.bind((item as CommunitiesViewModel.ViewType.InvitationViewType).value)
            is FormAdapter.HeaderViewHolder -> holder.bind(HeaderItem((item as CommunitiesViewModel.ViewType.HeaderViewType).header))
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].type


    /**
     * Community and invitation rows share one radio selector layout and differ only in the model
     * they bind.
     */
    inner class CommunityViewHolder(val binding: RvRadioSelectorItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Community) {
            binding.model = item
            // Applies the binding immediately, so a recycled row shows the new model before it is
            // drawn.
            binding.executePendingBindings()
        }
    }

    inner class InvitationViewHolder(val binding: RvRadioSelectorItemBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CommunityInvitation) {
            binding.model = item
            binding.executePendingBindings()
        }
    }

}
