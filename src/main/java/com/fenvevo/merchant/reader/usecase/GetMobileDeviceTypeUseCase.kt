/*
 * Turns a tablet flag that the caller has already worked out into one of two int codes; this class
 * does no device detection itself.
 */
package com.fenvevo.merchant.reader.usecase

import javax.inject.Inject

/**
 * The kind of mobile device the app runs on: [DEVICE_TYPE_TABLET] or [DEVICE_TYPE_PHONE].
 */
class GetMobileDeviceTypeUseCase @Inject constructor() {

    operator fun invoke(isTablet: Boolean): Int =
        if (isTablet) DEVICE_TYPE_TABLET else DEVICE_TYPE_PHONE

    companion object {
        const val DEVICE_TYPE_PHONE = 0
        const val DEVICE_TYPE_TABLET = 1
    }
}
