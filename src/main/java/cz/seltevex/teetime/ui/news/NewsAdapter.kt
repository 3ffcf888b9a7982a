/*
 * Shows CourseNews items in a RecyclerView through data-bound rows and reports row clicks to the
 * given ClickListener with the clicked item. The fragment pushes lists in through setData, and the
 * adapter keeps them in its own list for binding and click lookups.
 */
package cz.seltevex.teetime.ui.news

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.databinding.RvNewsItemBinding
import cz.seltevex.teetime.model.CourseNews
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen

class NewsAdapter(val clickListener: ClickListener<CourseNews>, val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<CourseNews> = ArrayList()

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * the next call; every row is then redrawn.
     */
    fun setData(items: List<CourseNews>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            RvNewsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        // The item is looked up by position when the click happens, not captured at creation,
        // because holders are reused for other rows.
        return NewsViewHolder(binding).listen { pos, type ->
                clickListener.onClick(items[pos])
        }
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates NewsViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: CourseNews = items[position]
        (holder as NewsViewHolder).bind(item)
    }

    override fun getItemCount() = items.size

    inner class NewsViewHolder(val binding: RvNewsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CourseNews) {
            binding.model = item
            // Applies the binding at once, so a recycled row shows its new item before layout
            // instead of on a later frame.
            binding.executePendingBindings()
        }
    }
}
