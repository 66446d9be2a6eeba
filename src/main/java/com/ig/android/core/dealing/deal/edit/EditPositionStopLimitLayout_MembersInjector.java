/*
 * Fills three fields of an EditPositionStopLimitLayout. The presenter is resolved once and stored
 * as a value. The stop and limit controllers are stored as their providers, so the layout decides
 * when, and how often, controller instances are obtained.
 */
package com.ig.android.core.dealing.deal.edit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPositionStopLimitLayout_MembersInjector implements MembersInjector<EditPositionStopLimitLayout> {
  private final Provider<EditPositionStopLimitPresenter> presenter;

  private final Provider<EditPositionStopController> stopController;

  private final Provider<EditPositionLimitController> limitController;

  public EditPositionStopLimitLayout_MembersInjector(
      Provider<EditPositionStopLimitPresenter> presenter,
      Provider<EditPositionStopController> stopController,
      Provider<EditPositionLimitController> limitController) {
    this.presenter = presenter;
    this.stopController = stopController;
    this.limitController = limitController;
  }

  @Override
  public void injectMembers(EditPositionStopLimitLayout instance) {
    injectPresenter(instance, presenter.get());
    // Passes the provider objects without calling get, so no controller is built during injection.
    // Later get calls may each yield a separate instance, depending on the provider's binding.
    injectStopControllerProvider(instance, stopController);
    injectLimitControllerProvider(instance, limitController);
  }

  public static void injectPresenter(
      EditPositionStopLimitLayout instance,
      EditPositionStopLimitPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Takes the Provider rather than a controller, so the layout can request stop controllers after
   * injection.
   */
  public static void injectStopControllerProvider(
      EditPositionStopLimitLayout instance,
      Provider<EditPositionStopController> stopControllerProvider) {
    instance.stopControllerProvider = stopControllerProvider;
  }

  public static void injectLimitControllerProvider(
      EditPositionStopLimitLayout instance,
      Provider<EditPositionLimitController> limitControllerProvider) {
    instance.limitControllerProvider = limitControllerProvider;
  }

}
