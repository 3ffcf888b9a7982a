/*
 * Shows a reservation summary as one RecyclerView list built from ReservationViewItemType entries,
 * mixing read-only rows (summary, golfers, headers, label/value pairs) with interactive ones
 * (buttons, radios, checkboxes, text inputs, product selectors, promo code and coin rows). Data
 * enters through setData, and getItemViewType reads each entry's type number so that
 * onCreateViewHolder can choose a layout and holder. onBindViewHolder then picks the bind call by
 * holder class and, where one holder serves several kinds, by the entry's own class. User actions
 * are reported back through the single clickListener, carrying either the entry at the tapped
 * position or, for a selectable product's info button, a fresh gameProductInfo entry. Each entry's
 * type number and class must agree, since several bind branches cast without checking.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormCheckboxItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvGpayButtonItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvRadioSelectorItemBinding
import cz.seltevex.teetime.databinding.RvResAddonItemBinding
import cz.seltevex.teetime.databinding.RvResAddonNoimageItemBinding
import cz.seltevex.teetime.databinding.RvResGolferHeaderItemBinding
import cz.seltevex.teetime.databinding.RvResPlayerSummaryItemBinding
import cz.seltevex.teetime.databinding.RvResSummaryItemBinding
import cz.seltevex.teetime.databinding.RvTextInputItemBinding
import cz.seltevex.teetime.model.GameAddon
import cz.seltevex.teetime.model.IBasicItem
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.CheckboxViewHolder
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter.ButtonViewHolder
import cz.seltevex.teetime.ui.FormAdapter.GPayButtonViewHolder
import cz.seltevex.teetime.ui.FormAdapter.HeaderViewHolder
import cz.seltevex.teetime.ui.FormAdapter.LabelValueViewHolder
import cz.seltevex.teetime.ui.FormAdapter.RadioViewHolder
import cz.seltevex.teetime.ui.FormAdapter.TextInputViewHolder
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.reservation.viewmodel.ReservationSummaryViewModel.ReservationViewItemType
import cz.seltevex.teetime.utils.asPX
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import cz.seltevex.teetime.utils.formitems.PaymentItem
import cz.seltevex.teetime.utils.formitems.TextInputItem

/**
 * The context is used only to inflate the fallback empty row; every other row inflates from the
 * parent's context.
 */
