// Stand-in for the remote (gRPC) dealing library (see GrpcDealingFacade): the server address and
// certificate the remote facade would connect with.
package com.ig.mobile

import java.io.InputStream

sealed class ServerConfig {
    class Remote(val host: String, val certificate: InputStream) : ServerConfig()
}
