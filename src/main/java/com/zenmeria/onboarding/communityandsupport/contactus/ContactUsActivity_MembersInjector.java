package com.zenmeria.onboarding.communityandsupport.contactus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactUsActivity_MembersInjector implements MembersInjector<ContactUsActivity> {

    public ContactUsActivity_MembersInjector(Provider<ContactUsPresenter> presenterProvider) {
    }

    /**
     * Assigns the presenter field directly. The field must not be private for this to compile.
     */
    public static void injectPresenter(ContactUsActivity instance,
            ContactUsPresenter presenter) {
        instance.presenter = presenter;
    }

  @Override
  public void injectMembers(ContactUsActivity instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
