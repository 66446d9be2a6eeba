package com.zenmeria.android.accounts.addaccount

import com.ig.android.core.base.EnvironmentProvider
import com.ig.android.core.commons.api.Environment
import com.ig.android.core.commons.api.Hosts

import javax.inject.Inject

class WebHostUrlProvider @Inject constructor(
    private val environmentProvider: EnvironmentProvider,
    private val hosts: Hosts
) {

    /**
     * Return the web host url corresponding to current environment.
     */
    fun getWebHostUrl() = when (environmentProvider.get()) {
        Environment.PROD -> hosts.prodWebUrl
        Environment.UAT -> hosts.uatWebUrl
        Environment.TEST -> hosts.testWebUrl
        // MOCK uses the cpm URL instead of one of the web URLs.
        Environment.MOCK -> hosts.cpmUrl
    }
}
