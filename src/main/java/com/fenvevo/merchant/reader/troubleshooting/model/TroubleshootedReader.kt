package com.fenvevo.merchant.reader.troubleshooting.model

import com.fenvevo.merchant.reader.models.Reader

/**
 * The reader whose Bluetooth connection is being troubleshot.
 */
data class TroubleshootedReader(
    val readerType: Reader.Type
)
