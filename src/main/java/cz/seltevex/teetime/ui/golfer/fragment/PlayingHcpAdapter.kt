/*
 * Extends FormAdapter so that wildcard rows render as a hole table with a toggle between the first
 * and second nine holes, while every other view type falls back to the base adapter. A wildcard
 * row's data is taken as the round's list of StipRoundHoleData. The view holder slices that list
 * into nines whenever the radio selection changes.
 */
package cz.seltevex.teetime.ui.golfer.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvHcpTableItemBinding
import cz.seltevex.teetime.model.StipRoundHoleData
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.formitems.WildcardItem

class PlayingHcpAdapter(clickListener: ClickListener<FormItem>, fragment: Fragment): FormAdapter(clickListener, fragment) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TYPE_WILDCARD is the view type of the hole table row
        return if (viewType == FormItem.TYPE_WILDCARD) {
            PlayingHcpTableViewHolder(RvHcpTableItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is PlayingHcpTableViewHolder) {
            // The cast relies on each wildcard row carrying a list of StipRoundHoleData.
            holder.bind((item as WildcardItem).data as List<StipRoundHoleData>)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    inner class PlayingHcpTableViewHolder(val binding: RvHcpTableItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(items: List<StipRoundHoleData>) {
            binding.nineSelector.setOnCheckedChangeListener { _, checkedId ->
                setup(checkedId, items)
                // Pushes the new values into the views now instead of waiting for the next frame.
                binding.executePendingBindings()
            }

            // RadioGroup.check does not fire the listener when its id is already checked, so a
            // recycled holder that already has a selection is refilled with the new items here. A
            // value of -1 means nothing is checked.
            if (binding.nineSelector.checkedRadioButtonId > 0) {
                setup(binding.nineSelector.checkedRadioButtonId, items)
                binding.executePendingBindings()
            }

            // The table always opens on the first nine, and if another button was checked, this
            // fires the listener, which refills the table.
            binding.nineSelector.check(R.id.first9Button)
            binding.executePendingBindings()
        }

        private fun setup(checkedId: Int, items: List<StipRoundHoleData>) {
            // Any other id leaves the bound values unchanged.
            when (checkedId) {
                R.id.first9Button -> {
                    binding.nine = 1
                    binding.holeData = items.take(9)
                }
                R.id.second9Button -> {
                    binding.nine = 2
                    // With 18 holes this takes indexes 9 to 17, while a 9-hole list gives an empty
                    // second nine.
                    binding.holeData = items.drop(9).take(9)
                }
            }
        }
    }
}
