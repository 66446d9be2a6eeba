/*
 * Gives the SDK app lifecycle events and a network connectivity check on Android. observeEvents
 * builds an Observable that, for each subscriber, starts its own HandlerThread and registers
 * LifecycleCallbacks, which post AppLaunched and AppClosed onto that thread. Disposing the
 * subscription tears both down. isConnected asks ConnectivityManager only when
 * ACCESS_NETWORK_STATE is granted.
 */
package org.miralio.newt.android

import android.Manifest.permission.ACCESS_NETWORK_STATE
import android.annotation.SuppressLint
import android.app.Application
import android.content.Context.CONNECTIVITY_SERVICE
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Handler
import android.os.HandlerThread
import io.reactivex.Observable
import org.miralio.newt.sdk.EngineEvent.SystemEvent
import org.miralio.newt.sdk.SystemStateProvider

class AndroidSystemStateProvider(private val application: Application) : SystemStateProvider {
  override fun observeEvents(): Observable<SystemEvent> = appLifecycleEvents()

  /**
   * The && short-circuits, so the connectivity query runs only after the permission check passes;
   * without the permission the result is false.
   */
  override fun isConnected() = hasNetworkPermission() && hasActiveNetwork()

  private fun appLifecycleEvents() = Observable.create<SystemEvent> { emitter ->
    val handlerThread = HandlerThread("org.miralio.newt.AndroidSystemEventsProvider")
    handlerThread.start()

    val handler = Handler(handlerThread.looper)
    val callbacks = LifecycleCallbacks(handler, emitter)
    application.registerActivityLifecycleCallbacks(callbacks)
    // Disposing unregisters the callbacks and quits the HandlerThread.
    emitter.setCancellable {
      application.unregisterActivityLifecycleCallbacks(callbacks)
      handlerThread.quit()
    }
  }

  private fun hasNetworkPermission() =
      PackageManager.PERMISSION_GRANTED == application.checkCallingOrSelfPermission(ACCESS_NETWORK_STATE)

  @SuppressLint("MissingPermission") // we check permissions in hasNetworkPermission()
  private fun hasActiveNetwork(): Boolean {
    val connectivityManager = application.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network the result is false, and a network that is still connecting already
    // counts as connected.
    return connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
  }
}
