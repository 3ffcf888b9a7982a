/*
 * Shows a community's members as a list in which the user marks who is registered for a
 * tournament. The community and tournament ids are copied from the arguments into the view model.
 * The view model's members feed the adapter. Row taps come back to onClick and change the view
 * model's nowRegistered list. Save calls submit and closes the screen when its callback runs.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentRecyclerviewContinuableBinding
import cz.seltevex.teetime.model.CommunityGolfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityTournamentRegistrationsViewModel
import cz.seltevex.teetime.utils.localized

class CommunityTournamentRegistrationsFragment : BasicFragment(), ClickListener<CommunityGolfer> {
    companion object {
        val COMMUNITY_ID = "COMMUNITY_ID"
        val TOURNAMENT_ID = "TOURNAMENT_ID"
    }

    private lateinit var adapter: RegistrationsAdapter

    private lateinit var viewModel: CommunityTournamentRegistrationsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the fragment, so it outlives a recreated view and keeps the
        // selection already made.
        val model: CommunityTournamentRegistrationsViewModel by viewModels()

        val binding = DataBindingUtil.inflate<FragmentRecyclerviewContinuableBinding>(inflater, R.layout.fragment_recyclerview_continuable, container, false)
        val view = binding.root
        binding.viewModel = model
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        arguments?.let {
            // getInt gives 0 when the key is missing, so an absent id reaches the model as 0.
            val id = it.getInt(COMMUNITY_ID)
            model.communityId = id
        }

        arguments?.let {
            val id = it.getInt(TOURNAMENT_ID)
            model.tournamentId = id
        }

        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        // The fragment is the adapter's click listener, which is how row taps arrive in onClick.
        adapter = RegistrationsAdapter(this, requireContext(), model)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)

        setupLoading(model)
        viewModel = model

        // Observers tied to viewLifecycleOwner are dropped when the view is destroyed, so a
        // destroyed view's adapter gets no updates.
        viewModel.members.observe(viewLifecycleOwner) {
            adapter.setData(it)
        }
        // A new nowRegistered value can change any row's mark, so every row is redrawn.
        viewModel.nowRegistered.observe(viewLifecycleOwner) {
            adapter.notifyDataSetChanged()
        }
        view.findViewById<Button>(R.id.nextButton).text = localized(R.string.SAVE)
        view.findViewById<Button>(R.id.nextButton).setOnClickListener {
            // navigateUp runs only from the callback handed to submit.
            model.submit(false) {
                navigateUp()
            }
        }
        // The download starts last, after the adapter and observers are in place.
        model.downloadMembers()

        return view
    }

    // Toggles the golfer's registration in the pending selection
    override fun onClick(value: CommunityGolfer) {
        val golferId = value.id

        // The list is changed in place, so observers are not notified and the adapter is
        // refreshed by hand.
        val arr = viewModel.nowRegistered.value
        if (arr.contains(golferId)) {
            arr.remove(golferId)
        } else {
            arr.add(golferId)
        }

        adapter.notifyDataSetChanged()
    }
}
