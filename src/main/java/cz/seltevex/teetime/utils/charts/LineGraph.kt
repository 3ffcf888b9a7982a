package cz.seltevex.teetime.utils.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import cz.seltevex.teetime.utils.tinyDate

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset

/**
 * Draws its lines over a common x range (from the smallest to the largest x of all points) and a
 * y range that is either set with setRangeY or taken from the points. The lowest and highest y
 * are labelled on the left; with shouldShowDates the first and last x are labelled underneath as
 * dates.
 */
class LineGraph(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val lines = ArrayList<Line>()

    /**
     * Index of the line whose area down to the bottom of the graph is filled; -1 fills none.
     */
    var lineToFill = -1
        set(value) {
            field = value
            invalidate()
        }

    /**
     * When true, x values are read as epoch seconds and the first and last are shown as dates.
     */
    var shouldShowDates = false
        set(value) {
            field = value
            invalidate()
        }

    private var rangeMinY = 0f
    private var rangeMaxY = 0f
    private var hasRangeY = false

    private val density = resources.displayMetrics.density
    private val gap = 4 * density

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        strokeJoin = Paint.Join.ROUND
    }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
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

    fun removeAllLines() {
        lines.clear()
        invalidate()
    }

    fun addLine(line: Line) {
        lines.add(line)
        invalidate()
    }

    /**
     * Fixes the y range; points outside it are cut off at the edge of the graph.
     */
    fun setRangeY(min: Float, max: Float) {
        rangeMinY = min
        rangeMaxY = max
        hasRangeY = true
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Without an exact height (e.g. wrap_content in a list row) the graph takes 200dp.
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize((200 * density).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val points = lines.flatMap { it.points }
        if (points.isEmpty()) return

        val minX = points.minOf { it.x }
        val maxX = points.maxOf { it.x }
        var minY = if (hasRangeY) rangeMinY else points.minOf { it.y }
        var maxY = if (hasRangeY) rangeMaxY else points.maxOf { it.y }
        if (maxY <= minY) {
            // A flat or inverted range is widened so the points sit in the middle.
            minY -= 1f
            maxY = minY + 2f
        }

        val textHeight = textPaint.descent() - textPaint.ascent()
        val topLabel = String.format("%.1f", maxY)
        val bottomLabel = String.format("%.1f", minY)
        val labelWidth = maxOf(textPaint.measureText(topLabel), textPaint.measureText(bottomLabel))

        val left = paddingLeft + labelWidth + 2 * gap
        val right = width - paddingRight - gap
        val top = paddingTop + textHeight / 2f
        val bottom = height - paddingBottom - (if (shouldShowDates) textHeight + gap else textHeight / 2f)
        if (bottom <= top || right <= left) return

        fun xOf(x: Long): Float =
            if (maxX == minX) (left + right) / 2f
            else left + (right - left) * ((x - minX).toFloat() / (maxX - minX).toFloat())

        fun yOf(y: Float): Float = bottom - (bottom - top) * ((y - minY) / (maxY - minY))

        // Scale: grid lines with the range's ends on the left.
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawLine(left, top, right, top, gridPaint)
        canvas.drawLine(left, bottom, right, bottom, gridPaint)
        val centerShift = (textPaint.ascent() + textPaint.descent()) / 2f
        canvas.drawText(topLabel, left - gap, top - centerShift, textPaint)
        canvas.drawText(bottomLabel, left - gap, bottom - centerShift, textPaint)

        if (shouldShowDates) {
            val baseline = bottom + gap - textPaint.ascent()
            textPaint.textAlign = Paint.Align.LEFT
            canvas.drawText(dateOf(minX), left, baseline, textPaint)
            if (maxX != minX) {
                textPaint.textAlign = Paint.Align.RIGHT
                canvas.drawText(dateOf(maxX), right, baseline, textPaint)
            }
        }

        canvas.save()
        canvas.clipRect(left - gap, top, right + gap, bottom)
        lines.forEachIndexed { index, line ->
            val sorted = line.points.sortedBy { it.x }
            if (sorted.isEmpty()) return@forEachIndexed

            val path = Path()
            sorted.forEachIndexed { i, p ->
                if (i == 0) path.moveTo(xOf(p.x), yOf(p.y)) else path.lineTo(xOf(p.x), yOf(p.y))
            }

            if (index == lineToFill) {
                val fill = Path(path)
                fill.lineTo(xOf(sorted.last().x), bottom)
                fill.lineTo(xOf(sorted.first().x), bottom)
                fill.close()
                fillPaint.color = line.color
                fillPaint.alpha = 0x40
                canvas.drawPath(fill, fillPaint)
            }

            linePaint.color = line.color
            canvas.drawPath(path, linePaint)

            pointPaint.color = line.color
            sorted.forEach { p -> canvas.drawCircle(xOf(p.x), yOf(p.y), 3 * density, pointPaint) }
        }
        canvas.restore()
    }

    private fun dateOf(epochSecond: Long): String =
        LocalDateTime.ofEpochSecond(epochSecond, 0, ZoneOffset.UTC).toLocalDate().tinyDate()
}
