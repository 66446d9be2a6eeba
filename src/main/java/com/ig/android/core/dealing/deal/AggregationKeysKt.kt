/*
 * Writes an AggregationKey into Intent extras and reads it back under three private key names.
 * Both functions must keep the same names and encodings.
 */
package com.ig.android.core.dealing.deal

import android.content.Intent

import com.ig.android.core.dealing.markets.data.Direction
import com.ig.android.core.dealing.trade.positions.aggregation.AggregationKey

private const val FIELD_EPIC = "aggregation_key_epic"

private const val FIELD_DIRECTION = "aggregation_key_direction"

private const val FIELD_KEY = "aggregation_key_value"

/**
 * The epic extra must be present or !! throws. A missing direction reads back as null, and a name
 * that is not a Direction constant makes valueOf throw.
 */
fun Intent.getAggregationKeyFromIntent(): AggregationKey = AggregationKey(
        epic = getStringExtra(FIELD_EPIC)!!,
        direction = getStringExtra(FIELD_DIRECTION)?.let { Direction.valueOf(it) },
        key = getStringExtra(FIELD_KEY))

fun AggregationKey.addAggregationKeyToIntent(intent: Intent) {
    intent.apply {
        putExtra(FIELD_EPIC, epic)
        // Direction is stored by its enum name so that valueOf can restore it.
        putExtra(FIELD_DIRECTION, direction?.name)
        putExtra(FIELD_KEY, key)
    }
}
