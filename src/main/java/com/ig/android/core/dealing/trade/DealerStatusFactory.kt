package com.ig.android.core.dealing.trade

import com.ig.android.core.dealing.trade.positions.ValidationStatusFactory
import com.ig.android.core.dealing.utils.BinderTransformer
import com.ig.android.core.dealing.utils.RefreshableRequest
import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Every variant applies the heartbeat first, then any lifecycle binding, then share() so
 * subscribers use one upstream.
 */
internal class DealerStatusFactory(private val validationStatusFactory: ValidationStatusFactory,
                                   private val heartbeatTransformer: HeartbeatTransformer<ValidationStatus>) {

  internal fun statuses(request: RefreshableRequest<*>,
                        errorHandler: DealerStreamsErrorHandlerDecorator): Observable<ValidationStatus> {

    // share() drops the subscription when the last subscriber leaves; a later subscriber starts a
    // fresh request.
    return validationStatusFactory.createBuilder(request, errorHandler.errors)
        .compose(heartbeatTransformer)
        .share()
  }

  internal fun statusesBoundToFlowable(request: RefreshableRequest<*>,
                                       errorHandler: DealerStreamsErrorHandlerDecorator,
                                       bindToLifecycle: Flowable<*>): Observable<ValidationStatus> {

    return validationStatusFactory.createBuilder(request, errorHandler.errors)
        .compose(heartbeatTransformer)
        .compose(BinderTransformer(bindToLifecycle))
        .share()
  }

  internal fun statusesBoundToObservable(request: RefreshableRequest<*>,
                                         errorHandler: DealerStreamsErrorHandlerDecorator,
                                         bindToLifecycle: Observable<*>): Observable<ValidationStatus> {

    return validationStatusFactory.createBuilder(request, errorHandler.errors)
        .compose(heartbeatTransformer)
        .compose(BinderTransformer(bindToLifecycle))
        .share()
  }

  internal fun statusesBoundToBinders(request: RefreshableRequest<*>,
                                      errorHandler: DealerStreamsErrorHandlerDecorator,
                                      bindToLifecycle: List<BinderTransformer<ValidationStatus>>): Observable<ValidationStatus> {

    return validationStatusFactory.createBuilder(request, errorHandler.errors)
        .compose(heartbeatTransformer)
        .bindAll(bindToLifecycle)
        .share()
  }
}
