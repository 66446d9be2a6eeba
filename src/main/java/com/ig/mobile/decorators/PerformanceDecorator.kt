package com.ig.mobile.decorators

import com.ig.mobile.ProtoRttMeasurement
import com.ig.mobile.services.PerformanceServiceStubAdapter
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.processors.PublishProcessor

class PerformanceDecorator(private val service: PerformanceServiceStubAdapter) : StreamDecorator {

    /**
     * Each item the service returns is pushed back into this processor, which is also the stream
     * handed to measureRtt.
     */
    private val measurements = PublishProcessor.create<ProtoRttMeasurement>()

    /**
     * One measurement subscription is shared through cache() by every decorated stream, and
     * ignoreElements() means it adds no items to them.
     */
    private val rtt = Observable.create<Unit> { emitter ->
        service.measureRtt(measurements)
            .subscribe(measurements::onNext, ErrorIgnorer)
            .also(emitter::setDisposable)
    }
        .onErrorResumeNext(ErrorToNever) // do not allow the stream to die
        .retry() // it should not die but just in case ...
        .cache()
        .ignoreElements() // do not emit downstream

    override fun <T> decorateFlowable(source: Flowable<T>): Flowable<T> {
        // Merging keeps the measurement subscribed for as long as the decorated stream is.
        return source.mergeWith(rtt)
    }

    override fun <T> decorateObservable(source: Observable<T>): Observable<T> {
        return source.mergeWith(rtt)
    }

    private object ErrorIgnorer : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(e: Throwable) {
            // do nothing
        }
    }

    private object ErrorToNever : Function<Throwable, Observable<Unit>> {
        override fun apply(error: Throwable): Observable<Unit> {
            // do not allow the stream to die
            return Observable.never<Unit>()
        }
    }

}
