/*
 * Renders a golfer's personal statistics page as a RecyclerView list of mixed rows: a year picker,
 * headers, buttons, label/value pairs, a bio card, bar charts of score results and a handicap line
 * chart. setData replaces the shared items list. getItemViewType reads each item's type code,
 * onCreateViewHolder turns that code into a binding and holder, and onBindViewHolder casts the
 * item to its concrete ViewType subclass and passes its data to the holder. Taps on year-picker,
 * bio and button rows go back to clickListener together with the tapped item, and the adapter's
 * context supplies the chart colours.
 */
package cz.seltevex.teetime.ui.golfer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvBarchartBinding
import cz.seltevex.teetime.databinding.RvFormButtonItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormRadioItemBinding
import cz.seltevex.teetime.databinding.RvLabelValueItemBinding
import cz.seltevex.teetime.databinding.RvLinechartBinding
import cz.seltevex.teetime.databinding.RvUserBioItemBinding
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.HcpEvent
import cz.seltevex.teetime.model.HoleStats
import cz.seltevex.teetime.model.IGolfer
import cz.seltevex.teetime.model.StablePerPar
import cz.seltevex.teetime.model.StrokesPerPar
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter.ButtonViewHolder
import cz.seltevex.teetime.ui.FormAdapter.HeaderViewHolder
import cz.seltevex.teetime.ui.FormAdapter.LabelValueViewHolder
import cz.seltevex.teetime.ui.FormAdapter.RadioViewHolder
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.ui.golfer.viewmodel.PersonalViewModel
import cz.seltevex.teetime.ui.home.EmptyViewHolder
import cz.seltevex.teetime.utils.charts.Bar
import cz.seltevex.teetime.utils.charts.Line
import cz.seltevex.teetime.utils.charts.LinePoint
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.HeaderItem
import cz.seltevex.teetime.utils.formitems.LinkItem
import kotlin.math.floor
import kotlin.math.min
import org.threeten.bp.ZoneOffset

/**
 * clickListener receives the ViewType of whichever row was tapped; context is used for every
 * colour lookup and for inflating the empty fallback row.
 */
