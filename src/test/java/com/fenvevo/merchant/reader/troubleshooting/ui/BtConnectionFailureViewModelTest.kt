/*
 * Builds BtConnectionFailureViewModel through its Factory with real use cases. It checks the UI
 * state that init gives for every reader type, and the support page event. The ConfigProvider
 * lambda just returns registerApp, which together with the device locale picks the support
 * article. The main looper is idled before each read of uiState or openSupportPageEvent so that
 * queued updates have landed.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import android.os.Looper
import com.fenvevo.base.common.config.ConfigProvider
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase
import com.fenvevo.merchant.reader.usecase.GetMobileDeviceTypeUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BtConnectionFailureViewModelTest {

    private fun viewModel(registerApp: Boolean) = BtConnectionFailureViewModel.Factory(
        ConfigProvider { registerApp },
        GetReaderMarketingNameUseCase(),
        GetMobileDeviceTypeUseCase(),
        GetBaseSupportUrlByCountryUseCase(RuntimeEnvironment.getApplication())
    ).create(BtConnectionFailureViewModel::class.java)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun initPostsStatePerReaderAndSupportClickPostsArticleUrl() {
        val viewModel = viewModel(registerApp = true)
        // Indexed by ordinal, so this list must follow the declaration order of Reader.Type.
        val names = listOf("Solo", "3G", "Air", "PIN+", "PIN+ Lite", "Air Lite", "PIN+ Contactless", "Solo UL")
        for (type in Reader.Type.values()) {
            // Only AIR is passed as a tablet, so one loop checks both device types.
            viewModel.init(TroubleshootedReader(type), isTablet = type == Reader.Type.AIR)
            idle()
            val state = viewModel.uiState.value!!
            // Three types have their own image; all the others share the solo lite one.
            val image = when (type) {
                Reader.Type.SOLO -> R.drawable.sumup_troubleshooting_not_found_solo
                Reader.Type.THREE_G -> R.drawable.sumup_troubleshooting_not_found_three_g
                Reader.Type.AIR -> R.drawable.sumup_troubleshooting_not_found_air
                else -> R.drawable.sumup_troubleshooting_not_found_solo_lite
            }
            assertEquals(
                BtConnectionFailureUiModel(
                    R.string.sumup_bt_connection_failure_title,
                    R.string.sumup_bt_connection_failure_description,
                    image
                ),
                state.btConnectionFailureUiModel
            )
            assertEquals(
                if (type == Reader.Type.AIR) GetMobileDeviceTypeUseCase.DEVICE_TYPE_TABLET
                else GetMobileDeviceTypeUseCase.DEVICE_TYPE_PHONE,
                state.deviceType
            )
            assertEquals(names[type.ordinal], state.readerMarketingName)
        }

        viewModel.onSupportClicked()
        idle()
        val event = viewModel.openSupportPageEvent.value!!
        // The event gives its content once; the second read returns null.
        assertEquals("https://support.example.com/us/18RWV1d8rq6lcSverfe0CQ", event.getContentIfNotHandled())
        assertEquals(null, event.getContentIfNotHandled())

        // Switching to French in France, with registerApp false, must give the fr path and a
        // different article.
        RuntimeEnvironment.setQualifiers("fr-rFR")
        val otherApp = viewModel(registerApp = false)
        otherApp.onSupportClicked()
        idle()
        assertEquals(
            "https://support.example.com/fr/2Zhi4G9QqmfnsJ25U8GftR",
            otherApp.openSupportPageEvent.value!!.getContentIfNotHandled()
        )
    }
}
