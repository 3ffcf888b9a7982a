/*
 * Renders a list of FormItem rows in a RecyclerView and sends row clicks back through
 * clickListener with the item. Each item's type code picks the holder and layout in
 * onCreateViewHolder. onBindViewHolder then dispatches on the holder's class and casts the item to
 * the matching FormItem subclass. Some rows get a whole-row click listener via listen, while
 * buttons, headers and day selectors wire their own clicks during bind. The day selector posts
 * freshly built DaySelectorItem or DaySelectorRequestItem objects rather than the bound item.
 */
package cz.seltevex.teetime.ui

import android.content.Context
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.databinding.RvDateItemBinding
import cz.seltevex.teetime.databinding.RvDayItemBinding
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormCheckboxItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormLargeButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvFormSegmentedItemBinding
import cz.seltevex.teetime.databinding.RvGolferItemBinding
import cz.seltevex.teetime.databinding.RvGpayButtonItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvPopupTextInputItemBinding
import cz.seltevex.teetime.databinding.RvTextInputItemBinding
import cz.seltevex.teetime.databinding.RvTextItemBinding
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.user.GolferViewHolder
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.CheckBoxItem
import cz.seltevex.teetime.utils.formitems.DateItem
import cz.seltevex.teetime.utils.formitems.DaySelectorItem
import cz.seltevex.teetime.utils.formitems.DaySelectorRequestItem
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.GolferItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LabelValueItem
import cz.seltevex.teetime.utils.formitems.PopupTextInputItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem
import cz.seltevex.teetime.utils.formitems.TextInputItem
import cz.seltevex.teetime.utils.shortDate
import org.threeten.bp.LocalDate

/**
 * Sets a click listener on the whole row and returns the holder, so it chains after construction.
 * The position is read at click time, so it follows moves after binding. When the holder has no
 * adapter position, the value passed is RecyclerView.NO_POSITION (-1).
 */
fun<T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
    itemView.setOnClickListener {
        event.invoke(adapterPosition, itemViewType)
    }
    return this
}

