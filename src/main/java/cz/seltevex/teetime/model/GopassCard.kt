/*
 * Wraps a card's barcode and holder name as an IBasicItem that Java serialization can handle,
 * showing the barcode as its name and offering no value or image.
 */
package cz.seltevex.teetime.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import cz.seltevex.teetime.ui.ImageData

import java.io.Serializable

class GopassCard(
	@Expose
	@SerializedName("BarCode")
	val barcode: String? = null,
	@Expose
	@SerializedName("HolderName")
	val holder: String? = null,
	override var id: Int
) : IBasicItem, Serializable {
	// The name is derived from the barcode; assignments are ignored.
	override var name: String
		get() = barcode ?: ""
		set(value) {}
	
	/**
	 * Always null, so the item offers no secondary text.
	 */
	override val value: String?
		get() = null
	
	override val image: ImageData?
		get() = null
}
