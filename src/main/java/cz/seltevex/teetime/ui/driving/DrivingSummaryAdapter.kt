/*
 * Shows a driving summary as a RecyclerView list built from DrivingSummaryViewModel.ViewType
 * items. setData replaces the list, getItemViewType reads each item's type id, onCreateViewHolder
 * inflates a form layout for that id, and onBindViewHolder fills the holder by casting the item to
 * its concrete subclass. Clickable rows pass the ViewType at their position to clickListener. Any
 * unrecognised type id gets an empty row.
 */
package cz.seltevex.teetime.ui.driving

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvGpayButtonItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter.ButtonViewHolder
import cz.seltevex.teetime.ui.FormAdapter.GPayButtonViewHolder
import cz.seltevex.teetime.ui.FormAdapter.HeaderViewHolder
import cz.seltevex.teetime.ui.FormAdapter.LabelValueViewHolder
import cz.seltevex.teetime.ui.FormAdapter.RadioViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.driving.DrivingSummaryViewModel.ViewType
import cz.seltevex.teetime.ui.driving.DrivingSummaryViewModel.ViewType.googlePayButton
import cz.seltevex.teetime.ui.driving.DrivingSummaryViewModel.ViewType.header
import cz.seltevex.teetime.ui.driving.DrivingSummaryViewModel.ViewType.paymentButton
import cz.seltevex.teetime.ui.driving.DrivingSummaryViewModel.ViewType.paymentSelection
import cz.seltevex.teetime.ui.driving.DrivingSummaryViewModel.ViewType.productCount
import cz.seltevex.teetime.ui.driving.DrivingSummaryViewModel.ViewType.productSelection
import cz.seltevex.teetime.ui.driving.DrivingSummaryViewModel.ViewType.value
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CountItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.PaymentItem
import cz.seltevex.teetime.utils.formitems.SaleProductItem

/**
 * clickListener receives the ViewType item of a clicked row; context is used only to inflate the
 * empty fallback layout.
 */
class DrivingSummaryAdapter(
    val clickListener: ClickListener<ViewType>, val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Backing list for every position. setData is the path that also notifies the adapter, so
     * editing this list directly leaves the view showing stale rows.
     */
    var items: ArrayList<ViewType> = ArrayList()

    /**
     * Copies the given items into the existing list rather than keeping the caller's list, so
     * later changes to the argument do not affect the adapter.
     */
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        // Redraws every visible row at once, with no per-item change animations.
        notifyDataSetChanged()
    }

    /**
     * The returned id must equal one of the ViewType TYPE_ constants handled in
     * onCreateViewHolder, otherwise the row becomes an empty holder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    // View type ids are the values of ViewType.type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // TYPE_PAYMENT_SELECTION and TYPE_LINK share the radio layout, and onBindViewHolder picks PaymentItem,
            // CountItem or SaleProductItem by the item's class. An item that matches none of them
            // keeps whatever the recycled holder showed before.
            ViewType.TYPE_PAYMENT_SELECTION, ViewType.TYPE_LINK -> RvFormRadioItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                // listen supplies the adapter position, and items[position] is read when the click
                // happens, so it reflects the list after any later setData.
                RadioViewHolder(it).listen { position, _ ->
                    clickListener.onClick(items[position])
                }
            }
            // Only paymentButton items reach this holder, because onBindViewHolder casts to
            // paymentButton and any other ViewType with TYPE_BUTTON throws ClassCastException.
            ViewType.TYPE_BUTTON -> RvFormButtonItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                // Same position-based lookup as the radio rows.
                ButtonViewHolder(it).listen { position, _ ->
                    clickListener.onClick(items[position])
                }
            }
            // onBindViewHolder casts items of this type to googlePayButton, so TYPE_GOOGLEPAY must only
            // come from that class.
            ViewType.TYPE_GOOGLEPAY -> RvGpayButtonItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                // Same position-based lookup as the radio rows.
                GPayButtonViewHolder(it).listen { position, _ ->
                    clickListener.onClick(items[position])
                }
            }
            // TYPE_HEADER must only come from header, because binding casts it without checking.
            ViewType.TYPE_HEADER -> RvFormHeaderItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                // Headers get no listener, so they are not clickable.
                HeaderViewHolder(it)
            }
            ViewType.TYPE_LABELVALUE -> RvLabelValueItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let {
                // Label-value rows get no listener either.
                LabelValueViewHolder(it)
            }
            else -> EmptyViewHolder(
                LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
            )
        }

    /**
     * Dispatch is on the holder's class, not on the item's type id, so the holder created for the
     * id decides which cast is attempted.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].let {
            when (holder) {
                is ButtonViewHolder -> holder.bind(ButtonItem(text = (it as paymentButton).title),
                    object : BasicClickListener {
                        // This listener uses the item captured at bind time, unlike the listen
                        // callback, which looks the item up by position at click time.
                        override fun onClick() {
                            clickListener.onClick(it)
                        }
                    })
                is GPayButtonViewHolder -> holder.bind(
                    ButtonItem(text = (it as googlePayButton).title),
                    object : BasicClickListener {
                        // Captures the item at bind time, like the button listener above.
                        override fun onClick() {
                            clickListener.onClick(it)
                        }
                    })

                is RadioViewHolder -> {
                    // Separate type checks, so the branch that binds is the one whose class
                    // matches the item.
                    if (it is paymentSelection) {
                        holder.bind(PaymentItem(it.selector))
                    }
                    if (it is productCount) {
                        holder.bind(CountItem(it.selector))
                    }
                    if (it is productSelection) {
                        holder.bind(SaleProductItem(it.selector))
                    }
                }
                is HeaderViewHolder -> holder.bind(HeaderItem((it as header).title))
                is LabelValueViewHolder -> if (it is value) holder.bind(it.label, it.value)
            }
        }
    }

    /**
     * Size of items, so it matches the list set by the latest setData.
     */
    override fun getItemCount(): Int = items.size

}
