/*
 * Describes an image by resource id or URL, with tint and rounding flags.
 */
package cz.seltevex.teetime.ui

open class ImageData(val resourceId: Int? = null,
                     val url: String? = null,
                     val tint: Boolean = true,
                     val rounded: Boolean = false){
    var useSignature = 0L
}
