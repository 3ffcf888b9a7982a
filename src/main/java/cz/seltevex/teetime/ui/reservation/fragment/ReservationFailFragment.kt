package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider

/**
 * The end of a reservation whose payment failed or was cancelled (card page, 3-D Secure, Google
 * Pay): it tells the golfer so; closing it, or going back, leaves the whole reservation flow, as
 * the success screen does.
 */
class ReservationFailFragment : BasicFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_res_fail, container, false)
        rootView.findViewById<Button>(R.id.closeButton).setOnClickListener {
            findNavController().popBackStack(R.id.home_navigation, true)
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().popBackStack(R.id.home_navigation, true)
            }
        })
        return rootView
    }

    override fun onStop() {
        super.onStop()
        ReservationProvider.shared.clear()
    }
}
