/*
 * Runs the tracker's dispatch scheduling as a state machine over merged event streams. Caller
 * events, timer ticks and shutdown requests are moved onto the engine scheduler and folded one at
 * a time into a State that is read from the store at subscription and saved whenever it changes.
 * Each step yields SideEffects: their timer request goes to a per-stream subject whose latest
 * request drives the tick stream, and only steps that ask for a dispatch are emitted downstream.
 * Events that carry a new configuration update the shared params, which later timer requests and
 * batch-size checks read.
 */
package org.miralio.newt.sdk

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import org.miralio.newt.sdk.TimerTicksGenerator.TimerRequest
import java.util.concurrent.TimeUnit

@SuppressWarnings("NestedBlockDepth")
internal class TrackerEngine(
    private val trackerParamsManager: TrackerParamsManager,
    private val logger: Logger,
    private val stateStore: TrackerEngineStateStore,
    private val timerTicksGenerator: TimerTicksGenerator,
    private val reporter: TrackerFailureReporter,
    private val engineScheduler: Scheduler
): TrackerParamsProvider {

    /**
     * Serialized so that shutdown() may call onNext from any thread while the stream is emitting.
     * Being a PublishSubject, it drops events sent before any engineStream is subscribed, and
     * every subscribed stream receives each event.
     */
    private val eventSubject = PublishSubject.create<EngineEvent>().toSerialized()

    fun shutdown() {
        // Shutdown goes through the event stream instead of changing state directly, so it is
        // applied in order with other events on the engine scheduler.
        eventSubject.onNext(EngineEvent.ShutdownRequested)
    }

    override val params: TrackerParams
        get() = trackerParamsManager.params

    /**
     * Each call creates its own timerRequests subject, so every subscription keeps its own timer
     * and tick stream.
     */
    fun engineStream(vararg events: Observable<out EngineEvent>): Observable<*> {
        val timerRequests = PublishSubject.create<TimerRequest>().toSerialized()
        return Observable
                .merge(events.asList())
                .mergeWith(timerRequests.timerDispatchRequests())
                .mergeWith(eventSubject)
                .observeOn(engineScheduler)
                .doOnNext { event -> logger.debug(messageBuilder = LogMessageSupplier(event)) }
                .scanSideEffects(initial = { stateStore.getState() }) { state, event ->
                    if (state.trackerState == TrackerState.Shutdown && event != EngineEvent.RestartRequested) {
                        StateTick(state)
                    } else {
                        val (nextState, timerRequest) = when (event) {
                            EngineEvent.SystemEvent.AppLaunched -> {
                                // Timers restart from the current state: a fixed interval when Ok,
                                // or a backoff resumed from the stored nextRetryInterval while in
                                // a transient error.
                                state.copy(foreground = true) to timerRequestFor(state)
                            }
                            EngineEvent.SystemEvent.AppClosed -> {
                                // Timers stop in the background, but the side effects for
                                // AppClosed still request one dispatch.
                                state.copy(foreground = false) to TimerRequest.CancelTimers
                            }
                            EngineEvent.DispatchSlowdownRequested -> {
                                state.slowdownState()
                            }
                            EngineEvent.ConnectionError -> {
                                state.connectionErrorState()
                            }
                            EngineEvent.ServerError -> {
                                state.serverErrorState()
                            }
                            is EngineEvent.BatchSent -> {
                                state.recoverState()
                            }
                            is EngineEvent.BatchDropped,
                            is EngineEvent.ConfigurationChangeRequested,
                            is EngineEvent.StorageEvent.EventStorageError -> state.unchanged()
                            is EngineEvent.PeriodicDispatch -> {
                                // The tick's next delay is stored so that a later AppLaunched
                                // restarts the backoff where it left off.
                                state.withRetryInterval(event.nextTickDelay) to null
                            }
                            EngineEvent.ShutdownRequested -> {
                                // Synchronously switch to shutdown state in order to prevent processing
                                // additional events.
                                state.copy(trackerState = TrackerState.Shutdown) to TimerRequest.CancelTimers
                            }
                            EngineEvent.RestartRequested -> {
                                // Discards everything, including the storage-full count, and
                                // starts again in the foreground with Ok timers.
                                val newState = State()
                                newState to timerRequestFor(newState)
                            }
                            EngineEvent.StorageEvent.EventStorageFull -> {
                                state.withStorageFull() to null
                            }
                            is EngineEvent.StorageEvent.EventTracked -> {
                                state.withStorageOk() to null
                            }
                        }
                        // Side effects depend on the event, not on the new state, and may replace
                        // params after they are built.
                        StateTick(nextState, event.sideEffectsForCurrentState(timerRequest))
                    }
                }
                .mapToSubject(subject = timerRequests) { it.timerRequest }
                .filter { it.triggerDispatch }
                .subscribeOn(engineScheduler)
    }

    /**
     * switchMap drops the previous tick stream whenever a new timer request arrives, so only the
     * latest request's schedule produces PeriodicDispatch events.
     */
    private fun Observable<TimerRequest>.timerDispatchRequests(): Observable<EngineEvent.PeriodicDispatch> {
        return this
                .switchMap { timerRequest -> timerTicksGenerator.generateTicks(timerRequest) }
                .map { EngineEvent.PeriodicDispatch(it.nextTickDelay) }
    }

    private fun EngineEvent.sideEffectsForCurrentState(timerRequest: TimerRequest?): SideEffects {
        return when(this) {
            EngineEvent.ConnectionError -> {
                SideEffects(timerRequest, triggerDispatch = false)
            }
            EngineEvent.ServerError -> {
                SideEffects(timerRequest, triggerDispatch = false)
            }
            EngineEvent.DispatchSlowdownRequested -> {
                SideEffects(timerRequest, triggerDispatch = false)
            }
            EngineEvent.SystemEvent.AppLaunched -> {
                SideEffects(timerRequest, triggerDispatch = true)
            }
            EngineEvent.SystemEvent.AppClosed -> {
                SideEffects(timerRequest, triggerDispatch = true)
            }
            EngineEvent.ShutdownRequested -> {
                SideEffects(timerRequest, triggerDispatch = false)
            }
            EngineEvent.RestartRequested -> {
                SideEffects(timerRequest, triggerDispatch = true)
            }
            is EngineEvent.BatchSent -> {
                SideEffects(timerRequest, triggerDispatch = this.moreDataToDispatch)
            }
            is EngineEvent.BatchDropped -> {
                SideEffects(timerRequest, triggerDispatch = this.moreDataToDispatch)
            }
            is EngineEvent.PeriodicDispatch -> {
                SideEffects(timerRequest, triggerDispatch = true)
            }
            is EngineEvent.ConfigurationChangeRequested -> {
                SideEffects(timerRequest, triggerDispatch = true)
            }
            EngineEvent.StorageEvent.EventStorageFull -> {
                SideEffects(timerRequest, triggerDispatch = false)
            }
            is EngineEvent.StorageEvent.EventStorageError -> {
                SideEffects(timerRequest, triggerDispatch = false)
            }
            is EngineEvent.StorageEvent.EventTracked -> {
                // Asks for a dispatch once stored bytes reach the batch limit: with
                // maxBatchByteSize 1000, 1000 bytes dispatches and 999 does not.
                SideEffects(timerRequest, triggerDispatch = storageStats.bytes >= params.maxBatchByteSize)
            }
        }.apply {
            // The new config is applied after the SideEffects are built. It changes no running
            // timer: a new dispatchInterval is used only at the next timer request.
            when (val newConfig = when (this@sideEffectsForCurrentState) {
                is EngineEvent.BatchSent -> this@sideEffectsForCurrentState.newConfig
                is EngineEvent.ConfigurationChangeRequested -> this@sideEffectsForCurrentState.newConfig
                else -> null
            }) {
                null -> Unit
                else -> trackerParamsManager.setParams(newConfig)
            }
        }
    }

    private fun timerRequestFor(state: State): TimerRequest {
        return when (state.trackerState) {
            TrackerState.Ok -> TimerRequest.Fixed(ms = params.dispatchInterval)
            is TrackerState.TransientError -> {
                // The backoff resumes from the stored interval, still capped by the cause's
                // maximum delay, which is converted from minutes.
                TimerRequest.RandomizedExponential(
                        initial = state.trackerState.nextRetryInterval,
                        cap = TimeUnit.MINUTES.toMillis(state.trackerState.cause.maxRetryDelay))
            }
            TrackerState.Shutdown -> TimerRequest.CancelTimers
        }
    }

    private fun State.recoverState(): Pair<State, TimerRequest.Fixed?> {
        return if (trackerState != TrackerState.Ok) {
            val request = TimerRequest.Fixed(ms = params.dispatchInterval)
            // A recovered background app gets no timer; only a foreground app restarts the fixed
            // interval. Already Ok means no timer change.
            copy(trackerState = TrackerState.Ok) to request.takeIf { foreground }
        } else {
            unchanged()
        }
    }

    private fun State.slowdownState(): Pair<State, TimerRequest.RandomizedExponential?> {
        // Slowdown only leaves Ok, so repeated slowdowns during an error do not reset the running
        // backoff.
        return if (trackerState == TrackerState.Ok) {
            transientErrorState(cause = TrackerState.TransientErrorCause.TOO_MANY_REQUESTS)
        } else {
            unchanged()
        }
    }

    private fun State.connectionErrorState(): Pair<State, TimerRequest.RandomizedExponential?> {
        // As with slowdown, only Ok enters the connection error, so later connection errors keep
        // the current backoff.
        return if (trackerState == TrackerState.Ok) {
            transientErrorState(cause = TrackerState.TransientErrorCause.CONNECTION_ERROR)
        } else {
            unchanged()
        }
    }

    private fun State.serverErrorState(): Pair<State, TimerRequest.RandomizedExponential?> {
        // A server error replaces Ok or a connection error, but not a slowdown or an existing
        // server error. For example, CONNECTION_ERROR becomes SERVER_ERROR with a 15 minute start.
        return if (trackerState != TrackerState.Ok && !trackerState.isConnectionError()) {
            unchanged()
        } else {
            transientErrorState(cause = TrackerState.TransientErrorCause.SERVER_ERROR)
        }
    }

    private fun State.transientErrorState(
            cause: TrackerState.TransientErrorCause): Pair<State, TimerRequest.RandomizedExponential> {
        // Minutes become milliseconds: SERVER_ERROR starts at 900000 ms with a 7200000 ms cap.
        // Unlike recovery, the timer request is sent even in the background.
        val maxDelay = TimeUnit.MINUTES.toMillis(cause.maxRetryDelay)
        return copy(
                trackerState = TrackerState.TransientError(
                        cause = cause,
                        nextRetryInterval = TimeUnit.MINUTES.toMillis(cause.initialRetryDelay)
                )
        ) to TimerRequest.RandomizedExponential(
                initial = TimeUnit.MINUTES.toMillis(cause.initialRetryDelay),
                cap = maxDelay
        )
    }

    private fun State.withRetryInterval(delay: Long): State {
        // Outside a transient error the tick delay is ignored.
        return if (trackerState !is TrackerState.TransientError) {
            this
        } else {
            copy(trackerState = trackerState.copy(nextRetryInterval = delay))
        }
    }

    private fun State.withStorageFull(): State {
        // Counts EventStorageFull events since storage was last ok: the first gives 1, the next 2.
        return copy(storageState = StorageState.StorageFull(droppedItems = storageState.let {
            when (it) {
                StorageState.StorageOk -> 0
                is StorageState.StorageFull -> it.droppedItems
            }
        } + 1))
    }

    private fun State.withStorageOk(): State {
        // Any tracked event clears the full state, which lets reportStorageChange report the
        // dropped count.
        return when (storageState) {
            StorageState.StorageOk -> this
            is StorageState.StorageFull -> copy(storageState = StorageState.StorageOk)
        }
    }

    private fun Observable<EngineEvent>.scanSideEffects(
            initial: () -> State,
            block: (State, EngineEvent) -> StateTick): Observable<SideEffects> {
        // scanWith emits the seed tick on subscription, so the stored state is read separately for
        // each subscription of the stream.
        return scanWith(InitialStateCallable(initial), BiFunction<StateTick, EngineEvent, StateTick> { (state), event ->
            // Persist every state change and report storage state transitions
            val tick = block(state, event)
            // Relies on data class equality, so only real changes reach saveState.
            persistIfChanged(old = state, new = tick.nextState)
            reportStorageChange(old = state.storageState, new = tick.nextState.storageState)
            tick
        }).map { (_, sideEffects) -> sideEffects }
    }

    private fun persistIfChanged(old: State, new: State) {
        if (old != new) {
            stateStore.saveState(new)
        }
    }

    private fun reportStorageChange(old: StorageState, new: StorageState) {
        // Only Ok to Full and Full to Ok are reported; Full(1) to Full(2) differs but matches
        // neither branch.
        if (old == new) return
        when {
            old == StorageState.StorageOk && new is StorageState.StorageFull ->
                reporter.report(TrackerError.StorageFull)
            old is StorageState.StorageFull && new == StorageState.StorageOk ->
                reporter.report(TrackerError.StorageRestoredAfterOverflow(
                        droppedItems = old.droppedItems))
            else -> Unit
        }
    }

    private fun State.unchanged() = this to null

    /**
     * The defaults are the fresh state used by RestartRequested.
     */
    data class State(val foreground: Boolean = true,
                     val trackerState: TrackerState = TrackerState.Ok,
                     val storageState: StorageState = StorageState.StorageOk)

    sealed class StorageState {
        object StorageOk: StorageState()
        data class StorageFull(val droppedItems: Int): StorageState()
    }

    sealed class TrackerState {
        fun isConnectionError() = this is TransientError
                && cause == TransientErrorCause.CONNECTION_ERROR
        object Ok: TrackerState()
        object Shutdown: TrackerState()
        /**
         * nextRetryInterval is in milliseconds and is updated by each periodic tick while in this
         * state.
         */
        data class TransientError(val cause: TransientErrorCause,
                                  // This is used to "warm restart" the timer after the app comes to
                                  // the foreground again
                                  val nextRetryInterval: Long): TrackerState()

        /**
         * Both delays are in minutes and are converted to milliseconds wherever they are used.
         */
        enum class TransientErrorCause(val initialRetryDelay: Long, val maxRetryDelay: Long) {
            CONNECTION_ERROR(initialRetryDelay = 1, maxRetryDelay = 15),
            SERVER_ERROR(initialRetryDelay = 15, maxRetryDelay = 2 * 60),
            TOO_MANY_REQUESTS(initialRetryDelay = 1, maxRetryDelay = 30),
        }
    }

    /**
     * The empty default is what the shut-down branch emits.
     */
    internal data class StateTick(val nextState: State, val sideEffects: SideEffects = SideEffects.EMPTY)

    @Suppress("ConvertToStringTemplate")
    internal data class SideEffects(val timerRequest: TimerRequest? = null,
                                   val triggerDispatch: Boolean = false) {
        companion object {
            val EMPTY = SideEffects()
        }
    }

    /**
     * getState is called when a stream is subscribed. saveState is called on the engine scheduler
     * after each state change.
     */
    interface TrackerEngineStateStore {
        fun getState(): State
        fun saveState(state: State)
    }
}
