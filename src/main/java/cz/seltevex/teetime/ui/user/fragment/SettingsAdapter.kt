/*
 * Shows a settings screen as a RecyclerView list built from SettingsViewModel.ViewType entries.
 * setData replaces the list, getItemViewType reads each entry's type code, onCreateViewHolder
 * picks a layout and holder for that code, and onBindViewHolder fills the holder by matching both
 * the holder class and the entry's subtype. Clicks on checkbox, identity, radio and button rows go
 * back through clickListener with the ViewType entry for that row. Entries must be supplied
 * through setData before rows are created, so that positions and type codes agree.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvExternalIdentityItemBinding
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormCheckboxItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.model.ExternalIdentity
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.CheckboxViewHolder
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.user.viewmodel.SettingsViewModel
import cz.seltevex.teetime.ui.user.viewmodel.SettingsViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.CountryItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem

/**
 * clickListener receives the ViewType entry of a clicked row; context is used only to inflate the
 * fallback empty row.
 */
class SettingsAdapter(val clickListener: ClickListener<SettingsViewModel.ViewType>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Cleared and refilled in place by setData rather than reassigned, so the click lambdas
     * created in onCreateViewHolder keep reading the current list.
     */
    var items: ArrayList<ViewType> = arrayListOf()

    /**
     * Copies the given entries into items, so later changes to the caller's list do not show here
     * until setData is called again.
     */
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)

        // Refreshes every row with no per-item diff, so each visible holder is rebound after any
        // change.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The entry's type code chooses the branch of onCreateViewHolder, and RecyclerView reuses
        // a holder only for entries with the same code.
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header rows get no click listener. For clickable rows the lambda looks up
        // items[position] when the click happens, so it reports the entry at that position then,
        // not the one present when the holder was created.
        return when (viewType) {
            ViewType.TYPE_HEADER -> {
                val binding: RvFormHeaderItemBinding = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.HeaderViewHolder(binding)
            }
            ViewType.TYPE_CHECKBOX -> {
                val binding: RvFormCheckboxItemBinding = RvFormCheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CheckboxViewHolder(binding).listen { position, _ -> clickListener.onClick(items[position]) }
            }
            ViewType.TYPE_EXTERNAL_IDENTITY -> {
                val binding: RvExternalIdentityItemBinding = RvExternalIdentityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                IdentityViewHolder(binding).listen { position, _ -> clickListener.onClick(items[position]) }
            }
            ViewType.TYPE_SELECTOR -> {
                val binding: RvFormRadioItemBinding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.RadioViewHolder(binding).listen { position, _ ->
                    clickListener.onClick(items[position])
                }
            }
            // Link rows reuse the radio layout and holder, so onBindViewHolder handles them in the
            // same RadioViewHolder branch as the country selector.
            ViewType.TYPE_LINK -> {
                val binding: RvFormRadioItemBinding = RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.RadioViewHolder(binding).listen { position, _ ->
                    clickListener.onClick(items[position])
                }
            }
            ViewType.TYPE_BUTTON -> {
                val binding: RvFormButtonItemBinding = RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.ButtonViewHolder(binding).listen { position, _ ->
                    clickListener.onClick(items[position])
                }
            }
            else -> EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: ViewType = items[position]

        // Binding matches the holder class first and then the entry subtype. Any pairing not
        // listed falls into an empty branch and binds nothing, and EmptyViewHolder has no branch
        // at all.
        when (holder) {
            is IdentityViewHolder -> {
                when (item) {
                    is ViewType.facebookPair -> {
                        holder.bind(item.item)
                    }
                    is ViewType.googlePair -> {
                        holder.bind(item.item)
                    }
                    else -> {}
                }
            }
            is FormAdapter.RadioViewHolder -> {
                when (item) {
                    is ViewType.countrySelector -> {
                        holder.bind(CountryItem(item.selector))
                    }
                    is ViewType.changeEmail -> {
                        holder.bind(LinkItem(item.value))
                    }
                    is ViewType.changePhone -> {
                        holder.bind(LinkItem(item.value))
                    }
                    else -> {}
                }
            }
            is FormAdapter.ButtonViewHolder -> {
                when (item) {
                    is ViewType.changePassword -> {
                        // Button rows also get a listener at bind time that captures this item,
                        // separate from the position-based listener attached in
                        // onCreateViewHolder.
                        holder.bind(ButtonItem(item.label), object : BasicClickListener {
                            override fun onClick() {
                                clickListener.onClick(item)
                            }
                        })
                    }
                    else -> {}
                }
            }
            is FormAdapter.HeaderViewHolder -> holder.bind(HeaderItem(item.title!!))
            is CheckboxViewHolder -> {
                when (item) {
                    is ViewType.allowPush -> {
                        holder.bind(CheckBoxItem(item.title!!, item.selected))
                    }
                    is ViewType.favoriteCoursesInfo -> {
                        holder.bind(CheckBoxItem(item.title!!, item.selected))
                        // For favoriteCoursesInfo, friendActivty and infoEmails, the row is
                        // enabled only when the entry's allowPush is true. With allowPush false
                        // the row is disabled, while its title and selected state are still bound.
                        holder.itemView.isEnabled = item.allowPush
                    }
                    is ViewType.friendActivty -> {
                        holder.bind(CheckBoxItem(item.title!!, item.selected))
                        holder.itemView.isEnabled = item.allowPush
                    }
                    is ViewType.infoEmails -> {
                        holder.bind(CheckBoxItem(item.title!!, item.selected))
                        holder.itemView.isEnabled = item.allowPush
                    }
                    is ViewType.newsletter -> {
                        holder.bind(CheckBoxItem(item.title!!, item.selected))
                    }
                    else -> {}
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class IdentityViewHolder(val binding: RvExternalIdentityItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExternalIdentity) {
            binding.model = item
            // The row is enabled only while the identity's email is null; any non-null email
            // disables it.
            binding.root.isEnabled = item.email == null
            // Applies the new model right away, so a recycled row does not wait for the next frame
            // to replace the previous identity's data.
            binding.executePendingBindings()
        }
    }
}
