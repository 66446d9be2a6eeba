/*
 * When a subscription arrives, applies the transform to the BehaviorProcessor and stores the
 * result in the shared reference, replacing any earlier value. The Subscription argument itself is
 * not used.
 */
package com.ig.android.core.lightstreamer.rx;

import io.reactivex.functions.Consumer;
import io.reactivex.processors.BehaviorProcessor;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import org.reactivestreams.Subscription;

final class ProcessorSubscriptionConsumer<T> implements Consumer<Subscription> {
  BehaviorProcessor processor;
  Function1 transform;
  AtomicReference reference;

  @Override
  public final void accept(Subscription subscription) {
    reference.set(transform.invoke(processor));
  }

}
