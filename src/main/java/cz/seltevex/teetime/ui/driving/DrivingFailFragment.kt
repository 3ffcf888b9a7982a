package cz.seltevex.teetime.ui.driving

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R

/**
 * Shown when the payment of a driving range purchase failed or was cancelled; the button goes back
 * to the summary to try again.
 */
class DrivingFailFragment : BasicFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_driving_result, container, false)
        view.findViewById<TextView>(R.id.messageLabel).setText(R.string.DRIVING_PURCHASE_FAIL)
        view.findViewById<Button>(R.id.doneButton).apply {
            setText(R.string.CLOSE)
            setOnClickListener { findNavController().popBackStack(R.id.navigation_driving_summary, false) }
        }
        return view
    }
}
