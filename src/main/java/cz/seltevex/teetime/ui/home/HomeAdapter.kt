/*
 * Feeds the home screen list from a flat list of HomeRow values, each carrying its own view type.
 * setData replaces the whole list. getItemViewType reads each row's type, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder picks a branch by holder class and casts the
 * row to the subtype that holder expects. Clicks go back through clickListener: whole-row taps
 * pass the HomeRow at the tapped position, while the reservation map rows wire their buttons to
 * the dedicated open methods. Types without a branch fall back to an empty placeholder row.
 */
package cz.seltevex.teetime.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFeaturedCourseItemBinding
import cz.seltevex.teetime.databinding.RvFormHeaderItemBinding
import cz.seltevex.teetime.databinding.RvFormLargeButtonItemBinding
import cz.seltevex.teetime.databinding.RvHomeCsobBinding
import cz.seltevex.teetime.databinding.RvHomeMessagesItemBinding
import cz.seltevex.teetime.databinding.RvHomeNewsItemBinding
import cz.seltevex.teetime.databinding.RvHomeProminentItemBinding
import cz.seltevex.teetime.databinding.RvHomeResMapItemBinding
import cz.seltevex.teetime.databinding.RvHomeResScMapItemBinding
import cz.seltevex.teetime.ui.BasicClickListener
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formitems.ButtonItem
import cz.seltevex.teetime.utils.formitems.HeaderItem

