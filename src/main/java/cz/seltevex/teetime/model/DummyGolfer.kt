package cz.seltevex.teetime.model

import cz.seltevex.teetime.ui.ImageData

/**
 * A placeholder entry in golfer lists, not a real golfer: callers give it id -1 and use it as a
 * drop target (its name is the hint text, e.g. "Drag new member here") or as an empty first row.
 * Lists filter it out by its id (id > 0).
 */
class DummyGolfer(name: String, id: Int) : Golfer(name, id) {

    /**
     * Only the given text is shown, without the empty first name.
     */
    override val fullName: String
        get() = name

    override val fullNameReversed: String
        get() = name

    /**
     * A placeholder has no photo.
     */
    override val image: ImageData?
        get() = null
}
