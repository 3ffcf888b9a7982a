/*
 * Shows a refreshment form as a RecyclerView list of offers, orders, headers and buttons, all
 * taken from RefreshmentsViewModel.ViewType rows. setData swaps in the full list, and each row's
 * type code picks a view holder in onCreateViewHolder. onBindViewHolder then casts the row to the
 * matching subclass and binds it. Taps on offers and buttons are passed to the given ClickListener
 * with the row that was tapped.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormCheckboxLabeledItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.tournaments.viewmodels.RefreshmentsViewModel
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.HeaderItem

/**
 * The click listener gets offer taps and button presses. The context is used only to inflate the
 * empty fallback row.
 */
class RefreshmentsAdapter(
    val clickListener: ClickListener<RefreshmentsViewModel.ViewType>,
    val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the adapter's own copy of the rows. setData replaces its contents rather than
     * keeping the caller's list.
     */
    var items = ArrayList<RefreshmentsViewModel.ViewType>()

    /**
     * Replaces every row and redraws the whole list, with no diffing. An empty list leaves the
     * RecyclerView blank.
     */
    fun setData(items: List<RefreshmentsViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The view type is the row's own type code, so onCreateViewHolder can map it back to a holder
     * class.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            RefreshmentsViewModel.ViewType.TYPE_OFFER -> {
                val binding = RvFormCheckboxLabeledItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The listen callback gives an adapter position. The row is looked up at tap time,
                // so after setData it is the current row at that position.
                OfferViewHolder(binding).listen { pos, _ ->
                    clickListener.onClick(items[pos])
                }
            }
            RefreshmentsViewModel.ViewType.TYPE_ORDER -> {
                val binding = RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.LabelValueViewHolder(binding)
            }
            RefreshmentsViewModel.ViewType.TYPE_HEADER -> {
                val binding = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.HeaderViewHolder(binding)
            }
            // Button holders get their click listener in onBindViewHolder, because it has to
            // capture the bound row.
            RefreshmentsViewModel.ViewType.TYPE_BUTTON -> {
                val binding = RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.ButtonViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(
                        R.layout.rv_empty_item,
                        parent,
                        false
                    )
                EmptyViewHolder(
                    view
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder class below expects one ViewType subclass. A row whose type code doesn't
        // match its class makes the cast throw.
        val item = items[position]
        when (holder) {
            is OfferViewHolder -> {
                item as RefreshmentsViewModel.ViewType.Offer
                // The checkbox is ticked when the offer's amount is above zero. For example,
                // amount 0 shows it unticked and amount 2 shows it ticked.
                holder.bind(CheckBoxItem(item.item.name, item.item.amount > 0, item.item.value))
            }
            is FormAdapter.LabelValueViewHolder -> {
                item as RefreshmentsViewModel.ViewType.Order
                holder.bind(item.item.name, item.item.value)
            }
            is FormAdapter.ButtonViewHolder -> {
                item as RefreshmentsViewModel.ViewType.Button
                holder.bind(ButtonItem(item.text), object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                })
            }
            is FormAdapter.HeaderViewHolder -> {
                item as RefreshmentsViewModel.ViewType.Header
                holder.bind(HeaderItem(item.text))
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Holds a labelled checkbox binding. bind runs the pending bindings right away so the recycled
     * row shows the new model before it is drawn.
     */
    inner class OfferViewHolder(val binding: RvFormCheckboxLabeledItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CheckBoxItem) {
            binding.model = item
            binding.executePendingBindings()
        }
    }
}
