/*
 * Displays the user screen as a list of mixed rows: link rows, section headers, a message count,
 * favourite golfers and a bio block at the top. setData replaces the whole list and redraws it.
 * The view type of each item picks the holder class and layout in onCreateViewHolder.
 * onBindViewHolder then checks which holder it got and casts the item to the matching ViewType
 * subclass to get that row's data. Clicks on link, message and golfer rows go to the listener with
 * the item at the clicked position. The bio row's picture calls the listener's picture-picker
 * method instead.
 */
package cz.seltevex.teetime.ui.user.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvGolferItemBinding
import cz.seltevex.teetime.databinding.RvMessagesItemBinding
import cz.seltevex.teetime.databinding.RvUserBioItemBinding
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.user.GolferViewHolder
import cz.seltevex.teetime.ui.user.viewmodel.UserViewModel
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem

/**
 * The context is used only to inflate the fallback empty row; every other row inflates from the
 * parent's context.
 */
class UserAdapter(val clickListener: UserClickListerner, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<UserViewModel.ViewType>

    init {
        items = ArrayList()
    }

    /**
     * The given items are copied into this adapter's own list, so later changes to the caller's
     * list do not show until setData is called again. Every row is redrawn because no change diff
     * is computed.
     */
    fun setData(items: List<UserViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = items[position].type

    /**
     * Click lambdas look up items[position] when the click happens, not when the holder is
     * created, so a reused holder reports whatever item is at that position now.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == UserViewModel.ViewType.TYPE_LINK) {
            val binding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FormAdapter.RadioViewHolder(binding)
                .listen { position, _ ->
                    clickListener.onClick(items[position])
                }
        } else if (viewType == UserViewModel.ViewType.TYPE_HEADER) {
            val binding = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FormAdapter.HeaderViewHolder(binding)
        } else if (viewType == UserViewModel.ViewType.TYPE_MESSAGES) {
            val binding = RvMessagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            MessagesViewHolder(binding)
                .listen { position, _ ->
                    clickListener.onClick(items[position])
                }
        } else if (viewType == UserViewModel.ViewType.TYPE_FRIEND) {
            val binding = RvGolferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            GolferViewHolder(binding)
                .listen { position, _ ->
                    clickListener.onClick(items[position])
                }
        } else if (viewType == UserViewModel.ViewType.TYPE_BIO) {
            val binding = RvUserBioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            UserBioViewHolder(binding)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
            EmptyViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each branch below trusts that the item's type field matches its ViewType subclass; a
        // messages row must hold a ViewType.messages, or the cast throws.
        val type = items[position]

        if (holder is FormAdapter.RadioViewHolder) {
            // A null name shows as empty text rather than failing.
            val item = LinkItem(text = type.name ?: "", img = type.icon)
            holder.bind(item)
        } else if (holder is FormAdapter.HeaderViewHolder) {
            val item = HeaderItem(header = type.name ?: "")
            holder.bind(item)
        } else if (holder is MessagesViewHolder) {
            holder.bind((type as UserViewModel.ViewType.messages).count)
        } else if (holder is GolferViewHolder) {
            holder.bind((type as UserViewModel.ViewType.favoriteGolfer).golfer)
        } else if (holder is UserBioViewHolder) {
            holder.bind((type as UserViewModel.ViewType.topBasic).profile)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class MessagesViewHolder(
        val binding: RvMessagesItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(unread: Int) {
            binding.unread = unread
            binding.executePendingBindings()
        }
    }

    inner class UserBioViewHolder(
        val binding: RvUserBioItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: IGolfer) {
            binding.model = item
            binding.executePendingBindings()

            // The listener is set again on every bind and replaces the old one, so a recycled bio
            // row never calls more than once per click.
            binding.profilePicture.setOnClickListener {
                clickListener.openProfilePicturePicker()
            }
        }
    }

    interface UserClickListerner : ClickListener<UserViewModel.ViewType>{
        fun openProfilePicturePicker()
    }
}
