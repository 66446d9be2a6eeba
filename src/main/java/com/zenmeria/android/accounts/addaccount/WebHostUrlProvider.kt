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
     * Return alternate url corresponding to current environment.
     */
    fun getWebHostUrl() = when (environmentProvider.get()) {
        // Each environment picks a different host field, and the pairing is not in numeric order,
        // so keep these mappings as written.
        Environment.PROD -> hosts.alternateUrl3
        Environment.UAT -> hosts.alternateUrl2
        Environment.TEST -> hosts.alternateUrl4
        // MOCK uses the cpm URL instead of one of the alternate URLs.
        Environment.MOCK -> hosts.cpmUrl
    }
}
