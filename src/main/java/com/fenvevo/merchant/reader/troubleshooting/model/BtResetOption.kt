/*
 * Each reset way is a singleton carrying three resource ids, a title string, a description string
 * and an icon drawable, so screens can render any option the same way and compare options by
 * identity. The set of subclasses is closed, so a when over BtResetOption needs no else branch.
 * Tablet and Phone cover the mobile device, and the rest cover reader models.
 */
package com.fenvevo.merchant.reader.troubleshooting.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.fenvevo.merchant.reader.R

/**
 * A way to reset Bluetooth: on the mobile device (tablet or phone) or on the reader itself.
 * [title] takes the reader's marketing name as its format argument.
 */
sealed class BtResetOption(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int
) {
    object Tablet : BtResetOption(
        R.string.sumup_bt_reset_option_tablet_title,
        R.string.sumup_bt_reset_option_tablet_description,
        R.drawable.sumup_ic_reset_tablet
    )

    object Phone : BtResetOption(
        R.string.sumup_bt_reset_option_phone_title,
        R.string.sumup_bt_reset_option_phone_description,
        R.drawable.sumup_ic_reset_phone
    )

    /**
     * Only three of the eight Reader.Type values have a reader option: Solo, Air and ThreeG.
     */
    object Solo : BtResetOption(
        R.string.sumup_bt_reset_option_solo_title,
        R.string.sumup_bt_reset_option_solo_description,
        R.drawable.sumup_ic_reset_solo
    )

    object Air : BtResetOption(
        R.string.sumup_bt_reset_option_air_title,
        R.string.sumup_bt_reset_option_air_description,
        R.drawable.sumup_ic_reset_air
    )

    object ThreeG : BtResetOption(
        R.string.sumup_bt_reset_option_three_g_title,
        R.string.sumup_bt_reset_option_three_g_description,
        R.drawable.sumup_ic_reset_three_g
    )
}
