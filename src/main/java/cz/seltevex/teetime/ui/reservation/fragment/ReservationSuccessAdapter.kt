/*
 * Lists the rows of a reservation success screen from SuccessViewModel.ViewType values. setData
 * replaces the whole list and redraws it. Rows of TYPE_LINK reuse the form adapter's radio layout
 * to show the entry's title as a link, and tapping one hands that entry to the click listener.
 * Every other view type gets an empty placeholder row.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.LinkItem

class ReservationSuccessAdapter(val clickListener: ClickListener<SuccessViewModel.ViewType>, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<SuccessViewModel.ViewType> = arrayListOf()

    fun setData(items: List<SuccessViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The view type comes from each entry's own type field, which onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            SuccessViewModel.ViewType.TYPE_LINK -> {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RvFormRadioItemBinding.inflate(inflater, parent, false)
                // The listener looks the item up by the position it receives at click time, so it
                // reflects any later setData calls.
                return FormAdapter.RadioViewHolder(binding).listen { position, _ ->
                    clickListener.onClick(items[position])
                }
            }
        }

        // Inflated with the adapter's stored context rather than the parent's context.
        val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
        return EmptyViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position] as SuccessViewModel.ViewType
        // Placeholder holders need no binding, so only radio holders are filled.
        when (holder) {
            is FormAdapter.RadioViewHolder -> {
                holder.bind(LinkItem(item.getTitle()))
            }
        }
    }

    override fun getItemCount() = items.size

}
