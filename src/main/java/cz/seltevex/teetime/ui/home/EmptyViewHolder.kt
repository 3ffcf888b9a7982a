/*
 * Holds an item view that binds no data; HomeAdapter uses it for any view type it does not
 * recognise.
 */
package cz.seltevex.teetime.ui.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
}
