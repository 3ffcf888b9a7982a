/*
 * Shows one row per course, each with seven day buttons for a single week. setData replaces the
 * rows and the week's start date together, and every bind reads both. Each row compares its seven
 * dates with today to enable or grey out the buttons. A tap builds a Course from the row's
 * overview and passes it, with the tapped date, to the ClickListener given by the owner.
 */
package cz.seltevex.teetime.ui.user.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.addDays
import cz.seltevex.teetime.databinding.RvCapacityCourseBinding
import cz.seltevex.teetime.model.CapacityCourseOverview
import cz.seltevex.teetime.model.Course
import org.threeten.bp.LocalDate

class CapacitiesAdapter(val context: Context, val listener: ClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only by setData. Reading it earlier would throw, but no row is bound before then because
     * items starts empty and getItemCount returns 0.
     */
    lateinit var date: LocalDate

    var items: ArrayList<CapacityCourseOverview> = ArrayList()

    /**
     * The list is copied into the adapter's own ArrayList, so later changes to the caller's list
     * don't reach the rows until setData runs again.
     */
    fun setData(items: List<CapacityCourseOverview>, date: LocalDate) {
        this.items.clear()
        this.items.addAll(items)

        this.date = date

        // A full refresh is needed because a new date changes the enabled days of every row, not
        // only rows whose data changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CourseCapacityViewHolder(
            RvCapacityCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val overview = items[position]
        // onCreateViewHolder only ever creates this holder type, so the check always passes.
        if (holder is CourseCapacityViewHolder)
            holder.bind(overview, date)
    }

    override fun getItemCount(): Int = items.size

    class CourseCapacityViewHolder(
        val binding: RvCapacityCourseBinding,
        val listerer: ClickListener
    ) : RecyclerView.ViewHolder(binding.root) {
        // Days before today are disabled; mondayDate is the first day of the shown week
        fun bind(item: CapacityCourseOverview, mondayDate: LocalDate) {
            binding.model = item
            // Day n uses offset n - 1 from mondayDate. The comparison is >=, so today stays
            // enabled and only earlier dates are turned off.
            binding.day1.isEnabled = mondayDate.addDays(0) >= LocalDate.now()
            binding.day2.isEnabled = mondayDate.addDays(1) >= LocalDate.now()
            binding.day3.isEnabled = mondayDate.addDays(2) >= LocalDate.now()
            binding.day4.isEnabled = mondayDate.addDays(3) >= LocalDate.now()
            binding.day5.isEnabled = mondayDate.addDays(4) >= LocalDate.now()
            binding.day6.isEnabled = mondayDate.addDays(5) >= LocalDate.now()
            binding.day7.isEnabled = mondayDate.addDays(6) >= LocalDate.now()

            // The colour follows the enabled flag set just above, so these blocks must stay after
            // the isEnabled lines.
            binding.day1.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (binding.day1.isEnabled) R.color.colorAccent else R.color.colorTextTertiary
                )
            )
            binding.day2.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (binding.day2.isEnabled) R.color.colorAccent else R.color.colorTextTertiary
                )
            )
            binding.day3.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (binding.day3.isEnabled) R.color.colorAccent else R.color.colorTextTertiary
                )
            )
            binding.day4.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (binding.day4.isEnabled) R.color.colorAccent else R.color.colorTextTertiary
                )
            )
            binding.day5.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (binding.day5.isEnabled) R.color.colorAccent else R.color.colorTextTertiary
                )
            )
            binding.day6.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (binding.day6.isEnabled) R.color.colorAccent else R.color.colorTextTertiary
                )
            )
            binding.day7.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    if (binding.day7.isEnabled) R.color.colorAccent else R.color.colorTextTertiary
                )
            )

            // Listeners are replaced on every bind, so a recycled row reports its current course
            // and dates rather than those of its previous item.
            binding.day1.setOnClickListener {
                openReservation(mondayDate.addDays(0), item)
            }
            binding.day2.setOnClickListener {
                openReservation(mondayDate.addDays(1), item)
            }
            binding.day3.setOnClickListener {
                openReservation(mondayDate.addDays(2), item)
            }
            binding.day4.setOnClickListener {
                openReservation(mondayDate.addDays(3), item)
            }
            binding.day5.setOnClickListener {
                openReservation(mondayDate.addDays(4), item)
            }
            binding.day6.setOnClickListener {
                openReservation(mondayDate.addDays(5), item)
            }
            binding.day7.setOnClickListener {
                openReservation(mondayDate.addDays(6), item)
            }
            // Applies the model binding now rather than on the next frame, so a recycled row
            // doesn't briefly show the previous course.
            binding.executePendingBindings()
        }

        private fun openReservation(date: LocalDate, item: CapacityCourseOverview) {

            // The Course carries only the overview's id and name. courseName must be non-null, or
            // the !! throws a NullPointerException when the day is tapped.
            listerer.onClick(date, Course().apply {
                this.id = item.courseId
                this.name = item.courseName!!
            })
        }

    }

    /**
     * Implemented by the adapter's owner to receive the tapped date and the row's course.
     */
    interface ClickListener {
        fun onClick(date: LocalDate, course: Course)
    }
}
