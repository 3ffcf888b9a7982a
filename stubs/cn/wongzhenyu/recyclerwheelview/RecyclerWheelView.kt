// Stand-in for the RecyclerWheelView library (cn.wongzhenyu.recyclerwheelview), which is not served
// here: a plain vertical RecyclerView that snaps one row into its middle, draws that row as the
// selected one and reports its position to the adapter. Only the members the app calls.
package cn.wongzhenyu.recyclerwheelview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class RecyclerWheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var wheelAdapter: RecyclerWheelViewAdapter? = null
    private val snapHelper = LinearSnapHelper()
    private val wheelLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    init {
        layoutManager = wheelLayoutManager
        // the first and the last row must be able to reach the middle: padding is added in onSizeChanged
        clipToPadding = false
        snapHelper.attachToRecyclerView(this)
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == SCROLL_STATE_IDLE) {
                    val snapView = snapHelper.findSnapView(wheelLayoutManager) ?: return
                    val position = getChildAdapterPosition(snapView)
                    if (position != NO_POSITION) {
                        select(position)
                    }
                }
            }
        })
    }

    fun setRecyclerWheelViewAdapter(adapter: RecyclerWheelViewAdapter) {
        wheelAdapter = adapter
        this.adapter = adapter
        updatePadding()
    }

    /** Call after the adapter's data changed: redraws the rows and reports the row in the middle. */
    fun updateDataAndNotify() {
        val adapter = wheelAdapter ?: return
        val count = adapter.getWheelItemCount()
        adapter.selectedPosition = adapter.selectedPosition.coerceIn(0, maxOf(0, count - 1))
        adapter.notifyDataSetChanged()
        if (count > 0) {
            wheelLayoutManager.scrollToPositionWithOffset(adapter.selectedPosition, 0)
            adapter.onSelectedItemPosition(adapter.selectedPosition)
        }
    }

    private fun select(position: Int) {
        val adapter = wheelAdapter ?: return
        val previous = adapter.selectedPosition
        if (previous == position) return
        adapter.selectedPosition = position
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
        adapter.onSelectedItemPosition(position)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePadding()
    }

    private fun updatePadding() {
        val rowHeight = wheelAdapter?.itemHeight ?: 0
        if (height <= 0 || rowHeight <= 0) return
        val pad = maxOf(0, (height - rowHeight) / 2)
        if (paddingTop != pad || paddingBottom != pad) {
            setPadding(paddingLeft, pad, paddingRight, pad)
        }
    }
}
