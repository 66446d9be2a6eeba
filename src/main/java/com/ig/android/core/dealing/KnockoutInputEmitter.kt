/*
 * Callback that wraps each entered knockout level with optionalOf and pushes it into the shared
 * BehaviorSubject, which replays the latest value to new subscribers.
 */
package com.ig.android.core.dealing

import com.ig.android.core.commons.Optional
import com.ig.android.core.commons.optionalOf

import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal

internal class KnockoutInputEmitter(private val subject: BehaviorSubject<Optional<BigDecimal>>) :
    (BigDecimal?) -> Unit {

    override fun invoke(level: BigDecimal?) = subject.onNext(optionalOf(level))
}
