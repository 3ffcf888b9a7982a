package cz.seltevex.teetime.ui.owngame

import cz.seltevex.teetime.model.OwnGameHole
import cz.seltevex.teetime.ui.MutableLiveDataNonnull

/**
 * Wraps one hole of the own game for its scorecard row. The score text is two-way bound to the
 * row's field and every change of it is written to hole.score, so save() can map the holes back.
 */
class OwnGameHoleViewModel(val hole: OwnGameHole) {

    /**
     * A hole not played yet (score 0) shows an empty field; text that is not a number counts as 0.
     */
    val score = MutableLiveDataNonnull(if (hole.score > 0) hole.score.toString() else "")

    init {
        score.observeForever { text ->
            hole.score = text.trim().toIntOrNull()?.coerceAtLeast(0) ?: 0
        }
    }

    fun increase() {
        score.value = (hole.score + 1).toString()
    }

    /**
     * Goes no lower than 0, which empties the field again.
     */
    fun decrease() {
        val lower = hole.score - 1
        score.value = if (lower > 0) lower.toString() else ""
    }
}
