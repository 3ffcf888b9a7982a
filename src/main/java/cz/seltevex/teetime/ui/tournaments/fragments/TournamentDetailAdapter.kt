/*
 * Shows a tournament's details as one scrolling list of typed rows, each a
 * TournamentDetailViewModel.ViewType. setData replaces the rows. getItemViewType reads each row's
 * type code, onCreateViewHolder builds a holder for that code, and onBindViewHolder picks the item
 * subtype to read by checking the holder's class. Button taps pass the tapped item to the shared
 * clickListener. Type codes not handled here get an empty placeholder row.
 */
package cz.seltevex.teetime.ui.tournaments.fragments

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvTextItemBinding
import cz.seltevex.teetime.databinding.RvTournCategoryItemBinding
import cz.seltevex.teetime.databinding.RvTournTeeItemBinding
import cz.seltevex.teetime.model.TournamentTee
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.tournaments.viewmodels.TournamentDetailViewModel
import cz.seltevex.teetime.utils.compactString
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.HeaderItem

class TournamentDetailAdapter(
    val clickListener: ClickListener<TournamentDetailViewModel.ViewType>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every callback looks up rows by position in this list, including the button click lambda,
     * which reads it at the moment of the tap.
     */
    var items = arrayListOf<TournamentDetailViewModel.ViewType>()
    /**
     * addAll copies the elements into the adapter's own list, so later changes to the caller's
     * list do not reach it. notifyDataSetChanged then redraws every row, with no per-item diff or
     * animation.
     */
    fun setData(items: List<TournamentDetailViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TournamentDetailViewModel.ViewType.TYPE_BUTTON -> {
                val binding =
                    RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The position comes in when the button is tapped, so the click goes to whatever
                // item sits at that position in the current list.
                FormAdapter.ButtonViewHolder(binding).listen { position, _ ->
                    val item = items[position]
                    clickListener.onClick(item)
                }
            }
            TournamentDetailViewModel.ViewType.TYPE_HEADER -> {
                val binding =
                    RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.HeaderViewHolder(binding)
            }
            TournamentDetailViewModel.ViewType.TYPE_LABEL_VALUE -> {
                val binding =
                    RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.LabelValueViewHolder(binding)
            }
            TournamentDetailViewModel.ViewType.TYPE_TEXT -> {
                val binding =
                    RvTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.TextViewHolder(binding)
            }
            // HTML rows use the same layout and holder as plain text rows. They are told apart
            // only in onBindViewHolder.
            TournamentDetailViewModel.ViewType.TYPE_HTML -> {
                val binding =
                    RvTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FormAdapter.TextViewHolder(binding)
            }
            TournamentDetailViewModel.ViewType.TYPE_CATEGORY -> {
                val binding =
                    RvTournCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CategoryInfoViewHolder(binding)
            }
            TournamentDetailViewModel.ViewType.TYPE_TEE -> {
                val binding =
                    RvTournTeeItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TeeInfoViewHolder(binding)
            }
            else -> {
                // This fallback inflates with the adapter's own context rather than the parent's,
                // and the holder is never bound, because no branch in onBindViewHolder matches
                // EmptyViewHolder.
                val rootView =
                    LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                EmptyViewHolder(rootView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The item is cast by holder class. For category and tee holders, an item whose type code
        // does not match its subtype throws a ClassCastException. The other holders check with is,
        // so an unmatched item leaves the recycled view showing its previous content.
        when (holder) {
            is CategoryInfoViewHolder -> holder.bind(item as TournamentDetailViewModel.ViewType.categories)

            is TeeInfoViewHolder -> holder.bind((item as TournamentDetailViewModel.ViewType.tees).tee)
            is FormAdapter.HeaderViewHolder -> {
                // Only header items are bound here. The HeaderItem gets the text, the first action
                // and its icon.
                if (item is TournamentDetailViewModel.ViewType.header) {
                    holder.bind(
                        HeaderItem(
                            item.text,
                            item.action1,
                            action1Icon = item.action1Icon
                        )
                    )
                }
            }

            is FormAdapter.ButtonViewHolder -> {
                // The label stays empty unless the item is one of the four button subtypes. Each
                // of them requires a non-null title, or !! throws a NullPointerException.
                var buttonText = ""
                when (item) {
                    is TournamentDetailViewModel.ViewType.registerButton -> buttonText =
                        item.title!!
                    is TournamentDetailViewModel.ViewType.unregisterButton -> buttonText =
                        item.title!!
                    is TournamentDetailViewModel.ViewType.livescoringButton -> buttonText =
                        item.title!!
                    is TournamentDetailViewModel.ViewType.refreshmentsButton -> buttonText =
                        item.title!!
                }
                // A new listener is made on each bind and captures this bind's item, which it
                // passes to clickListener when tapped.
                holder.bind(ButtonItem(buttonText), object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                })
            }
            is FormAdapter.LabelValueViewHolder -> {
                // This holder serves three subtypes, and each one maps its own fields to a label
                // and a value.
                if (item is TournamentDetailViewModel.ViewType.topInfo) {
                    holder.bind(item.label, item.value)
                } else if (item is TournamentDetailViewModel.ViewType.teamCategories) {
                    holder.bind(
                        item.categoryInfo.name,
                        item.categoryInfo.playingSystem.title
                    )
                } else if (item is TournamentDetailViewModel.ViewType.round) {
                    // For example, roundNuber 2 and courseName "Old Course" give the label "#2 Old
                    // Course". When date is null, the value is an empty string.
                    val label = "#${item.round.roundNuber} ${item.round.courseName}"
                    val value = item.round.date?.compactString() ?: ""
                    holder.bind(label, value)
                }
            }
            is FormAdapter.TextViewHolder -> {
                // Both subtypes are wrapped as a plain SpannableString of their text, so the HTML
                // row's text is shown exactly as stored.
                if (item is TournamentDetailViewModel.ViewType.text) {
                    holder.bind(SpannableString(item.text))
                } else if (item is TournamentDetailViewModel.ViewType.html) {
                    holder.bind(SpannableString(item.text))
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return items.count()
    }

    inner class CategoryInfoViewHolder(val binding: RvTournCategoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            cat: TournamentDetailViewModel.ViewType.categories,
        ) {
            // Setting model updates the bound views from the category info. The correction field
            // is then shown or hidden depending on the team flag.
            binding.model = cat.categoryInfo
            // INVISIBLE hides the correction text in team mode but keeps its space in the layout,
            // unlike GONE.
            binding.catCorrectionTextView.visibility =
                if (cat.teamMode) View.INVISIBLE else View.VISIBLE
            // call this method when there is new data object available,
            // this will prevent a delay
            binding.executePendingBindings()
        }
    }

    inner class TeeInfoViewHolder(val binding: RvTournTeeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Despite the parameter name, this receives a TournamentTee, which becomes the binding's
         * model.
         */
        fun bind(
            category: TournamentTee,
        ) {
            binding.model = category
            // call this method when there is new data object available,
            // this will prevent a delay
            binding.executePendingBindings()
        }
    }
}
