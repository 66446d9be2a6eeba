/*
 * Dagger scope; LivePricesListInteractor gets one instance per scoped component.
 */
package com.zenmeria.android.markets.liveprices

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class LivePricesScope
