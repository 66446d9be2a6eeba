package com.zenmeria.onboarding.communityandsupport.feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {

    public FeedbackActivity_MembersInjector(final Provider<FeedbackPresenter> presenterProvider) {
    }

    /**
     * Direct field assignment. FeedbackActivity.presenter must not be private.
     */
    public static void injectPresenter(FeedbackActivity instance, FeedbackPresenter presenter) {
        instance.presenter = presenter;
    }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
