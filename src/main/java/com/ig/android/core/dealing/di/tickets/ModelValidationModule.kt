/*
 * Exposes the validation stream of whatever TicketStreams the including component binds; without
 * such a binding Dagger fails at compile time.
 */
package com.ig.android.core.dealing.di.tickets

import com.ig.android.core.dealing.trade.TicketStreams
import com.ig.android.core.dealing.trade.validation.ModelValidationStatus

import dagger.Module
import dagger.Provides

import io.reactivex.Observable

@Module
class ModelValidationModule {

	@Provides fun provide(streams: TicketStreams): Observable<ModelValidationStatus> = streams.validation
}
