/*
 * Builds validation status streams from a refreshable request and the error handler's error
 * stream, adding a heartbeat to each. The four methods share one builder chain and differ only in
 * how, or whether, the result is tied to a lifecycle signal: none, a Flowable, an Observable, or a
 * caller-supplied list of binders.
 */
package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.positions.ValidationStatusFactory
import com.ig.android.core.dealing.utils.BinderTransformer
import com.ig.android.core.dealing.utils.RefreshableRequest
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Every variant applies the heartbeat first, then any lifecycle binding; the built status stream
 * is shared, so subscribers use one upstream.
 */
internal class DealerStatusFactory(private val validationStatusFactory: ValidationStatusFactory,
                                   private val heartbeatTransformer: HeartbeatTransformer<ValidationStatus>) {

  /**
   * Variant with no lifecycle binding; errorHandler.getErrors() is read once per call, when the
   * builder is created.
   */
  internal fun statuses(request: RefreshableRequest<*>,
                        errorHandler: DealerStreamsErrorHandlerDecorator): Observable<ValidationStatus> {

    // The built stream drops its subscription shortly after the last subscriber leaves; a later
    // subscriber starts a fresh request.
    return validationStatusFactory.createBuilder(request, errorHandler.getErrors())
        .addTransformer(heartbeatTransformer)
        .build()
  }

  /**
   * Use when the lifecycle signal is a Flowable; BinderTransformer.ofFlowable adapts it into a
   * binder.
   */
  internal fun statusesBoundToFlowable(request: RefreshableRequest<*>,
                                       errorHandler: DealerStreamsErrorHandlerDecorator,
                                       bindToLifecycle: Flowable<*>): Observable<ValidationStatus> {

    return validationStatusFactory.createBuilder(request, errorHandler.getErrors())
        .addTransformer(heartbeatTransformer)
        .addTransformer(BinderTransformer.ofFlowable(bindToLifecycle))
        .build()
  }

  /**
   * Same chain as statusesBoundToFlowable, but the lifecycle signal is an Observable adapted by
   * BinderTransformer.ofObservable.
   */
  internal fun statusesBoundToObservable(request: RefreshableRequest<*>,
                                         errorHandler: DealerStreamsErrorHandlerDecorator,
                                         bindToLifecycle: Observable<*>): Observable<ValidationStatus> {

    return validationStatusFactory.createBuilder(request, errorHandler.getErrors())
        .addTransformer(heartbeatTransformer)
        .addTransformer(BinderTransformer.ofObservable(bindToLifecycle))
        .build()
  }

  /**
   * Takes ready-made binders so a caller can bind the status stream to several lifecycles at once;
   * addTransformers applies the whole list.
   */
  internal fun statusesBoundToBinders(request: RefreshableRequest<*>,
                                      errorHandler: DealerStreamsErrorHandlerDecorator,
                                      bindToLifecycle: List<BinderTransformer<ValidationStatus>>): Observable<ValidationStatus> {

    return validationStatusFactory.createBuilder(request, errorHandler.getErrors())
        .addTransformer(heartbeatTransformer)
        .addTransformers(bindToLifecycle)
        .build()
  }
}
