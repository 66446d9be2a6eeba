/*
 * Assigns RoadblockActivity's presenter and adapter fields, which must be reachable from this
 * package. Calling injectMembers alone leaves both fields as they were. Callers must therefore
 * call injectPresenter and injectAdapter, in either order, before the activity uses them.
 */
package com.zenmeria.onboarding.pendingrequirements.roadblock;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoadblockActivity_MembersInjector implements MembersInjector<RoadblockActivity> {
  public RoadblockActivity_MembersInjector(Provider<RoadblockPresenter> presenterProvider,
      Provider<PendingRequirementsListAdapter> adapterProvider) {}

  public static void injectPresenter(RoadblockActivity instance, RoadblockPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAdapter(RoadblockActivity instance,
      PendingRequirementsListAdapter adapter) {
    instance.adapter = adapter;
  }

  @Override
  public void injectMembers(RoadblockActivity instance) {
    // The providers are not kept; fields are set through the static inject methods.
  }
}
