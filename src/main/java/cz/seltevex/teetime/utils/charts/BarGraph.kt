package cz.seltevex.teetime.utils.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

/**
 * Draws its bars side by side from left to right, each with its title underneath and a label
 * above it. Bar heights are scaled so the largest value reaches the top of the drawing area.
 */
class BarGraph(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Setting a new list redraws the graph.
     */
    var bars: ArrayList<Bar> = ArrayList()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * When true, the label above a bar is the bar's own text (its value as a whole number when
     * it has none); when false it is the value with one decimal.
     */
    var notUseValue = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * When true, a scale of the top value, its half and zero is drawn on the left, with grid
     * lines across the bars.
     */
    var shouldDrawYLabels = false
        set(value) {
            field = value
            invalidate()
        }

    private val density = resources.displayMetrics.density
    private val gap = 4 * density

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }
    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        strokeWidth = density
    }
    private val rect = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without an exact height (e.g. wrap_content in a list row) the graph takes 200dp.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((200 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (bars.isEmpty()) return

        val textHeight = textPaint.descent() - textPaint.ascent()
        val maxValue = bars.maxOf { it.value }
        // Room for the labels above the tallest bar and for the titles under the bars.
        val top = paddingTop + textHeight + gap
        val bottom = height - paddingBottom - textHeight - gap
        var left = paddingLeft.toFloat()
        val right = (width - paddingRight).toFloat()
        if (bottom <= top || right <= left) return

        if (shouldDrawYLabels && maxValue > 0f) {
            val values = listOf(maxValue, maxValue / 2f, 0f)
            val labels = values.map { formatValue(it) }
            val labelWidth = labels.maxOf { textPaint.measureText(it) }
            textPaint.textAlign = Paint.Align.RIGHT
            values.forEachIndexed { i, value ->
                val y = bottom - (bottom - top) * value / maxValue
                // The label is centred vertically on its grid line.
                canvas.drawText(labels[i], left + labelWidth,
                                y - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint)
                canvas.drawLine(left + labelWidth + gap, y, right, y, gridPaint)
            }
            left += labelWidth + 2 * gap
        }

        textPaint.textAlign = Paint.Align.CENTER
        val slot = (right - left) / bars.size
        val barWidth = slot * 0.6f
        bars.forEachIndexed { index, bar ->
            val centerX = left + slot * index + slot / 2f
            // Negative values and an all-zero graph give flat bars on the baseline.
            val barTop = if (maxValue > 0f) {
                bottom - (bottom - top) * (bar.value.coerceAtLeast(0f) / maxValue)
            } else {
                bottom
            }
            barPaint.color = bar.color
            rect.set(centerX - barWidth / 2f, barTop, centerX + barWidth / 2f, bottom)
            canvas.drawRect(rect, barPaint)

            canvas.drawText(label(bar), centerX, barTop - gap - textPaint.descent(), textPaint)
            canvas.drawText(bar.title, centerX, bottom + gap - textPaint.ascent(), textPaint)
        }
    }

    private fun label(bar: Bar): String {
        return if (notUseValue) {
            bar.text ?: formatValue(bar.value)
        } else {
            String.format("%.1f", bar.value)
        }
    }

    // Whole numbers without decimals, e.g. 12 for 12.0 and 2.5 for 2.5.
    private fun formatValue(value: Float): String {
        return if (value % 1f == 0f) value.toInt().toString() else String.format("%.1f", value)
    }
}
