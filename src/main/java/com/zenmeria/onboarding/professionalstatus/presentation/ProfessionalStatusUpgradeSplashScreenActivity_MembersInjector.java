/*
 * Fills two fields of a ProfessionalStatusUpgradeSplashScreenActivity that already exists.
 * injectMembers reads the presenter provider and writes that field, then reads the image loader
 * provider and writes that one, each through its static inject method.
 */
package com.zenmeria.onboarding.professionalstatus.presentation;

import com.ig.android.core.base.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfessionalStatusUpgradeSplashScreenActivity_MembersInjector implements MembersInjector<ProfessionalStatusUpgradeSplashScreenActivity> {
  private final Provider<ProfessionalStatusUpgradeSplashScreenPresenter> presenterProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  public ProfessionalStatusUpgradeSplashScreenActivity_MembersInjector(
      Provider<ProfessionalStatusUpgradeSplashScreenPresenter> presenterProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.presenterProvider = presenterProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ProfessionalStatusUpgradeSplashScreenActivity instance) {
    // Because the presenter is read and assigned first, an exception from the image loader
    // provider leaves the presenter set and the image loader unset.
    injectPresenter(instance, presenterProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectPresenter(ProfessionalStatusUpgradeSplashScreenActivity instance,
      ProfessionalStatusUpgradeSplashScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectImageLoader(ProfessionalStatusUpgradeSplashScreenActivity instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
