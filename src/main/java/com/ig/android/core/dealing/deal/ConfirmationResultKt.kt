/*
 * Converts deal reports into label-value pairs and drops rows whose keys are filtered out.
 */
package com.ig.android.core.dealing.deal

import com.ig.android.core.dealing.trade.confirmation.data.DealReport

/**
 * Keys are lowercased before lookup, so filterKeys entries must be lowercase.
 */
fun List<DealReport>.toReportPairs(filterKeys: Set<String> = setOf("dealingreference")): List<Pair<String, String>> =
        filter { !filterKeys.contains(it.key.toLowerCase()) }
                .map { it.label to it.value }
