/*
 * Renders text as a QR code or Code 128 bitmap with ZXing. Each method allocates an ARGB bitmap
 * and asks MultiFormatWriter for a BitMatrix of the same size. It then copies that matrix into the
 * bitmap pixel by pixel as black or white. Encoding errors are caught and printed, so callers
 * still receive a bitmap, left unfilled when encoding fails.
 */
package cz.seltevex.teetime.utils

import android.graphics.Bitmap
import android.graphics.Color

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix

object BarcodeHelper {

    /**
     * dimen sets both width and height in pixels; a dimen of zero or less makes createBitmap throw
     * before the try block, so that error is not caught.
     */
    fun generateQRCode(text: String, dimen: Int = 300): Bitmap {
        val size = dimen
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)

        val writer = MultiFormatWriter()
        try {
            val matrix: BitMatrix = writer.encode(text, BarcodeFormat.QR_CODE, size, size)
            for (i in 0 until size) {
                for (j in 0 until size) {
                    // matrix[i, j] is read as column i, row j, matching setPixel(x, y), and both
                    // loops stop at the size given to encode.
                    bitmap.setPixel(i, j, if (matrix[i, j]) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: Exception) {
            // Apart from this print to standard output the exception is dropped, and the unfilled
            // bitmap is still returned below.
            print("generateQRCode: ${e.message}")
        }
        return bitmap
    }

    /**
     * Encodes Code 128 into a fixed 400 x 200 bitmap. On failure the blank
     * bitmap is returned.
     */
    fun generateCode128(text: String): Bitmap {
        val width = 400
        val height = 200
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        val writer = MultiFormatWriter()
        try {
            val matrix: BitMatrix = writer.encode(text, BarcodeFormat.CODE_128, width, height)
            for (i in 0 until width) {
                for (j in 0 until height) {
                    // Same column-by-row copy as the QR loop, bounded by the fixed 400 x 200 size
                    // passed to encode.
                    bitmap.setPixel(i, j, if (matrix[i, j]) Color.BLACK else Color.WHITE)
                }
            }
        } catch (e: Exception) {
            print("generateCode128: ${e.message}")
        }
        return bitmap
    }
}