class HomeAdapter(val clickListener: HomeClickListener, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Owned by the adapter. setData copies into it rather than keeping the caller's list, so later
     * changes to the caller's list are not seen until setData is called again.
     */
    var items: ArrayList<HomeRow>

    init {
        items = ArrayList()
    }

    /**
     * Any size, including empty, is accepted. notifyDataSetChanged rebinds every visible row
     * because no per-item differences are computed.
     */
    fun setData(items: List<HomeRow>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * The value returned here becomes viewType in onCreateViewHolder, so a row type needs a branch
     * there or it renders as the empty placeholder.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType) {
            HomeRow.TYPE_PROMINENT -> {
                val homeItemBinding: RvHomeProminentItemBinding = RvHomeProminentItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)

                // The lambda reads items[position] when the click happens, so it reports whichever
                // row occupies that slot at that moment.
                return HomeProminentViewHolder(homeItemBinding).listen { position, _ -> clickListener.onClick(items[position]) }
            }
            HomeRow.TYPE_RES_SC_MAP -> {
                val homeItemBinding: RvHomeResScMapItemBinding = RvHomeResScMapItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
                // No row click is attached here; this holder's buttons get their listeners in bind
                // instead.
                return HomeReservationSelfCheckMapViewHolder(homeItemBinding)
            }
            HomeRow.TYPE_RES_MAP -> {
                val homeItemBinding: RvHomeResMapItemBinding = RvHomeResMapItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent,
                    false)
                return HomeReservationMapViewHolder(homeItemBinding)
            }
            HomeRow.TYPE_NEAREST -> {
                val itemBinding: RvFeaturedCourseItemBinding = RvFeaturedCourseItemBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                return FeaturedCourseViewHolder(itemBinding).listen { position, _ -> clickListener.onClick(items[position]) }
            }
            HomeRow.TYPE_MESSAGES -> {
                val navItemBinding: RvHomeMessagesItemBinding = RvHomeMessagesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeMessagesViewHolder(navItemBinding).listen { position, _ -> clickListener.onClick(items[position]) }

            }
            HomeRow.TYPE_LARGE_BUTTON -> {
                val binding = RvFormLargeButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Reuses the form screen's holders. Their click handling is supplied per bind in
                // onBindViewHolder, not at creation.
                return FormAdapter.LargeButtonViewHolder(binding)
            }
            HomeRow.TYPE_HEADER -> {
                val binding = RvFormHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return FormAdapter.HeaderViewHolder(binding)
            }
            HomeRow.TYPE_NEWS -> {
                val navItemBinding: RvHomeNewsItemBinding = RvHomeNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeNewsViewHolder(navItemBinding).listen { position, _ -> clickListener.onClick(items[position]) }
            }
            HomeRow.TYPE_BANNER -> {
                val navItemBinding: RvHomeCsobBinding = RvHomeCsobBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return HomeCsobViewHolder(navItemBinding)
            }
            else -> {
                // Any type without a branch lands here and shows a blank row instead of throwing.
                val emptyView: View = LayoutInflater.from(context).inflate(R.layout.rv_empty_item, parent, false)
                return EmptyViewHolder(emptyView)
            }
        }

    }

    /**
     * Dispatch is by holder class, not by view type. Each cast assumes the row matches the holder
     * created for its type, so a HomeRow whose type and subclass disagree fails here with a
     * ClassCastException. The empty and banner holders have no branch and are left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is HomeProminentViewHolder) {
            holder.bind(item)
        } else if (holder is HomeReservationSelfCheckMapViewHolder) {
            holder.bind(item as HomeRow.ReservationSelfcheckMap)
        } else if (holder is HomeReservationMapViewHolder) {
            holder.bind(item as HomeRow.ReservationMap)
        } else if (holder is HomeMessagesViewHolder) {
            holder.bind(item as HomeRow.Messages)
        } else if (holder is HomeNewsViewHolder) {
            holder.bind(item as HomeRow.news)
        } else if (holder is FeaturedCourseViewHolder) {
            // Only the nested course is handed over, because the featured holder binds a
            // CourseLocation, not a HomeRow.
            holder.bind((item as HomeRow.nearestCourse).course)
        } else if (holder is FormAdapter.LargeButtonViewHolder) {
            // The text is wrapped in a ButtonItem. The click reports the showNews row captured at
            // this bind to clickListener.
            holder.bind(ButtonItem((item as HomeRow.showNews).text), object : BasicClickListener{
                override fun onClick() {
                    clickListener.onClick(item)
                }
            })
        } else if (holder is FormAdapter.HeaderViewHolder) {
            holder.bind(HeaderItem((item as HomeRow.header).text))
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Adds the button actions of the reservation map rows to the row clicks inherited from
     * ClickListener.
     */
    interface HomeClickListener: ClickListener<HomeRow> {
        fun openReservation()
        fun openSelfcheckin()
        fun openMap()
        fun openCourseDetail()
    }

    inner class HomeProminentViewHolder(val binding: RvHomeProminentItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: HomeRow) {
            binding.model = item
            binding.executePendingBindings()
        }
    }

    /**
     * Declared inner so bind can reach the adapter's clickListener. Each bind replaces the button
     * listeners, hides the map button and shows the course button, so a recycled view always ends
     * in that state.
     */
    inner class HomeReservationSelfCheckMapViewHolder(val binding: RvHomeResScMapItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: HomeRow.ReservationSelfcheckMap) {
            binding.model = item
            binding.executePendingBindings()
            binding.reservationButton.setOnClickListener { clickListener.openReservation() }
            binding.selfcheckButton.setOnClickListener { clickListener.openSelfcheckin() }
            binding.mapButton.visibility = View.GONE
            binding.courseButton.visibility = View.VISIBLE
            binding.courseButton.setOnClickListener { clickListener.openCourseDetail() }
        }

        private fun openMap(holder: HomeAdapter) {
            holder.clickListener.openMap()
        }
    }

    /**
     * Works like the self-check variant but wires only the reservation and course detail buttons.
     */
    inner class HomeReservationMapViewHolder(val binding: RvHomeResMapItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: HomeRow.ReservationMap) {
            binding.model = item
            binding.executePendingBindings()
            binding.reservationButton.setOnClickListener { clickListener.openReservation() }

            binding.mapButton.visibility = View.GONE
            binding.courseButton.visibility = View.VISIBLE
            binding.courseButton.setOnClickListener { clickListener.openCourseDetail() }
        }
    }


    inner class HomeMessagesViewHolder(val binding: RvHomeMessagesItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: HomeRow.Messages) {
            binding.model = item
            binding.executePendingBindings()
        }
    }

    inner class HomeNewsViewHolder(val binding: RvHomeNewsItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        fun bind(item: HomeRow.news) {
            // Binds the wrapped news value, not the row itself.
            binding.model = item.news
            binding.executePendingBindings()
        }
    }

    /**
     * onBindViewHolder never binds this holder, so the banner shows only what its layout provides
     * on its own.
     */
    inner class HomeCsobViewHolder(val binding: RvHomeCsobBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
    }
}