class PersonalAdapter(
    val clickListener: ClickListener<PersonalViewModel.ViewType>,
    val context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the one list behind every position lookup; click lambdas built in onCreateViewHolder
     * index it when the tap happens, so they see the item at that position now, not the one bound
     * earlier.
     */
    var items: ArrayList<PersonalViewModel.ViewType> = ArrayList()

    /**
     * Copies the elements into the adapter's own list rather than keeping the caller's reference,
     * then requests a full rebind, so later edits to the caller's list show up only after another
     * setData call.
     */
    fun setData(items: List<PersonalViewModel.ViewType>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The numeric type on each item selects the layout; a code with no branch in
     * onCreateViewHolder falls through to the empty row.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            PersonalViewModel.ViewType.TYPE_YEAR_PICKER -> {
                val binding = RvFormRadioItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                // Year-picker rows reuse the form adapter's radio layout; listen supplies the
                // tapped position, which is looked up in items only at tap time.
                return RadioViewHolder(binding).listen { position, _ ->
                    clickListener.onClick(items[position])
                }
            }
            PersonalViewModel.ViewType.TYPE_HEADER -> {
                val binding = RvFormHeaderItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                return HeaderViewHolder(binding)
            }
            PersonalViewModel.ViewType.TYPE_BUTTON -> {
                val binding = RvFormButtonItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                // No listener is attached here, because three button kinds share this type code;
                // each one's action is wired per item in onBindViewHolder.
                return ButtonViewHolder(binding)
            }
            // The three score charts share one bar chart layout and holder; which bind overload
            // runs is decided later by the item's class.
            PersonalViewModel.ViewType.TYPE_CHART_STROKES,
            PersonalViewModel.ViewType.TYPE_CHART_STABLEFORD,
            PersonalViewModel.ViewType.TYPE_CHART_HOLES -> {
                val binding = RvBarchartBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                return BarChartViewHolder(binding)
            }
            PersonalViewModel.ViewType.TYPE_CHART_HCP -> {
                val binding = RvLinechartBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                return LineChartViewHolder(binding)
            }
            PersonalViewModel.ViewType.TYPE_LABEL_VALUE -> {
                val binding = RvLabelValueItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                return LabelValueViewHolder(binding)
            }
            PersonalViewModel.ViewType.TYPE_BIO -> {
                val binding = RvUserBioItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false)
                return UserBioViewHolder(binding).listen {
                    position, _ ->clickListener.onClick(items[position])
                }
            }
            else -> {
                // Any unknown type code gets a blank row instead of an exception, inflated with
                // the adapter's context rather than the parent's.
                val view = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                return EmptyViewHolder(view)
            }
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Dispatches on the holder class first and then checks the item class; when a guarded
        // check fails, nothing is bound and the recycled holder keeps its previous content.
        when (holder) {
            is RadioViewHolder -> {
                if (item is PersonalViewModel.ViewType.yearPicker) {
                    // The year is shown as the radio row's text, for example 2019 becomes the
                    // string "2019".
                    holder.bind(LinkItem(item.year.toString()))
                }
            }
            is HeaderViewHolder -> {
                // This is a hard cast, so any item whose type code maps to the header layout must
                // be a header instance, or binding throws ClassCastException.
                val item = item as PersonalViewModel.ViewType.header
                holder.bind(HeaderItem(item.title))
            }
            is BarChartViewHolder -> {
                // Each chart item carries a differently typed data field, so the matching bind
                // overload is chosen at compile time by the smart-cast branch.
                if (item is PersonalViewModel.ViewType.chartHoles) {
                    holder.bind(item.data)
                } else if (item is PersonalViewModel.ViewType.chartStrokes) {
                    holder.bind(item.data)
                } else if (item is PersonalViewModel.ViewType.chartStableford) {
                    holder.bind(item.data)
                }
            }
            is LineChartViewHolder -> {
                if (item is PersonalViewModel.ViewType.chartHcp) {
                    holder.bind(item.data)
                }
            }
            is LabelValueViewHolder -> {
                if (item is PersonalViewModel.ViewType.labelValue) {
                    holder.bind(item.title, item.value)
                }
            }
            is UserBioViewHolder -> {
                // Bio items follow the same hard-cast rule as headers.
                val bio = item as PersonalViewModel.ViewType.bio
                holder.bind(bio.golfer)
            }
            is ButtonViewHolder -> {
                // Every button kind wraps the same forwarding listener, but the captured item
                // keeps its concrete subclass, so the receiver can tell addFriend, removeFriend
                // and playedGamesLink apart.
                if (item is PersonalViewModel.ViewType.addFriend) {
                    holder.bind(ButtonItem(item.title), object: BasicClickListener {
                        override fun onClick() {
                            clickListener.onClick(item)
                        }
                    })
                } else if (item is PersonalViewModel.ViewType.removeFriend) {
                    holder.bind(ButtonItem(item.title), object: BasicClickListener {
                        override fun onClick() {
                            clickListener.onClick(item)
                        }
                    })
                } else if (item is PersonalViewModel.ViewType.playedGamesLink) {
                    holder.bind(ButtonItem(item.title), object: BasicClickListener {
                        override fun onClick() {
                            clickListener.onClick(item)
                        }
                    })
                }
            }
        }
    }

    override fun getItemCount(): Int = items.size

    inner class UserBioViewHolder(val binding: RvUserBioItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

        /**
         * Hands the golfer to the data-binding layout as its IGolfer model; executePendingBindings
         * applies it at once, so a recycled row does not briefly show the previous golfer.
         */
        fun bind(item: Golfer) {
            binding.apply {
                model = item as IGolfer
                executePendingBindings()
            }
        }
    }

    inner class BarChartViewHolder(val binding: RvBarchartBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Builds seven bars in a fixed order from eagle through triple bogey to other, each with
         * its own colour resource; every category is added even when its count is zero, so the
         * chart always has the same seven slots.
         */
        fun bind(data: HoleStats) {
            val bars = ArrayList<Bar>()

            val eagles = Bar(
                    color = ContextCompat.getColor(context, R.color.eagle),
                    title = "Eagle",
                    value = data.eagles)

            val birdies = Bar(
                    color = ContextCompat.getColor(context, R.color.birdie),
                    title = "Birdie",
                    value = data.birdies)

            val pars = Bar(
                    color = ContextCompat.getColor(context, R.color.par),
                    title = "Par",
                    value = data.pars)

            val bogeys = Bar(
                    color = ContextCompat.getColor(context, R.color.bogey),
                    title = "Bogey",
                    value = data.bogeys)

            val dbogeys = Bar(
                    color = ContextCompat.getColor(context, R.color.d_bogey),
                    title = "Double",
                    value = data.doubleBogeys)

            val tbogeys = Bar(
                    color = ContextCompat.getColor(context, R.color.t_bogey),
                    title = "Triple",
                    value = data.tripleBogeys)

            val others = Bar(
                    color = ContextCompat.getColor(context, R.color.other),
                    title = "Other",
                    value = data.others)

            bars.add(eagles)
            bars.add(birdies)
            bars.add(pars)
            bars.add(bogeys)
            bars.add(dbogeys)
            bars.add(tbogeys)
            bars.add(others)

            binding.barChart.notUseValue = true
            binding.barChart.bars = ArrayList(bars)
            binding.executePendingBindings()
        }

        // Colour by how many strokes the average is over or under par, rounded down.
        private fun getColorForPar(par: Int, value: Float): Int {
            // Traces: on par 4 an average of 4.6 gives floor(0.6) = 0, the par colour; 5.1 gives
            // floor(1.1) = 1, bogey. On par 5, 2.9 gives floor(-2.1) = -3, which falls to the
            // other colour, as does anything three or more over par.
            return when(floor(value - par).toInt()) {
                -2 -> ContextCompat.getColor(context, R.color.eagle)
                -1 -> ContextCompat.getColor(context, R.color.birdie)
                0 -> ContextCompat.getColor(context, R.color.par)
                1 -> ContextCompat.getColor(context, R.color.bogey)
                2 -> ContextCompat.getColor(context, R.color.d_bogey)
                else -> ContextCompat.getColor(context, R.color.other)
            }
        }

        // Colour by average Stableford points, where 2 points means par.
        private fun getColorForStablefordPar(par: Int, value: Float): Int {
            // Exactly zero points gets its own colour. Otherwise each whole-point band maps to a
            // result: 0.5 is double bogey, 1.7 bogey, 2.4 par, 3.2 birdie, and 4 or more eagle.
            if (value == 0f) {
                return ContextCompat.getColor(context, R.color.other)
            } else if (value < 1f) {
                return ContextCompat.getColor(context, R.color.d_bogey)
            } else if (value < 2f) {
                return ContextCompat.getColor(context, R.color.bogey)
            } else if (value < 3f) {
                return ContextCompat.getColor(context, R.color.par)
            } else if (value < 4f) {
                return ContextCompat.getColor(context, R.color.birdie)
            } else {
                return ContextCompat.getColor(context, R.color.eagle)
            }
        }

        /**
         * Each bar holds the average Stableford points for holes of that par, with the raw number
         * as its label and a colour from the points bands; unlike the hole-result chart, Y-axis
         * labels are switched on.
         */
        fun bind(data: StablePerPar) {
            val bars = ArrayList<Bar>()

            val par3 = Bar(
                    color = getColorForStablefordPar(3,data.par3.toFloat()),
                    title = "Par 3",
                    value = data.par3.toFloat(),
                    text = data.par3.toString())

            val par4 = Bar(
                    color = getColorForStablefordPar(4,data.par4.toFloat()),
                    title = "Par 4",
                    value = data.par4.toFloat(),
                    text = data.par4.toString())

            val par5 = Bar(
                    color = getColorForStablefordPar(5,data.par5.toFloat()),
                    title = "Par 5",
                    value = data.par5.toFloat(),
                    text = data.par5.toString())

            bars.add(par3)
            bars.add(par4)
            bars.add(par5)

            binding.barChart.shouldDrawYLabels = true
            binding.barChart.notUseValue = true
            binding.barChart.bars = ArrayList(bars)
            binding.executePendingBindings()
        }

        /**
         * Same three-bar layout as the Stableford chart, but the value is the average stroke count
         * and the colour depends on how far that average sits from the hole's par.
         */
        fun bind(data: StrokesPerPar) {
            val bars = ArrayList<Bar>()

            val par3 = Bar(
                    color = getColorForPar(3,data.par3.toFloat()),
                    title = "Par 3",
                    value = data.par3.toFloat(),
                    text = data.par3.toString())

            val par4 = Bar(
                    color = getColorForPar(4,data.par4.toFloat()),
                    title = "Par 4",
                    value = data.par4.toFloat(),
                    text = data.par4.toString())

            val par5 = Bar(
                    color = getColorForPar(5,data.par5.toFloat()),
                    title = "Par 5",
                    value = data.par5.toFloat(),
                    text = data.par5.toString())

            bars.add(par3)
            bars.add(par4)
            bars.add(par5)

            binding.barChart.shouldDrawYLabels = true
            binding.barChart.notUseValue = true
            binding.barChart.bars = ArrayList(bars)
            binding.executePendingBindings()
        }
    }

    inner class LineChartViewHolder(val binding: RvLinechartBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Draws one line of handicap over time and tracks the lowest and highest plotted handicap
         * to size the Y axis.
         */
        fun bind(data: List<HcpEvent>) {
            val line = Line()
            line.color = ContextCompat.getColor(context, R.color.colorText)
            var minHcp = Float.MAX_VALUE
            var maxHcp = Float.MIN_VALUE
            data.forEach {
                val hcp = it.hcpNumber
                val p = LinePoint()
                // x is midnight UTC of the event's date, in epoch seconds. Events without a date
                // leave forEach here, before the min/max update, so they are neither plotted nor
                // used to widen the Y range.
                p.x = it.date?.atStartOfDay()?.toEpochSecond(ZoneOffset.UTC) ?: return@forEach
                p.y = hcp
                line.addPoint(p)
                if (hcp < minHcp) {
                    minHcp = hcp
                }
                if (hcp > maxHcp) {
                    maxHcp = hcp
                }
            }
            // The holder is recycled, so lines from an earlier bind are cleared first; without
            // this, addLine would stack a new line on top of the old ones.
            binding.lineChart.removeAllLines()
            binding.lineChart.addLine(line)
            binding.lineChart.lineToFill = 0
            binding.lineChart.shouldShowDates = true
            // Low handicaps get a tight half-point margin and high ones a three-point margin
            // capped at 54. For example, min 12.3 and max 18.1 give a range of 11.8 to 18.6, while
            // min 40 and max 52 give 37 to 54, because 52 + 3 = 55 is capped.
            if (minHcp < 36f) {
                binding.lineChart.setRangeY(minHcp - 0.5f, maxHcp + 0.5f)
            } else {
                binding.lineChart.setRangeY(minHcp - 3f, min(54f, maxHcp + 3f))
            }

            binding.executePendingBindings()
        }
    }

}
