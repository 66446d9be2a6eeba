/*
 * Creates InboxInitialiser objects from an InboxInteractorImpl that get() takes from its provider
 * on each call. newInstance lets callers build one from an interactor they already hold.
 */
package com.ig.android.core.app.inbox;

import com.ig.legacy.inbox.InboxInteractorImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxInitialiser_Factory implements Factory<InboxInitialiser> {
  private final Provider<InboxInteractorImpl> interactorProvider;

  public InboxInitialiser_Factory(Provider<InboxInteractorImpl> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public InboxInitialiser get() {
    return newInstance(interactorProvider.get());
  }

  public static InboxInitialiser newInstance(InboxInteractorImpl interactor) {
    return new InboxInitialiser(interactor);
  }
}
