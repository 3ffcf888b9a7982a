/*
 * ImageData with tint fixed to false; the other fields pass through unchanged.
 */
package cz.seltevex.teetime.ui

class NonTintedImageData(resourceId: Int? = null,
                         url: String? = null,
                         rounded: Boolean = false) : ImageData(resourceId, url, false, rounded)
