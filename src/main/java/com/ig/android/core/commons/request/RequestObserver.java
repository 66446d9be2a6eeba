/*
 * Turns a stream of request events into separate callbacks for data, loading state and errors, and
 * also serves as the Disposable for its own subscription. The builder gives every callback a
 * default, so only the ones a caller sets do anything. onNext sends each event down one path by
 * its state. Loading and error events may carry data, which is passed on only until a first value
 * has been delivered. Idle events pass their data every time. Completing or disposing cancels the
 * upstream subscription and drops all four callbacks.
 */
package com.ig.android.core.commons.request;

import androidx.annotation.NonNull;

import com.ig.android.core.commons.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public class RequestObserver<D> implements Observer<Event<D>>, Disposable {
  private final AtomicReference<Disposable> disposableRef = new AtomicReference<>();
  private Consumer<D> onData;
  private Consumer<Throwable> onError;
  private Consumer<Throwable> onErrorFallback;
  private Consumer<Boolean> onLoading;
  /**
   * Becomes true once any data reaches onData, and is never reset. After that, data carried by
   * loading or error events is ignored.
   */
  private boolean valueDelivered = false;

  private RequestObserver(@NonNull Consumer<D> onData, @NonNull Consumer<Boolean> onLoading,
      @NonNull Consumer<Throwable> onError, @NonNull Consumer<Throwable> onErrorFallback) {
    this.onData = onData;
    this.onLoading = onLoading;
    this.onError = onError;
    this.onErrorFallback = onErrorFallback;
  }

  public static <D> Builder<D> builder() {
    return new Builder<>();
  }

  /**
   * Loading is switched off before any carried data and the error are passed on.
   */
  private void deliverError(Event<D> event) throws Exception {
    onLoading.accept(false);
    deliverValueOnce(event);
    onError.accept(event.getError());
  }

  private void deliverProgress(Event<D> event) throws Exception {
    deliverValueOnce(event);
    onLoading.accept(true);
  }

  /**
   * Unlike deliverValueOnce, this always forwards the data, even if a value was delivered earlier.
   */
  private void deliverValue(Event<D> event) throws Exception {
    onLoading.accept(false);
    onData.accept(event.getData());
    valueDelivered = true;
  }

  // Passes along data carried by a loading or error event, but only if no value was delivered yet.
  private void deliverValueOnce(Event<D> event) throws Exception {
    if (event.getData() != null && !valueDelivered) {
      this.valueDelivered = true;
      onData.accept(event.getData());
    }
  }

  @Override
  public final void dispose() {
    // Cancels upstream first, then clears the callbacks so the observer no longer holds on to
    // them.
    DisposableHelper.dispose(disposableRef);
    this.onData = null;
    this.onLoading = null;
    this.onError = null;
    this.onErrorFallback = null;
  }

  @Override
  public final boolean isDisposed() {
    return DisposableHelper.isDisposed(disposableRef.get());
  }

  @Override
  public final void onComplete() {
    dispose();
  }

  @Override
  public final void onError(Throwable e) {
    // Errors from the stream itself go to the fallback, not to the onError callback. A checked
    // exception thrown by the fallback is wrapped in a RuntimeException.
    try {
      onErrorFallback.accept(e);
    } catch (Exception e2) {
      throw new RuntimeException(e2);
    }
  }

  @Override
  public final void onNext(Event<D> value) {
    try {
      if (value.isLoading()) {
        deliverProgress(value);
      } else if (value.isError()) {
        deliverError(value);
      } else if (value.isIdle()) {
        deliverValue(value);
      }
    } catch (Exception e) {
      // An exception thrown by any callback is routed to the fallback through onError(Throwable).
      onError(e);
    }
  }

  @Override
  public final void onSubscribe(Disposable d) {
    // setOnce keeps only the first Disposable. RxJava disposes any later one and reports it.
    DisposableHelper.setOnce(disposableRef, d);
  }

  public static class Builder<D> {

    private Consumer<D> onData = RxUtils.noOpConsumer();
    private Consumer<Boolean> onLoading = RxUtils.noOpConsumer();
    private Consumer<Throwable> onError = RxUtils.noOpConsumer();
    /**
     * No builder method replaces this default, so every built observer uses it as its fallback.
     */
    private Consumer<Throwable> onErrorFallback = RxUtils.getRethrowingErrorConsumer();

    private Builder() {
    }

    public RequestObserver<D> build() {
      return new RequestObserver<>(onData, onLoading, onError, onErrorFallback);
    }

    public final Builder<D> onData(@NonNull Consumer<D> onData) {
      this.onData = onData;
      return this;
    }

    public final Builder<D> onError(@NonNull Consumer<Throwable> onError) {
      this.onError = onError;
      return this;
    }

    public final Builder<D> onLoading(@NonNull Consumer<Boolean> onLoading) {
      this.onLoading = onLoading;
      return this;
    }
  }
}
