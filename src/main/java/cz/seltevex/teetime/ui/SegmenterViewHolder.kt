/*
 * Binds a segmented-control form item. Each bind rebuilds the radio group from the item's options,
 * checks the stored selection and reports the next user choice to the click listener. The
 * selection is stored as the option's index, and that index is also the button id.
 */
package cz.seltevex.teetime.ui

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormSegmentedItemBinding
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.SegmentedControlItem

class SegmenterViewHolder(val binding: RvFormSegmentedItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: SegmentedControlItem, clickListener: ClickListener<FormItem>) {
        binding.model = item
        binding.executePendingBindings()

        val segmetedControl = binding.segmetedControl
        segmetedControl.removeAllViews()

        val context = binding.root.context

        // Each button gets weight 1 and zero width, so the options share the row equally, and
        // indexOf gives equal options the id of the first one.
        val buttons = item.items.map { singleItem ->
            RadioButton(context).apply {
                id = item.items.indexOf(singleItem)
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                text = singleItem.toString()
                gravity = Gravity.CENTER
                background = ContextCompat.getDrawable(context, R.drawable.btn_radio_segment)
                setTextColor(ContextCompat.getColorStateList(context, R.color.btn_radio_segment_text))
                buttonDrawable = null
            }
        }

        for (button in buttons) {
            segmetedControl.addView(button)
        }

        item.selected?.let { selected ->
            segmetedControl.clearCheck()
            segmetedControl.check(selected)
        }

        segmetedControl.setOnCheckedChangeListener(null)
        // The listener removes itself on its first call, so one bind reports at most one change,
        // and a negative id, as after clearing, is ignored.
        segmetedControl.setOnCheckedChangeListener { _, checkedId ->
            segmetedControl.setOnCheckedChangeListener(null)
            if (checkedId >= 0) {
                item.selected = checkedId
                clickListener.onClick(item)
            }
        }
    }
}
