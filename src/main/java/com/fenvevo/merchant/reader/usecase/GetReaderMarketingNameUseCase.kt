/*
 * Maps every Reader.Type to a display name fixed in code rather than taken from string resources,
 * so the names are not translated. The when is exhaustive, so a new Type will not compile until it
 * gets a name here.
 */
package com.fenvevo.merchant.reader.usecase

import com.fenvevo.merchant.reader.models.Reader

import javax.inject.Inject

/**
 * The name shown to merchants for each reader type.
 */
class GetReaderMarketingNameUseCase @Inject constructor() {

    operator fun invoke(readerType: Reader.Type): String = when (readerType) {
        Reader.Type.SOLO -> "Solo"
        Reader.Type.THREE_G -> "3G"
        Reader.Type.AIR -> "Air"
        Reader.Type.PIN_PLUS -> "PIN+"
        Reader.Type.PIN_PLUS_LITE -> "PIN+ Lite"
        Reader.Type.AIR_LITE -> "Air Lite"
        Reader.Type.PIN_PLUS_CLESS -> "PIN+ Contactless"
        Reader.Type.SOLO_UL -> "Solo UL"
    }
}
