/*
 * Fills the fields of an already constructed SliderFragment: injectMembers fetches a
 * SlidingStateSubject and a SliderController from their providers and writes each one through its
 * own static setter, and the setters can also be called alone.
 */
package com.ig.android.core.dealing.deal.sliding;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SliderFragment_MembersInjector implements MembersInjector<SliderFragment> {
  private final Provider<SlidingStateSubject> slidingStateSubjectProvider;

  private final Provider<SliderController> controllerProvider;

  public SliderFragment_MembersInjector(
      Provider<SlidingStateSubject> slidingStateSubjectProvider,
      Provider<SliderController> controllerProvider) {
    this.slidingStateSubjectProvider = slidingStateSubjectProvider;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public void injectMembers(SliderFragment instance) {
    // The subject is assigned before the controller, so if the controller provider throws, the
    // fragment keeps the subject but no controller.
    injectSlidingStateSubject(instance, slidingStateSubjectProvider.get());
    injectController(instance, controllerProvider.get());
  }

  public static void injectSlidingStateSubject(
      SliderFragment instance, SlidingStateSubject slidingStateSubject) {
    // A plain field write, so the field must be visible from this package, and a null from the
    // provider is stored unchanged.
    instance.slidingStateSubject = slidingStateSubject;
  }

  public static void injectController(SliderFragment instance, SliderController controller) {
    instance.controller = controller;
  }
}
