/*
 * Callback from the live score dialog: cancel, or the changed scores.
 */
package cz.seltevex.teetime.ui

import cz.seltevex.teetime.model.GolferLiveHoleScore

interface LiveScoreEntryListener {
    fun onDismissed()
    fun onSelected(values: List<GolferLiveHoleScore>)
}
