/*
 * Shows reservation flights as tee-time rows in a RecyclerWheelView: each row gets a start time,
 * an optional discount label, golfer icons for the seats and colours based on free places. The
 * adapter keeps its own list, which updateData replaces as a whole. The wheel library asks for
 * selected and unselected rows through separate hooks, and both go through the same bind step,
 * differing only in row alpha. For simulator games the icons are hidden and the base price is
 * added to the time. Once the wheel settles on a valid position, that flight is passed to the
 * registered callback.
 */
package cz.seltevex.teetime.ui.home

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import cn.wongzhenyu.recyclerwheelview.RecyclerWheelViewAdapter

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.model.ReservationFlight
import cz.seltevex.teetime.model.ReservationFlightMember
import cz.seltevex.teetime.model.Sex
import cz.seltevex.teetime.utils.convertDpToPixel
import cz.seltevex.teetime.utils.formatted

import kotlin.math.max
import kotlin.math.roundToInt

/**
 * gameType is fixed for the adapter's lifetime. The constructor list is copied into memberList, so
 * later changes to the caller's list are not seen.
 */
class TimelistWheelViewAdapter(val gameType: GameType, list: List<ReservationFlight> = emptyList()) : RecyclerWheelViewAdapter() {
    private val memberList = arrayListOf<ReservationFlight>()

    private var onSelectedMemberCallBack: OnSelectedMemberCallBack? = null

    init {
        memberList.addAll(list)
        // Row height for the wheel, converted from 40dp to whole pixels.
        this.itemHeight = convertDpToPixel(40f).roundToInt()
    }

    fun setOnSelectedMemberCallBack(onSelectedMemberCallBack: OnSelectedMemberCallBack) {
        this.onSelectedMemberCallBack = onSelectedMemberCallBack
    }

