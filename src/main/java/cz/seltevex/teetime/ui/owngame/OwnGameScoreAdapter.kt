/*
 * Adapter that builds a game's score list from items of several kinds: hole rows with plus and
 * minus buttons and a coloured score field, label and value rows, and a note input. setData
 * replaces the list and redraws every row. getItemViewType passes each item's type code to
 * onCreateViewHolder, which picks the matching holder. onBindViewHolder then fills that holder
 * from the item at the same position. Each hole holder also listens to its own score field so the
 * field's colours follow the score.
 */
package cz.seltevex.teetime.ui.owngame

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvOwnHoleItemBinding
import cz.seltevex.teetime.databinding.RvTextInputItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.localized
import cz.seltevex.teetime.utils.formitems.TextInputItem

class OwnGameScoreAdapter(val clickListener: ClickListener<OwnGameScoreViewModel.ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list. setData copies the given items into it, so later changes to the
     * caller's list do not show up here until setData is called again.
     */
    var items: ArrayList<OwnGameScoreViewModel.ViewType> = arrayListOf()

    fun setData(items: List<OwnGameScoreViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == OwnGameScoreViewModel.ViewType.TYPE_HOLE) {
            val binding = RvOwnHoleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OwnGameHoleViewHolder(binding)
        } else if (viewType == OwnGameScoreViewModel.ViewType.TYPE_LABEL_VALUE) {
            val binding = RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FormAdapter.LabelValueViewHolder(binding)
        } else if (viewType == OwnGameScoreViewModel.ViewType.TYPE_TEXT_INPUT) {
            val binding = RvTextInputItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FormAdapter.TextInputViewHolder(binding)
        }
        // Any type code not matched above gets an empty row, inflated with the adapter's context
        // rather than the parent's.
        val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
        return EmptyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = items[position]
        // A row is filled only when the holder kind and the item subclass agree; a label-value or
        // note holder paired with any other item stays unbound.
        if (holder is FormAdapter.LabelValueViewHolder && type is OwnGameScoreViewModel.ViewType.labelValue) {
            holder.bind(type.label, type.value)
        } else if (holder is FormAdapter.TextInputViewHolder && type is OwnGameScoreViewModel.ViewType.note) {
            holder.bind(TextInputItem(type.title, localized(R.string.NOTE), false, 1))
        } else if (holder is OwnGameHoleViewHolder) {
            // A hole holder expects a hole item at the same position; any other item here makes
            // the cast throw.
            holder.bind((type as OwnGameScoreViewModel.ViewType.hole).data)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class OwnGameHoleViewHolder(val binding: RvOwnHoleItemBinding) : RecyclerView.ViewHolder(binding.root),
        TextWatcher {
        fun bind(item: OwnGameHoleViewModel) {
            binding.model = item
            // Listeners are set again on each bind so a recycled row acts on its current item.
            // Setting the model again and running pending bindings shows the new score at once.
            binding.minusButton.setOnClickListener {
                item.decrease()
                binding.model = item
                binding.executePendingBindings()
            }
            binding.plusButton.setOnClickListener {
                item.increase()
                binding.model = item
                binding.executePendingBindings()
            }
            // Removing before adding keeps a recycled holder from being registered twice on the
            // same field.
            binding.scoreTextView.removeTextChangedListener(this)
            binding.scoreTextView.addTextChangedListener(this)
            binding.executePendingBindings()
        }

        // Colours the score field according to the score relative to par
        override fun afterTextChanged(s: Editable?) {
            // The colour comes from the model's hole, not from the typed text, so it follows
            // whatever score the model holds when the text changes.
            binding.model?.hole?.let {
                // Score 0 is grey. Otherwise the colour follows score minus par. Par 4 with score
                // 1 gives -3, the hole_in_one colour, and par 5 with score 2 gives albatros. Par 3
                // with score 1 gives -2, also hole_in_one. A difference below -3 or above 99 falls
                // back to grey.
                val colorRes = when {
                    it.score == 0 -> {
                        R.color.colorLightGray
                    }
                    it.score - it.par == -3 -> {
                        if (it.par == 4) {
                            R.color.hole_in_one
                        } else {
                            R.color.albatros
                        }
                    }
                    it.score - it.par == -2 -> {
                        if (it.par == 3) {
                            R.color.hole_in_one
                        } else {
                            R.color.eagle
                        }
                    }
                    it.score - it.par == -1 -> R.color.birdie
                    it.score - it.par == 0 -> R.color.par
                    it.score - it.par == 1 -> R.color.bogey
                    it.score - it.par == 2 -> R.color.d_bogey
                    it.score - it.par == 3 -> R.color.t_bogey
                    it.score - it.par in 4..99 -> R.color.other
                    else -> R.color.colorLightGray
                }
                // Text turns white only for a difference from 2 to 99, for example par 4 and score
                // 6, and stays black otherwise.
                var textColor = R.color.colorBlack
                when(it.score - it.par) {
                    in 2..99 -> {
                        textColor = R.color.colorWhite
                    }
                }
                binding
                    .scoreTextView.setBackgroundColor(ContextCompat.getColor(binding.scoreTextView.context, colorRes))
                    binding.scoreTextView.setTextColor(ContextCompat.getColor(binding.scoreTextView.context, textColor))
            }
        }

        /**
         * Only afterTextChanged does work; this callback and onTextChanged are empty.
         */
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

    }
}
