/*
 * Maps the two market-data types onto InstrumentWithName by copying matching fields and taking
 * mtfAvailable from each source's isTradeable(). The JvmName annotation fixes the generated Java
 * class name that Java callers use.
 */
@file:JvmName("InstrumentWithNameKt")

package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.data.MarketData
import com.ig.android.core.dealing.data.MtfMarketData

fun MarketData.Detail.toInstrumentWithName() =
    InstrumentWithName(
        decimalPlacesFactor = decimalPlacesFactor,
        epic = epic,
        mtfAvailable = isTradeable(),
        viewPermission = viewPermission,
        scalingFactor = scalingFactor,
        instrumentName = instrumentName,
        editable = isEditable,
        marketAnalysisAvailable = isMarketAnalysisAvailable,
    )

/**
 * Market analysis is hard-coded to unavailable here, so an instance built this way never equals a
 * Detail-built one whose flag is set.
 */
fun MtfMarketData.toInstrumentWithName() =
    InstrumentWithName(
        decimalPlacesFactor = decimalPlacesFactor,
        epic = epic,
        mtfAvailable = isTradeable(),
        viewPermission = viewPermission,
        scalingFactor = scalingFactor,
        instrumentName = instrumentName,
        editable = isEditable,
        marketAnalysisAvailable = false,
    )
