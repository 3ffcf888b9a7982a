// Stand-in for CarouselView (com.synnapps:carouselview), which is not served here.
// A plain horizontally scrolling row of image pages: it keeps the page count, builds one
// ImageView per page and lets the app's image listener fill each page.
package com.synnapps.carouselview

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

class CarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    fun interface ImageListener {
        fun setImageForPosition(position: Int, imageView: ImageView)
    }

    private val pages = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var imageListener: ImageListener? = null

    init {
        isHorizontalScrollBarEnabled = false
        addView(pages, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    /** Number of pages; setting it rebuilds the pages. */
    var pageCount: Int = 0
        set(value) {
            field = value
            rebuildPages()
        }

    fun setImageListener(listener: ImageListener?) {
        imageListener = listener
        rebuildPages()
    }

    private fun rebuildPages() {
        pages.removeAllViews()
        for (position in 0 until pageCount) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            // each page takes the carousel's width once it is measured
            val pageWidth = if (width > 0) width else resources.displayMetrics.widthPixels
            pages.addView(imageView, LinearLayout.LayoutParams(pageWidth, LinearLayout.LayoutParams.MATCH_PARENT))
            imageListener?.setImageForPosition(position, imageView)
        }
    }
}