open class FormAdapter(val clickListener: ClickListener<FormItem>, val fragment: Fragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is read eagerly with requireContext, so the adapter must be built while the fragment is
     * attached; otherwise it throws IllegalStateException.
     */
    val context: Context = fragment.requireContext()

    var items: ArrayList<FormItem> = ArrayList()

    /**
     * The caller's elements are copied into the adapter's own list, so later changes to the
     * caller's list are not seen. notifyDataSetChanged rebinds every row without item animations.
     */
    fun setData(items: List<FormItem>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    // view types are the type codes returned by FormItem.type
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // TYPE_SELECTOR and TYPE_LINK share the radio layout. A click forwards the item at the holder's
            // current position. Any exception, including an out-of-range index after the list
            // changed, is printed rather than crashing.
            FormItem.TYPE_SELECTOR, FormItem.TYPE_LINK -> RadioViewHolder(RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { position, _ ->
                try {
                    clickListener.onClick(items[position])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            FormItem.TYPE_CHECKBOX -> CheckboxViewHolder(RvFormCheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { position, _ ->
                try {
                    clickListener.onClick(items[position])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Header, segmenter and button rows get no row-level click; their clicks are set up in
            // bind.
            FormItem.TYPE_HEADER -> HeaderViewHolder(RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            FormItem.TYPE_SEGMENTER -> SegmenterViewHolder(RvFormSegmentedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            FormItem.TYPE_BUTTON -> ButtonViewHolder(RvFormButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // A golfer row click forwards the whole GolferItem, not the golfer shown.
            FormItem.TYPE_GOLFER -> GolferViewHolder(RvGolferItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { position, _ ->
                try {
                    clickListener.onClick(items[position])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // DaySelectorViewHolder is an inner class so its buttons can reach this adapter's
            // clickListener.
            FormItem.TYPE_DAY -> DaySelectorViewHolder(RvDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            FormItem.TYPE_TEXT_ENTRY -> TextInputViewHolder(RvTextInputItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            // The date row gets the fragment's parentFragmentManager because it shows the date
            // picker dialog itself.
            FormItem.TYPE_DATE -> DateViewHolder(RvDateItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), fragment.parentFragmentManager)
            FormItem.TYPE_LABEL_VALUE -> LabelValueViewHolder(RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            FormItem.TYPE_TEXT_ENTRY_POPUP -> PopupTextInputViewHolder(
                    RvPopupTextInputItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)).listen { position, _ ->
                try {
                    clickListener.onClick(items[position])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // This reuses the label-value layout, but onBindViewHolder binds the row only when the
            // item is a LabelValueItem.
            FormItem.TYPE_SPANNABLE -> LabelValueViewHolder(RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false))
        }
    }

    /**
     * Each cast assumes the item's type code matches the holder made for it; a mismatch throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is RadioViewHolder -> {
                holder.bind(item)
            }

            is HeaderViewHolder -> {
                holder.bind(item as HeaderItem)
            }

            is SegmenterViewHolder -> {
                holder.bind(item as SegmentedControlItem, clickListener)
            }

            is CheckboxViewHolder -> {
                holder.bind(item as CheckBoxItem)
            }

            is DaySelectorViewHolder -> {
                holder.bind(item as DaySelectorItem)
            }

            is TextInputViewHolder -> {
                holder.bind(item as TextInputItem)
            }

            is DateViewHolder -> {
                holder.bind(item as DateItem)
            }

            is ButtonViewHolder -> {
                // The listener captures the item bound here, so a click forwards that item even if
                // the row's position has changed since.
                holder.bind(item as ButtonItem, object : BasicClickListener {
                    override fun onClick() {
                        clickListener.onClick(item)
                    }
                })
            }

            is LabelValueViewHolder -> {
                if (item is LabelValueItem)
                // title must be non-null or this throws; a null description is shown as an empty
                // string.
                holder.bind(item.title!!, item.description?:"", item.secondLine)
            }

            is GolferViewHolder -> {
                // The holder receives the golfer picked in the item's selector, which must be
                // non-null.
                val item = (item as GolferItem).selector.selected!!
                holder.bind(item)
            }

            is PopupTextInputViewHolder -> {
                holder.bind(item as PopupTextInputItem)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Rows whose showAction() is false are disabled. executePendingBindings applies the model at
     * once, so a recycled row does not show the previous item for a frame.
     */
    class RadioViewHolder(val binding: RvFormRadioItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: FormItem) {
            binding.model = item
            binding.root.isEnabled = item.showAction()
            binding.executePendingBindings()
        }
    }

    class HeaderViewHolder(val binding: RvFormHeaderItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HeaderItem) {
            binding.model = item

            // Edit runs action1 and delete runs action2; a null action makes that button do
            // nothing.
            binding.editButton.setOnClickListener {
                item.action1?.invoke()
            }
            binding.deleteButton.setOnClickListener {
                item.action2?.invoke()
            }
            binding.executePendingBindings()
        }
    }

    class ButtonViewHolder(val binding: RvFormButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ButtonItem, clickListener: BasicClickListener) {
            binding.text = item.text
            binding.executePendingBindings()
            // Each bind replaces the previous listener, so a recycled holder never fires for its
            // old item.
            binding.button.setOnClickListener {
                clickListener.onClick()
            }
        }
    }

    class LargeButtonViewHolder(val binding: RvFormLargeButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ButtonItem, clickListener: BasicClickListener) {
            binding.text = item.text
            binding.executePendingBindings()
            binding.button.setOnClickListener {
                clickListener.onClick()
            }
        }
    }

    class GPayButtonViewHolder(val binding: RvGpayButtonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ButtonItem, clickListener: BasicClickListener) {
            binding.executePendingBindings()
            // Only the click listener is set; the item is not read.
            binding.googlePayButton.setOnClickListener {
                clickListener.onClick()
            }
        }
    }

    class LabelValueViewHolder(val binding: RvLabelValueItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(label: String, value: String, secondLine: String? = null) {
            binding.label = label
            binding.secondLine = secondLine
            binding.value = value
            binding.executePendingBindings()
        }
    }

    /**
     * The two overloads fill different binding variables, spannable and value.
     */
    class TextViewHolder(val binding: RvTextItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: Spannable) {
            binding.spannable = value
            binding.executePendingBindings()
        }

        fun bind(value: String) {
            binding.value = value
            binding.executePendingBindings()
        }
    }

    class TextInputViewHolder(val binding: RvTextInputItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: TextInputItem) {
            binding.item = value
            binding.executePendingBindings()
        }
    }

    class PopupTextInputViewHolder(val binding: RvPopupTextInputItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(value: PopupTextInputItem) {
            binding.item = value
            binding.executePendingBindings()
        }
    }

    /**
     * This holder is its own date picker listener. item points to the item bound most recently, so
     * a pick writes into whatever row the holder shows when the dialog returns.
     */
    class DateViewHolder(val binding: RvDateItemBinding,
                         val parentFragmentManager: FragmentManager) : RecyclerView.ViewHolder(binding.root), DatePickerDialogListener {
        lateinit var item: DateItem

        fun bind(item: DateItem) {
            this.item = item

            binding.item = item
            binding.executePendingBindings()
            binding.dateField.setOnClickListener {
                // An empty date opens the picker on today; minDate and maxDate are passed on to
                // limit the choice.
                val date = item.date.value ?: LocalDate.now()
                DatePickerFragment(date, item.minDate, item.maxDate, this@DateViewHolder).show(parentFragmentManager, "datePicker")
            }
        }

        override fun onSelected(date: LocalDate) {
            item.date.value = date
        }

        /**
         * Dismissing without a pick leaves the item's date unchanged.
         */
        override fun onDismissed() {
        }
    }


    inner class DaySelectorViewHolder(val binding: RvDayItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DaySelectorItem) {
            val radioGroup = binding.root.findViewById<RadioGroup>(R.id.daySelector)
            val branchOpenHour = item.date
            // Both comparisons use the day at bind time. For example, with today the 10th, a date
            // of the 11th checks the tomorrow button. A date of the 12th checks the date button
            // and labels it with shortDate.
            when (branchOpenHour) {
                LocalDate.now() -> {
                    radioGroup.check(cz.seltevex.blackbridge.R.id.todayButton)
                }

                LocalDate.now().addDays(1) -> {
                    radioGroup.check(cz.seltevex.blackbridge.R.id.tomorrowButton)
                }

                else -> {
                    radioGroup.check(cz.seltevex.blackbridge.R.id.dateButton)
                    val dateButton = binding.root.findViewById<RadioButton>(R.id.dateButton)
                    dateButton.text = shortDate(branchOpenHour)
                }
            }

            // Each button builds a new item at click time instead of forwarding the bound one, so
            // "today" means the day of the click.
            val todayButton = binding.root.findViewById<RadioButton>(R.id.todayButton)
            todayButton.setOnClickListener {
                clickListener.onClick(DaySelectorItem(LocalDate.now()))
            }

            val tomorrowButton = binding.root.findViewById<RadioButton>(R.id.tomorrowButton)
            tomorrowButton.setOnClickListener {
                clickListener.onClick(DaySelectorItem(LocalDate.now().addDays(1)))
            }

            val dateButton = binding.root.findViewById<RadioButton>(R.id.dateButton)
            dateButton.setOnClickListener {
                // The date button reports a request item carrying no date, leaving the choice to
                // the click listener.
                clickListener.onClick(DaySelectorRequestItem())
            }
        }
    }
}
