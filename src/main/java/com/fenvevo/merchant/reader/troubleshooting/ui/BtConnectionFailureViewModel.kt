/*
 * Builds the Bluetooth connection failure screen state and the support link for a troubleshooted
 * reader. init maps the reader type to an image and pairs it with fixed title and description
 * strings. It posts that to uiState together with the device type and marketing name.
 * onSupportClicked joins the country support base URL with one of two article paths, chosen by
 * whether the config reports the register app, and posts the result wrapped in Event to
 * openSupportPageEvent. Both use postValue, so observers receive values on the main thread and may
 * see only the latest of several quick posts.
 */
package com.fenvevo.merchant.reader.troubleshooting.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fenvevo.base.common.config.ConfigProvider
import com.fenvevo.base.common.util.Event
import com.fenvevo.merchant.reader.R
import com.fenvevo.merchant.reader.models.Reader
import com.fenvevo.merchant.reader.troubleshooting.model.TroubleshootedReader
import com.fenvevo.merchant.reader.usecase.GetBaseSupportUrlByCountryUseCase
import com.fenvevo.merchant.reader.usecase.GetMobileDeviceTypeUseCase
import com.fenvevo.merchant.reader.usecase.GetReaderMarketingNameUseCase

import javax.inject.Inject

internal class BtConnectionFailureViewModel @Inject constructor(
    private val configProvider: ConfigProvider,
    private val getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase,
    private val getMobileDeviceTypeUseCase: GetMobileDeviceTypeUseCase,
    private val getBaseSupportUrlByCountryUseCase: GetBaseSupportUrlByCountryUseCase
) : ViewModel() {

    /**
     * Carries the full support URL for the screen to open; only onSupportClicked writes it.
     */
    private val _openSupportPageEvent = MutableLiveData<Event<String>>()
    val openSupportPageEvent: LiveData<Event<String>> = _openSupportPageEvent

    /**
     * Holds no value until init runs, so observers get nothing before then.
     */
    private val _uiState = MutableLiveData<BtConnectionFailureUiState>()
    val uiState: LiveData<BtConnectionFailureUiState> = _uiState

    private fun getUIState(
        troubleshootedReader: TroubleshootedReader,
        isTablet: Boolean
    ): BtConnectionFailureUiState {
        // The when has no else branch, so a new Reader.Type must be given an image here before
        // this compiles; five types share the solo lite image.
        val imagedId = when (troubleshootedReader.readerType) {
            Reader.Type.SOLO -> R.drawable.sumup_troubleshooting_not_found_solo
            Reader.Type.THREE_G -> R.drawable.sumup_troubleshooting_not_found_three_g
            Reader.Type.AIR -> R.drawable.sumup_troubleshooting_not_found_air
            Reader.Type.PIN_PLUS,
            Reader.Type.PIN_PLUS_LITE,
            Reader.Type.AIR_LITE,
            Reader.Type.PIN_PLUS_CLESS,
            Reader.Type.SOLO_UL -> R.drawable.sumup_troubleshooting_not_found_solo_lite
        }

        val btConnectionFailureUiModel = BtConnectionFailureUiModel(
            titleResId = R.string.sumup_bt_connection_failure_title,
            descriptionResId = R.string.sumup_bt_connection_failure_description,
            imageResId = imagedId
        )

        // The device type comes from isTablet through its use case, and the marketing name from
        // the same reader type that picked the image.
        return BtConnectionFailureUiState(
            btConnectionFailureUiModel = btConnectionFailureUiModel,
            deviceType = getMobileDeviceTypeUseCase(isTablet),
            readerMarketingName = getReaderMarketingNameUseCase.invoke(troubleshootedReader.readerType)
        )
    }

    fun onSupportClicked() {
        val baseSupportUrl = getBaseSupportUrlByCountryUseCase()
        // Only the article path depends on the app kind; the use case chooses the base URL per
        // country.
        val articlePath = if (configProvider.isRegisterApp()) {
            "/18RWV1d8rq6lcSverfe0CQ"
        } else {
            "/2Zhi4G9QqmfnsJ25U8GftR"
        }
        _openSupportPageEvent.postValue(Event(baseSupportUrl + articlePath))
    }

    /**
     * Each call builds and posts a new state that replaces the previous one.
     */
    fun init(troubleshootedReader: TroubleshootedReader, isTablet: Boolean) {
        _uiState.postValue(getUIState(troubleshootedReader, isTablet))
    }

    /**
     * Builds this view model for a ViewModelProvider from the four dependencies it holds; create
     * ignores modelClass and casts the result to T unchecked.
     */
    class Factory(
        private val configProvider: ConfigProvider,
        private val getReaderMarketingNameUseCase: GetReaderMarketingNameUseCase,
        private val getMobileDeviceTypeUseCase: GetMobileDeviceTypeUseCase,
        private val getBaseSupportUrlByCountryUseCase: GetBaseSupportUrlByCountryUseCase
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return BtConnectionFailureViewModel(
                configProvider,
                getReaderMarketingNameUseCase,
                getMobileDeviceTypeUseCase,
                getBaseSupportUrlByCountryUseCase
            ) as T
        }
    }
}
