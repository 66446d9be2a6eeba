/*
 * Builds RequirementMapper objects for Dagger from a RequirementTypeMapper and a CategoryMapper.
 * The constructor and create only keep the two providers. Each get call fetches one instance from
 * each provider and passes both to newInstance, which callers can also call directly with
 * instances they already hold.
 */
package com.zenmeria.onboarding.pendingrequirements.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequirementMapper_Factory implements Factory<RequirementMapper> {
  private final Provider<RequirementTypeMapper> typeMapperProvider;

  private final Provider<CategoryMapper> categoryMapperProvider;

  public RequirementMapper_Factory(Provider<RequirementTypeMapper> typeMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider) {
    this.typeMapperProvider = typeMapperProvider;
    this.categoryMapperProvider = categoryMapperProvider;
  }

  @Override
  public RequirementMapper get() {
    // Providers are read in constructor order: the type mapper first, then the category mapper.
    return newInstance(typeMapperProvider.get(), categoryMapperProvider.get());
  }

  public static RequirementMapper_Factory create(Provider<RequirementTypeMapper> typeMapperProvider,
      Provider<CategoryMapper> categoryMapperProvider) {
    return new RequirementMapper_Factory(typeMapperProvider, categoryMapperProvider);
  }

  public static RequirementMapper newInstance(RequirementTypeMapper typeMapper,
      CategoryMapper categoryMapper) {
    return new RequirementMapper(typeMapper, categoryMapper);
  }
}