    fun updateData(newMemberList: List<ReservationFlight>) {
        memberList.clear()
        memberList.addAll(newMemberList)
        // A full refresh is used because any number of rows may have changed.
        notifyDataSetChanged()
    }

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(parent.context).inflate(
                R.layout.wheel_flight_item,
                parent,
                false
        )
        return FlightTimeViewHolder(itemView)
    }

    inner class FlightTimeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeView: TextView = view.findViewById(cz.seltevex.blackbridge.R.id.timeView)
        val discountNameView: TextView = view.findViewById(cz.seltevex.blackbridge.R.id.discountNameView)
        val golfer1: ImageView = view.findViewById(cz.seltevex.blackbridge.R.id.golfer1)
        val golfer2: ImageView = view.findViewById(cz.seltevex.blackbridge.R.id.golfer2)
        val golfer3: ImageView = view.findViewById(cz.seltevex.blackbridge.R.id.golfer3)
        val golfer4: ImageView = view.findViewById(cz.seltevex.blackbridge.R.id.golfer4)
        val context: Context = view.context

        fun bind(flight: ReservationFlight, gameType: GameType) {
            flight.discount?.let { flightDiscount ->
                discountNameView.visibility = View.VISIBLE
                discountNameView.text = "${flightDiscount.name}: -${flightDiscount.percentage}%"
            } ?: run {
                discountNameView.visibility = View.GONE
            }
            // The row shows only the time of day from the flight's time.
            val time = flight.time?.toLocalTime().toString()
            timeView.text = time
            if (gameType == GameType.simulator) {
                golfer1.visibility = View.GONE
                golfer2.visibility = View.GONE
                golfer3.visibility = View.GONE
                golfer4.visibility = View.GONE
                flight.basePrice?.let {
                    timeView.text = "$time     ${formatted(it, flight.currency)}"
                }
            } else {
                // Icons are filled from the right: golfer4 takes the first booked slot
                val currentSize = flight.bookedSlots?.size ?: 0
                // Each icon golferN reads slot flightSize - N, clamped at 0, and shows it only if
                // flightSize is at least N. Example with flightSize 2 and one booked slot: golfer2
                // reads slot 0 and shows that member, golfer1 reads slot 1, which is past the end,
                // so it shows an empty seat, and golfer3 and golfer4 are hidden. With flightSize 4
                // and two booked slots: golfer4 and golfer3 show members, and golfer2 and golfer1
                // show empty seats.
                val occupant1 = if (currentSize > max(0, flight.flightSize - 4 + 3)) flight.bookedSlots?.get(max(0, flight.flightSize - 4 + 3)) else null
                setPosition(golfer1, occupant1, flight.flightSize > 0)

                val occupant2 = if (currentSize > max(0, flight.flightSize - 4 + 2)) flight.bookedSlots?.get(max(0, flight.flightSize - 4 + 2)) else null
                setPosition(golfer2, occupant2, flight.flightSize > 1)

                val occupant3 = if (currentSize > max(0, flight.flightSize - 4 + 1)) flight.bookedSlots?.get(max(0, flight.flightSize - 4 + 1)) else null
                setPosition(golfer3, occupant3, flight.flightSize > 2)

                val occupant4 = if (currentSize > max(0, flight.flightSize - 4 + 0)) flight.bookedSlots?.get(max(0, flight.flightSize - 4 + 0)) else null
                setPosition(golfer4, occupant4, flight.flightSize > 3)
            }
            // Both branches set colour and alpha on both texts. Recycled holders would otherwise
            // keep the styling of the previous flight.
            if (flight.free == 0)   {
                discountNameView.setTextColor(ContextCompat.getColor(context, R.color.colorOccupied))
                timeView.setTextColor(ContextCompat.getColor(context, R.color.colorOccupied))
                timeView.alpha = 0.5f
                discountNameView.alpha = 0.5f
            } else {
                discountNameView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                timeView.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                timeView.alpha = 1f
                discountNameView.alpha = 1f
            }
        }

        /**
         * A booked seat gets a red icon chosen by sex, and anything other than female uses the man
         * icon. An empty seat gets a green man. Seats beyond the flight size are removed from the
         * layout.
         */
        private fun setPosition(view: ImageView, occupant: ReservationFlightMember?, visible: Boolean) {
            if (visible) {
                view.visibility = View.VISIBLE
                if (occupant != null) {
                    val image = if (occupant.sex == Sex.female) {
                        R.drawable.ic_lady_red
                    } else {
                        R.drawable.ic_man_red
                    }
                    view.setImageDrawable(ContextCompat.getDrawable(context, image))
                } else {
                    view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_man_green))
                }
            } else {
                view.visibility = View.GONE
            }
        }
    }

    override fun onBindSelectedViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateItemViewHolder only creates FlightTimeViewHolder
        // instances.
        onBindViewHolder(holder as FlightTimeViewHolder, memberList[position])
        holder.itemView.alpha = 1f
    }

    override fun onBindNotSelectedViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder as FlightTimeViewHolder, memberList[position])
        // This alpha applies to the whole row on top of the text alpha. An unselected full flight
        // therefore draws its text at 0.25 × 0.5 = 0.125.
        holder.itemView.alpha = 0.25f
    }

    private fun onBindViewHolder(holder: FlightTimeViewHolder, member: ReservationFlight) {
        holder.bind(member, gameType)
    }

    override fun getWheelItemCount(): Int {
        return memberList.size
    }

    override fun onSelectedItemPosition(itemPosition: Int) {
        // Positions outside the list, such as with an empty list, are logged and never reach the
        // callback.
        if (itemPosition < 0 || itemPosition >= memberList.size) {
            Log.e("recyclerwheelview", "onSelectedItemPosition error")
        } else {
            onSelectedMemberCallBack?.onSelectedMamber(memberList[itemPosition])
        }
    }

    /**
     * Receives the flight at the position the wheel settled on.
     */
    interface OnSelectedMemberCallBack {
        fun onSelectedMamber(member: ReservationFlight)
    }
}
