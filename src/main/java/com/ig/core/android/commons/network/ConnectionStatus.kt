/*
 * The two states that NetworkConnectionObserver emits as connectivity changes.
 */
package com.ig.core.android.commons.network

enum class ConnectionStatus{
    CONNECTED,
    DISCONNECTED
}
