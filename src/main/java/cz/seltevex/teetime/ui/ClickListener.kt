/*
 * Callback that passes a clicked value of type T to its listener.
 */
package cz.seltevex.teetime.ui

interface ClickListener<T> {
    fun onClick(value: T)
}
