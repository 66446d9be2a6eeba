/*
 * Ties the SDK together: tracked events go through the storage queue into storage, and a dispatch
 * loop sends them out. In start, the engine stream takes system state events, storage queue
 * signals and a feedback subject; each emission runs one dispatch, and its result is translated
 * into an engine event for that subject, closing the loop. The companion factory builds the whole
 * graph and shares one params manager, one storage and one user info store among the parts that
 * use them.
 */
package org.miralio.newt.sdk

import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import kotlin.random.Random
import okhttp3.OkHttpClient

/**
 * Tracker is the main entity in the SDK. It exposes methods for tracking events and
 * updating user info properties.
 */
class Tracker internal constructor(
    private val clock: Clock,
    private val userInfoStore: UserInfoStore,
    private val storageQueue: EventsStorageQueue,
    private val eventDispatcher: EventDispatcher,
    private val engine: TrackerEngine,
    private val systemStateProvider: SystemStateProvider,
    private val trackerFailureReporter: TrackerFailureReporter
) {

  /**
   * Call [start] to connect the engine, the storage queue and the dispatcher together.
   * Every dispatch result is fed back to the engine as an [EngineEvent]; fatal dispatch errors
   * and engine errors are passed to the [TrackerFailureReporter].
   *
   * Disposing the returned [Disposable] terminates the event loop.
   */
  fun start(): Disposable {
    // Serialized so that events pushed from different threads reach the engine one at a time; a
    // new subject is made on every start call.
    val events = PublishSubject.create<EngineEvent>().toSerialized()
    // The emitted value is ignored: every engine emission triggers exactly one synchronous
    // dispatch, and the subject passed here is also the one the results are mapped into.
    return engine.engineStream(systemStateProvider.observeEvents(),
        storageQueue.observe(), events)
        .map { eventDispatcher.dispatch() }
        .mapToSubject(subject = events) { dispatchResult ->
          when (dispatchResult) {
            is DispatchResult.BatchSent -> EngineEvent.BatchSent(dispatchResult.moreDataToDispatch,
                newConfig = dispatchResult.newConfig)

            // A rate limit does not stop the loop; it asks the engine to slow down.
            DispatchResult.RateLimitTriggered -> EngineEvent.DispatchSlowdownRequested

            is DispatchResult.MalformedBatchDropped -> EngineEvent.BatchDropped(dispatchResult.moreDataToDispatch)

            // Nothing was sent, so this result has no engine event counterpart.
            DispatchResult.NoDataToDispatch -> null

            is DispatchResult.TrackerConfigurationChangeRequested ->
              EngineEvent.ConfigurationChangeRequested(dispatchResult.newConfig)

            is DispatchResult.FatalError,
            DispatchResult.TrackerShutdownRequested -> EngineEvent.ShutdownRequested

            // Fatal errors and shutdown requests both become ShutdownRequested. Connection errors
            // stay separate, while every HTTP client, server or unexpected response collapses into
            // a single ServerError.
            DispatchResult.ConnectionError -> EngineEvent.ConnectionError

            is DispatchResult.HttpClientError,
            is DispatchResult.UnexpectedHttpResponse,
            is DispatchResult.HttpServerError -> EngineEvent.ServerError
          }
        }
        .subscribeBy(
            onError = { error ->
              trackerFailureReporter.report(TrackerError.EngineError(error))
            },

            onNext = { dispatchResult ->
              if (dispatchResult is DispatchResult.FatalError) {
                // Downstream items are still the dispatch results, so a fatal error is both
                // reported here and mapped to a shutdown above; other results act only through
                // their engine events.
                trackerFailureReporter.report(TrackerError.DispatchError(dispatchResult))
              }
            }
        )
  }

  /**
   * Creates an event with a random id and the current time and submits it to the events storage queue.
   *
   * @param name an identifier of the event
   *
   * @param properties a map with any additional data relevant for this event
   */
  fun trackEvent(name: String, properties: Map<String, Any?>) {
    // The id is random and the timestamp comes from the injected clock at call time, not at
    // storage time.
    val incoming = Event(
        id = UUID.randomUUID().toString(),
        name = name,
        timestamp = clock.getTime(),
        properties = properties
    )
    // Storing happens through the queue, which was built with the engine scheduler.
    storageQueue.submit(incoming)
  }

  /**
   * Use [updateUserInfo] to modify the stored user info. If the update fails, the error is reported
   * and the engine is shut down.
   */
  fun updateUserInfo(block: KeyValueStore.() -> Unit) {
    // Any Exception thrown while updating, including one from the caller's block, is caught here
    // and not rethrown.
    try {
      userInfoStore.update(block)
    } catch (e: Exception) {
      trackerFailureReporter.report(TrackerError.UserInfoStorageError(e))
      // Instead of failing the caller, a user info storage failure stops the engine after being
      // reported.
      engine.shutdown()
    }
  }

  /**
   * Two factories: the first takes every dependency; the second fills in network, storage, backoff
   * and scheduler defaults.
   */
  companion object {

    fun createTracker(
        logger: Logger,
        clock: Clock,
        keyValueStoreFactory: KeyValueStoreFactory,
        configuration: Configuration,
        systemStateProvider: SystemStateProvider,
        eventSenderFactory: () -> EventSender,
        storageFactory: (TrackerParamsProvider) -> EventsStorage,
        trackerFailureReporter: TrackerFailureReporter,
        exponentialBackoffStrategy: (Long) -> Long,
        rxSchedulers: RxSchedulers
    ): Tracker {

      val defaultTrackerParams = configuration.defaultParams

      // Each concern gets its own key-value store name: tracker params, user info, engine state
      // and installation id.
      val trackerParamsStore = PersistentTrackerParamsStore(
          keyValueStore = keyValueStoreFactory.create("org.example.newt.tracker_params")
      )
      // The same manager goes to the storage factory, the batcher and the engine, so they all read
      // one set of params.
      val tracerParamsManager = TrackerParamsManager(defaultTrackerParams, trackerParamsStore)

      // This store is written by updateUserInfo and read by the event data builder.
      val userInfoStore = UserInfoStore(store = keyValueStoreFactory.create("org.example.newt.user_info"))
      // One storage instance is given to both the dispatcher and the storage queue.
      val storage = storageFactory(tracerParamsManager)

      val eventBatcher = EventBatcher(
          apiKey = configuration.apiKey,
          trackerParamsProvider = tracerParamsManager
      )

      val eventSender = eventSenderFactory()
      val trackerParamsParser = TrackerParamsParser(trackerFailureReporter)

      // Connectivity is passed as a lambda, so it is checked at the moment of dispatch rather than
      // fixed here.
      val eventDispatcher = EventDispatcher(
          logger = logger,
          eventsBatcher = eventBatcher,
          eventsStorage = storage,
          eventsSender = eventSender,
          configParser = trackerParamsParser,
          isConnected = { systemStateProvider.isConnected() },
          reporter = trackerFailureReporter
      )

      val trackerEngineStore = PersistentTrackerEngineStateStore(
          store = keyValueStoreFactory.create("org.example.newt.engine_state_store"),
          errorReporter = trackerFailureReporter
      )
      // Timer ticks run on the interval scheduler, and their delays are stretched by the backoff
      // strategy.
      val timerTicksGenerator = TimerTicksGenerator(rxSchedulers.interval, exponentialBackoffStrategy)

      // The engine uses the same engine scheduler as the storage queue below.
      val engine = TrackerEngine(
          trackerParamsManager = tracerParamsManager,
          logger = logger,
          stateStore = trackerEngineStore,
          timerTicksGenerator = timerTicksGenerator,
          reporter = trackerFailureReporter,
          engineScheduler = rxSchedulers.engine
      )

      val appInfo = configuration.appInfo
      val deviceInfo = configuration.deviceInfo
      val installIdProvider = InstallationIdProvider(
          store = keyValueStoreFactory.create("org.example.newt.install_id")
      )
      // Event data combines app and device info, the shared user info store and the installation
      // id.
      val eventDataBuilder = JsonEventDataBuilder(appInfo, deviceInfo, userInfoStore, installIdProvider)

      val eventsStorageQueue = EventsStorageQueue(
          eventDataBuilder = eventDataBuilder,
          eventsStorage = storage,
          scheduler = rxSchedulers.engine,
          reporter = trackerFailureReporter
      )

      val tracker = Tracker(
          clock = clock,
          userInfoStore = userInfoStore,
          storageQueue = eventsStorageQueue,
          eventDispatcher = eventDispatcher,
          engine = engine,
          systemStateProvider = systemStateProvider,
          trackerFailureReporter = trackerFailureReporter
      )

      // Installed only after the tracker is fully built, because the crash logger receives it.
      if (configuration.logExceptions) {
        CrashLogger.install(tracker)
      }

      return tracker
    }

    /**
     * With the default backoff, a previous delay of 1000 gives a new one from 1000 to 1999, since
     * nextLong excludes its upper bound; the delay must be positive, or nextLong rejects the empty
     * range.
     */
    fun createTracker(
        logger: Logger,
        clock: Clock,
        keyValueStoreFactory: KeyValueStoreFactory,
        configuration: Configuration,
        systemStateProvider: SystemStateProvider,
        httpClient: OkHttpClient,
        trackerFailureReporter: TrackerFailureReporter
    ): Tracker = createTracker(
        logger,
        clock,
        keyValueStoreFactory,
        configuration,
        systemStateProvider,
        eventSenderFactory = {
          OkHttpEventSender(httpClient, configuration.serverUrl)
        },
        storageFactory = { trackerParamsProvider ->
          StorageFactory(
              logger = logger,
              getStorageDirectory = configuration.getStorageDirectory,
              trackerParamsProvider = trackerParamsProvider,
              trackerFailureReporter = trackerFailureReporter
          ).createStorage()
        },
        // next delay is picked at random between the previous delay and twice of it
        exponentialBackoffStrategy = { oldDelay -> Random.nextLong(oldDelay, 2 * oldDelay) },
        rxSchedulers = RxSchedulers(interval = Schedulers.computation(), engine = Schedulers.io()),
        trackerFailureReporter = trackerFailureReporter
    )

    /**
     * Holds the two schedulers: the default overload uses computation for timer intervals and io
     * for the engine and storage queue.
     */
    class RxSchedulers(val interval: Scheduler, val engine: Scheduler)
  }

}
