package com.ig.android.core.chart

import com.ig.android.core.chart.data.ClientInfo

/**
 *
 * Factory for headers request required to built ChartWebView
 * Current support headers
 * - Security tokens
 */
internal class HeadersFactory {

    /**
     * A mutable map because WebView.loadUrl takes the extra headers as a Map; the token value is
     * sent on the initial page request.
     */
    fun createHeaders(clientInfo: ClientInfo) = hashMapOf(
        "X-SECURITY-TOKEN" to clientInfo.securityToken
    )
}
