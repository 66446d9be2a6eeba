/*
 * Supplies the Observable list of SupportedStopType values from EditPositionTicketModule with no
 * further dependencies. get() delegates to the static method, which throws a NullPointerException
 * when the module hands back null instead of an Observable.
 */
package com.ig.android.core.dealing.di.tickets;

import com.ig.android.core.dealing.deal.stoplimit.SupportedStopType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.List;

public final class EditPositionTicketModule_ProvideSupportedStopTypesFactory
    implements Factory<Observable<List<SupportedStopType>>> {
  private final EditPositionTicketModule module;

  public EditPositionTicketModule_ProvideSupportedStopTypesFactory(
      EditPositionTicketModule module) {
    this.module = module;
  }

  @Override
  public Observable<List<SupportedStopType>> get() {
    return provideSupportedStopTypes(module);
  }

  /**
   * Whether the emitted lists can be empty is decided by the module; only the Observable itself is
   * checked for null.
   */
  public static Observable<List<SupportedStopType>> provideSupportedStopTypes(
      EditPositionTicketModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSupportedStopTypes(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
