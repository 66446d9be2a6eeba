/*
 * Builds RoadblockPresenter objects for Dagger from a PendingRequirementsInteractor and a
 * PendingRequirementDescriptorVisitor. Both providers are kept from construction and read on every
 * get, so each call makes a new presenter with whatever the providers return. The factory has no
 * static create and is made through its constructor.
 */
package com.zenmeria.onboarding.pendingrequirements.roadblock;

import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementDescriptorVisitor;
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RoadblockPresenter_Factory implements Factory<RoadblockPresenter> {
  private final Provider<PendingRequirementsInteractor> interactorProvider;

  private final Provider<PendingRequirementDescriptorVisitor> descriptorVisitorProvider;

  public RoadblockPresenter_Factory(Provider<PendingRequirementsInteractor> interactorProvider,
      Provider<PendingRequirementDescriptorVisitor> descriptorVisitorProvider) {
    this.interactorProvider = interactorProvider;
    this.descriptorVisitorProvider = descriptorVisitorProvider;
  }

  @Override
  public RoadblockPresenter get() {
    // The interactor comes before the descriptor visitor, matching the presenter constructor.
    return newInstance(interactorProvider.get(), descriptorVisitorProvider.get());
  }

  public static RoadblockPresenter newInstance(PendingRequirementsInteractor interactor,
      PendingRequirementDescriptorVisitor descriptorVisitor) {
    return new RoadblockPresenter(interactor, descriptorVisitor);
  }
}
