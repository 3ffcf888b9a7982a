/*
 * Data binding adapters that map layout attributes onto views. They cover visibility, text style
 * and color, images set directly or loaded through Glide, barcode bitmaps, a carousel, and two
 * hole-by-hole tables built in code. Integer attributes are color or drawable resource ids, and a
 * null or 0 id leaves the view as it was. Nullable values pass through the notNull helper at the
 * bottom, whose second lambda usually hides the view. imageData hands rounded images to
 * roundImageData, and each table adapter clears its layout before adding one weighted column per
 * hole.
 */
package cz.seltevex.teetime.ui

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spannable
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.signature.ObjectKey
import com.synnapps.carouselview.CarouselView
import cz.seltevex.teetime.R
import cz.seltevex.teetime.TeeTimeApplication
import cz.seltevex.teetime.model.FavoriteStatus
import cz.seltevex.teetime.model.HoleResult
import cz.seltevex.teetime.model.StipRoundHoleData
import cz.seltevex.teetime.utils.BarcodeHelper
import cz.seltevex.teetime.utils.GlideApp
import cz.seltevex.teetime.utils.convertDpToPixel
import kotlin.math.roundToInt

/**
 * GONE rather than INVISIBLE, so a hidden view takes no layout space; any non-null value, even 0
 * or an empty string, shows it.
 */
