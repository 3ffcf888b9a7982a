/*
 * Extends the named item with a mutable id, optional text value and optional image.
 */
package cz.seltevex.teetime.model

import cz.seltevex.teetime.ui.ImageData

interface IBasicItem : INamedItem {
    var id: Int
    val value: String?
    val image: ImageData?
}
