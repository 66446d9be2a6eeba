/*
 * Supplies a knockout level either as a live stream or as one fixed value;
 * combineWithKnockoutSource maps rates over a Value but combines them with the latest level from a
 * Stream.
 */
package com.ig.android.core.instruments.data

import com.ig.android.core.commons.Optional
import io.reactivex.Observable
import java.math.BigDecimal

sealed class KnockoutLevelSource {

    class Stream(val stream: Observable<Optional<BigDecimal>>) : KnockoutLevelSource()

    class Value(value: Optional<BigDecimal>) : KnockoutLevelSource() {
        val value: Optional<BigDecimal> = value
    }
}
