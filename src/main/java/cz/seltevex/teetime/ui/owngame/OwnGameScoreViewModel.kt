/*
 * Builds the row list for a scorecard screen of the locally stored own game and holds hole edits
 * and a note until they are saved, uploaded or deleted. The constructor wraps each stored hole in
 * a hole view model, loads the note, then lays out label rows, one row per hole, a note input and
 * a delete button. save writes edits back into the same game object, and upload saves first, then
 * posts the game and clears storage on success.
 */
package cz.seltevex.teetime.ui.owngame

import android.app.Application

import androidx.lifecycle.MutableLiveData

import cz.seltevex.teetime.R
import cz.seltevex.teetime.data.Storage
import cz.seltevex.teetime.services.bus.BusProvider
import cz.seltevex.teetime.services.bus.ToastRequestSuccess
import cz.seltevex.teetime.services.internet.ApiCalls
import cz.seltevex.teetime.ui.BasicViewModel
import cz.seltevex.teetime.ui.MutableLiveDataNonnull
import cz.seltevex.teetime.utils.localized

class OwnGameScoreViewModel(application: Application) : BasicViewModel(application, false) {

    /**
     * Each row kind carries a fixed type number, and all spacer rows share -1.
     */
    sealed class ViewType(val type: Int) {
        class labelValue(val label: String, val value: String):ViewType(TYPE_LABEL_VALUE)
        class empty:ViewType(TYPE_EMPTY)
        class hole(val data: OwnGameHoleViewModel):ViewType(
            TYPE_HOLE)
        class note(val title: MutableLiveData<String?>):ViewType(TYPE_TEXT_INPUT)
        class deleteButton(val title: String):ViewType(TYPE_BUTTON)


        companion object {
            val TYPE_LABEL_VALUE = 0
            val TYPE_EMPTY = -1
            val TYPE_HOLE = 1
            val TYPE_TEXT_INPUT = 2
            val TYPE_BUTTON = 3
        }
    }

    val note = MutableLiveData<String?>("")

    val rows = MutableLiveDataNonnull<List<ViewType>>(emptyList())

    val game = Storage.ownGame

    /**
     * setupRows reads this only during init, so assigning a new list later does not change rows.
     */
    var holes = emptyList<OwnGameHoleViewModel>()
        set(value) {
            field = value
        }

    init {
        // When the game or its holes are null, holes stays empty and no hole rows appear.
        game?.holes?.also { holes -> this.holes = holes.map { OwnGameHoleViewModel(it) } }
        game?.note?.also { note.value = it }
        setupRows()
    }


    private fun setupRows(){
        val rows = mutableListOf<ViewType>()

        rows.add(ViewType.empty())
        rows.add(ViewType.labelValue(localized(R.string.GAME_NAME),game?.name ?: ""))
        rows.add(ViewType.labelValue(localized(R.string.GOLFER),game?.golferName ?: ""))
        rows.add(ViewType.labelValue(localized(R.string.COURSE),game?.courseName ?: ""))
        rows.add(ViewType.empty())

        holes.forEach { hole ->
            rows.add(ViewType.hole(hole))
        }

        rows.add(ViewType.empty())
        // The row holds the note LiveData itself, so text entered there is what save stores.
        rows.add(ViewType.note(note))
        rows.add(ViewType.empty())
        rows.add(ViewType.deleteButton(localized(R.string.DELETE_GAME)))
        rows.add(ViewType.empty())

        this.rows.value = rows
    }

    fun upload(callback: () -> Unit) {
        save()

        // With no stored game, save has still run but nothing is posted.
        val ownGame = game ?: return

        startLoading()

        ApiCalls.postOwnGame(ownGame, {
            // game submitted, clear it
            Storage.ownGame = null

            stopLoading()
            callback()
            BusProvider.postEvent(ToastRequestSuccess(localized(R.string.GAME_SUBMITTED)))
        }, {
            stopLoading(it)
        })
    }

    fun save() {
        // With no game, these writes are skipped and Storage.ownGame is set to null.
        game?.holes = holes.map { it.hole }
        game?.note = note.value
        Storage.ownGame = game
    }

    fun deleteGame(){
        Storage.ownGame = null
    }
}
