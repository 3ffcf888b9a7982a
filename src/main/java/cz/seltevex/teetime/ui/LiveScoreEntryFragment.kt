/*
 * Dialog for entering one hole's scores, with one wheel column per player. newScores starts as a
 * copy of the current scores and follows each wheel selection. Submit writes the changed scores of
 * editable players into hole.playerResults and passes just those results to the listener. Cancel
 * only dismisses and calls onDismissed. The dialog must be built with the two-argument
 * constructor, because the no-argument one leaves hole and listener unset.
 */
package cz.seltevex.teetime.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import cz.seltevex.teetime.R
import cz.seltevex.teetime.databinding.DialogLivescoreEntryBinding
import cz.seltevex.teetime.model.GolferLiveHoleScore
import cz.seltevex.teetime.ui.tournaments.viewmodels.LiveScoringHoleViewModel
import io.itimetraveler.widget.adapter.PickerAdapter
import io.itimetraveler.widget.model.StringItemView
import io.itimetraveler.widget.picker.PicketOptions
import io.itimetraveler.widget.picker.WheelPicker

class LiveScoreEntryFragment(): DialogFragment(){

    lateinit var hole: LiveScoringHoleViewModel
    lateinit var listener: LiveScoreEntryListener

    constructor(hole: LiveScoringHoleViewModel, listener: LiveScoreEntryListener) : this() {
        this.hole = hole
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (a rotation), the dialog has lost its hole and listener, so it
        // closes.
        if (!::listener.isInitialized) dismiss()
    }

    /**
     * Indexed like hole.players and hole.playerResults, so playerResults must be at least as long
     * as players.
     */
    var newScores: MutableList<Int> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Rebuilt from the stored scores each time the view is created, which drops any unsaved
        // picks.
        newScores = hole.playerResults.map { it.score }.toMutableList()

        val binding = DataBindingUtil.inflate<DialogLivescoreEntryBinding>(
            inflater,
            R.layout.dialog_livescore_entry,
            container,
            false
        )

        // The layout binds at most four golfers by name. Any further players still get a wheel
        // column and take part in submit.
        if(hole.players.size > 0)
            binding.golfer1 = hole.players[0]
        if(hole.players.size > 1)
            binding.golfer2 = hole.players[1]
        if(hole.players.size > 2)
            binding.golfer3 = hole.players[2]
        if(hole.players.size > 3)
            binding.golfer4= hole.players[3]


        binding.viewModel = hole
        binding.lifecycleOwner = this

        val root = binding.root

        root.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            dismiss()
            listener.onDismissed()
        }

        root.findViewById<Button>(R.id.submitButton).setOnClickListener {
            // Results are changed and reported only after the dialog is dismissed.
            dismiss()

            val newHoleResults = arrayListOf<GolferLiveHoleScore>()
            // For example, a stored 4 with a pick of 5 for an editable player updates that result
            // and adds it to the list. An unchanged score or a non-editable player is skipped. If
            // nothing changed, onSelected still runs, with an empty list.
            hole.players.forEachIndexed { index, golfer ->
                val existingScore = hole.playerResults[index]
                if(existingScore.score != newScores[index]
                    && golfer.editable){
                    hole.playerResults[index].score = newScores[index]
                    newHoleResults.add(existingScore)
                }
            }
            listener.onSelected(newHoleResults)
        }

        root.findViewById<WheelPicker>(R.id.wheel_picker).options = PicketOptions.Builder()
            .linkage(false)
            .dividedEqually(true)
            .build()

        val wheelPicker = root.findViewById<WheelPicker>(R.id.wheel_picker)
        resetAdapter(wheelPicker)
        // Selected row 0 is the "--" placeholder, so scores are shifted by one
        root.findViewById<WheelPicker>(R.id.wheel_picker).setOnItemSelectedListener { _, indices ->
            hole.players.indices.forEach {
                newScores[it] = indices[it]-1
            }
        }

        return root
    }

    /**
     * Rows map to scores as row minus one. Row 0 ("--") is -1, row 1 (a blank label) is 0, and row
     * 2 onward shows and means 1, 2 and so on.
     */
    fun resetAdapter(wheelPicker: WheelPicker) {
        wheelPicker.adapter = object : PickerAdapter() {
            override fun numberOfComponentsInWheelPicker(wheelPicker: WheelPicker) =
                hole.players.size

            override fun numberOfRowsInComponent(component: Int): Int {
                val golfer = hole.players[component]
                val score = newScores[component]
                // Editable columns get 27 rows, covering scores -1 to 25. Non-editable columns get
                // no rows, so they cannot be changed.
                return if (golfer.editable) 27 else 0
            }

            override fun onCreateView(parent: ViewGroup, row: Int, component: Int): View =
                when (row) {
                    0 -> StringItemView(
                        "--"
                    ).onCreateView(parent)
                    1 -> StringItemView(
                        " "
                    ).onCreateView(parent)
                    else -> StringItemView("${row -1}").onCreateView(parent)
                }

            override fun onBindView(
                parent: ViewGroup,
                convertView: View,
                row: Int,
                component: Int
            ) {
                when (row) {
                    0 -> StringItemView("--").onBindView(parent, convertView, row)
                    1 -> StringItemView(" ").onBindView(parent, convertView, row)
                    else -> StringItemView("${row -1}").onBindView(parent, convertView, row)
                }
            }

        }
        // Each editable column starts on row score+1, so a stored score of 3 selects row 4,
        // labelled "3".
        hole.players.indices.forEach {
            val golfer = hole.players[it]
            if(golfer.editable) {
                val score = newScores[it]
                wheelPicker.setSelection(it, score + 1)
            }
        }
    }
}
