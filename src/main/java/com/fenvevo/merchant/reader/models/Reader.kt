/*
 * Names the reader models; GetReaderMarketingNameUseCase maps each constant to the name merchants
 * see.
 */
package com.fenvevo.merchant.reader.models

/**
 * A card reader. Its [Type] is the reader model.
 */
class Reader {

    enum class Type {
        SOLO,
        THREE_G,
        AIR,
        PIN_PLUS,
        PIN_PLUS_LITE,
        AIR_LITE,
        PIN_PLUS_CLESS,
        SOLO_UL
    }
}
