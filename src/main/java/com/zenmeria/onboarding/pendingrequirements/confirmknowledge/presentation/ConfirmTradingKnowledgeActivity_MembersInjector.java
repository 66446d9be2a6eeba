/*
 * Fills the presenter field of a ConfirmTradingKnowledgeActivity: injectMembers() fetches one
 * ConfirmTradingKnowledgePresenter from the stored Provider and passes it to the static
 * injectPresenter(), which writes the field.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmTradingKnowledgeActivity_MembersInjector implements MembersInjector<ConfirmTradingKnowledgeActivity> {
  @Override
  public void injectMembers(ConfirmTradingKnowledgeActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ConfirmTradingKnowledgeActivity instance,
      ConfirmTradingKnowledgePresenter presenter) {
    // Plain assignment: the field must stay non-private, and each call replaces the previous
    // presenter.
    instance.presenter = presenter;
  }

  private final Provider<ConfirmTradingKnowledgePresenter> presenterProvider;

  public ConfirmTradingKnowledgeActivity_MembersInjector(
      Provider<ConfirmTradingKnowledgePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }
}