@BindingAdapter("hideForNull")
fun hideForNull(view: View, value: Any?) {
    if (value == null) {
        view.visibility = View.GONE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("strikeThrough")
fun strikeThrough(textView: TextView, strikeThrough: Boolean) {
    // OR adds the strike bit, and AND with its inverse clears only that bit, so every other paint
    // flag keeps its state.
    if (strikeThrough) {
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
}

@BindingAdapter(value = ["roundBackground"], requireAll = true)
fun roundBackground(view: View, value: Int?) {
    // The value is a color resource id; null or 0 leaves both the background and the 0.8 alpha
    // from any earlier call in place.
    if (value != null && value != 0) {
        val shape = GradientDrawable()
        // The radius is 20 pixels, not dp, so the curve looks tighter on denser screens.
        shape.cornerRadius = 20f
        shape.setColor(ContextCompat.getColor(view.context, value))
        view.alpha = 0.8f
        view.background = shape
    }
}

/**
 * A false value changes nothing, so a view that was made bold stays bold when rebound.
 */
@BindingAdapter(value = ["isBold"], requireAll = true)
fun isBold(tv: TextView, value: Boolean) {
    if (value) {
        tv.setTypeface(null, Typeface.BOLD)
    }
}

@BindingAdapter(value = ["isVisuallyDisabled"], requireAll = true)
fun isVisuallyDisabled(tv: View, value: Boolean) {
    // This only dims the view; it stays enabled and keeps receiving clicks.
    tv.alpha = if (value) 0.33f else 1.0f
}

@BindingAdapter(value = ["foreground"], requireAll = true)
fun foreground(tv: TextView, value: Int?) {
    // The value is a color resource id; null or 0 keeps the current text color.
    if (value != null && value != 0) {
        tv.setTextColor(ContextCompat.getColor(tv.context, value))
    }
}

@BindingAdapter(value = ["background"], requireAll = true)
fun background(tv: View, value: Int?) {
    if (value != null && value != 0) {
        tv.setBackgroundColor(ContextCompat.getColor(tv.context, value))
    }
}

@BindingAdapter(value = ["drawableResource"], requireAll = true)
fun drawableResource(tv: ImageView, value: Int?) {
    // 0 is not a valid resource id, so both 0 and null keep the current image.
    if (value != null && value != 0) {
        tv.setImageResource(value)
    }
}

/**
 * The tint is set first on every non-null path, including the rounded one. Visibility then follows
 * resourceId and url, and hiding happens only when both are null. For example, with a resourceId
 * and a url, the drawable shows at once and Glide later replaces it with the loaded image, using
 * the same id as its placeholder.
 */
@BindingAdapter(value = ["imageData"], requireAll = true)
fun imageData(view: ImageView, value: ImageData?) {
    value.notNull({ imageData ->
        if (imageData.tint) {
            ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(ContextCompat.getColor(view.context, R.color.colorTextSecondary)))
        } else {
            // Clearing the tint stops one left over from an earlier binding of this view.
            ImageViewCompat.setImageTintList(view, null)
        }
        val drawableId = imageData.resourceId
        if (imageData.rounded) {
            roundImageData(view, imageData)
        } else if (drawableId == null && imageData.url == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            if (drawableId != null) {
                // for color data the id holds a color value, not a drawable resource
                if (value is ColorImageData) {
                    view.setImageDrawable(ColorDrawable(drawableId))
                } else {
                    view.setImageResource(drawableId)
                }
            }
            if (!TextUtils.isEmpty(imageData.url)) {
                var builder = GlideApp.with(view.context)
                        .load(imageData.url)
                if (drawableId != null) {
                    builder = builder.placeholder(drawableId)
                }
                builder.into(view)
            }
        }
    }, { view.visibility = View.GONE })
}

/**
 * The url takes priority, and resourceId then serves only as the placeholder. Only the url image
 * is cropped to a circle; a resource-only image is shown as is. With disk caching off, Glide
 * fetches the url again instead of reading it from disk.
 */
@BindingAdapter(value = ["roundImageData"], requireAll = true)
fun roundImageData(view: ImageView, value: ImageData?) {
    value.notNull({ imageData ->
        if (!TextUtils.isEmpty(imageData.url)) {
            view.visibility = View.VISIBLE
            var builder = GlideApp.with(view.context)
                    .load(imageData.url).diskCacheStrategy(DiskCacheStrategy.NONE)
                    .circleCrop()
            val id = imageData.resourceId
            if (id != null) {
                builder = builder.placeholder(id)
            }
            builder.into(view)
        } else if (imageData.resourceId != null) {
            view.visibility = View.VISIBLE
            view.setImageResource(imageData.resourceId!!)
        } else {
            view.visibility = View.GONE
        }
    }, { view.visibility = View.GONE })
}

/**
 * The priority is the reverse of roundImageData: a resourceId wins, and the url is loaded only
 * when there is no resourceId.
 */
@BindingAdapter(value = ["profileImageData"], requireAll = true)
fun profileImageData(view: ImageView, value: ImageData?) {
    value.notNull({ imageData ->
        if (imageData.resourceId == null && imageData.url == null) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            if (imageData.resourceId != null) {
                view.setImageResource(imageData.resourceId!!)
            } else if (!TextUtils.isEmpty(imageData.url)) {
                // The application context scopes the request to the application rather than to the
                // view's screen. ObjectKey(useSignature) joins the cache key, so a changed value
                // makes Glide reload the same url instead of reusing a cached bitmap.
                GlideApp.with(TeeTimeApplication.applicationContext())
                        .load(imageData.url)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .signature(ObjectKey(imageData.useSignature))
                        .circleCrop()
                        .into(view)
            }
        }
    }, { view.visibility = View.GONE })
}

@BindingAdapter(value = ["favoriteIcon"], requireAll = true)
fun favoriteIcon(view: ImageView, value: FavoriteStatus?) {
    // The view is made visible first so the three known statuses show their icon; any other
    // status, and null, hide it.
    value.notNull({
        view.visibility = View.VISIBLE
        when (it) {
            FavoriteStatus.MUTUAL -> {
                view.setImageResource(R.drawable.ic_mutual_favorite)
            }
            FavoriteStatus.HISFAVORITE -> {
                view.setImageResource(R.drawable.ic_his_favorite)
            }
            FavoriteStatus.MYFAVORITE -> {
                view.setImageResource(R.drawable.ic_my_favorite)
            }
            else -> {
                view.visibility = View.GONE
            }
        }
    }, { view.visibility = View.GONE })
}

@BindingAdapter(value = ["isVisible"], requireAll = true)
fun isVisible(view: View, value: Boolean) {
    if (value) {
        view.visibility = View.VISIBLE
    } else {
        view.visibility = View.GONE
    }
}

/**
 * The HTML is parsed, then toString drops every span, leaving plain text with entities decoded.
 * Flag 0 is the legacy mode, and this overload exists from API level 24.
 */
@BindingAdapter(value = ["noHtmlText"], requireAll = true)
fun noHtmlText(view: TextView, value: String) {
    view.text = Html.fromHtml(value, 0).toString()
}

@BindingAdapter(value = ["htmlText"], requireAll = true)
fun htmlText(view: TextView, value: String?) {
    // Formatting spans are kept, but links can't be tapped because no movement method is set; null
    // keeps the old text.
    value.notNull({ view.text = Html.fromHtml(value, 0) }, {})
}

/**
 * Data binding picks this overload when the bound value is a Spannable; LinkMovementMethod makes
 * its clickable spans respond to taps.
 */
@BindingAdapter(value = ["htmlText"], requireAll = true)
fun htmlText(view: TextView, value: Spannable?) {
    value.notNull({
        view.text = value
        view.movementMethod = LinkMovementMethod.getInstance()
    }, {})
}

@BindingAdapter(value = ["message"], requireAll = true)
fun message(view: View, value: String) {
    // The view must contain a TextView with id noDataText; otherwise findViewById returns null and
    // this non-null assignment throws.
    val text: TextView = view.findViewById(R.id.noDataText)
    text.text = value
}

@BindingAdapter(value = ["qrValue"], requireAll = true)
fun qrValue(view: ImageView, value: String?) {
    // A null value keeps the previous bitmap, in this adapter and in eanValue.
    value.notNull({ view.setImageBitmap(BarcodeHelper.generateQRCode(it)) }, {})
}

@BindingAdapter(value = ["eanValue"], requireAll = true)
fun eanValue(view: ImageView, value: String?) {
    value.notNull({ view.setImageBitmap(BarcodeHelper.generateCode128(it)) }, {})
}

@BindingAdapter(value = ["galleryItems"], requireAll = true)
fun galleryItems(view: CarouselView, value: List<String>) {
    // The listener reads value[position] only when the carousel asks for a page, so pageCount has
    // to match the list size.
    view.pageCount = value.size
    view.setImageListener { position, imageView ->
        GlideApp.with(view.context)
                .load(value[position])
                .centerCrop()
                .into(imageView)
    }
}

/**
 * The table is rebuilt on every binding: removeAllViews stops columns from piling up, and a null
 * list leaves the layout empty. Each hole gets a vertical column with rows for hole number, par,
 * par plus playing handicap (par 4 with playingHcp 1 gives 5), score and stableford.
 */
@BindingAdapter(value = ["scorecardData"], requireAll = true)
fun scorecardData(view: LinearLayout, value: List<HoleResult>?) {

    // Cells are 24dp high. With paddings, a 1dp margin on each side keeps cells apart; without it,
    // any background from the DigitFont style is removed, as for the hole number header.
    fun digiLabel(layout: LinearLayout, text: String, paddings: Boolean = false): TextView {

        // This four-argument constructor takes the style as defStyleRes and needs API level 21.
        val tv = TextView(layout.context, null, 0, R.style.DigitFont)
        tv.text = text
        tv.gravity = Gravity.CENTER

        var lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertDpToPixel(24f, layout.context).roundToInt())

        if (paddings) {
            lp.setMargins(convertDpToPixel(1f, layout.context).roundToInt(), convertDpToPixel(1f, layout.context).roundToInt(), convertDpToPixel(1f, layout.context).roundToInt(), convertDpToPixel(1f, layout.context).roundToInt())
        } else {
            tv.background = null
        }
        tv.layoutParams = lp
        return tv
    }

    view.removeAllViews()

    value?.forEachIndexed { _, data ->
        val llh = LinearLayout(view.context)
        llh.orientation = LinearLayout.VERTICAL

        // A width of 0 with weight 1 splits the row width equally among all holes.
        llh.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)

        llh.addView(digiLabel(view, data.holeIndex.toString()))
        llh.addView(digiLabel(view, data.par.toString(), true))
        llh.addView(digiLabel(view, (data.par + data.playingHcp).toString(), true))
        val scoreTv = digiLabel(view, data.score.toString(), true)
        // The result type supplies color resource ids; with no result type, the score keeps the
        // cell's default look.
        data.resultType?.getBackgroundColor()?.let {
            scoreTv.setBackgroundColor(ContextCompat.getColor(view.context, it))
        }
        data.resultType?.getForegroundColor()?.let {
            scoreTv.setTextColor(ContextCompat.getColor(view.context, it))
        }
        llh.addView(scoreTv)
        llh.addView(digiLabel(view, data.stableford.toString(), true))

        view.addView(llh)
    }
}

