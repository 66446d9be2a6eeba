/*
 * Builds PendingRequirementsListAdapter objects for Dagger from a descriptor visitor and a
 * navigation visitor. The two visitor providers are stored at construction and queried on every
 * get, so each adapter receives whatever instances those providers return at that moment. There is
 * no static create, so the constructor is the only way to make this factory.
 */
package com.zenmeria.onboarding.pendingrequirements.roadblock;

import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementDescriptorVisitor;
import com.zenmeria.onboarding.pendingrequirements.model.PendingRequirementNavigationVisitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingRequirementsListAdapter_Factory implements Factory<PendingRequirementsListAdapter> {
  private final Provider<PendingRequirementDescriptorVisitor> descriptorVisitorProvider;

  private final Provider<PendingRequirementNavigationVisitor> navigationVisitorProvider;

  public PendingRequirementsListAdapter_Factory(
      Provider<PendingRequirementDescriptorVisitor> descriptorVisitorProvider,
      Provider<PendingRequirementNavigationVisitor> navigationVisitorProvider) {
    this.descriptorVisitorProvider = descriptorVisitorProvider;
    this.navigationVisitorProvider = navigationVisitorProvider;
  }

  @Override
  public PendingRequirementsListAdapter get() {
    // The descriptor visitor goes first and the navigation visitor second, as the adapter
    // constructor expects.
    return newInstance(descriptorVisitorProvider.get(), navigationVisitorProvider.get());
  }

  public static PendingRequirementsListAdapter newInstance(
      PendingRequirementDescriptorVisitor descriptorVisitor,
      PendingRequirementNavigationVisitor navigationVisitor) {
    return new PendingRequirementsListAdapter(descriptorVisitor, navigationVisitor);
  }
}
