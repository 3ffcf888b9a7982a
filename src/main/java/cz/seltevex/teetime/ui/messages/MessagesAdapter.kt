/*
 * Shows a mixed list of messages, offers in three layouts and section headers in a RecyclerView.
 * The caller swaps in the whole list through setData. Each item's type value picks the holder that
 * onCreateViewHolder inflates, and onBindViewHolder casts the item back to the matching subtype to
 * fill that holder. Clicks on message and offer rows go to the supplied ClickListener, and then
 * that row is rebound. Message rows also read the view model's edit mode each time they are bound.
 */
package cz.seltevex.teetime.ui.messages

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvMessageItemBinding
import cz.seltevex.teetime.databinding.RvOfferCardBinding
import cz.seltevex.teetime.databinding.RvOfferCourseBinding
import cz.seltevex.teetime.databinding.RvOfferWideBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.messages.MessagesViewModel.MessagesViewType
import cz.seltevex.teetime.ui.messages.MessagesViewModel.MessagesViewType.Companion.Header
import cz.seltevex.teetime.ui.messages.MessagesViewModel.MessagesViewType.Companion.Message
import cz.seltevex.teetime.ui.messages.MessagesViewModel.MessagesViewType.Companion.Offer
import cz.seltevex.teetime.ui.messages.MessagesViewModel.MessagesViewType.Companion.TYPE_HEADER
import cz.seltevex.teetime.ui.messages.MessagesViewModel.MessagesViewType.Companion.TYPE_MESSAGE
import cz.seltevex.teetime.ui.messages.MessagesViewModel.MessagesViewType.Companion.TYPE_OFFER_CARD
import cz.seltevex.teetime.ui.messages.MessagesViewModel.MessagesViewType.Companion.TYPE_OFFER_COURSE
import cz.seltevex.teetime.ui.messages.MessagesViewModel.MessagesViewType.Companion.TYPE_OFFER_WIDE
import cz.seltevex.teetime.utils.formitems.HeaderItem

/**
 * The viewModel is read only for the message edit mode, and context is used only to inflate the
 * fallback empty row.
 */
class MessagesAdapter(val viewModel: MessagesViewModel, val clickListener: ClickListener<MessagesViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every position lookup reads this list, so it must change only through setData, or
     * RecyclerView's counts go stale.
     */
    var items: ArrayList<MessagesViewType> = arrayListOf()

    /**
     * The contents are copied into the existing list, and the whole data set is then reported as
     * changed, so every visible row is rebound with no per-item animation; an empty list gives
     * zero rows.
     */
    fun setData(items: List<MessagesViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own type is the view type, so the branches in onCreateViewHolder and the
        // casts in onBindViewHolder must agree with it.
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        with(viewType) {
            when {
                this == TYPE_MESSAGE -> {
                    val binding = RvMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    // The item is looked up by the position that listen passes in when the click
                    // happens, not when the holder is created; notifyItemChanged then rebinds the
                    // row so any change the listener made shows.
                    return PushNotificationViewHolder(binding).listen { pos, _ ->
                        clickListener.onClick(items[pos])
                        notifyItemChanged(pos)
                    }
                }
                this == TYPE_OFFER_WIDE -> {
                    val binding = RvOfferWideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return OfferWideViewHolder(binding).listen { pos, _ ->
                        clickListener.onClick(items[pos])
                        notifyItemChanged(pos)
                    }
                }
                this == TYPE_OFFER_CARD -> {
                    val binding = RvOfferCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return OfferCardViewHolder(binding).listen { pos, _ ->
                        clickListener.onClick(items[pos])
                        notifyItemChanged(pos)
                    }
                }
                this == TYPE_OFFER_COURSE -> {
                    val binding = RvOfferCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    return OfferCourseViewHolder(binding).listen { pos, _ ->
                        clickListener.onClick(items[pos])
                        notifyItemChanged(pos)
                    }
                }
                this == TYPE_HEADER -> {
                    val binding = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    // Header rows get no click handling.
                    return FormAdapter.HeaderViewHolder(binding)
                }
                else -> {
                    // Any unknown type falls back to a blank row, and onBindViewHolder has no
                    // branch for it, so it is never filled.
                    val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                    return EmptyViewHolder(view)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = items[position]
        // Each cast assumes the item's subtype matches its holder, and a mismatch throws
        // ClassCastException. Edit mode is read only here, so changing it needs a rebind before
        // rows update.
        when (holder) {
            is PushNotificationViewHolder -> holder.bind(type as Message, viewModel.isMessageEditMode().value)
            is OfferWideViewHolder -> holder.bind(type as Offer)
            is OfferCardViewHolder -> holder.bind(type as Offer)
            is OfferCourseViewHolder -> holder.bind(type as Offer)
            is FormAdapter.HeaderViewHolder -> holder.bind(HeaderItem((type as Header).text))
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }

    inner class PushNotificationViewHolder(val binding: RvMessageItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Message, editMode: Boolean) {
            binding.model = item.message
            binding.editMode = editMode
            // Applies the new values at once, so a recycled row never shows its previous message
            // for a frame.
            binding.executePendingBindings()
        }
    }


    /**
     * The three offer holders bind the same offer model and differ only in layout.
     */
    inner class OfferWideViewHolder(val binding: RvOfferWideBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Offer) {
            binding.model = item.offer
            binding.executePendingBindings()
        }
    }

    inner class OfferCardViewHolder(val binding: RvOfferCardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Offer) {
            binding.model = item.offer
            binding.executePendingBindings()
        }
    }

    inner class OfferCourseViewHolder(val binding: RvOfferCourseBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Offer) {
            binding.model = item.offer
            binding.executePendingBindings()
        }
    }
}
