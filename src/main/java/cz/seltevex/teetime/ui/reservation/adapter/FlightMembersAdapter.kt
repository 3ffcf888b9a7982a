/*
 * Turns one flight into one row per slot and shows those rows in a RecyclerView. setData must run
 * before binding. It stores the flight and fills items in order: rows for the slots the user is
 * taking, rows for the remaining free slots, then the members already booked. Each holder binds
 * its row and the flight through data binding, then sets price visibility and colors according to
 * whether the row is a booking or a placeholder.
 */
package cz.seltevex.teetime.ui.reservation.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.RvFlightMemberItemBinding
import cz.seltevex.teetime.model.EmptyFlightMember
import cz.seltevex.teetime.model.FlightMember
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.ReservationFlightMember
import cz.seltevex.teetime.model.SelectedFlightMember
import cz.seltevex.teetime.utils.formatted

class FlightMembersAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows in display order, rebuilt in place by setData; getItemCount and onBindViewHolder both
     * read this list.
     */
    var items: ArrayList<FlightMember> = arrayListOf()
    /**
     * Set together with items in setData; while it is null, onBindViewHolder leaves holders
     * unbound.
     */
    var flight: ReservationFlight? = null

    fun setData(flight: ReservationFlight, selecting: Int) {
        this.flight = flight
        items.clear()
        val newDataSet = arrayListOf<FlightMember>()
        // When free is zero or less, no placeholder rows are added and only booked slots are
        // listed.
        if (flight.free > 0) {
            // Example: free 3 and selecting 2 give reserving 1, so two selected rows and one empty
            // row. When selecting exceeds free (free 2, selecting 3), reserving is -1 and the else
            // branch lists the 2 free slots as empty, with no selected rows.
            val reserving = flight.free - selecting
            if (reserving >= 0) {
                for(i in 0 until selecting) {
                    newDataSet.add(SelectedFlightMember())
                }
                for(i in 0 until reserving) {
                    newDataSet.add(EmptyFlightMember())
                }
            } else {
                for(i in 0 until flight.free) {
                    newDataSet.add(EmptyFlightMember())
                }
            }
        }
        flight.bookedSlots?.forEach {
            newDataSet.add(it)
        }
        items.addAll(newDataSet)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RvFlightMemberItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FlightMemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val flightMember = items[position]
        flight?.let { if (holder is FlightMemberViewHolder) holder.bind(flightMember, it, position) }
    }

    override fun getItemCount() = items.size

    inner class FlightMemberViewHolder(val binding: RvFlightMemberItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FlightMember, flight: ReservationFlight, position: Int) {
            binding.player = item
            binding.flight = flight
            binding.executePendingBindings()
            // Booked members get the occupied color, while selected and empty placeholders share
            // the accent color; the title and icon below use it.
            val color = if (item is ReservationFlightMember) {
                ContextCompat.getColor(context, R.color.colorOccupied)
            } else {
                ContextCompat.getColor(context, R.color.colorAccent)
            }
            // Prices appear only on placeholder rows. Both price views are set on every bind
            // because holders are recycled between row kinds.
            if (item is ReservationFlightMember) {
                binding.root.findViewById<TextView>(R.id.priceView).visibility = View.GONE
                binding.root.findViewById<TextView>(R.id.userPriceView).visibility = View.GONE
            } else {
                binding.root.findViewById<TextView>(R.id.priceView).visibility = View.VISIBLE
                // Only the first row shows the user's own price when it differs from the base
                // price, and it also reveals userPriceView. Every other placeholder row shows the
                // base price, and a null price leaves the text null.
                if (position == 0 && flight.userPrice != flight.basePrice) {
                    binding.root.findViewById<TextView>(R.id.priceView).text = flight.userPrice?.formatted(flight.currency)
                    binding.root.findViewById<TextView>(R.id.userPriceView).visibility = View.VISIBLE
                } else {
                    binding.root.findViewById<TextView>(R.id.priceView).text = flight.basePrice?.formatted(flight.currency)
                    binding.root.findViewById<TextView>(R.id.userPriceView).visibility = View.GONE
                }
            }
            binding.root.findViewById<TextView>(R.id.titleView).setTextColor(color)
            ImageViewCompat.setImageTintList(binding.root.findViewById<ImageView>(R.id.iconView), ColorStateList.valueOf(color))
        }
    }
}
