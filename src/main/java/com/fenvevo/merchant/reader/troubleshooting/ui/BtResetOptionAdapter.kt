/*
 * Shows the Bluetooth reset options for a single reader type, one row per option. Each row takes
 * its title, description and icon from the option, with the reader's marketing name passed into
 * the title string. Phone and Tablet rows set a progress spinner, a confirmation icon and a
 * navigation icon based on whether Bluetooth was already reset and whether the system is TIRAMISU
 * (SDK 33) or newer. Reader rows always show only the navigation icon. A tap adjusts those
 * indicators and then passes the option to the listener; the reader type and reset flag are fixed
 * at construction.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.fenvevo.base.common.extensions.invisible
import com.fenvevo.base.common.extensions.visible
import com.fenvevo.merchant.reader.databinding.SumupItemResetOptionBinding
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.troubleshooting.model.BtResetOption
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase

internal class BtResetOptionAdapter(
    private val getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase,
    private val reader: Reader.Type,
    private val hasBluetoothOnDeviceBeenReset: Boolean,
    private val onResetOptionClickedListener: (BtResetOption) -> Unit
) : ListAdapter<BtResetOption, BtResetOptionAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Inner so that bind can read the adapter's reader type, reset flag, use case and listener.
     */
    inner class ViewHolder(val binding: SumupItemResetOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(btResetOption: BtResetOption) {
            with(binding) {
                // The marketing name goes in as a format argument; a title string without a
                // placeholder ignores it.
                tvTitle.text = root.context.getString(
                    btResetOption.title,
                    getReaderMarketingNameUseCase.invoke(reader)
                )
                tvDescription.text = root.context.getString(btResetOption.description)
                ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        btResetOption.icon
                    )
                )

                // Each branch sets all three indicator views, so a recycled holder keeps no
                // visibility from its previous option of these types.
                when (btResetOption) {
                    is BtResetOption.Tablet, is BtResetOption.Phone -> {
                        // Example: with a reset on SDK 32, the spinner and confirmation show and
                        // the navigation icon is gone. On SDK 33 or later, whatever the flag, the
                        // spinner is invisible, the confirmation gone and the navigation icon
                        // visible. Without a reset below SDK 33, none of the three show.
                        progressBar.visibility = if (
                            hasBluetoothOnDeviceBeenReset &&
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                        ) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }

                        ivConfirmation.visibility = if (
                            hasBluetoothOnDeviceBeenReset &&
                            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                        ivNavigationIcon.visibility = if (
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                    is BtResetOption.Solo, is BtResetOption.Air, is BtResetOption.ThreeG -> {
                        // Reader rows never show progress or confirmation, only the navigation
                        // icon.
                        progressBar.invisible()
                        ivConfirmation.invisible()
                        ivNavigationIcon.visible()
                    }
                }

                // Visibility changed on a tap stays on the view until the row is bound again,
                // which resets it from the flag and SDK level.
                root.setOnClickListener {
                    when (btResetOption) {
                        is BtResetOption.Tablet, is BtResetOption.Phone -> {
                            // Below SDK 33, tapping a Phone or Tablet row shows the spinner and
                            // hides the confirmation; from SDK 33 the spinner leaves the layout.
                            progressBar.visibility = if (
                                Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                            ) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                            ivConfirmation.invisible()
                        }
                        is BtResetOption.Solo, is BtResetOption.Air, is BtResetOption.ThreeG -> {
                            progressBar.invisible()
                            ivConfirmation.invisible()
                        }
                    }
                    // The listener runs after the indicators are updated, whatever the option
                    // type.
                    onResetOptionClickedListener(btResetOption)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            SumupItemResetOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Equality decides both identity and contents, so an option only matches an equal one, and a
     * changed option is handled as a removal plus an insertion rather than rebound in place.
     */
    class DiffCallback : DiffUtil.ItemCallback<BtResetOption>() {
        override fun areItemsTheSame(oldItem: BtResetOption, newItem: BtResetOption): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BtResetOption, newItem: BtResetOption): Boolean {
            return oldItem == newItem
        }
    }
}
