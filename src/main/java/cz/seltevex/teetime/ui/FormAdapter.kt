package cz.seltevex.teetime.ui

import androidx.recyclerview.widget.RecyclerView

/**
 * The click reads adapterPosition when the tap happens, not when the holder is bound.
 */
fun<T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
    itemView.setOnClickListener {
        event.invoke(adapterPosition, itemViewType)
    }
    return this
}
