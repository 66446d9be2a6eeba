/*
 * Provides the Observable of optional PositionOrderType for the FX close-position ticket from the
 * module alone, without any injected dependency. get() forwards to the static method, which
 * rejects a null Observable from the module.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.commons.Optional;
import com.ig.android.core.dealing.markets.data.PositionOrderType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class CloseFxPositionTicketModule_ProvideAdvancedOptionsModelStreamFactory implements Factory<Observable<Optional<PositionOrderType>>> {
  private final CloseFxPositionTicketModule module;

  public CloseFxPositionTicketModule_ProvideAdvancedOptionsModelStreamFactory(CloseFxPositionTicketModule module) {
    this.module = module;
  }

  @Override
  public Observable<Optional<PositionOrderType>> get() {
    return provideAdvancedOptionsModelStream(module);
  }

  public static Observable<Optional<PositionOrderType>> provideAdvancedOptionsModelStream(CloseFxPositionTicketModule instance) {
    // Only the Observable reference is checked; an empty Optional emitted later passes through
    // untouched.
    return Preconditions.checkNotNull(
        instance.provideAdvancedOptionsModelStream(), "Cannot return null from a non-@Nullable @Provides method"
    );
  }

}
