package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import androidx.annotation.AttrRes
import com.fenvevo.designlib.circuitui.R
import com.fenvevo.designlib.circuitui.extensions.capitalizeFirstLetter
import com.fenvevo.designlib.circuitui.utils.ThemeUtils

/**
 * Returns a [SpannableString] with an underline added to it
 */
@SuppressLint("RestrictedApi")
fun CharSequence.toDottedUnderlineTextSpan(
    context: Context,
    start: Int = 0,
    end: Int = this.length,
    shouldUnderline: Boolean = true,
    @AttrRes underlineColorAttrRes: Int = R.attr.circuitUi_tokens_border_Normal,
) = capitalizeFirstLetter(this).let {
    // The span is built over the capitalized copy, not the receiver.
    SpannableString(it).apply {
        // On empty text there is nothing to underline (the span would be empty), so
        // empty input is skipped. With shouldUnderline false, the capitalized text is still
        // returned, just without a span.
        if (it.isNotEmpty() && shouldUnderline) {
            setSpan(
                DottedLineSpan(
                    context,
                    it,
                    ThemeUtils.getColorFromThemeAttribute(underlineColorAttrRes, context)
                ),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
