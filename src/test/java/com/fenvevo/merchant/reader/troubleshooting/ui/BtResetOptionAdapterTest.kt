/*
 * Binds five reset options into a real RecyclerView and checks each row's texts, icon and
 * visibilities before and after a click. The adapter gets the AIR reader, whose marketing name is
 * formatted into each title, and a callback that records the clicked options in order. On-device
 * options (Tablet, Phone) differ from reader options only in their confirmation and progress
 * views.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.troubleshooting.model.BtResetOption
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BtResetOptionAdapterTest {

    @Test
    fun bindsEachOptionOnSdk35AndReportsClicks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        activity.setTheme(com.example.app.R.style.AppTheme)
        val clicked = mutableListOf<BtResetOption>()
        val adapter = BtResetOptionAdapter(GetReaderMarketingNameUseCase(), Reader.Type.AIR, true) {
            clicked += it
        }
        val recyclerView = RecyclerView(activity)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        activity.setContentView(recyclerView)
        val options = listOf(
            BtResetOption.Tablet, BtResetOption.Phone, BtResetOption.Solo, BtResetOption.Air, BtResetOption.ThreeG
        )
        adapter.submitList(options)
        // Measuring and laying out at 1080 × 1920 binds the view holders, with room for all five
        // rows; without it findViewHolderForAdapterPosition finds none.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1080, 1920)

        options.forEachIndexed { position, option ->
            val binding =
                (recyclerView.findViewHolderForAdapterPosition(position) as BtResetOptionAdapter.ViewHolder).binding
            val onDevice = option is BtResetOption.Tablet || option is BtResetOption.Phone
            // Titles take the marketing name "Air" as a format argument.
            assertEquals(activity.getString(option.title, "Air"), binding.tvTitle.text.toString())
            assertEquals(activity.getString(option.description), binding.tvDescription.text.toString())
            assertEquals(option.icon, shadowOf(binding.ivIcon.drawable).createdFromResId)
            assertEquals(View.INVISIBLE, binding.progressBar.visibility)
            // Before a click no row shows a progress bar or confirmation; on-device rows have the
            // confirmation GONE rather than INVISIBLE.
            assertEquals(if (onDevice) View.GONE else View.INVISIBLE, binding.ivConfirmation.visibility)
            assertEquals(View.VISIBLE, binding.ivNavigationIcon.visibility)

            // A click reports the option and sets the progress bar GONE on on-device rows, and
            // every row's confirmation ends INVISIBLE.
            binding.root.performClick()
            assertEquals(option, clicked.last())
            assertEquals(if (onDevice) View.GONE else View.INVISIBLE, binding.progressBar.visibility)
            assertEquals(View.INVISIBLE, binding.ivConfirmation.visibility)
        }
        assertEquals(options, clicked)
    }
}
