/*
 * Supplies, as a Single, the payload the senders serialize for APP_DEVICE.
 */
package com.zenmeria.onboarding.web

import io.reactivex.Single

interface InteropDataFactory<T> {
    fun create(): Single<T>
}
