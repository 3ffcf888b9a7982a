/*
 * Shows one community's detail screen, with a segmented control that switches between its
 * tournaments and its members, and passes the view model's rows to a recycler adapter. The
 * community arrives in the arguments under COMMUNITY_OBJ. It sets the view model's community and
 * the action bar title, and a waiting invitation gets an accept or refuse dialog. The view model's
 * callbacks open the create-tournament and invite screens, and the golfer picked on the invite
 * screen comes back as a navigation result that is turned into an invitation.
 */
package cz.seltevex.teetime.ui.community.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import cz.seltevex.teetime.BasicFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.FragmentCommunityDetailBinding
import cz.seltevex.teetime.model.Community
import cz.seltevex.teetime.model.CommunityInvitation
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.ui.ClickListener
import cz.seltevex.teetime.ui.community.viewmodel.CommunityDetailViewModel
import cz.seltevex.teetime.ui.community.viewmodel.CommunityDetailViewModel.ViewType
import cz.seltevex.teetime.ui.golfer.fragment.FindGolferFragment
import cz.seltevex.teetime.ui.tournaments.fragments.TournamentTabFragment
import cz.seltevex.teetime.utils.getNavigationResultLiveData

class CommunityDetailFragment : BasicFragment(), ClickListener<ViewType> {

	companion object {
		/**
		 * Argument key for the Community, both when this screen receives it and when the edit
		 * button passes it on.
		 */
		val COMMUNITY_OBJ = "COMMUNITY"
	}

	lateinit var viewModel: CommunityDetailViewModel

	lateinit var adapter: CommunityDetailAdapter

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		inflater.inflate(R.menu.messages_menu, menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			R.id.editButton -> {
				navigateTo(R.id.navigation_create_community, bundleOf(COMMUNITY_OBJ to viewModel.community))
				return true
			}
		}
		return false
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Without this, onCreateOptionsMenu is not called and the edit button never appears.
		setHasOptionsMenu(true)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val binding = DataBindingUtil.inflate<FragmentCommunityDetailBinding>(
			inflater,
			R.layout.fragment_community_detail,
			container,
			false
		)

		val viewModel: CommunityDetailViewModel by viewModels()
		// Copying the delegate into the lateinit field lets onOptionsItemSelected and onClick
		// reach the view model; reading the field before this line throws.
		this.viewModel = viewModel

		viewModel.createTournamentCallback = {
			navigateTo(
				R.id.navigation_create_community_tournament,
				bundleOf(TournamentTabFragment.COMMUNITY_ID to viewModel.community?.id)
			)
		}

		viewModel.newInvitationCallback = {
			navigateTo(
				R.id.navigation_community_invite,
				bundleOf()
			)
		}

		// The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed, and
		// each delivered Golfer is invited once per emission.
		getNavigationResultLiveData<Golfer>(FindGolferFragment.GOLFER_RESULT)
			?.observe(viewLifecycleOwner) {
				viewModel.inviteMember(it)
			}

		setupLoading(viewModel)

		// An argument that is missing or not a Community is ignored, leaving viewModel.community
		// unchanged.
		arguments?.getSerializable(COMMUNITY_OBJ)?.let {
			(it as? Community)?.let { community ->
				viewModel.community = community
				(activity as AppCompatActivity).supportActionBar?.title = community.name
				// An invitation still waiting is answered here: yes accepts, no refuses it.
				(community as? CommunityInvitation)?.takeIf { it.isWaiting() && savedInstanceState == null }?.let { invitation ->
					viewModel.invitationId = invitation.invitationId
					// The savedInstanceState check keeps the dialog from showing again after
					// recreation. invitationId is set before the dialog so acceptInvite and
					// refuseInvite act on this invitation.
					AlertDialog.Builder(requireContext())
						.setTitle(community.name)
						.setMessage(R.string.INVITATION_NEW)
						.setPositiveButton(R.string.YES) { _, _ -> viewModel.acceptInvite() }
						.setNegativeButton(R.string.NO) { _, _ -> viewModel.refuseInvite() }
						.show()
				}
			}
		}

		adapter = CommunityDetailAdapter(viewModel, this, requireContext())
		binding.recyclerView.adapter = adapter

		viewModel.rows.observe(viewLifecycleOwner) {
			adapter.setData(it)
		}

		// The view model outlives the view, so the selected tab is restored from it. This happens
		// before the listener is attached, so the restoring check triggers no download.
		if (viewModel.showingTournaments) {
			binding.segmentedControl.check(cz.seltevex.blackbridge.R.id.tournamentsButton)
		} else {
			binding.segmentedControl.check(cz.seltevex.blackbridge.R.id.membersButton)
		}
		// Requiring isPressed means only a user tap changes the tab and starts downloads. The
		// members tab fetches both members and invitations. Any other check change just rebuilds
		// the options menu.
		binding.segmentedControl.setOnCheckedChangeListener { _, checkedId ->
			if (checkedId == cz.seltevex.blackbridge.R.id.tournamentsButton && view!!.findViewById<RadioButton>(R.id.tournamentsButton).isPressed) {
				viewModel.showingTournaments = true
				viewModel.downloadTournaments()
			} else if (checkedId == cz.seltevex.blackbridge.R.id.membersButton && view!!.findViewById<RadioButton>(R.id.membersButton).isPressed) {
				viewModel.showingTournaments = false
				viewModel.downloadMembers()
				viewModel.downloadInvitations()
			}
			activity?.invalidateOptionsMenu()
		}

		binding.viewModel = viewModel
		binding.lifecycleOwner = this

		viewModel.downloadTournaments()

		return binding.root
	}

	/**
	 * Tournament rows navigate; a member row asks to confirm removing the member. Other row types
	 * are ignored.
	 */
	override fun onClick(value: ViewType) {
		when (value) {
			is ViewType.TournamentViewType -> {
				// The tournament always opens in admin mode, and the community id is null when no
				// community was passed in.
				navigateTo(
					R.id.navigation_tournament_tab,
					bundleOf(
						TournamentTabFragment.TOURNAMENT_ID to value.value.id,
						TournamentTabFragment.ADMIN_MODE to true,
						TournamentTabFragment.COMMUNITY_ID to viewModel.community?.id
					)
				)
			}
			is ViewType.MemberViewType -> {
				// Only the positive button deletes. Cancel has a null listener, so it just
				// dismisses the dialog.
				AlertDialog.Builder(requireContext())
					.setTitle(value.value.fullName)
					.setPositiveButton(R.string.DELETE) { _, _ -> viewModel.deleteMember(value.value) }
					.setNegativeButton(R.string.CANCEL, null)
					.show()
			}
			else -> {

			}
		}

	}

}
