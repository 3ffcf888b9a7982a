package cz.seltevex.teetime.model

import cz.seltevex.teetime.R
import cz.seltevex.teetime.ui.ImageData
import cz.seltevex.teetime.utils.localized

class PlayingSystemClass(val system: PlayingSystem) : IBasicItem {
        override val value: String? = null
        override val image: ImageData? = null
        /**
         * The id is the enum ordinal, so reordering PlayingSystem entries changes these ids.
         */
        override var id: Int = system.ordinal
        /**
         * Only stableford and strokes get a label; every other system gets an empty name.
         */
        override var name = when (system) {
                PlayingSystem.stable -> localized(R.string.STABLEFORD)
                PlayingSystem.strokes -> localized(R.string.STROKES_SYSTEM)
                else -> ""
        }
}
