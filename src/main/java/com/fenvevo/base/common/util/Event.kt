/*
 * A one-shot wrapper: the flag flips on the first read and is never reset, and hasBeenHandled can
 * be checked without using up the value.
 */
package com.fenvevo.base.common.util

/**
 * A value sent once through LiveData, such as a page to open: its content is handed out only to
 * the first observer that asks, so it is not acted on again after a configuration change.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
