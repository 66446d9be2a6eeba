/*
 * Holds the OTC position list mode both in memory and in SharedPreferences. setMode pushes the
 * mode to a BehaviorSubject and persists it, observers get the current mode at once and afterwards
 * only changes, and get reads the stored value.
 */
package com.ig.android.core.dealing.positions

import android.content.SharedPreferences

import com.ig.android.core.dealing.di.DealingListScope
import com.ig.android.core.dealing.positions.PositionListType.Otc

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

private const val KEY_AGGREGATION_MODE = "key_aggregation_mode"

@DealingListScope
class AggregationModeStore @Inject constructor(
        private val sharedPreferences: SharedPreferences
) {
    /**
     * Must stay declared above the subject, because the subject's initial value calls get(), which
     * reads this field.
     */
    private val defaultMode = PositionListType.Otc.Individual
    private val aggregationModeSubject = BehaviorSubject.createDefault<Otc>(get())

    fun observeMode(): Observable<Otc> = aggregationModeSubject.distinctUntilChanged()

    fun setMode(mode: Otc) {
        aggregationModeSubject.onNext(mode)
        sharedPreferences.edit().putString(KEY_AGGREGATION_MODE, mode.serializedName).apply()
    }

    /**
     * A stored name that maps to a non-Otc type fails the cast and falls back to Individual.
     */
    fun get(): Otc =
            sharedPreferences.getString(KEY_AGGREGATION_MODE, defaultMode.serializedName)!!
                    .let { PositionListType.fromSerializedName(it) as? Otc }
                    ?: defaultMode
}
