package com.ig.mobile

import com.ig.android.core.commons.api.Environment

/**
 * What a logged-in session hands the remote dealer services: the client and account security
 * tokens sent with every call, whether the client is a demo one, the streaming endpoint of the
 * session and the environment it runs in.
 */
data class RemoteDealingConfig(
    val clientSecurityToken: String,
    val accountSecurityToken: String,
    val isDemo: Boolean,
    val lightstreamerUrl: String,
    val environment: Environment
)
