/*
 * Provides two static setters that assign an AddAccountPresenter and an AddAccountInteropListener
 * to an AddAccountFragment's fields. The constructor accepts providers for a WebViewPresenter, the
 * presenter and the listener but stores none of them. Callers therefore pass ready objects to
 * injectInteropListener and injectPresenter.
 */
package com.zenmeria.onboarding.addaccount;

import com.zenmeria.onboarding.web.WebViewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAccountFragment_MembersInjector implements MembersInjector<AddAccountFragment> {
    public AddAccountFragment_MembersInjector(Provider<WebViewPresenter> provider, Provider<AddAccountPresenter> provider2, Provider<AddAccountInteropListener> provider3) {
    }

    public static void injectInteropListener(AddAccountFragment addAccountFragment, AddAccountInteropListener addAccountInteropListener) {
        addAccountFragment.interopListener = addAccountInteropListener;
    }

    public static void injectPresenter(AddAccountFragment addAccountFragment, AddAccountPresenter addAccountPresenter) {
        addAccountFragment.presenter = addAccountPresenter;
    }

  @Override
  public void injectMembers(AddAccountFragment instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
