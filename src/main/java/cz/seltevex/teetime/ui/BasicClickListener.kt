/*
 * Declares a click callback that takes no arguments and returns nothing.
 */
package cz.seltevex.teetime.ui

interface BasicClickListener {
    fun onClick()
}
