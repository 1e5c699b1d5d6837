/*
 * Holds the title and description string resources, the Bluetooth reset flag and the reset options
 * for the list.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import androidx.annotation.StringRes
import com.fenvevo.merchant.reader.troubleshooting.model.BtResetOption

internal data class BtResetOptionUiModel(
    @StringRes val title: Int,
    @StringRes val description: Int,
    var hasBluetoothOnDeviceBeenReset: Boolean,
    val resetOptions: List<BtResetOption>
)
