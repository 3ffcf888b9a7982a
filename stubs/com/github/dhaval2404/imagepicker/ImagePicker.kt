// Stand-in for the ImagePicker library (com.github.dhaval2404.imagepicker: not served here). The
// picker asks the system for an image (ACTION_GET_CONTENT); getFile then turns the Uri handed back
// into a file in the app's cache, cropped and scaled as the builder asked and compressed as JPEG
// to the asked size; like the library's result file, the same result gives the same file again.
package com.github.dhaval2404.imagepicker

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.fragment.app.Fragment
import java.io.ByteArrayOutputStream
import java.io.File

class ImagePicker {

    class Builder(private val fragment: Fragment) {
        private var cropSquare = false
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0

        fun cropSquare() = apply { cropSquare = true }

        /** Final image size limit in KB (0 = no limit). */
        fun compress(maxSize: Int) = apply { maxSizeKb = maxSize }

        fun maxResultSize(width: Int, height: Int) = apply { maxWidth = width; maxHeight = height }

        /** Opens the system picker; the result comes to the fragment's onActivityResult. */
        fun start() {
            settings = Settings(fragment.requireContext().applicationContext, cropSquare, maxSizeKb, maxWidth, maxHeight)
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(Intent.createChooser(intent, null), REQUEST_CODE)
        }
    }

    private class Settings(
        val context: Context,
        val cropSquare: Boolean,
        val maxSizeKb: Int,
        val maxWidth: Int,
        val maxHeight: Int
    )

    companion object {
        const val REQUEST_CODE = 2404

        private var settings: Settings? = null

        /** The files made so far, by the Uri they were made from. */
        private val files = mutableMapOf<Uri, File>()

        @JvmStatic
        fun with(fragment: Fragment) = Builder(fragment)

        /** The picked image as a processed file, or null when the result holds no readable image. */
        @JvmStatic
        fun getFile(data: Intent?): File? {
            val uri: Uri = data?.data ?: return null
            files[uri]?.takeIf { it.exists() }?.let { return it }
            val s = settings ?: return null
            var bitmap = s.context.contentResolver.openInputStream(uri)?.use {
                BitmapFactory.decodeStream(it)
            } ?: return null

            if (s.cropSquare) {
                val side = minOf(bitmap.width, bitmap.height)
                bitmap = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
            }
            if (s.maxWidth > 0 && s.maxHeight > 0 && (bitmap.width > s.maxWidth || bitmap.height > s.maxHeight)) {
                val scale = minOf(s.maxWidth.toFloat() / bitmap.width, s.maxHeight.toFloat() / bitmap.height)
                bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
                    (bitmap.height * scale).toInt().coerceAtLeast(1), true)
            }

            // Lower the JPEG quality step by step until the image fits the size limit.
            var quality = 95
            var bytes: ByteArray
            do {
                val out = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
                bytes = out.toByteArray()
                quality -= 10
            } while (s.maxSizeKb > 0 && bytes.size > s.maxSizeKb * 1024 && quality > 5)

            val file = File(s.context.cacheDir, "image_picker_${System.currentTimeMillis()}.jpg")
            file.writeBytes(bytes)
            files[uri] = file
            return file
        }
    }
}
