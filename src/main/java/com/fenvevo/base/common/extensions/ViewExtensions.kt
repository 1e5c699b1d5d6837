/*
 * Shorthands for showing a view, or for hiding it while it keeps its layout space.
 */
package com.fenvevo.base.common.extensions

import android.view.View

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}
