/*
 * A RecyclerView adapter lists ViewType entries. setData copies them into its own list and redraws
 * everything. getItemViewType returns each entry's type. A TYPE_LINK row gets a radio-item layout
 * bound from the entry's name and icon, and a click on it forwards that entry to clickListener.
 * Every other type gets an unbound empty placeholder row.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.ui.user.viewmodel.MyGolfViewModel.ViewType
import cz.seltevex.teetime.utils.formitems.LinkItem

class MyGolfAdapter(
    val clickListener: ClickListener<ViewType>,
    val context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled in place by setData; positions from clicks and binding index into this list.
     */
    var items = arrayListOf<ViewType>()

    fun setData(items: List<ViewType>) {
        // Clearing first makes the list match the argument exactly. notifyDataSetChanged is needed
        // because no per-item change is computed.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ViewType.TYPE_LINK -> {
                val binding =
                    RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                // The position given to the listen callback looks up the entry in items at click
                // time.
                FormAdapter.RadioViewHolder(binding).listen { position, _ ->
                    clickListener.onClick(items[position])
                }
            }
            else -> {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)

                // Used for every viewType other than TYPE_LINK; onBindViewHolder leaves these rows
                // untouched.
                EmptyViewHolder(
                    view
                )
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = items[position]
        if (holder is FormAdapter.RadioViewHolder) {
            // A null name is shown as an empty string.
            holder.bind(LinkItem(type.name ?: "", type.icon))
        }
    }

    override fun getItemCount() = items.size
}
