/*
 * Shows a reservation flight as a mixed list of rows (summary, golfer headers, golfers, product
 * and discount add-ons, selectors, special notes and form headers), each backed by a
 * FlightViewModel.FlightItemType. In onCreateViewHolder the item's type code picks a layout and
 * holder, and onBindViewHolder then picks the bind by the holder's class, casting the item to the
 * matching subtype. Clickable rows look up the clicked item in the shared items list by position
 * and pass it to the supplied clickListener. Rows show new data only after setData replaces that
 * list, because both callbacks read it directly.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvResAddonItemBinding
import cz.seltevex.teetime.databinding.RvResAddonNoimageItemBinding
import cz.seltevex.teetime.databinding.RvResGolferHeaderItemBinding
import cz.seltevex.teetime.databinding.RvResPlayerItemBinding
import cz.seltevex.teetime.databinding.RvResSummaryItemBinding
import cz.seltevex.teetime.databinding.RvSpecialNoteBinding
import cz.seltevex.teetime.model.GameAddon
import cz.seltevex.teetime.model.SpecialNote
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.reservation.viewmodel.FlightViewModel
import cz.seltevex.teetime.utils.formitems.GameDiscountItem
import cz.seltevex.teetime.utils.formitems.GameProductItem
import cz.seltevex.teetime.utils.formitems.HeaderItem

/**
 * clickListener receives items from golfer, add-on and selector rows and from the info button;
 * context is used only to inflate the empty fallback row.
 */
