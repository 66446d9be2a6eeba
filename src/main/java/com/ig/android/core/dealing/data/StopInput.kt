/*
 * Mirrors the Stop hierarchy with every number nullable, so values that are missing or still being
 * entered can be held before they become a Stop. These classes keep the generated data-class
 * equality. toStopType reduces any case to its StopType by form alone, whether it is a distance or
 * a level.
 */
package com.ig.android.core.dealing.data

import java.math.BigDecimal

sealed class StopInput {
    sealed class Distance(open val distance: BigDecimal?) : StopInput() {
        data class Normal(override val distance: BigDecimal?) : Distance(distance)
        data class Guaranteed(override val distance: BigDecimal?) : Distance(distance)
        data class Trailing(override val distance: BigDecimal?, val increment: BigDecimal?) : Distance(distance)
    }

    sealed class Level(open val level: BigDecimal?) : StopInput() {
        data class Normal(override val level: BigDecimal?) : Level(level)
        data class Guaranteed(override val level: BigDecimal?) : Level(level)
        data class Trailing(
            override val level: BigDecimal?,
            val distance: BigDecimal?,
            val increment: BigDecimal?
        ) : Level(level)
    }
}

/**
 * The when is exhaustive over the sealed leaves, so adding a subclass fails to compile until it is
 * mapped here.
 */
fun StopInput.toStopType(): StopType =
    when (this) {
        is StopInput.Distance.Normal,
        is StopInput.Level.Normal -> StopType.NORMAL
        is StopInput.Distance.Guaranteed,
        is StopInput.Level.Guaranteed -> StopType.GUARANTEED
        is StopInput.Distance.Trailing,
        is StopInput.Level.Trailing -> StopType.TRAILING
    }
