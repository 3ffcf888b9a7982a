package cz.seltevex.teetime.model

import cz.seltevex.teetime.ui.ImageData

class PlayingSystemClass(val system: PlayingSystem) : IBasicItem {
        override val value: String? = null
        override val image: ImageData? = null
        /**
         * The id is the enum ordinal, so reordering PlayingSystem entries changes these ids.
         */
        override var id: Int = system.ordinal
        /**
         * The system's title, so the team form's sum systems are named too; unknown gets an empty name.
         */
        override var name = system.title
}
