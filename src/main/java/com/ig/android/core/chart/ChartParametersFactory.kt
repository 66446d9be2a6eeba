/*
 * Assembles a ChartParameters value from a URL, the caller's ClientInfo, and the chart and
 * tracking configs. The ClientInfo is split two ways: account and site fields go into a
 * ClientInfoPayload, while client build fields are combined with fixed platform strings and Build
 * data in a DeviceInfo. Its securityToken is copied out separately as the SSO token. The class
 * keeps no state, so each call builds new objects from the current inputs.
 */
package com.ig.android.core.chart

import android.os.Build

import com.ig.android.core.chart.configuration.ChartConfig
import com.ig.android.core.chart.configuration.TrackingConfig
import com.ig.android.core.chart.data.ChartParameters
import com.ig.android.core.chart.data.ClientInfo
import com.ig.android.core.chart.data.ClientInfoPayload
import com.ig.android.core.chart.data.DeviceInfo

internal class ChartParametersFactory {

    /**
     * Field names don't match their sources here: osVersion takes the Android SDK level and
     * deviceType takes the device model, so keep the mapping when renaming either side.
     */
    private fun buildDeviceInfo(clientData: ClientInfo) = DeviceInfo(
        deviceType = Build.MODEL,
        deviceVersion = "1",
        clientType = clientData.clientType,
        clientVersion = clientData.clientVersion,
        osVersion = Build.VERSION.SDK_INT,
        clientBuildVersion = clientData.clientBuildVersion,
        osType = "Android",
        applicationType = "ig",
        clientPlatform = "Android",
        jpColourSchemeSupported = clientData.jpColourSchemeSupported,
        japanTickets = clientData.japanTickets
    )

    /**
     * Copies account and site fields one to one, except that the payload's cstToken is taken from
     * clientToken, not from securityToken, which goes to ChartParameters.ssoToken instead.
     */
    private fun buildClientInfoPayload(data: ClientInfo) = ClientInfoPayload(
        accountId = data.accountId,
        webSiteId = data.webSiteId,
        siteType = data.siteType,
        locale = data.locale,
        cstToken = data.clientToken,
        productCode = data.productCode,
        trackingId = data.trackingId,
        assetClass = data.assetClass,
        igCompany = data.igCompany
    )

    /**
     * Reads Build values and the ClientInfo at call time, so a ClientInfo changed after this call
     * has no effect on the returned parameters.
     */
    fun createChartParameters(
        url: String,
        clientInfo: ClientInfo,
        chartConfig: ChartConfig,
        trackingConfig: TrackingConfig
    ): ChartParameters = ChartParameters(
        url = url,
        clientInfoPayload = buildClientInfoPayload(clientInfo),
        deviceInfo = buildDeviceInfo(clientInfo),
        ssoToken = clientInfo.securityToken,
        chartConfig = chartConfig,
        trackingConfig = trackingConfig
    )
}
