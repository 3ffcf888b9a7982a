/*
 * Declares one back-press callback that returns a Boolean to its caller.
 */
package cz.seltevex.teetime

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
