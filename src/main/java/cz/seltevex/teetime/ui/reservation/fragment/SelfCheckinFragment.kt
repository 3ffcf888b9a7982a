/*
 * Shows the self check-in rows that SelfCheckinViewModel publishes as formItems in a FormAdapter
 * list, and enables the check-in button only while the view model's isReady is true. The view
 * model's download is started on every resume, so the rows are refreshed whenever the screen
 * becomes visible again. A tap on the button calls makeSelfCheck, and only its callback moves on
 * to the reservation detail, handing over the view model's data. setupLoading ties the view
 * model's loading state to this screen.
 */
package cz.seltevex.teetime.ui.reservation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.FormAdapter
import cz.seltevex.teetime.ui.reservation.viewmodel.SelfCheckinViewModel
import cz.seltevex.teetime.utils.formitems.FormItem

/**
 * Self check-in screen, opened from the home row: the game of the reservation that can be checked
 * in and whether the time and the location allow it. The button checks in once both do and then
 * shows the reservation's detail with its code.
 */
class SelfCheckinFragment : BasicFragment(), ClickListener<FormItem> {

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance serves the
     * binding, the observers and the click handler.
     */
    private val viewModel by viewModels<SelfCheckinViewModel>()

    private lateinit var adapter: FormAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentRecyclerviewContinuableBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_recyclerview_continuable, container, false
        )
        val root = binding.root

        binding.viewModel = viewModel
        // Without a lifecycle owner, the LiveData bound in the layout would never update the
        // views.
        binding.lifecycleOwner = this

        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = FormAdapter(this, this)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(viewModel)
        viewModel.formItems.observe(viewLifecycleOwner) { adapter.setData(it) }

        val button = root.findViewById<Button>(R.id.nextButton)
        button.text = getString(R.string.SELF_CHECKIN)
        // The button follows isReady on every change, so it can become disabled again if a new
        // download reports that check-in is no longer possible.
        viewModel.isReady.observe(viewLifecycleOwner) { button.isEnabled = it }
        button.setOnClickListener {
            // Navigation happens only in the callback that makeSelfCheck is given. The extra is
            // read from viewModel.data at that moment, so it holds whatever the view model stored
            // last.
            viewModel.makeSelfCheck {
                navigateTo(
                    R.id.navigation_reservation_detail,
                    bundleOf(ReservationDetailFragment.SELF_CHECKIN_EXTRA to viewModel.data.value)
                )
            }
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only on the first creation, so returning from the detail screen
        // or from another app asks for fresh data.
        viewModel.download()
    }

    override fun onClick(value: FormItem) {
    }
}
