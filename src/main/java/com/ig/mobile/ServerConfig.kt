package com.ig.mobile

import java.io.InputStream

/**
 * Where the remote dealer services run. [Remote] names the server as `host` or `host:port` (port
 * 443 when none is given) and brings the certificate the connection trusts, pinned in the app's
 * assets.
 */
sealed class ServerConfig {

    class Remote(val server: String, val certificate: InputStream) : ServerConfig() {
        val host: String get() = server.substringBeforeLast(':')
        val port: Int get() = if (server.contains(':')) server.substringAfterLast(':').toInt() else 443
    }
}
