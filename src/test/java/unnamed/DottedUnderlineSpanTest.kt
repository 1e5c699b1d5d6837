package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DottedUnderlineSpanTest {

    @Test
    fun underlinesWholeCapitalisedTextWithThemeColouredDots() {
        // The context is themed with AppTheme so that the dot colour can resolve from the theme.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.example.app.R.style.AppTheme)
        val text = "hello".toDottedUnderlineTextSpan(context)
        assertEquals("Hello", text.toString())
        val span = text.getSpans(0, text.length, Any::class.java).single() as DottedLineSpan
        assertEquals(0, text.getSpanStart(span))
        assertEquals(5, text.getSpanEnd(span))
        assertEquals(0, "".toDottedUnderlineTextSpan(context).getSpans(0, 0, Any::class.java).size)
        val plain = "hello".toDottedUnderlineTextSpan(context, shouldUnderline = false)
        assertEquals("Hello", plain.toString())
        assertEquals(0, plain.getSpans(0, 5, Any::class.java).size)

        // Dots as drawCircle calls: Robolectric's native graphics has no Linux Arm build.
        val dots = mutableListOf<Paint>()
        val canvas = object : Canvas() {
            override fun drawCircle(cx: Float, cy: Float, radius: Float, paint: Paint) {
                // Every dot must lie between the baseline y of 20 and the bottom of 30, and
                // horizontally within 0 to 200.
                assertTrue(cy > 20 && cy < 30 && cx > 0 && cx < 200)
                dots += paint
            }
        }
        // Draws the 22-character text at x 0, with top 0, baseline 20 and bottom 30.
        span.draw(canvas, "Hello dotted underline", 0, 22, 0f, 0, 20, 30, Paint())
        assertTrue(dots.size > 2)
        // Every dot uses the same fixed colour, so the theme must resolve to it.
        dots.forEach { assertEquals(0xFF8C8C99.toInt(), it.color) }
    }
}
