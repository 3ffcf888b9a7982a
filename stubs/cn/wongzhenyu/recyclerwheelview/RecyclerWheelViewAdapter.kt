// Stand-in for the RecyclerWheelView library's adapter (cn.wongzhenyu.recyclerwheelview), which is
// not served here: the app's subclass creates the rows and binds them as selected or not; the wheel
// (RecyclerWheelView) keeps the selected position here and reports it through onSelectedItemPosition.
package cn.wongzhenyu.recyclerwheelview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class RecyclerWheelViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** Height of one row in pixels; 0 keeps the height of the row's own layout. */
    var itemHeight: Int = 0

    /** The row in the middle of the wheel, set by RecyclerWheelView. */
    internal var selectedPosition: Int = 0

    abstract fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindSelectedViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun onBindNotSelectedViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    abstract fun getWheelItemCount(): Int

    abstract fun onSelectedItemPosition(itemPosition: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = onCreateItemViewHolder(parent)
        if (itemHeight > 0) {
            val params = holder.itemView.layoutParams
                ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
            params.height = itemHeight
            holder.itemView.layoutParams = params
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position == selectedPosition) {
            onBindSelectedViewHolder(holder, position)
        } else {
            onBindNotSelectedViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int = getWheelItemCount()
}