class ReservationSummaryAdapter(
    val clickListener: ClickListener<ReservationViewItemType>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned copy of the rows; the click callbacks index into this list by position at tap time, so
     * it must match what RecyclerView was last told about.
     */
    var items: ArrayList<ReservationViewItemType> = arrayListOf()

    /**
     * Replaces every row in one step: the list is emptied and then refilled from the argument, so
     * later changes to the caller's list do not reach the adapter until setData is called again.
     */
    fun setData(items: List<ReservationViewItemType>) {
        this.items.clear()
        this.items.addAll(items)
        // Marks every row as possibly changed, so all visible rows are rebound and no per-item
        // animations run.
        notifyDataSetChanged()
    }

    /**
     * The value returned here is the key that onCreateViewHolder switches on and that RecyclerView
     * pools holders by, so two entries with the same type number always get interchangeable
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Builds the holder for a view type. Clickable rows are wired with listen, and the callback
     * looks the entry up by position when tapped instead of capturing one, so a holder reused for
     * another row reports that row. Rows created without listen (summary, label/value, text input,
     * headers, promo code, coins) get no row click here. Unknown type numbers fall back to an
     * empty row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ReservationViewItemType.TYPE_SUMMARY -> {
                val binding =
                    RvResSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The summary row gets no click wiring; it only displays the summary object passed
                // in onBindViewHolder.
                ReservationSummaryViewHolder(binding)
            }
            ReservationViewItemType.TYPE_GOLFER -> {
                val binding =
                    RvResPlayerSummaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SummaryGolferViewHolder(binding).listen { pos, type ->
                    clickListener.onClick(items[pos])
                }
            }
            ReservationViewItemType.TYPE_PRODUCT -> {
                val binding =
                    RvResAddonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SummaryProductViewHolder(binding).listen { pos, type ->
                    clickListener.onClick(items[pos])
                }
            }
            // TYPE_PAYMENT_SELECTION and TYPE_LINK share one radio holder; onBindViewHolder tells them apart by item
            // class (paymentSelection or termsLink), not by the type number.
            ReservationViewItemType.TYPE_PAYMENT_SELECTION, ReservationViewItemType.TYPE_LINK -> {
                val binding =
                    RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RadioViewHolder(binding).listen { pos, type ->
                    clickListener.onClick(items[pos])
                }
            }
            ReservationViewItemType.TYPE_BUTTON -> {
                val binding =
                    RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ButtonViewHolder(binding).listen { pos, type ->
                    clickListener.onClick(items[pos])
                }
            }
            ReservationViewItemType.TYPE_LABELVALUE -> {
                val binding =
                    RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LabelValueViewHolder(binding)
            }
            ReservationViewItemType.TYPE_TEXTINPUT -> {
                val binding =
                    RvTextInputItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TextInputViewHolder(binding)
            }
            ReservationViewItemType.TYPE_GOLFER_HEADER -> {
                val binding =
                    RvResGolferHeaderItemBinding
                        .inflate(LayoutInflater.from(parent.context), parent, false)
                SummaryGolferHeaderViewHolder(binding)
            }
            ReservationViewItemType.TYPE_CHECKBOX -> {
                val binding =
                    RvFormCheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CheckboxViewHolder(binding).listen { pos, _ -> clickListener.onClick(items[pos]) }
            }
            ReservationViewItemType.TYPE_GOOGLEPAY -> {
                val binding =
                    RvGpayButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                GPayButtonViewHolder(binding).listen { pos, type ->
                    clickListener.onClick(items[pos])
                }
            }
            ReservationViewItemType.TYPE_HEADER -> {
                val binding =
                    RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeaderViewHolder(binding)
            }
            ReservationViewItemType.TYPE_GAME_PRODUCT -> {
                val binding =
                    RvResAddonNoimageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // A row tap reports the gameProduct entry; the info button gets its own listener
                // in onBindViewHolder.
                SummaryGameProductViewHolder(binding)
                    .listen { pos, _ -> clickListener.onClick(items[pos]) }
            }
            // TYPE_PROMOCODE and TYPE_TCOIN inflate the same layout but need different holders; a recycled view
            // never crosses between them because RecyclerView pools by view type.
            ReservationViewItemType.TYPE_PROMOCODE -> {
                val binding =
                    RvRadioSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PromoCodeViewHolder(binding)
            }
            ReservationViewItemType.TYPE_TCOIN -> {
                val binding =
                    RvRadioSelectorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TCoinViewHolder(binding)
            }
            ReservationViewItemType.TYPE_GAME_PRODUCT_SELECTABLE -> {
                val binding =
                    RvResAddonNoimageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // A row tap reports the gameProductSelectable entry, while the info button, set in
                // onBindViewHolder, reports a gameProductInfo instead.
                SelectableNoImageProductViewHolder(binding)
                    .listen { pos, _ -> clickListener.onClick(items[pos]) }
            }
            ReservationViewItemType.TYPE_PRODUCT_SELECTABLE -> {
                val binding =
                    RvResAddonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SelectableProductViewHolder(binding)
                    .listen { pos, _ -> clickListener.onClick(items[pos]) }
            }
            else -> EmptyViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.rv_empty_item,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Chooses the bind by holder class, then by the entry's class where one holder serves several
     * entry kinds. Branches written with a direct cast require the entry to be of that class and
     * throw ClassCastException otherwise. Branches guarded by is leave the holder showing whatever
     * it was last bound to when the entry does not match. An EmptyViewHolder matches no branch and
     * is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is SummaryGolferViewHolder -> holder.bind(item as ReservationViewItemType.golfer)
            is SummaryGolferHeaderViewHolder -> holder.bind(item as ReservationViewItemType.golferHeader)
            is SummaryProductViewHolder -> holder.bind(item as ReservationViewItemType.golferProduct)
            is SummaryGameProductViewHolder -> holder.bind(
                item as ReservationViewItemType.gameProduct,
                object : BasicClickListener {
                    // The info button of a plain game product reports the entry itself, the same
                    // object that a tap on the row reports through listen.
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                }
            )
            is SelectableProductViewHolder -> {
                if (item is ReservationViewItemType.golferProductSelectable) {
                    holder.bind(item)
                }
            }
            is SelectableNoImageProductViewHolder -> {
                if (item is ReservationViewItemType.gameProductSelectable) {
                    holder.bind(
                        item,
                        object : BasicClickListener {
                            // The info button reports a new gameProductInfo wrapping the
                            // selector's product rather than the entry. This lets the listener
                            // tell an info tap from a row tap, which reports the
                            // gameProductSelectable entry itself.
                            override fun onClick() {
                                clickListener.onClick(
                                    ReservationViewItemType.gameProductInfo(
                                        item.selector.product
                                    )
                                )
                            }
                        }
                    )
                }
            }
            is ReservationSummaryViewHolder -> holder.bind((item as ReservationViewItemType.summary).summary)
            is ButtonViewHolder -> {
                // Payment and promo-code buttons share one layout and are both wrapped as a
                // ButtonItem of their title. Each click reports its own entry, so the listener
                // tells them apart by class. Any other entry leaves the button unbound.
                when (item) {
                    is ReservationViewItemType.paymentButton ->
                        holder.bind(
                            ButtonItem(item.title),
                            object : BasicClickListener {
                                override fun onClick() {
                                    clickListener.onClick(item)
                                }
                            }
                        )
                    is ReservationViewItemType.enterPromoCode ->
                        holder.bind(
                            ButtonItem(item.title),
                            object : BasicClickListener {
                                override fun onClick() {
                                    clickListener.onClick(item)
                                }
                            }
                        )
                    else -> {}
                }
            }
            is GPayButtonViewHolder -> holder.bind(
                ButtonItem((item as ReservationViewItemType.googlePayButton).title),
                object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                }
            )
            is RadioViewHolder -> {
                // Payment choices become a PaymentItem built from their selector, and the terms
                // link becomes a LinkItem of its title. The row tap, wired in onCreateViewHolder,
                // reports whichever entry sits at that position.
                when (item) {
                    is ReservationViewItemType.paymentSelection ->
                        holder.bind(PaymentItem(item.selector))
                    is ReservationViewItemType.termsLink ->
                        holder.bind(LinkItem(item.title))
                    else -> {}
                }
            }
            is HeaderViewHolder -> holder.bind(HeaderItem((item as ReservationViewItemType.header).title))
            is TextInputViewHolder -> {
                // Both inputs reuse one holder and differ only in text, localized hint and input
                // type. The email field ORs the text class with the email-address variation, while
                // the note uses the plain text class. No listener is attached, so edits are not
                // reported through clickListener here.
                when (item) {
                    is ReservationViewItemType.email ->
                        holder.bind(
                            TextInputItem(
                                item.email,
                                localized(R.string.ENTER_EMAIL),
                                false,
                                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                            )
                        )
                    is ReservationViewItemType.note ->
                        holder.bind(
                            TextInputItem(
                                item.note,
                                localized(R.string.NOTE_TO_COURSE),
                                false,
                                InputType.TYPE_CLASS_TEXT
                            )
                        )
                    else -> {}
                }
            }
            is CheckboxViewHolder -> {
                // Terms agreement and inform-friends both map to a CheckBoxItem of their title and
                // current agrees state. Taps come back through the listen callback as the entry at
                // that position.
                when (item) {
                    is ReservationViewItemType.termsAgreement ->
                        holder.bind(CheckBoxItem(item.title, item.agrees))
                    is ReservationViewItemType.informFriends ->
                        holder.bind(CheckBoxItem(item.title, item.agrees))
                    else -> {}
                }
            }
            is LabelValueViewHolder -> {
                if (item is ReservationViewItemType.value) {
                    holder.bind(item.label, item.value)
                }
            }
            is TCoinViewHolder -> {
                if (item is ReservationViewItemType.tcoins) {
                    holder.bind(item.title, item.value)
                }
            }
            is PromoCodeViewHolder -> {
                // The label is the promo code's note when it is non-null, otherwise its name,
                // otherwise an empty string. For example, a code whose note is null and whose name
                // is "X" shows "X".
                if (item is ReservationViewItemType.promoCode) {
                    holder.bind(
                        item.code.note ?: item.code.name.orEmpty(),
                        object : BasicClickListener {
                            override fun onClick() {
                                clickListener.onClick(item)
                            }
                        }
                    )
                }
            }
        }
    }

    override fun getItemCount() = items.size

    inner class SummaryGolferViewHolder(val binding: RvResPlayerSummaryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Golfer row that hands the player model to data binding. executePendingBindings applies
         * it at once, so a recycled row is measured with this golfer's data rather than the
         * previous one's.
         */
        fun bind(item: ReservationViewItemType.golfer) {
            binding.model = item.player
            binding.executePendingBindings()
        }
    }

    inner class SummaryGolferHeaderViewHolder(val binding: RvResGolferHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Header row for the golfer section. Only the title carries data; currency and price are
         * bound to empty strings, so that part of the layout shows no amount.
         */
        fun bind(item: ReservationViewItemType.golferHeader) {
            binding.title = item.title
            binding.currency = ""
            binding.price = ""
            binding.executePendingBindings()
        }
    }

    inner class SummaryProductViewHolder(val binding: RvResAddonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read-only addon row. The product must be a GameAddon, and the action view is hidden.
         * SelectableProductViewHolder uses the same layout without touching the action view, but
         * because RecyclerView pools by view type, a view hidden here never reaches it.
         */
        fun bind(item: ReservationViewItemType.golferProduct) {
            binding.model = item.product as GameAddon
            binding.actionView.visibility = View.GONE
            binding.executePendingBindings()
        }
    }

    inner class SummaryGameProductViewHolder(val binding: RvResAddonNoimageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Read-only no-image addon row. The info button listener is replaced on each bind, so a
         * recycled holder never keeps the previous row's listener.
         */
        fun bind(item: ReservationViewItemType.gameProduct, listener: BasicClickListener) {
            binding.model = item.product as GameAddon
            binding.actionView.visibility = View.GONE
            binding.executePendingBindings()
            binding.infoButton.setOnClickListener { listener.onClick() }
        }
    }

    inner class SelectableProductViewHolder(val binding: RvResAddonItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Selectable addon row that binds the product, which must be a GameAddon, together with
         * the selector's selected flag. Selection is not changed here: taps go out through listen,
         * and the row reflects a new flag only when it is bound again.
         */
        fun bind(item: ReservationViewItemType.golferProductSelectable) {
            binding.model = item.selector.product as GameAddon
            binding.selected = item.selector.selected
            binding.executePendingBindings()
        }
    }

    inner class SelectableNoImageProductViewHolder(val binding: RvResAddonNoimageItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Works like SelectableProductViewHolder without the image, plus an info button whose
         * listener is passed in by onBindViewHolder and replaced on every bind.
         */
        fun bind(item: ReservationViewItemType.gameProductSelectable, listener: BasicClickListener) {
            binding.model = item.selector.product as GameAddon
            binding.selected = item.selector.selected
            binding.executePendingBindings()
            binding.infoButton.setOnClickListener { listener.onClick() }
        }
    }

    inner class PromoCodeViewHolder(val binding: RvRadioSelectorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Wraps the promo label in an IBasicItem so the shared radio-selector layout can show it,
         * with value and image null and id 0. The icon is hidden, and the action view becomes a
         * trash button whose click, set on every bind, calls the listener with the promoCode
         * entry.
         */
        fun bind(title: String, listener: BasicClickListener) {
            // Read-only item; setters are ignored
            val item = (object : IBasicItem {
                override val value: String?
                    get() = null
                override var name: String
                    get() = title
                    set(value) {}
                override var id: Int
                    get() = 0
                    set(value) {}
                override val image: ImageData?
                    get() = null
            })
            binding.model = item
            binding.iconView.visibility = View.GONE
            binding.actionView.setImageResource(R.drawable.ic_trash)
            // The same padding is applied on all four sides of the action view.
            8.asPX.let { binding.actionView.setPadding(it, it, it, it) }
            (binding.actionView.layoutParams as LinearLayout.LayoutParams).let {
                it.width = 50.asPX
                it.marginEnd = 0
                binding.actionView.setOnClickListener { listener.onClick() }
                // The mutated layout params are written back so the view picks up the new width
                // and margin.
                binding.actionView.layoutParams = it
            }
            binding.executePendingBindings()
        }
    }

    inner class TCoinViewHolder(val binding: RvRadioSelectorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Shows the coin row in the same radio-selector layout. The amount becomes the item's
         * value as decimal text (150 gives "150"), and the title becomes its name. The action view
         * shows the coin icon, sized and padded like the promo code's trash button. No click
         * listener is set on the action view, and the holder is created without listen, so this
         * row sends nothing through clickListener.
         */
        fun bind(title: String, amount: Int) {
            // Read-only item; setters are ignored
            val item = (object : IBasicItem {
                override val value: String
                    get() = amount.toString()
                override var name: String
                    get() = title
                    set(value) {}
                override var id: Int
                    get() = 0
                    set(value) {}
                override val image: ImageData?
                    get() = null
            })
            binding.model = item
            binding.iconView.visibility = View.GONE
            binding.actionView.setImageResource(R.drawable.ic_tcoin)
            8.asPX.let { binding.actionView.setPadding(it, it, it, it) }
            (binding.actionView.layoutParams as LinearLayout.LayoutParams).let {
                it.width = 50.asPX
                it.marginEnd = 0
                binding.actionView.layoutParams = it
            }
            binding.executePendingBindings()
        }
    }
}
