/*
 * Shows one CourseLocation through data binding, flushing pending bindings in bind so a recycled
 * row shows the new course before it is drawn.
 */
package cz.seltevex.teetime.ui.home

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.databinding.RvFeaturedCourseItemBinding
import cz.seltevex.teetime.model.CourseLocation

class FeaturedCourseViewHolder(val binding: RvFeaturedCourseItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

    fun bind(item: CourseLocation) {
        binding.model = item
        binding.executePendingBindings()
    }
}
