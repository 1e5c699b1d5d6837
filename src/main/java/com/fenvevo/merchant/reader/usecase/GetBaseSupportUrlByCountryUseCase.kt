/*
 * Builds the country-specific support address on every call, so it follows a change of locale.
 */
package com.fenvevo.merchant.reader.usecase

import android.content.Context
import com.fenvevo.merchant.reader.R
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * The support site's base URL for the device's country, without a trailing slash: the
 * sumup_support_base_url resource filled with the country code of the device's first locale.
 */
class GetBaseSupportUrlByCountryUseCase @Inject constructor(
    @ApplicationContext private val context: Context
) {

    operator fun invoke(): String {
        // The country comes from the primary locale; a locale without a region gives an empty
        // code, and lowercase turns DE into de.
        val country = context.resources.configuration.locales[0].country
        return context.getString(R.string.sumup_support_base_url, country.lowercase())
    }
}
