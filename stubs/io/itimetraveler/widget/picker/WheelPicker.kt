// Stand-in for the itimetraveler wheel picker (io.itimetraveler.widget.picker.WheelPicker), which is
// not served here: a row of columns (components), each a vertical RecyclerView that snaps one row
// into its middle; the rows come from a PickerAdapter and every change of a column's middle row is
// reported with the selected row of every column. Only the members the app calls.
package io.itimetraveler.widget.picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import io.itimetraveler.widget.adapter.PickerAdapter

class WheelPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var options: PicketOptions = PicketOptions.Builder().build()
        set(value) {
            field = value
            reload()
        }

    var adapter: PickerAdapter? = null
        set(value) {
            field = value
            reload()
        }

    private var listener: ((WheelPicker, IntArray) -> Unit)? = null
    private val columns = arrayListOf<Column>()

    init {
        orientation = HORIZONTAL
    }

    fun setOnItemSelectedListener(listener: (WheelPicker, IntArray) -> Unit) {
        this.listener = listener
    }

    /** Moves the column [component] to [row] without reporting it. */
    fun setSelection(component: Int, row: Int) {
        val column = columns.getOrNull(component) ?: return
        val count = column.rowAdapter.itemCount
        if (count == 0) return
        column.select(row.coerceIn(0, count - 1), report = false)
        column.layoutManager.scrollToPositionWithOffset(column.selected, 0)
    }

    private fun selectedRows(): IntArray = IntArray(columns.size) { columns[it].selected }

    private fun reload() {
        removeAllViews()
        columns.clear()
        val adapter = adapter ?: return
        for (component in 0 until adapter.numberOfComponentsInWheelPicker(this)) {
            val column = Column(component)
            columns.add(column)
            val params = if (options.dividedEqually) {
                LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
            } else {
                LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
            addView(column.view, params)
        }
    }

    private inner class Column(val component: Int) {
        var selected = 0
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val rowAdapter = RowAdapter(this)
        val view: RecyclerView = object : RecyclerView(context) {
            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                super.onLayout(changed, l, t, r, b)
                // the first and the last row must be able to reach the middle: once a row is laid
                // out its height is known and the padding is set to half of the rest, and the
                // selected row is brought to the middle it now marks
                val rowHeight = getChildAt(0)?.height ?: return
                val pad = maxOf(0, (height - rowHeight) / 2)
                if (paddingTop != pad || paddingBottom != pad) {
                    setPadding(paddingLeft, pad, paddingRight, pad)
                    this@Column.layoutManager.scrollToPositionWithOffset(this@Column.selected, 0)
                    super.onLayout(changed, l, t, r, b)
                }
            }
        }
        private val snapHelper = LinearSnapHelper()

        init {
            view.layoutManager = layoutManager
            view.adapter = rowAdapter
            view.clipToPadding = false
            snapHelper.attachToRecyclerView(view)
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val snapView = snapHelper.findSnapView(layoutManager) ?: return
                        val row = recyclerView.getChildAdapterPosition(snapView)
                        if (row != RecyclerView.NO_POSITION && row != selected) {
                            select(row, report = true)
                        }
                    }
                }
            })
        }

        fun select(row: Int, report: Boolean) {
            val previous = selected
            selected = row
            rowAdapter.notifyItemChanged(previous)
            rowAdapter.notifyItemChanged(row)
            if (options.linkage) {
                // the columns after this one depend on it: their rows are asked for again
                for (next in component + 1 until columns.size) {
                    columns[next].selected = 0
                    columns[next].rowAdapter.notifyDataSetChanged()
                    columns[next].layoutManager.scrollToPositionWithOffset(0, 0)
                }
            }
            if (report) {
                listener?.invoke(this@WheelPicker, selectedRows())
            }
        }
    }

    private inner class RowAdapter(val column: Column) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = adapter?.numberOfRowsInComponent(column.component) ?: 0

        // every row makes its own view, as the picker's adapter makes it per row
        override fun getItemViewType(position: Int): Int = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val rowView = adapter!!.onCreateView(parent, viewType, column.component)
            val holder = FrameLayout(parent.context)
            holder.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                rowView.layoutParams?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
            holder.addView(rowView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            return object : RecyclerView.ViewHolder(holder) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val frame = holder.itemView as ViewGroup
            val rowView: View = frame.getChildAt(0)
            adapter?.onBindView(frame, rowView, position, column.component)
            // rows away from the middle are faded
            holder.itemView.alpha = if (position == column.selected) 1f else 0.4f
        }
    }
}
