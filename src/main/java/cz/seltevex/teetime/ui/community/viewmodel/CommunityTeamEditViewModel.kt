/*
 * Holds the state for creating or editing a community team. Assigning tournamentId or teamId
 * starts a server fetch, and the results fill allRegistrations, teamMembers and category.
 * Registered is always recomputed as the registrations not already in teamMembers. submitTeam
 * creates a team when teamId is null and updates it otherwise, using the current name and
 * category.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.R
import cz.seltevex.teetime.model.DummyGolfer
import cz.seltevex.teetime.model.Golfer
import cz.seltevex.teetime.model.TournamentCategory
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.StringHelper
import cz.seltevex.teetime.utils.formitems.FormItem
import cz.seltevex.teetime.utils.localized

class CommunityTeamEditViewModel(application: Application) : BasicViewModel(application, false) {

	// Load
	var tournamentId: Int? = null
		set(value) {
			field = value
			downloadRegs()
		}
	var teamId: Int? = null
		set(value) {
			field = value
			downloadTeam()
		}
	val teamMembers = MutableLiveDataNonnull<List<Golfer>>(emptyList())
	var category: TournamentCategory? = null
	var categories: List<TournamentCategory>? = null
	var allRegistrations = listOf<Golfer>()
		set (value) {
			field = value
			displayUnassignedRegistrations()
		}

	// Edit
	val infoItems = MutableLiveDataNonnull<List<FormItem>>(emptyList())
	val name = MutableLiveData<String?>(null)
	val registered = MutableLiveDataNonnull<List<Golfer>>(emptyList())

	/**
	 * Matching is by id only, so the placeholder member with id -1 matches no real registration
	 * unless one also has id -1.
	 */
	private fun starlistContainsId(id: Int): Boolean {
		return this.teamMembers.value.any { it.id == id }
	}

	private fun displayUnassignedRegistrations() {
		// Example: registrations A, B and C with B on the team give registered = A and C, ordered
		// by unaccented name.
		this.registered.value =
			this.allRegistrations.filter { !starlistContainsId(it.id) }.sortedBy { StringHelper.unaccent(it.name) }
	}

	fun removeGolferFromTeam(golfer: Golfer) {
		// With no team on the server yet, only the local unassigned list is recomputed.
		if (teamId == null) {
			displayUnassignedRegistrations()
			return
		}

		startLoading()
		ApiCalls.removeGolferFromTeam(teamId ?: return, golfer.id, {
			stopLoading()
		}, {
			stopLoading(it)
			displayUnassignedRegistrations()
		})
	}

	fun downloadTeam() {
		val teamIdLocal = teamId ?: return

		startLoading()
		ApiCalls.getTeamGolfers(teamIdLocal, {
			// Only the first category in the response is kept; without one, category keeps its
			// previous value.
			it.data?.categories?.firstOrNull()?.let { chosenCategory ->
				category = chosenCategory
			}

			it.data?.members?.let { membersNonNull ->
				// Placeholder entry appended as the drop target for new members
				this.teamMembers.value =
					membersNonNull + DummyGolfer(localized(R.string.DRAG_NEW_MEMBER_HERE), -1)
				displayUnassignedRegistrations()
			}

			stopLoading()
		}, {
			stopLoading(it)
		})
	}

	fun downloadRegs() {
		val tournamentId = this.tournamentId ?: return

		startLoading()
		ApiCalls.getTeamUnassignedGolfers(tournamentId, {
			it.data?.let { data ->
				this.allRegistrations = data
				displayUnassignedRegistrations()
			}
			stopLoading()
		}, {
			stopLoading(it)
		})
	}

	fun submitTeam(callback: () -> Unit) {
		// A missing category, tournament or name ends the call without invoking callback.
		val category = this.category ?: return
		val idTournament = tournamentId ?: return
		val name = this.name.value ?: return
		val resolvedTeamId = teamId

		if (resolvedTeamId == null) {
			// An empty name is built from the real members, so Ann and Bob give "Ann + Bob"; the
			// id > 0 filter leaves out the placeholder.
			val teamName = if (name.isEmpty())
				this.teamMembers.value.filter { it.id > 0 }.map { it.name }.joinToString(" + ") else name
			ApiCalls.createCommunityTeam(
				idTournament,
				teamName,
				teamMembers.value.filter { it.id > 0 }.map { it.id },
				listOf(category.id),
				{
					callback()
					stopLoading()
				},
				{
					stopLoading(it)
				})
		} else {
			startLoading()
			ApiCalls.updateCommunityTeam(resolvedTeamId, idTournament, name, listOf(category.id), {
				callback()
				stopLoading()
			}, {
				stopLoading(it)
			})
		}
	}
}
