/*
 * Shows the last screen of the reservation flow as a list of rows built by SuccessViewModel and
 * turns row clicks into actions. The fragment passes itself to the adapter as its click listener.
 * onClick reads the shared ReservationProvider state to prefill a calendar event, or pops the
 * navigation back stack to leave or restart the flow. A back press also leaves the whole flow.
 * onDestroy clears the shared state unless the activity is only changing configuration.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.model.GameType
import cz.seltevex.teetime.ui.ClickListener

import org.threeten.bp.ZoneId

import java.util.TimeZone

class SuccessFragment : BasicFragment(), ClickListener<SuccessViewModel.ViewType> {

    private lateinit var viewModel: SuccessViewModel
    private lateinit var adapter: ReservationSuccessAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_res_success, container, false)
        // The viewModels delegate scopes the view model to this fragment, so it survives
        // configuration changes. The local delegate is copied into the lateinit field so
        // onClick-era code can reach it.
        val viewModel: SuccessViewModel by viewModels()
        this.viewModel = viewModel
        adapter = ReservationSuccessAdapter(this, requireContext())
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // adapter never receives rows for a view that is gone.
        viewModel.rows.observe(viewLifecycleOwner) { adapter.setData(it) }

        val recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter
        rootView.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(context)

        // Because the callback is bound to viewLifecycleOwner, it is removed with the view, and
        // each new view adds a fresh one instead of stacking duplicates.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
             OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // back leaves the whole reservation flow, including the home navigation entry
                findNavController().popBackStack(R.id.home_navigation, true)
            }
        })

        return rootView
    }

    /**
     * Each row kind maps to one action. Empty spacer rows fall into the else branch and do
     * nothing.
     */
    override fun onClick(value: SuccessViewModel.ViewType) {
        when (value) {
            is SuccessViewModel.ViewType.addCalendar -> {
                val time = value.flight.time
                val resource = ReservationProvider.shared.resource
                val gameType = ReservationProvider.shared.gameType
                val courseName = ReservationProvider.shared.course?.name
                val resourceName = ReservationProvider.shared.resource?.name

                // The calendar screen opens only when the flight time, resource, game type, course
                // name and resource name are all present. If any is missing, the tap is silently
                // ignored.
                if (time != null && resource != null && courseName != null && resourceName != null && gameType != null) {
                    val intent = Intent(Intent.ACTION_EDIT).apply {
                        data = CalendarContract.Events.CONTENT_URI
                        type = "vnd.android.cursor.item/event"
                        // Converts the flight's local time to epoch milliseconds using the
                        // device's time zone rules on the flight date.
                        putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, time.atZone(ZoneId.systemDefault()).toEpochSecond() * 1000)
                        putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false)
                        // The end time assumes four hours for an eighteen game type and two for
                        // any other. For example, a 9:00 start ends at 13:00 for eighteen holes
                        // and at 11:00 otherwise.
                        putExtra(CalendarContract.EXTRA_EVENT_END_TIME, (time.plusHours(if (gameType == GameType.eighteen) 4 else 2).atZone(ZoneId.systemDefault()).toEpochSecond()) * 1000)
                        putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)

                        // When the course and resource share a name, the title shows it once, as
                        // "Golf: X", instead of "Golf: X - X".
                        if (courseName == resourceName) {
                            putExtra(CalendarContract.Events.TITLE, "Golf: $courseName")
                        } else {
                            putExtra(CalendarContract.Events.TITLE, "Golf: $courseName - $resourceName")
                        }
                    }
                    startActivity(intent)
                }
            }
            is SuccessViewModel.ViewType.showReservations -> {
                // This leaves the flow and then asks the host to show the reservations tab. The
                // cast assumes the fragment is hosted by MainActivity.
                findNavController().popBackStack(R.id.home_navigation, true)
                (activity as MainActivity).trySwitchToMyResTab()
            }
            is SuccessViewModel.ViewType.newReservation -> {
                // pops everything up to and including the course selection gateway
                findNavController().popBackStack(R.id.navigation_res_course_sel_gateway, true)

            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clears the shared reservation state when the screen is destroyed for good, so a later
        // flow starts empty; a configuration change keeps it for the recreated screen.
        if (activity?.isChangingConfigurations != true) {
            ReservationProvider.shared.clear()
        }
    }
}