class FlightAdapter(
        val clickListener: ClickListener<FlightViewModel.FlightItemType>,
        val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every adapter callback reads this list, and click handlers read it at click time, so
     * positions stay valid only while it matches what RecyclerView was last told.
     */
    var items: ArrayList<FlightViewModel.FlightItemType> = ArrayList()

    /**
     * Copies the given items into the adapter's own list rather than keeping the caller's list,
     * then redraws every row; an empty input leaves zero rows.
     */
    fun setData(items: List<FlightViewModel.FlightItemType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Each item's type property is its view type code; subtypes that share a code, such as
     * TYPE_DISCOUNT and TYPE_PRODUCT, share one holder class.
     */
    override fun getItemViewType(position: Int) = items[position].type

    /**
     * The view type comes from FlightItemType.type, and every code here must agree with it; an
     * unmatched code, such as TYPE_VOUCHER, falls to the empty holder, which onBindViewHolder leaves unbound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        FlightViewModel.FlightItemType.TYPE_SUMMARY -> {
            //Summary
            val binding = RvResSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ReservationSummaryViewHolder(binding)
        }
        FlightViewModel.FlightItemType.TYPE_GOLFER_HEADER -> {
            //GolferHeader
            val binding = RvResGolferHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FlightGolferHeaderViewHolder(binding)
        }
        FlightViewModel.FlightItemType.TYPE_GOLFER -> {
            //Golfer
            val binding = RvResPlayerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The position that listen supplies indexes items when the click happens, so the
            // listener gets the row's current item rather than one captured when the holder was
            // created.
            FlightGolferViewHolder(binding).listen { pos, _ ->
                clickListener.onClick(items[pos])
            }
        }
        FlightViewModel.FlightItemType.TYPE_DISCOUNT, FlightViewModel.FlightItemType.TYPE_PRODUCT -> {
            //Product & Discount
            val binding = RvResAddonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FlightAddonViewHolder(binding).listen { pos, _ ->
                clickListener.onClick(items[pos])
            }
        }
        FlightViewModel.FlightItemType.TYPE_DISCOUNT_SELECTOR, FlightViewModel.FlightItemType.TYPE_PRODUCT_SELECTOR -> {
            //Product selector & Discount
            val binding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FormAdapter.RadioViewHolder(binding).listen { pos, _ ->
                clickListener.onClick(items[pos])
            }
        }
        FlightViewModel.FlightItemType.TYPE_SPECIAL_NOTE -> {
            //SpecialNote
            val binding = RvSpecialNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FlightSpecialNoteViewHolder(binding)
        }
        FlightViewModel.FlightItemType.TYPE_GAME_PRODUCT -> {
            //Product without image
            val binding = RvResAddonNoimageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FlightAddonNoImageViewHolder(binding).listen { pos, _ ->
                clickListener.onClick(items[pos])
            }
        }
        FlightViewModel.FlightItemType.TYPE_HEADER -> {
            //Form header
            val binding = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FormAdapter.HeaderViewHolder(binding)
        }
        else -> {
            //Empty
            EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    override fun getItemCount() = items.size

    /**
     * Dispatch goes by holder class, not by view type, and each branch casts the item to the
     * subtype its holder expects; an item whose type code does not fit its subtype makes the cast
     * throw ClassCastException. An EmptyViewHolder matches no branch and keeps its inflated
     * layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when {
            holder is FormAdapter.HeaderViewHolder -> {
                holder.bind(HeaderItem((item as FlightViewModel.FlightItemType.header).title))
            }
            holder is FlightGolferViewHolder -> {
                holder.bind(item as FlightViewModel.FlightItemType.golfer)
            }
            holder is FlightGolferHeaderViewHolder -> {
                holder.bind(item as FlightViewModel.FlightItemType.golferHeader)
            }
            holder is FlightSpecialNoteViewHolder -> {
                holder.bind((item as FlightViewModel.FlightItemType.specialNote).note)
            }
            holder is ReservationSummaryViewHolder -> {
                holder.bind(item as FlightViewModel.FlightItemType.summary)
            }
            holder is FlightAddonNoImageViewHolder -> {
                // The row itself reports the gameProduct through listen, while its info button
                // reports a separate gameProductInfo item carrying the same selector, so the
                // receiver can tell the two taps apart.
                holder.bind((item as FlightViewModel.FlightItemType.gameProduct), object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(FlightViewModel.FlightItemType.gameProductInfo((item as FlightViewModel.FlightItemType.gameProduct).selector))
                    }
                })
            }
            // TYPE_DISCOUNT and TYPE_PRODUCT share this holder; any other item kind reaching it leaves the recycled
            // view showing its previous content.
            holder is FlightAddonViewHolder -> {
                if (item is FlightViewModel.FlightItemType.golferProduct) {
                    holder.bind(item)
                } else if (item is FlightViewModel.FlightItemType.golferDiscount) {
                    holder.bind(item)
                }
            }
            // TYPE_DISCOUNT_SELECTOR and TYPE_PRODUCT_SELECTOR share the radio holder; the selector is wrapped in a form item so
            // FormAdapter's holder can bind it.
            holder is FormAdapter.RadioViewHolder -> {
                if (item is FlightViewModel.FlightItemType.golferDiscountSelector) {
                    holder.bind(GameDiscountItem(item.selector))
                } else if (item is FlightViewModel.FlightItemType.golferProductSelector) {
                    holder.bind(GameProductItem(item.selector))
                }
            }
        }
    }

    /**
     * Binds the playmate plus a flag that tells the layout whether this golfer has a discount
     * applied.
     */
    inner class FlightGolferViewHolder(val binding: RvResPlayerItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlightViewModel.FlightItemType.golfer) {
            binding.model = item.playmate
            binding.selectedDiscount = item.hasDiscount
            // executePendingBindings applies the new values immediately instead of on the next
            // frame, so a recycled row is measured and drawn with this item's data.
            binding.executePendingBindings()
        }
    }

    inner class FlightSpecialNoteViewHolder(val binding: RvSpecialNoteBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SpecialNote) {
            binding.model = item
            binding.executePendingBindings()
        }
    }

    /**
     * Title, currency and price come straight from the golferHeader item; any formatting is left
     * to the layout.
     */
    inner class FlightGolferHeaderViewHolder(val binding: RvResGolferHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlightViewModel.FlightItemType.golferHeader) {
            binding.title = item.title
            binding.currency = item.currency
            binding.price = item.price
            binding.executePendingBindings()
        }
    }

    /**
     * Unlike the other holders this is a nested class with no access to the adapter; it serves
     * both add-on subtypes through two bind overloads.
     */
    class FlightAddonViewHolder(val binding: RvResAddonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlightViewModel.FlightItemType.golferProduct) {
            // Assumes the selector's product is a GameAddon; any other product type throws at this
            // cast.
            binding.model = (item.selector.product as GameAddon)
            binding.selected = item.selector.selected
            binding.executePendingBindings()
        }

        fun bind(item: FlightViewModel.FlightItemType.golferDiscount) {
            // A discount row shows only the first entry of the selector's items, and an empty list
            // makes first() throw NoSuchElementException. The row counts as selected whenever any
            // discount is chosen, which means whenever selected is non-null.
            binding.model = item.selector.items.first()
            binding.selected = item.selector.selected != null
            binding.executePendingBindings()
        }
    }

    /**
     * Like FlightAddonViewHolder but for TYPE_GAME_PRODUCT rows, with an extra info button that
     * the adapter wires to a separate click.
     */
    inner class FlightAddonNoImageViewHolder(val binding: RvResAddonNoimageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlightViewModel.FlightItemType.gameProduct, listener: BasicClickListener) {
            binding.model = item.selector.product as GameAddon
            binding.selected = item.selector.selected
            binding.executePendingBindings()
            // The click listener is set again on every bind, replacing the one left by the view's
            // previous item when it is recycled.
            binding.infoButton.setOnClickListener { listener.onClick() }
        }
    }

    /**
     * Shows the summary text from the item as a single bound value.
     */
    inner class ReservationSummaryViewHolder(val binding: RvResSummaryItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FlightViewModel.FlightItemType.summary) {
            binding.text = item.summary
            binding.executePendingBindings()
        }
    }
}
