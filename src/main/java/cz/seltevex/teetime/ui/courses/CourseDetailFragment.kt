/*
 * Shows one golf course's details as a RecyclerView list, with actions for reservation, playing
 * handicap, phone, email and web, plus an add/remove favourite menu. onCreateView binds a
 * CourseDetailViewModel, reads the course id and the hide-reservation flag from the arguments, and
 * starts the download. Each emission of the rows LiveData fills the adapter, sets the action bar
 * title from the course name and invalidates the menu. onPrepareOptionsMenu reads
 * viewModel.isFavorite to choose which favourite item is visible. The menu callbacks read the
 * lateinit viewModel that onCreateView assigns.
 */
package cz.seltevex.teetime.ui.courses

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.MainActivity
import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.ReservationProvider
import cz.seltevex.teetime.data.UserManager
import cz.seltevex.teetime.databinding.FragmentRecyclerviewBinding
import cz.seltevex.teetime.model.CourseViewType
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.golfer.fragment.PlayingHcpFragment
import cz.seltevex.teetime.ui.reservation.fragment.NewReservationFragment

class CourseDetailFragment : BasicFragment(),
    ClickListener<CourseDetailViewModel.ViewType> {

    /**
     * Assigned only at the end of onCreateView, so reading it before that throws.
     */
    private lateinit var viewModel: CourseDetailViewModel

    private lateinit var adapter: CourseDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The favourite menu is for a logged-in user only.
        setHasOptionsMenu(UserManager.isLogged())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val binding: FragmentRecyclerviewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recyclerview, container, false)

        // The viewModels() delegate scopes the view model to this fragment, so it outlives a
        // recreated view.
        val viewModel: CourseDetailViewModel by viewModels()

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        val root = binding.root

        val recyclerView = root.findViewById<RecyclerView>(R.id.recycler_view)
        adapter = CourseDetailAdapter(this, requireContext())
        recyclerView.adapter = adapter

        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(viewModel)

        // A missing arguments bundle and a missing key both give false.
        viewModel.hideReservation = arguments?.getBoolean(HIDE_RESERVATION, false) ?: false
        // The download starts before rows is observed; LiveData hands the latest value to a new
        // observer, so no result is missed.
        viewModel.download(arguments?.getInt(COURSE_ID) ?: -1)

        this.viewModel = viewModel

        // This observes on the view lifecycle, so updates stop when the view is destroyed. The
        // action bar title and the favourite menu are refreshed with each new set of rows.
        this.viewModel.rows.observe(viewLifecycleOwner, Observer {
            adapter.setData(it)
            (requireActivity() as MainActivity).supportActionBar?.title = viewModel.course?.name
            activity?.invalidateOptionsMenu()
        })

        return root
    }

    override fun onClick(value: CourseDetailViewModel.ViewType) {
        if (value is CourseDetailViewModel.ViewType.reservationButton) {
            // The course goes to the next screen through the shared ReservationProvider, while
            // only the view type travels in the bundle.
            ReservationProvider.shared.course = viewModel.course
            // Only a logged-in user whose isCgkMember is true gets the cgk view; no user, or a
            // non-member, falls back to common.
            val viewType = UserManager.current?.let {
                if (it.isCgkMember)
                    CourseViewType.cgk
                else CourseViewType.common
            } ?: CourseViewType.common

            (activity as MainActivity).trySwitchToHomeTab(R.id.navigation_new_reservation, bundleOf(NewReservationFragment.VIEW_TYPE to viewType))
        } else if (value is CourseDetailViewModel.ViewType.hcpButton) {
            navigateTo(R.id.navigation_playinghcp, bundleOf(PlayingHcpFragment.COURSE_ID to viewModel.idCourse))
        } else if (value is CourseDetailViewModel.ViewType.phone) {
            try {
                // For example, the title "123 456" becomes "tel:123 456". ACTION_DIAL only opens
                // the dialer with the number filled in, and the catch keeps a device without a
                // dialer from crashing the fragment.
                val phone = Uri.parse("tel:" + value.title)
                val callIntent = Intent(Intent.ACTION_DIAL, phone)
                startActivity(callIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (value is CourseDetailViewModel.ViewType.email) {
            val si = Intent(Intent.ACTION_SEND)
            // EXTRA_EMAIL takes an array of addresses, so the single title is wrapped in one.
            si.putExtra(Intent.EXTRA_EMAIL, arrayOf(value.title))
            si.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.APP_NAME))
            si.type = "plain/text"
            startActivity(si)
        } else if (value is CourseDetailViewModel.ViewType.web) {
            val url = (if (value.title.startsWith("http")) "" else "http://") + value.title
            val si = Intent(Intent.ACTION_VIEW)
            si.data = Uri.parse(url)
            startActivity(si)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.course_menu, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // A null isFavorite hides both items; otherwise exactly one of add and remove is shown.
        viewModel.isFavorite?.let { isFavorite ->
            if (isFavorite) {
                menu.findItem(R.id.add_favorite).isVisible = false
                menu.findItem(R.id.remove_favorite).isVisible = true
            } else {
                menu.findItem(R.id.add_favorite).isVisible = true
                menu.findItem(R.id.remove_favorite).isVisible = false
            }
        } ?: run {
            menu.findItem(R.id.add_favorite).isVisible = false
            menu.findItem(R.id.remove_favorite).isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.add_favorite -> {
                viewModel.addFavorite()
                // Invalidating reruns onPrepareOptionsMenu, so the opposite favourite item is
                // shown.
                activity?.invalidateOptionsMenu()
                return true
            }
            R.id.remove_favorite -> {
                viewModel.removeFavorite()
                activity?.invalidateOptionsMenu()
                return true
            }
        }

        // Returning false leaves any other item to other handlers.
        return false
    }

    companion object {
        /**
         * Keys under which callers put the course id and the hide-reservation flag in the
         * arguments bundle.
         */
        val COURSE_ID = "COURSE_ID"
        val HIDE_RESERVATION = "HIDE_RESERVATION"
    }

}
