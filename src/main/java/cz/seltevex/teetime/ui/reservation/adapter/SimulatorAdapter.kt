/*
 * Shows simulator booking choices in a RecyclerView: selectable duration rows, section headers and
 * summary text lines, each chosen by its SimulatorViewModel ViewType type code. setData replaces
 * the list. onCreateViewHolder maps type codes to holders from FormAdapter or to
 * ReservationSummaryViewHolder. onBindViewHolder casts the item according to the holder class and
 * wraps its payload in the form item that holder expects. Only duration rows report clicks to
 * clickListener.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvResSummaryItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.reservation.viewmodel.SimulatorViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.SimulatorItem

class SimulatorAdapter(
    val clickListener: ClickListener<ViewType>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<ViewType>()

    /**
     * Copies the given list into items and redraws every row without diffing.
     */
    fun setData(items: List<ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * Unknown type codes produce an empty placeholder that onBindViewHolder never binds; header
     * and summary rows get no click handling.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            ViewType.TYPE_DURATION -> {
                val binding: RvFormRadioItemBinding = RvFormRadioItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                return FormAdapter.RadioViewHolder(binding).listen { pos, type ->
                    try {
                        clickListener.onClick(
                            items[pos]
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            ViewType.TYPE_HEADER -> {
                val binding: RvFormHeaderItemBinding = RvFormHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                return FormAdapter.HeaderViewHolder(binding)
            }
            ViewType.TYPE_SUMMARY -> {
                val binding: RvResSummaryItemBinding = RvResSummaryItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent,
                    false
                )
                return ReservationSummaryViewHolder(binding)
            }
            else -> {
                return EmptyViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                )
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is FormAdapter.RadioViewHolder) {
            // A duration row's selector is wrapped in a SimulatorItem, which is what
            // RadioViewHolder binds.
            val duration = (item as ViewType.duration)
            holder.bind(
                SimulatorItem(duration.selector)
            )
        } else if (holder is FormAdapter.HeaderViewHolder) {
            // Header rows must hold ViewType.golferHeader; any other subclass carrying TYPE_HEADER
            // would throw ClassCastException here.
            val header = (item as ViewType.golferHeader)
            holder.bind(HeaderItem(header.text))
        } else if (holder is ReservationSummaryViewHolder) {
            // Summary rows pass only their text string to the holder.
            holder.bind((item as ViewType.summary).text)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
