/*
 * Adapts a plain Kotlin factory lambda into an RxJava Function that builds one ticket per data
 * value.
 */
package com.ig.android.core.dealing.trade

import io.reactivex.functions.Function

internal class TicketFactoryMapper<DataT, ModelT, StreamsT : TicketStreams>(private val factory: (DataT) -> DealTicket<ModelT, StreamsT>) :
  Function<DataT, DealTicket<ModelT, StreamsT>> {
  override fun apply(data: DataT) = factory(data)
}
