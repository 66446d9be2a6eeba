/*
 * Eight hours expressed in milliseconds, which is 28,800,000.
 */
package com.ig.android.core.session.persistence

import java.util.concurrent.TimeUnit

internal val maxCstAgeMillis: Long = TimeUnit.HOURS.toMillis(8)
