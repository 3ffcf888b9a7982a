// Stand-in for the itimetraveler wheel picker's options (io.itimetraveler.widget.picker), which is
// not served here: whether the columns share the width equally and whether a change in one column
// reloads the columns after it. Only the members the app calls.
package io.itimetraveler.widget.picker

class PicketOptions private constructor(
    val linkage: Boolean,
    val dividedEqually: Boolean
) {
    class Builder {
        private var linkage = false
        private var dividedEqually = false

        fun linkage(linkage: Boolean): Builder {
            this.linkage = linkage
            return this
        }

        fun dividedEqually(dividedEqually: Boolean): Builder {
            this.dividedEqually = dividedEqually
            return this
        }

        fun build(): PicketOptions = PicketOptions(linkage, dividedEqually)
    }
}
