/*
 * Builds signal-list facades from a list factory and a filter factory. The bindable side is
 * created once and cached, combining both factories in a SignalListFacadeBinder. Each controller
 * request instead builds a fresh SignalListRouter over whatever controllers the two factories hand
 * out at that moment. As a result, the router, not this class, is what joins list loading and
 * filtering for a caller.
 */
package com.ig.legacy.android.signals;

import com.ig.legacy.signals.SignalListController;
import com.ig.legacy.signals.SignalListFacade;
import com.ig.legacy.signals.SignalListFacadeBindable;
import com.ig.legacy.signals.SignalListFacadeBinder;
import com.ig.legacy.signals.SignalListFacadeFactory;
import com.ig.legacy.signals.SignalListFactory;
import com.ig.legacy.signals.SignalListFilterController;
import com.ig.legacy.signals.SignalListRouter;
import com.ig.utils.Validate;

public class DelegatingSignalListFacadeFactory implements SignalListFacadeFactory {

  /**
   * Created lazily on the first request and then reused for the life of this factory.
   */
  private SignalListFacadeBindable signalListFacadeBindable;

  private final SignalListFactory signalListFactory;
  private final SignalFilterListFactory signalFilterListFactory;

  public DelegatingSignalListFacadeFactory(final SignalListFactory signalListFactory,
      final SignalFilterListFactory signalFilterListFactory) {
    Validate.notNull(signalListFactory);
    Validate.notNull(signalFilterListFactory);

    this.signalListFactory = signalListFactory;
    this.signalFilterListFactory = signalFilterListFactory;
  }

  @Override
  public SignalListFacadeBindable getSignalListFacadeBindable() {
    // Lazy creation means both factories are only touched for the binder when a bindable is first
    // asked for.
    if (signalListFacadeBindable == null) {
      signalListFacadeBindable =
          new SignalListFacadeBinder(signalListFactory, signalFilterListFactory);
    }
    return signalListFacadeBindable;
  }

  @Override
  public SignalListFacade getSignalListFacadeController() {
    // With LoaderBasedSignalListFactory as the list factory, this call also discards the previous
    // list loader and builds a new requester, so every facade request has that side effect.
    final SignalListController signalListController = signalListFactory.getSignalListController();
    final SignalListFilterController signalListFilterController =
        signalFilterListFactory.getSignalFilterController();

    // A new router is returned on every call, so callers should keep the one they get rather than
    // calling again.
    return new SignalListRouter(signalListController, signalListFilterController);
  }
}
