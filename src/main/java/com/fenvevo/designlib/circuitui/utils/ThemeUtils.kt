/*
 * Reads a single colour attribute from a context's theme into an ARGB int.
 */
package com.fenvevo.designlib.circuitui.utils

import android.content.Context
import android.graphics.Color
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

object ThemeUtils {

    /**
     * The colour the context's theme gives [attr] (a colour or a colour resource), or transparent
     * when the theme does not set it.
     */
    @ColorInt
    fun getColorFromThemeAttribute(@AttrRes attr: Int, context: Context): Int {
        val typedArray = context.obtainStyledAttributes(intArrayOf(attr))
        try {
            return typedArray.getColor(0, Color.TRANSPARENT)
        } finally {
            // TypedArray objects are pooled, so this one goes back through recycle in finally even
            // when getColor throws, as it does when the attribute holds something that is not a
            // colour.
            typedArray.recycle()
        }
    }
}
