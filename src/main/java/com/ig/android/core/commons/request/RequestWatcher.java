package com.ig.android.core.commons.request;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Used as a doOnSubscribe hook so a new subscriber that finds the request still loading kicks off
 * the next page.
 */
final class RequestWatcher<T> implements Consumer<Disposable> {
  PaginatedRequest request;

  // On subscription, loads the next page if the request's current event is its loading event.
  @Override
  public final void accept(Disposable d) {
    if (PaginatedRequest.getEventsSubject(request).getValue() == PaginatedRequest.getLoadingEvent(request)) {
      request.loadMore();
    }
  }
}
