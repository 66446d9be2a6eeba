/*
 * Creates DealButtonLabelPresenter instances from the LabelsProvider supplied by the provider kept
 * since construction; newInstance builds one from a LabelsProvider the caller already holds.
 */
package com.ig.android.core.dealing.widget.button;

import com.ig.android.core.dealing.deal.advanced.LabelsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DealButtonLabelPresenter_Factory implements Factory<DealButtonLabelPresenter> {
  private final Provider<LabelsProvider> labelsProvider;

  public DealButtonLabelPresenter_Factory(Provider<LabelsProvider> labelsProvider) {
    this.labelsProvider = labelsProvider;
  }

  public static DealButtonLabelPresenter newInstance(LabelsProvider labels) {
    return new DealButtonLabelPresenter(labels);
  }

  @Override
  public DealButtonLabelPresenter get() {
    // Returns a new presenter on every call; nothing is cached in this factory.
    return newInstance(labelsProvider.get());
  }
}
