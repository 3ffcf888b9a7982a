/*
 * Immutable picker state that holds the chosen value, the options, a loading flag, and optional
 * placeholder and icon text.
 */
package cz.seltevex.teetime.utils.formitems

data class ListableFormItem<T>(val selected: T?,
                               val items: List<T>,
                               val loading: Boolean = false,
                               val placeholder: String? = null,
                               val icon: String? = null)
