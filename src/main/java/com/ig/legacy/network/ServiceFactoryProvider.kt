/*
 * Builds a ServiceFactory from a version property name and an options string.
 */
package com.ig.legacy.network

import com.ig.android.core.commons.api.ServiceFactory

interface ServiceFactoryProvider {

  fun createServiceFactory(versionPropertyName: String, options: String): ServiceFactory
}
