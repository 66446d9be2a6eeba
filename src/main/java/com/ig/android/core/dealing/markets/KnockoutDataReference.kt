/*
 * Lets a call to V2MarketsMapper.mapKnockoutData be passed around as a one-argument function,
 * whose invoke delegates to the stored receiver. The name, owner and signature members describe
 * that target method for Kotlin reflection.
 */
package com.ig.android.core.dealing.markets

import com.ig.android.core.dealing.markets.data.KnockoutData
import com.ig.android.core.dealing.markets.data.api.ApiMarketData
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference to V2MarketsMapper.mapKnockoutData, invoked on the bound receiver.
 */
internal class KnockoutDataReference protected constructor() :
    FunctionReference(0),
    Function1<ApiMarketData, Any?> {

  /**
   * The cast succeeds only when the bound receiver is a V2MarketsMapper; a null result means the
   * mapper produced no knockout detail.
   */
  override fun invoke(apiMarketData: ApiMarketData): KnockoutData.Detail? =
      (receiver as V2MarketsMapper).mapKnockoutData(apiMarketData)

  override val name: String
    get() = "mapKnockoutData"

  override fun getOwner(): KDeclarationContainer =
      Reflection.getOrCreateKotlinClass(V2MarketsMapper::class.java)

  /**
   * A JVM descriptor: it takes ApiMarketData and returns KnockoutData.Detail.
   */
  override fun getSignature(): String =
      "mapKnockoutData(Lcom/ig/android/core/dealing/markets/data/api/ApiMarketData;)Lcom/ig/android/core/dealing/markets/data/KnockoutData\$Detail;"
}
