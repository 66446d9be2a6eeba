/*
 * Creates IncrementalEditTextPresenter with its no-argument constructor; the factory holds no
 * providers, so get and newInstance do the same thing and each returns a new presenter.
 */
package com.ig.android.core.dealing.widget.incremental;

import dagger.internal.Factory;

public final class IncrementalEditTextPresenter_Factory
    implements Factory<IncrementalEditTextPresenter> {

  public static IncrementalEditTextPresenter newInstance() {
    return new IncrementalEditTextPresenter();
  }

  @Override
  public IncrementalEditTextPresenter get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static {
      new IncrementalEditTextPresenter_Factory();
    }
  }
}
