/*
 * Pairs a product with a mutable selection flag for display.
 */
package cz.seltevex.teetime.model

class GameProductViewModel(val product: GameProduct, var selected: Boolean = false)
