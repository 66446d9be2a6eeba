package com.ig.android.core.dealing.data

/**
 * Maps the streamed and REST risk type code: 2 is a guaranteed (controlled risk) stop, any other
 * code is non-controlled risk.
 */
object RiskTypeMapper {

    private const val GUARANTEED_STOP = 2

    fun map(riskType: Int): RiskType =
            if (riskType == GUARANTEED_STOP) RiskType.CONTROLLED else RiskType.NON_CONTROLLED
}
