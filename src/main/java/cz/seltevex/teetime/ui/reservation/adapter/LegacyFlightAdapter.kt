/*
 * Lists bookable flights as rows that show tee time, price and, outside simulator games, one
 * golfer icon per flight slot marked free or booked. setData stores the flights and the number of
 * players being booked. Each bind compares that number with the flight's free slots to enable the
 * row or grey it out. Tapping a row passes the flight in items at that position to clickListener.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvLegacyFlightItemBinding
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.ReservationFlightMember
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.listen
import cz.seltevex.teetime.utils.formatted

class LegacyFlightAdapter(
    val context: Context,
    val gameType: GameType,
    val clickListener: ClickListener<ReservationFlight>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: ArrayList<ReservationFlight> = arrayListOf()
    /**
     * Number of players being booked; a flight with fewer free slots than this is shown disabled.
     * It stays 1 until setData sets it.
     */
    var selecting: Int = 1

    fun setData(data: List<ReservationFlight>, selecting: Int) {
        this.selecting = selecting
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = RvLegacyFlightItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        val holder = FlightViewHolder(binding)
        // The click callback reads items at the reported position when the click happens, so it
        // reports the flight currently at that index rather than one captured when the holder was
        // created.
        return holder.listen { pos, _ ->
            clickListener.onClick(items[pos])
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val flight = items[position]

        if (holder is FlightViewHolder) {
            holder.bind(flight, gameType)
        }
    }

    inner class FlightViewHolder(val binding: RvLegacyFlightItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder looks up its views once and reuses them across binds.
         */
        val actionView: View = binding.root.findViewById<ImageView>(R.id.actionView)
        val timeView: TextView = binding.root.findViewById<TextView>(R.id.timeView)
        val discountNameView: TextView = binding.root.findViewById<TextView>(R.id.discountNameView)
        val discountPctView: TextView = binding.root.findViewById<TextView>(R.id.discountPctView)
        val golfer1: ImageView = binding.root.findViewById<ImageView>(R.id.golfer1)
        val golfer2: ImageView = binding.root.findViewById<ImageView>(R.id.golfer2)
        val golfer3: ImageView = binding.root.findViewById<ImageView>(R.id.golfer3)
        val golfer4: ImageView = binding.root.findViewById<ImageView>(R.id.golfer4)
        val priceView: TextView = binding.root.findViewById<TextView>(R.id.priceView)
        val userPriceView: TextView = binding.root.findViewById<TextView>(R.id.userPriceView)

        fun bind(flight: ReservationFlight, gameType: GameType) {
            binding.flight = flight
            binding.executePendingBindings()
            val color = ContextCompat.getColor(context, R.color.colorAccent)
            // When the user price differs, userPriceView shows it and priceView shows the base
            // price next to it. Otherwise the base price goes into userPriceView and priceView is
            // hidden, so a recycled holder does not keep an old base price.
            if (flight.userPrice != flight.basePrice) {
                userPriceView.text = flight.userPrice?.formatted(flight.currency)
                priceView.text = flight.basePrice?.formatted(flight.currency)
                priceView.visibility = View.VISIBLE
            } else {
                userPriceView.text = flight.basePrice?.formatted(flight.currency)
                priceView.visibility = View.GONE
            }
            timeView.setTextColor(color)
            timeView.text = flight.time?.toLocalTime().toString()
            // Simulator games show no golfer icons, only the action view; the free-slot check
            // below can still make that view invisible.
            if (gameType == GameType.simulator) {
                actionView.visibility = View.VISIBLE
                golfer1.visibility = View.GONE
                golfer2.visibility = View.GONE
                golfer3.visibility = View.GONE
                golfer4.visibility = View.GONE
            } else {
                // Golfer1 reads booked index flightSize-1, golfer2 reads flightSize-2, and so on
                // down to golfer4 at flightSize-4, each clamped at 0. An icon counts as booked
                // only when bookedSlots is longer than its index. Example: flightSize 4 with 2
                // booked makes golfer4 slot 0 and golfer3 slot 1, so both are booked, while
                // golfer2 and golfer1 are free. Icons beyond flightSize are hidden, so the clamped
                // index 0 they may compute is never drawn.
                val existingSize = flight.bookedSlots?.size ?: 0
                val member1 =
                    if (existingSize > maxOf(
                            0,
                            (flight.flightSize - 4 + 3)
                        )
                    ) flight.bookedSlots?.get(
                        maxOf(0, (flight.flightSize - 4 + 3))
                    ) else null
                setPosition(golfer1, member1, flight.flightSize > 0)
                val member2 =
                    if (existingSize > maxOf(
                            0,
                            (flight.flightSize - 4 + 2)
                        )
                    ) flight.bookedSlots?.get(maxOf(0, (flight.flightSize - 4 + 2))) else null
                setPosition(golfer2, member2, flight.flightSize > 1)
                val member3 =
                    if (existingSize > maxOf(
                            0,
                            (flight.flightSize - 4 + 1)
                        )
                    ) flight.bookedSlots?.get(maxOf(0, (flight.flightSize - 4 + 1))) else null
                setPosition(golfer3, member3, flight.flightSize > 2)
                val member4 =
                    if (existingSize > maxOf(
                            0,
                            (flight.flightSize - 4 + 0)
                        )
                    ) flight.bookedSlots?.get(maxOf(0, (flight.flightSize - 4 + 0))) else null
                setPosition(golfer4, member4, flight.flightSize > 3)
            }

            // The row is greyed out when the flight cannot seat everyone being booked, for example
            // free 1 with selecting 2. The root is disabled and the action view made invisible.
            // The else branch restores every property this branch changes, which recycled holders
            // need.
            if (flight.free < selecting) {
                val disabledColor = ContextCompat.getColor(context, R.color.colorTextSecondary)
                binding.root.isEnabled = false
                actionView.visibility = View.INVISIBLE
                discountPctView.setTextColor(disabledColor)
                discountNameView.setTextColor(disabledColor)
                timeView.setTextColor(disabledColor)
                userPriceView.setTextColor(disabledColor)
                timeView.alpha = 0.5f
                discountPctView.alpha = 0.5f
                discountNameView.alpha = 0.5f
                userPriceView.alpha = 0.5f
            } else {
                val color = ContextCompat.getColor(context, R.color.colorAccent)
                binding.root.isEnabled = true
                actionView.visibility = View.VISIBLE
                discountPctView.setTextColor(color)
                discountNameView.setTextColor(color)
                timeView.setTextColor(color)
                userPriceView.setTextColor(color)
                timeView.alpha = 1f
                userPriceView.alpha = 1f
                discountPctView.alpha = 1f
                discountNameView.alpha = 1f
            }
        }

        /**
         * The icon is removed when its slot is beyond the flight size. Otherwise a booked occupant
         * shows a red lady or man icon by sex, and a free slot shows a green man icon.
         */
        private fun setPosition(view: ImageView, occupant: ReservationFlightMember?, visible: Boolean) {
            if (visible) {
                view.visibility = View.VISIBLE
                if (occupant != null)
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            if (occupant.sex == Sex.female) R.drawable.ic_lady_red else R.drawable.ic_man_red
                        )
                    ) else {
                    view.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_man_green
                        )
                    )
                }
            } else
                view.visibility = View.GONE
        }
    }

}
