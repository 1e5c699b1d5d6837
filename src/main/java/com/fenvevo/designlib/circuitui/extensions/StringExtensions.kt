package com.fenvevo.designlib.circuitui.extensions

import java.util.Locale

/**
 * Returns the text as a String with its first character in title case, the rest unchanged.
 */
fun capitalizeFirstLetter(text: CharSequence): String =
    text.toString().replaceFirstChar { it.titlecase(Locale.getDefault()) }
