/*
 * Turns NetworkConnectionObserver status changes into a Boolean connectivity stream and also
 * offers a direct connectivity check.
 */
package com.ig.legacy.network

import com.ig.core.android.commons.network.ConnectionStatus
import com.ig.core.android.commons.network.NetworkConnectionObserver
import io.reactivex.Observable
import javax.inject.Inject

class ConnectionManager @Inject constructor (
  private val networkConnectionObserver: NetworkConnectionObserver
) {
  fun observeConnectionStatus(): Observable<Boolean> = networkConnectionObserver.observeStatusChanges()
      .skip(1L)
    .map { connectionStatus ->
      when (connectionStatus) {
        ConnectionStatus.CONNECTED -> true
        else -> false
      }
    }

  fun isNetworkConnected() = networkConnectionObserver.isConnected()
}
