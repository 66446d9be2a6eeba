/*
 * Builds a DarkModeTrackerDecoratorCommand for Dagger from a preferred-mode tracker, an initial
 * screen provider, a theme provider and session details. get() resolves the four providers in
 * constructor order and passes them through newInstance. Each call therefore yields a new command
 * with freshly obtained collaborators.
 */
package com.ig.android.core.app.decorator;

import com.ig.android.core.app.navigation.InitialScreenProvider;
import com.ig.android.core.app.tracking.trackers.PreferredModeTracker;
import com.ig.android.core.base.theme.ThemeProvider;
import com.ig.android.core.session.interactor.SessionDetailsProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DarkModeTrackerDecoratorCommand_Factory implements Factory<DarkModeTrackerDecoratorCommand> {
  /**
   * Supplies the PreferredModeTracker passed first to the command's constructor.
   */
  private final Provider<PreferredModeTracker> trackerProvider;

  private final Provider<InitialScreenProvider> initialScreenProvider;

  private final Provider<ThemeProvider> themeProvider;

  private final Provider<SessionDetailsProvider> sessionDetailsProvider;

  public DarkModeTrackerDecoratorCommand_Factory(Provider<PreferredModeTracker> trackerProvider,
      Provider<InitialScreenProvider> initialScreenProvider, Provider<ThemeProvider> themeProvider,
      Provider<SessionDetailsProvider> sessionDetailsProvider) {
    this.trackerProvider = trackerProvider;
    this.initialScreenProvider = initialScreenProvider;
    this.themeProvider = themeProvider;
    this.sessionDetailsProvider = sessionDetailsProvider;
  }

  @Override
  public DarkModeTrackerDecoratorCommand get() {
    // Arguments resolve left to right, so the tracker is obtained before the screen, theme and
    // session providers.
    return newInstance(trackerProvider.get(), initialScreenProvider.get(), themeProvider.get(), sessionDetailsProvider.get());
  }

  public static DarkModeTrackerDecoratorCommand newInstance(PreferredModeTracker tracker,
      InitialScreenProvider initialScreenProvider, ThemeProvider themeProvider,
      SessionDetailsProvider sessionDetailsProvider) {
    return new DarkModeTrackerDecoratorCommand(tracker, initialScreenProvider, themeProvider, sessionDetailsProvider);
  }
}
