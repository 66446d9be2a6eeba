// Stand-in for the remote (gRPC) dealing library (see GrpcDealingFacade): the login details the
// remote facade is given.
package com.ig.mobile

import com.ig.android.core.commons.api.Environment

data class RemoteDealingConfig(
    val clientSecurityToken: String,
    val accountSecurityToken: String,
    val isDemoClient: Boolean,
    val lightstreamerEndpoint: String,
    val environment: Environment
)
