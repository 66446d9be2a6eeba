/*
 * Turns submitted events into storage outcomes: each Event from submit is serialized, added to
 * EventsStorage on the given scheduler, and mapped to EventTracked or EventStorageFull. A failure
 * anywhere in the chain is reported and emitted as one final EventStorageError, which ends the
 * stream. The storage is closed when the stream terminates or is disposed.
 */
package org.miralio.newt.sdk

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Action
import io.reactivex.functions.Function
import io.reactivex.subjects.UnicastSubject
import org.miralio.newt.sdk.EngineEvent.StorageEvent

class EventsStorageQueue(
        private val eventDataBuilder: EventDataBuilder,
        private val eventsStorage: EventsStorage,
        private val scheduler: Scheduler,
        private val reporter: TrackerFailureReporter
) {

    /**
     * Unicast, so it buffers events until the first subscriber and rejects any second one; the
     * result of observe() should therefore be subscribed only once.
     */
    private val events: UnicastSubject<Event> = UnicastSubject.create()

    fun observe(): Observable<out EngineEvent.StorageEvent> {
        return events
                .map(eventDataBuilder::serialize)
                .observeOn(scheduler)
                .map { eventData ->
                    when (val result = eventsStorage.add(eventData)) {
                        AddEventResult.StorageFull -> StorageEvent.EventStorageFull
                        is AddEventResult.EventAdded -> StorageEvent.EventTracked(result.storageStats)
                    }
                }
                .doOnError { reporter.report(TrackerError.StorageError(it)) }
                .onErrorReturn(StorageErrorMapper)
                .share()
                .doFinally(Action { eventsStorage.close() })
    }

    fun submit(event: Event) {
        // Events submitted before the engine subscribes to observe() are held until it does.
        events.onNext(event)
    }

    private object StorageErrorMapper : Function<Throwable, StorageEvent> {
        override fun apply(throwable: Throwable): StorageEvent {
            return StorageEvent.EventStorageError(throwable)
        }
    }
}
