/*
 * Obtains a SessionRefresherPresenter from LoginActivityModule, passing in a
 * SessionRefresherPresenterImpl drawn from its provider on each get call. Consumers depend on the
 * interface type, while the implementation's own dependencies are resolved through implProvider.
 */
package com.ig.android.core.session.di;

import com.ig.android.core.session.refresh.SessionRefresherPresenter;
import com.ig.android.core.session.refresh.SessionRefresherPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideSessionRefresherPresenterFactory implements Factory<SessionRefresherPresenter> {
  private final LoginActivityModule module;

  private final Provider<SessionRefresherPresenterImpl> implProvider;

  public LoginActivityModule_ProvideSessionRefresherPresenterFactory(LoginActivityModule module,
      Provider<SessionRefresherPresenterImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public SessionRefresherPresenter get() {
    return provideSessionRefresherPresenter(module, implProvider.get());
  }

  public static SessionRefresherPresenter provideSessionRefresherPresenter(
      LoginActivityModule instance, SessionRefresherPresenterImpl impl) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of reaching the consumer.
    return Preconditions.checkNotNull(instance.provideSessionRefresherPresenter(impl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