/**
 * Same layout as scorecardData, with columns for hole number, length, hcpIndex, par, myPar in
 * white on black, and myPar minus par. For example, par 4 with myPar 5 shows 1, and par 5 with
 * myPar 4 shows -1.
 */
@BindingAdapter(value = ["hcpData"], requireAll = true)
fun hcpData(view: LinearLayout, value: List<StipRoundHoleData>?) {

    fun digiLabel(layout: LinearLayout, text: String, paddings: Boolean = false): TextView {

        val tv = TextView(layout.context, null, 0, R.style.DigitFont)
        tv.text = text
        tv.gravity = Gravity.CENTER

        var lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, convertDpToPixel(24f, layout.context).roundToInt())

        if (paddings) {
            lp.setMargins(convertDpToPixel(1f, layout.context).roundToInt(), convertDpToPixel(1f, layout.context).roundToInt(), convertDpToPixel(1f, layout.context).roundToInt(), convertDpToPixel(1f, layout.context).roundToInt())
        } else {
            tv.background = null
        }
        tv.layoutParams = lp
        return tv
    }

    view.removeAllViews()

    value?.forEachIndexed { _, data ->
        val llh = LinearLayout(view.context)
        llh.orientation = LinearLayout.VERTICAL

        llh.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)

        llh.addView(digiLabel(view, data.holeIndex.toString()))
        llh.addView(digiLabel(view, data.length.toString(), true))
        llh.addView(digiLabel(view, data.hcpIndex.toString(), true))
        llh.addView(digiLabel(view, data.par.toString(), true))
        val hcpTv = digiLabel(view, data.myPar.toString(), true)
            hcpTv.setBackgroundColor(ContextCompat.getColor(view.context, R.color.colorBlack))
            hcpTv.setTextColor(ContextCompat.getColor(view.context, R.color.colorWhite))
        llh.addView(hcpTv)
        var diff = data.myPar - data.par
        llh.addView(digiLabel(view, diff.toString(), true))

        view.addView(llh)
    }
}

@BindingAdapter(value = ["onClick"], requireAll = true)
fun onClick(view: View, onClick: () -> Unit) {
    // Wraps the Kotlin lambda so a layout can bind a no-argument function as the click handler.
    view.setOnClickListener { onClick() }
}

/**
 * Being inline, both lambdas are copied into the caller, and f receives the receiver already
 * non-null. A bare return inside them returns from the calling adapter.
 */
inline fun <T> T?.notNull(f: (T) -> Unit, n: () -> Unit) {
    if (this != null) {
        f(this)
    } else {
        n()
    }
}
