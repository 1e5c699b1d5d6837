package com.fenvevo.base.common.config

/**
 * The host app's configuration, given to the SDK by the app that embeds it.
 */
fun interface ConfigProvider {

    /** True when the embedding app is the register (point-of-sale) app. */
    fun isRegisterApp(): Boolean
}
