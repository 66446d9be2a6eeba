/*
 * Callback with the same body as the emitter: it passes each level, null included, to optionalOf
 * and pushes the result into the BehaviorSubject.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf

import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal

internal class KnockoutInputRelay(private val subject: BehaviorSubject<Optional<BigDecimal>>) :
    (BigDecimal?) -> Unit {

    override fun invoke(level: BigDecimal?) = subject.onNext(optionalOf(level))
}
