/*
 * Loads a community's members and then the tournament's registrations, and keeps two lists of
 * registered golfer ids: the baseline from the server and the one being edited. downloadMembers
 * chains into downloadRegistrations, so communityId and tournamentId must be set first; while
 * either is null, the matching call does nothing. On submit the two lists are compared, and the
 * difference is sent to the server as unregistrations first and registrations second.
 */
package cz.seltevex.teetime.ui.community.viewmodel

import android.app.Application
import cz.seltevex.teetime.model.CommunityGolfer
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

class CommunityTournamentRegistrationsViewModel(application: Application) :
    BasicViewModel(application, false) {
    var communityId: Int? = null
    var tournamentId: Int? = null
    val members = MutableLiveDataNonnull(emptyList<CommunityGolfer>())
    /**
     * Baseline of ids as last downloaded; submit compares nowRegistered against it to find what
     * changed.
     */
    val origniallyRegistered = MutableLiveDataNonnull(ArrayList<Int>())
    val nowRegistered = MutableLiveDataNonnull(ArrayList<Int>())

    /**
     * Fetches the tournament's registrations (passing -1 as given) and resets both id lists to the
     * downloaded ids; stopLoading runs whether or not data came back.
     */
    fun downloadRegistrations() {
        tournamentId?.let { tournamentId ->
            ApiCalls.getTournamentRegistrations(
                tournamentId,
                -1,
                success = { result ->
                    result.data?.data?.let { registered ->
                        origniallyRegistered.value = ArrayList(registered.map { it.id })
                        // A second ArrayList built from the same ids, so edits to nowRegistered
                        // leave the baseline untouched.
                        nowRegistered.value = ArrayList(registered.map { it.id })
                    }
                    stopLoading()
                },
                error = { error -> stopLoading(error) })
        }
    }

    /**
     * Registrations are downloaded only after members succeed, so loading ends once both have
     * arrived; if data is null the old members stay but registrations are still fetched.
     */
    fun downloadMembers() {
        communityId?.let { communityId ->
            ApiCalls.getCommunityMembers(
                communityId,
                success = { result ->
                    result.data?.let { golfers ->
                        members.value = golfers
                    }
                    downloadRegistrations()
                },
                error = { error -> stopLoading(error) })
        }
    }

    val canSelectMore: Boolean
        get() = true

    /**
     * Sends only the difference, e.g. original [1,2,3] and now [2,4] gives registrations [4] and
     * unregistrations [1,3]; callback runs only after the requests succeed.
     */
    fun submit(skip: Boolean, callback: () -> Unit) {
        tournamentId?.let { tournamentId ->
            val registrations = nowRegistered.value.filter { idUserReg ->
                !origniallyRegistered.value.contains(
                    idUserReg
                )
            }
            // Ids present originally but no longer selected.
            val unregistrations = origniallyRegistered.value.filter { idUserReg ->
                !nowRegistered.value.contains(
                    idUserReg
                )
            }

            // Removed golfers are unregistered first, newly added ones are registered afterwards
            if (unregistrations.isNotEmpty()) {
                ApiCalls.unregisterTournament(tournamentId,
                    unregistrations,
                    { _ ->
                        if (registrations.isEmpty()) {
                            stopLoading()
                            callback()
                        } else {
                            // Registration starts only after unregistration succeeded, so both
                            // changes apply in order.
                            ApiCalls.registerTournament(tournamentId,
                                registrations,
                                { _ ->
                                    stopLoading()
                                    callback()
                                },
                                { error ->
                                    stopLoading(error)
                                    downloadRegistrations()
                                })
                        }
                        stopLoading()
                    },
                    { error ->
                        stopLoading(error)
                        // On failure the registrations are reloaded, resetting both lists to the
                        // server's state.
                        downloadRegistrations()
                    })
            } else {
                // With nothing to unregister, the code goes straight to registration.
                ApiCalls.registerTournament(tournamentId,
                    registrations,
                    { _ ->
                        stopLoading()
                        callback()
                    },
                    { error ->
                        stopLoading(error)
                        downloadRegistrations()
                    })
            }
        }
    }
}
