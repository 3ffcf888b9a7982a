/*
 * Shows a course's detail rows in a RecyclerView, with a layout for each kind of row: buttons,
 * headers, label–value pairs, text, galleries, and an empty row for any other type. `setData`
 * replaces the rows, `getItemViewType` passes each item's `type` to `onCreateViewHolder`, and
 * `onBindViewHolder` fills the holder by checking its class and casting the item to the matching
 * subtype. Button rows report taps through `clickListener`, along with the item at the tapped
 * position.
 */
package cz.seltevex.teetime.ui.courses

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvGalleryItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvTextItemBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter.HeaderViewHolder
import cz.seltevex.teetime.ui.FormAdapter.LabelValueViewHolder
import cz.seltevex.teetime.ui.FormAdapter.RadioViewHolder
import cz.seltevex.teetime.ui.FormAdapter.TextViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem

class CourseDetailAdapter(val clickListener: ClickListener<CourseDetailViewModel.ViewType>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the one list that every method reads, and adapter positions index straight into it.
     */
    var items: ArrayList<CourseDetailViewModel.ViewType> = ArrayList()

    /**
     * Copies the given rows into the existing list, then redraws everything. No per-row change
     * events are sent.
     */
    fun setData(items: List<CourseDetailViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Each item's own `type` number picks the branch in `onCreateViewHolder`.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == CourseDetailViewModel.ViewType.TYPE_BUTTON) {
            RvFormRadioItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let {
                    // The item is looked up when the tap happens, not when the holder is created,
                    // so a recycled holder reports the row it shows now.
                    RadioViewHolder(it).listen { position, _ ->
                        clickListener.onClick(items[position])
                    }
                }
        } else if (viewType == CourseDetailViewModel.ViewType.TYPE_HEADER) {
            RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                HeaderViewHolder(it)
            }
        } else if (viewType == CourseDetailViewModel.ViewType.TYPE_LABEL_VALUE) {
            RvLabelValueItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                LabelValueViewHolder(it)
            }
        } else if (viewType == CourseDetailViewModel.ViewType.TYPE_SPANNABLE || viewType == CourseDetailViewModel.ViewType.TYPE_TEXT) {
            RvTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                TextViewHolder(it)
            }
        } else if (viewType == CourseDetailViewModel.ViewType.TYPE_GALLERY) {
            RvGalleryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).let {
                GalleryViewHolder(it)
            }
        } else {
            // Any unmatched type gets the empty layout. It is inflated with the adapter's
            // `context` rather than the parent's.
            LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false).let { EmptyViewHolder(it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = items[position]
        // Dispatches on the holder's class. This relies on `onCreateViewHolder` having created
        // that holder from the item's type.
        if (holder is RadioViewHolder) {
            // Button rows reuse the form's radio row, with the name and image wrapped in a
            // `LinkItem`.
            holder.bind(LinkItem(viewType.name, viewType.image))
        } else if (holder is HeaderViewHolder) {
            // The cast needs every `TYPE_HEADER` item to be a `header`; any other class throws
            // `ClassCastException`.
            holder.bind(HeaderItem((viewType as CourseDetailViewModel.ViewType.header).title))
        } else if (holder is LabelValueViewHolder) {
            // If the item is not a `labelValue`, the holder is not rebound.
            if (viewType is CourseDetailViewModel.ViewType.labelValue) {
                holder.bind(label = viewType.label, value = viewType.value)
            }
        } else if (holder is TextViewHolder) {
            if (viewType is CourseDetailViewModel.ViewType.attributedText) {
                holder.bind(viewType.data)
            } else if (viewType is CourseDetailViewModel.ViewType.text) {
                holder.bind(viewType.data)
            }
        } else if (holder is GalleryViewHolder) {
            holder.bind((viewType as CourseDetailViewModel.ViewType.photos).gallery)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Binds a list of strings for the gallery layout.
     */
    inner class GalleryViewHolder(val binding: RvGalleryItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: List<String>){
            binding.items = item
            // Applies the data binding at once, so a recycled row shows the new gallery in this
            // pass.
            binding.executePendingBindings()
        }
    }
}
