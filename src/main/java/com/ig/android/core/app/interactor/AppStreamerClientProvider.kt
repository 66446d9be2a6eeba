/*
 * Keeps one current streaming client and swaps it as the session and the app's visibility change.
 * Each session status produces a client from the injected Provider, set up with that status's
 * endpoint and, when logged in, its credentials; the connection listeners are then moved onto it.
 * The latest client is combined with visibility: while visible it is published, otherwise the
 * no-op client is. status and statusMessage follow whichever client was listened to last.
 */
package com.ig.android.core.app.interactor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.ig.android.core.lightstreamer.rx.StreamerClientProvider
import com.ig.android.core.session.data.SessionStatus
import com.ig.android.core.session.interactor.SessionDetailsProvider
import com.ig.lightstreamer.ConnectionRawStatusListener
import com.ig.lightstreamer.ConnectionStatusListener
import com.ig.lightstreamer.StreamerClient
import com.ig.lightstreamer.connectiondetails.ConnectionDetails
import com.ig.lightstreamer.connectiondetails.Credentials
import com.ig.lightstreamer.unsubscribe.Unlistener

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import timber.log.Timber

class AppStreamerClientProvider(
  private val streamerClientProvider: Provider<StreamerClient>,
  private val lightstreamerEndpointProvider: LightstreamerEndpointProvider,
  private val noOpStreamerClient: NoOpStreamerClient,
  sessionDetailsProvider: SessionDetailsProvider
) : StreamerClientProvider, DefaultLifecycleObserver {

  /**
   * Handles for the listeners on the most recently created client. listen removes them before
   * attaching new ones, so only one client feeds the status subjects.
   */
  private var statusUnlistener: Unlistener? = null
  private var rawStatusUnlistener: Unlistener? = null

  /**
   * Seeded with false and DISCONNECTED, so subscribers get a value before any client reports.
   */
  private val statusSubject = BehaviorSubject.createDefault(false)
  private val rawStatusSubject = BehaviorSubject.createDefault("DISCONNECTED")
  /**
   * Seeded with the no-op client, so client() emits at once, before any session or onStart
   * arrives.
   */
  private val clientStream = BehaviorSubject.createDefault<StreamerClient>(noOpStreamerClient)
  /**
   * Starts as hidden until onStart pushes true.
   */
  private val lifecycleSubject = BehaviorSubject.createDefault(false)

  /**
   * For example, onStop at 0 ms followed by onStart at 1500 ms means the debounce drops the false
   * value, so the published client never switches.
   */
  init {
    // Becoming visible switches at once; going hidden falls back to the no-op client only after a delay
    Observables.combineLatest(
      lifecycleSubject
        .debounce { if (it) Observable.empty<Long>() else Observable.timer(2000L, TimeUnit.MILLISECONDS) },
      sessionDetailsProvider.getSessionDetails().observeOn(Schedulers.io()).concatMap { status ->
        // Invalid connection data is logged and skipped; later sessions still flow.
        try {
          // Runs on the io scheduler. concatMap keeps sessions in order, and a client is created
          // for each status even while the app is hidden.
          Observable.just(createClient(status))
        } catch (e: IllegalArgumentException) {
          Timber.e(e)
          Observable.empty<StreamerClient>()
        }
      }
    ).observeOn(Schedulers.computation()).subscribe { (visible, client) ->
      clientStream.onNext(
        if (visible) {
          client
        } else {
          // combineLatest keeps the last client. When the app becomes visible again, that client
          // is republished without being rebuilt.
          noOpStreamerClient
        }
      )
    }
  }

  override fun status(): Observable<Boolean> = statusSubject

  override fun statusMessage(): Observable<String> = rawStatusSubject

  /**
   * clientStream republishes on every combine. distinctUntilChanged suppresses an equal client
   * that arrives again in a row, such as after a visibility flip.
   */
  override fun client(): Observable<StreamerClient> = clientStream.distinctUntilChanged()

  override fun onStop(owner: LifecycleOwner) = lifecycleSubject.onNext(false)

  override fun onStart(owner: LifecycleOwner) = lifecycleSubject.onNext(true)

  private fun buildConnectionDetails(
    status: SessionStatus
  ): ConnectionDetails {
    val builder = ConnectionDetails.Builder(
      lightstreamerEndpointProvider.lsEndpoint(status)
    )
    // A logged-out status gets an endpoint but no credentials.
    if (status is SessionStatus.LoggedIn) {
      builder.withCredentials(
        Credentials(
          status.accountId,
          status.clientSecurityToken,
          status.accountSecurityToken
        )
      )
    }
    return builder.build()
  }

  private fun listen(client: StreamerClient) {
    statusUnlistener?.unlisten()
    rawStatusUnlistener?.unlisten()
    statusUnlistener = client.addConnectionStatusListener(object : ConnectionStatusListener {
      override fun onConnecting() {
        statusSubject.onNext(false)
      }

      override fun onConnected() {
        statusSubject.onNext(true)
      }

      override fun onDisconnected() {
        statusSubject.onNext(false)
      }
    })
    rawStatusUnlistener = client.addConnectionRawStatusListener(object : ConnectionRawStatusListener {
      override fun onStatusChanged(status: String) = rawStatusSubject.onNext(status)
    })
  }

  /**
   * Takes a client from the injected Provider, applies the connection details, and moves the
   * status listeners to it before returning it.
   */
  private fun createClient(status: SessionStatus): StreamerClient {
    val client = streamerClientProvider.get().apply {
      setConnectionDetails(buildConnectionDetails(status))
    }
    listen(client)
    return client
  }
}
