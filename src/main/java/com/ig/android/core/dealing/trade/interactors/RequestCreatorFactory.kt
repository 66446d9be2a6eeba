/*
 * Groups the OTC and MTF request creator factories behind one holder.
 */
package com.ig.android.core.dealing.trade.interactors

class RequestCreatorFactory(
    val otc: OtcRequestCreatorFactory,
    val mtf: MtfRequestCreatorFactory
)
