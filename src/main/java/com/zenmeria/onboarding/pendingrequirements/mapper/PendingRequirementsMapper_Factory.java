/*
 * Builds PendingRequirementsMapper objects for Dagger from a RequirementMapper and a
 * CategoryMapper, each taken from its Provider. The constructor and create only store the two
 * providers. get asks both providers on every call, so whether the mappers are shared or new
 * depends on how those providers are bound, not on this class.
 */
package com.zenmeria.onboarding.pendingrequirements.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingRequirementsMapper_Factory implements Factory<PendingRequirementsMapper> {
  private final Provider<RequirementMapper> requirementMapperProvider;

  private final Provider<CategoryMapper> categoryMapperProvider;

  public PendingRequirementsMapper_Factory(
      Provider<RequirementMapper> requirementMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider) {
    this.requirementMapperProvider = requirementMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
  }

  @Override
  public PendingRequirementsMapper get() {
    // Argument order must match the PendingRequirementsMapper constructor: the requirement mapper
    // first, then the category mapper.
    return newInstance(requirementMapperProvider.get(), categoryMapperProvider.get());
  }

  public static PendingRequirementsMapper_Factory create(
      Provider<RequirementMapper> requirementMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider) {
    return new PendingRequirementsMapper_Factory(requirementMapperProvider, categoryMapperProvider);
  }

  public static PendingRequirementsMapper newInstance(RequirementMapper requirementMapper,
      CategoryMapper categoryMapper) {
    return new PendingRequirementsMapper(requirementMapper, categoryMapper);
  }
}
