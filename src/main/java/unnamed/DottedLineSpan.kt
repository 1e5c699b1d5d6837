/*
 * A span that measures and draws its range with the layout's paint and adds a dotted underline in
 * its own paint. getSize reports the text width and fills the font metrics; draw paints the glyphs
 * at the baseline and then steps dots from the left edge to the measured right edge.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import kotlin.math.roundToInt

/**
 * Draws the text it covers as it is, with a row of round dots in [color] under it, between the
 * baseline and the bottom of the line. Dots are 2dp wide, one every 4dp. [text] is the text the
 * span was made for; drawing uses the text and offsets the layout passes in, which are the same.
 * The covered text is kept on one line, as with every ReplacementSpan.
 */
class DottedLineSpan(
    context: Context,
    private val text: CharSequence,
    @ColorInt color: Int
) : ReplacementSpan() {

    private val density = context.resources.displayMetrics.density
    private val dotRadius = density
    private val dotSpacing = 4 * density
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        if (fm != null) {
            // Filling fm with the paint's own metrics keeps the line as tall as text that is not
            // spanned.
            paint.getFontMetricsInt(fm)
        }
        return paint.measureText(text ?: this.text, start, end).roundToInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val covered = text ?: this.text
        canvas.drawText(covered, start, end, x, y.toFloat(), paint)
        val right = x + paint.measureText(covered, start, end)
        // Midway between baseline y and the line bottom: with y at 40 and bottom at 48, the dots
        // sit at 44.
        val dotY = (y + bottom) / 2f
        var dotX = x + dotRadius
        // Only whole dots are drawn: at density 2, with x at 0 and right at 21, dots are centred
        // at 2, 10 and 18, and the last one ends at 20.
        while (dotX + dotRadius <= right) {
            canvas.drawCircle(dotX, dotY, dotRadius, dotPaint)
            dotX += dotSpacing
        }
    }
}
