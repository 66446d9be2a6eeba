/*
 * Looks up one reference instrument for an MTF market data snapshot and exposes it as a Single,
 * choosing the API call by epic kind.
 */
package com.ig.android.core.dealing.deal.mtf.rates

import com.ig.android.core.dealing.deal.mtf.di.MtfEpicValue

import io.reactivex.Single

import javax.inject.Inject

/**
 * Fetches instrument data for MTF market data snapshot.
 */
class ReferenceInstrumentSnapshotRepository @Inject constructor(private val api: ReferenceInstrumentApi) {

    /**
     * Only the first instrument in the results is kept; an empty instruments list makes first()
     * throw, which fails the returned Single.
     */
    fun fetchInstrument(epic: MtfEpicValue): Single<ReferenceInstrument> {
        return when (epic) {
            is MtfEpicValue.ReferenceEpic -> api.getInstrumentsByReferenceEpic(epic.value)
            is MtfEpicValue.InstrumentEpic -> api.getInstrumentsByEpic(epic.value)
        }.map { it.results.instruments.first() }
    }
}
