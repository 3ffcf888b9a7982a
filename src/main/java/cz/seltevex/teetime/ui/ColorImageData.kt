/*
 * Image data whose id holds a color value; it passes false as ImageData's third argument.
 */
package cz.seltevex.teetime.ui

class ColorImageData(resourceId: Int? = null, url: String? = null) : ImageData(resourceId, url, false)
